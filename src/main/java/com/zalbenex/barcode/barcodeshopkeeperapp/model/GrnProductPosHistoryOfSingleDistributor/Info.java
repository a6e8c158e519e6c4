/*
 * Gson model carrying a single grnTransactionId string under the same JSON key, with a plain
 * getter and setter.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    /**
     * Held as a String, so the id is sent exactly as given, with no numeric conversion.
     */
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
