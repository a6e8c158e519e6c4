/*
 * Gson payload of a shop id, a kitchen-order category id and a numeric offset; setters only, so it
 * is filled and then serialized inside SpecificKitchenRequest.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * The field is spelled kkotCategoryId but Gson writes it under "kotCategoryId"; only the
     * annotated key matters on the wire.
     */
    @SerializedName("kotCategoryId")
    @Expose
    private String kkotCategoryId;
    /**
     * offset is a boxed Integer, so an unset offset is null and omitted from the JSON by Gson's
     * default settings, rather than being sent as 0.
     */
    @SerializedName("offset")
    @Expose
    private Integer offset;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setKkotCategoryId(String kkotCategoryId) {
        this.kkotCategoryId = kkotCategoryId;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }
}
