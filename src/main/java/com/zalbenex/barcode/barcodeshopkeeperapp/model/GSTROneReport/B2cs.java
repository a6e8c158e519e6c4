/*
 * Holds one section of the GSTROne report reply: report rows, a list of header labels, and a total
 * taxable amount mapped from total_taxable_amount.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class B2cs {

    @SerializedName("report")
    @Expose
    private List<Report> report = null;
    @SerializedName("header")
    @Expose
    private List<String> header = null;
    /**
     * The total is a boxed Double parsed from a JSON number, so it is null when the key is absent.
     */
    @SerializedName("total_taxable_amount")
    @Expose
    private Double totalTaxableAmount;

    public List<Report> getReport() {
        return report;
    }

    public void setReport(List<Report> report) {
        this.report = report;
    }

    public List<String> getHeader() {
        return header;
    }

    public void setHeader(List<String> header) {
        this.header = header;
    }

    public void setTotalTaxableAmount(Double totalTaxableAmount) {
        this.totalTaxableAmount = totalTaxableAmount;
    }

}
