/*
 * Wraps the status query Info under the "info" key for Gson serialization.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KotOrderStatusRequest {

    @SerializedName("info")
    @Expose
    private Info info;

    public void setInfo(Info info) {
        this.info = info;
    }

}
