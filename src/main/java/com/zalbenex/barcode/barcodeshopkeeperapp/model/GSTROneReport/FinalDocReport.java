/*
 * Holds one report block read or written by Gson: a single Report__2 object under the JSON key
 * "report" and a list of strings under "header", both null until set or parsed.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FinalDocReport {

    @SerializedName("report")
    @Expose
    private Report__2 report;
    @SerializedName("header")
    @Expose
    private List<String> header = null;

    public Report__2 getReport() {
        return report;
    }

    public void setReport(Report__2 report) {
        this.report = report;
    }

    public List<String> getHeader() {
        return header;
    }

    public void setHeader(List<String> header) {
        this.header = header;
    }

}
