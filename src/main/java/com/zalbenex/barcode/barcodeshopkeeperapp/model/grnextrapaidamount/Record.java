/*
 * Holds a single summed due amount read from JSON by Gson, kept as a String.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.grnextrapaidamount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    /**
     * The key is the literal text SUM(`dueAmount`), backticks and all.
     */
    @SerializedName("SUM(`dueAmount`)")
    @Expose
    private String sUMDueAmount;

    public String getSUMDueAmount() {
        return sUMDueAmount;
    }

    public void setSUMDueAmount(String sUMDueAmount) {
        this.sUMDueAmount = sUMDueAmount;
    }

}
