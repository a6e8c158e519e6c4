/*
 * Gson wrapper for the product performance report. It exposes the server's orderWiseArray as a
 * list of Record rows alongside the MasterResponse fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

import java.util.List;

public class ProductPerformanceReportResponse extends MasterResponse {

    /**
     * The JSON key and the field name differ. Renaming the field is harmless, but the annotation
     * must keep matching the server's key.
     */
    @SerializedName("orderWiseArray")
    @Expose
    private List<Record> finalReoprt = null;

    public List<Record> getFinalReoprt() {
        return finalReoprt;
    }

    public void setFinalReoprt(List<Record> finalReoprt) {
        this.finalReoprt = finalReoprt;
    }

}
