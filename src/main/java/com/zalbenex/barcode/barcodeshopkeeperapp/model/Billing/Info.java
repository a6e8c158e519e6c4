/*
 * Billing request info whose three string fields are written under the keys action, barcode_id and
 * shop_id.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * This class is the info model of a billing request.
 */

public class Info {
    /**
     * The JSON key is action, while the Java field and its accessors use actions, so renaming one
     * side leaves the other unchanged.
     */
    @SerializedName("action")
    @Expose
    private String actions;
    @SerializedName("barcode_id")
    @Expose
    private String barcodeId;
    @SerializedName("shop_id")
    @Expose
    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getBarcodeId() {
        return barcodeId;
    }

    public void setBarcodeId(String barcodeId) {
        this.barcodeId = barcodeId;
    }

    public String getActions() {
        return actions;
    }

    public void setActions(String actions) {
        this.actions = actions;
    }
}
