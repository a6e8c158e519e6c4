/*
 * Wraps the report rows: the "invoiceWiseArray" JSON array is read into a list of FinalReoprt,
 * alongside the inherited MasterResponse members.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.InvoiceReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

import java.util.List;

public class InvoiceReportResponse extends MasterResponse
{
    /**
     * Null, not an empty list, when the key is absent, so check before iterating.
     */
    @SerializedName("invoiceWiseArray")
    @Expose
    private List<FinalReoprt> finalReoprt = null;

    public List<FinalReoprt> getFinalReoprt() {
        return finalReoprt;
    }

    public void setFinalReoprt(List<FinalReoprt> finalReoprt) {
        this.finalReoprt = finalReoprt;
    }

}
