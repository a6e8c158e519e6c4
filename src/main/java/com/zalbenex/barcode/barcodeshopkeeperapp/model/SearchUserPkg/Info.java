package com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Customer search by mobile or by name; the field not searched stays null and is left out.
 */
public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("userMobile")
    @Expose
    private String userMobile;
    @SerializedName("userName")
    @Expose
    private String userName;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
