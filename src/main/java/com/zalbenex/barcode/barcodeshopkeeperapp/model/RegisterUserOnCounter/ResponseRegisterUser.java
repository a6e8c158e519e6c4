/*
 * Extends MasterResponse with three string fields that Gson reads from the reply: isNewUser, a
 * mobile number and an OTP.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.RegisterUserOnCounter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class ResponseRegisterUser extends MasterResponse {

    /**
     * "Y" when the mobile number was not registered before and an OTP was sent.
     */
    @SerializedName("isNewUser")
    @Expose
    private String isNewUser;
    /**
     * Taken as the reply gives it; nothing in this class compares it with any number sent earlier.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Kept as a string, so a code such as "0042" keeps its leading zeros; null when the reply has
     * no "otp" key.
     */
    @SerializedName("otp")
    @Expose
    private String otp;

    public String getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(String isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

}
