package com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sends the PRN details nested under the "info" key.
 */
public class RequestForSavePrn {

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
