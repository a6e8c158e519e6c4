/*
 * Holds only the "mobile" string sent inside a customer auth request; it stays null until
 * setMobile is called.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.customer_auth_requestModle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
