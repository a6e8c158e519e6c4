/*
 * Holds the single shopId value sent inside GetAllSubscription; if left unset it is null, and Gson
 * drops it by default.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.AllSubscriptionPack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

}
