/*
 * Logout payload naming the shop and the session key to end; both are write-only strings that Gson
 * serializes from the private fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.LogoutPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("sessionKey")
    @Expose
    private String sessionKey;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

}
