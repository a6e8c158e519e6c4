/*
 * Request body for fetching payment modes: an Info holding only the shop id, nested under "info".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PaymentModePkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPayMentMode {

    @SerializedName("info")
    @Expose
    private Info info;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

}
