/*
 * Wraps the Sms_bill Info under the JSON key "info" for Gson serialization; setter only.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Sms_bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendSms {

    @SerializedName("info")
    @Expose
    private Info info;

    public void setInfo(Info info) {
        this.info = info;
    }
}
