/*
 * Request body for a password check, pairing a password with a shop id.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PasswordCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("shopId")
    @Expose
    private String shopId;

    /**
     * Takes password first, then shopId; both are Strings, so swapped arguments still compile, and
     * the mix-up shows up only at runtime.
     */
    public Info(String password, String shopId) {
        this.password = password;
        this.shopId = shopId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

}
