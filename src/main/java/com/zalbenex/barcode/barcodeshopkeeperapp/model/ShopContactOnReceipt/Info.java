/*
 * Gson model of a shop id and two contact strings under the keys "shopId", "contact1" and
 * "contact2". ShopContactOnReceiptRequest nests it under "info". Getters exist for shopId and
 * contact1.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("contact1")
    @Expose
    private String contact1;
    /**
     * contact2 has a setter but no getter, so once set it reaches the JSON but cannot be read back
     * through this class; it stays null, and Gson's default settings omit it, until setContact2 is
     * called.
     */
    @SerializedName("contact2")
    @Expose
    private String contact2;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getContact1() {
        return contact1;
    }

    public void setContact1(String contact1) {
        this.contact1 = contact1;
    }

    public void setContact2(String contact2) {
        this.contact2 = contact2;
    }
}
