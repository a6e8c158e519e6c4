/*
 * Query for a shop's delivery reviews: the shop id plus an offset.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductDeliveryReview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * Primitive, so it defaults to 0 and is always serialised, even when never set.
     */
    @SerializedName("offset")
    @Expose
    private int offset;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

}
