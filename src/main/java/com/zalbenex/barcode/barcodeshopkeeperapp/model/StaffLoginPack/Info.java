/*
 * Gson payload of a "mobile" and a "password" string, setters only, serialized inside StaffLogin
 * under "info".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffLoginPack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("password")
    @Expose
    private String password;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
