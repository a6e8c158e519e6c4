/*
 * Payload that pairs a "mobile" string with an "otp" string. It has setters only, so Gson reads
 * the fields directly.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.VerifyOtpPackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("otp")
    @Expose
    private String otp;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
