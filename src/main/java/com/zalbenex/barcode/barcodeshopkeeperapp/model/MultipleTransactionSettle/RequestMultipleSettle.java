/*
 * Wraps one settlement Info under the JSON key "info"; with no getters or setters, the constructor
 * alone sets it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.MultipleTransactionSettle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestMultipleSettle {

    @SerializedName("info")
    @Expose
    private Info info;

    public RequestMultipleSettle(Info info) {
        this.info = info;
    }
}
