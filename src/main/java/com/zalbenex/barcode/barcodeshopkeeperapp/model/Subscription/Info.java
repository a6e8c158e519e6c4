/*
 * Gson payload of a "shopId" and a "date" string, setters only; the date is sent exactly as given.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("date")
    @Expose
    private String date;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
