/*
 * Holds a mobile number and a shop id as strings under the keys "mobile" and "shopId";
 * ReminderMessageRequest wraps it under "info". Neither value is checked, so an empty number is
 * passed on as given.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ReminderMassage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("shopId")
    @Expose
    private String shopId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

}
