/*
 * Gson wrapper for the order-wise sales report. It exposes the report rows as a list of
 * FinalReoprt, next to the MasterResponse fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportOrderWise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

import java.util.List;

public class SalesReportOrderWiseResponse extends MasterResponse {

    /**
     * The key must match the server's spelling exactly. The list stays null, not empty, when the
     * key is absent.
     */
    @SerializedName("final_reoprt")
    @Expose
    private List<FinalReoprt> finalReoprt = null;

    public List<FinalReoprt> getFinalReoprt() {
        return finalReoprt;
    }

    public void setFinalReoprt(List<FinalReoprt> finalReoprt) {
        this.finalReoprt = finalReoprt;
    }

}
