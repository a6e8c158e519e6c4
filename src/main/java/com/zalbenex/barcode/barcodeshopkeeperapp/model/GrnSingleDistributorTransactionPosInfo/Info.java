/*
 * Gson model with one grnTransactionId string mapped to the same JSON key; the Record class in
 * this package carries the same field alongside payment details.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("grnTransactionId")
    @Expose
    private String grnTransactionId;

    public String getGrnTransactionId() {
        return grnTransactionId;
    }

    public void setGrnTransactionId(String grnTransactionId) {
        this.grnTransactionId = grnTransactionId;
    }

}
