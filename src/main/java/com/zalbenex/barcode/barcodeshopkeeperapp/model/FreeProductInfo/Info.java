/*
 * Holds the shop id and offset sent inside FreeProductInfoRequest. offset is a boxed Integer, so
 * an unset value is null and Gson leaves it out by default instead of sending 0.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("offset")
    @Expose
    private Integer offset;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

}
