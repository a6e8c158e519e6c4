/*
 * Extends MasterResponse with three report sections that Gson fills from the keys
 * final_b2cs_report, final_hsn_report and final_doc_report. The b2cs and hsn sections are wrappers
 * whose single field holds the data, so reaching it takes two calls, for example
 * getFinalHsnReport().getHsn(). A section that is missing from the JSON stays null, so check each
 * getter before chaining the next call.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class GSTROneReportResponse extends MasterResponse{

    @SerializedName("final_b2cs_report")
    @Expose
    private FinalB2csReport finalB2csReport;

    @SerializedName("final_hsn_report")
    @Expose
    private FinalHsnReport finalHsnReport;

    @SerializedName("final_doc_report")
    @Expose
    private FinalDocReport finalDocReport;


    public FinalB2csReport getFinalB2csReport() {
        return finalB2csReport;
    }

    public void setFinalB2csReport(FinalB2csReport finalB2csReport) {
        this.finalB2csReport = finalB2csReport;
    }

    public FinalHsnReport getFinalHsnReport() {
        return finalHsnReport;
    }

    public void setFinalHsnReport(FinalHsnReport finalHsnReport) {
        this.finalHsnReport = finalHsnReport;
    }

    public FinalDocReport getFinalDocReport() {
        return finalDocReport;
    }

    public void setFinalDocReport(FinalDocReport finalDocReport) {
        this.finalDocReport = finalDocReport;
    }

}
