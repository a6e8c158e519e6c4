/*
 * Adds one field, isMobileVerified, to the response fields inherited from MasterResponse. It is a
 * String, so Gson's string adapter turns a JSON true or false into the text true or false.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.VerifyOtpPackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class OtpVerificationResponse extends MasterResponse {

    @SerializedName("isMobileVerified")
    @Expose
    private String isMobileVerified;

    public String getIsMobileVerified() {
        return isMobileVerified;
    }

    public void setIsMobileVerified(String isMobileVerified) {
        this.isMobileVerified = isMobileVerified;
    }

}
