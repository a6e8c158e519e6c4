/*
 * Holds one block of report data: four totals kept as strings under total_* keys, a list of
 * Report__1 rows under report, and a list of strings under header. Every accessor passes its value
 * through unchanged.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Hsn {

    /**
     * The totals are Strings, so Gson keeps whatever text or number it receives as text. Parse
     * them before doing arithmetic.
     */
    @SerializedName("total_selling_price")
    @Expose
    private String totalSellingPrice;

    @SerializedName("total_taxable_value")
    @Expose
    private String totalTaxableValue;

    @SerializedName("total_C_tax_amount")
    @Expose
    private String totalCTaxAmount;

    @SerializedName("total_S_tax_amount")
    @Expose
    private String totalSTaxAmount;

    /**
     * Explicitly set to null, and Gson leaves it null when the key is absent, so check it before
     * iterating.
     */
    @SerializedName("report")
    @Expose
    private List<Report__1> report = null;

    /**
     * Kept separate from report, and nothing in this class ties the number of header entries to
     * the shape of a row.
     */
    @SerializedName("header")
    @Expose
    private List<String> header = null;

    public List<Report__1> getReport() {
        return report;
    }

    public void setReport(List<Report__1> report) {
        this.report = report;
    }

    public List<String> getHeader() {
        return header;
    }

    public void setHeader(List<String> header) {
        this.header = header;
    }

    public String getTotalSellingPrice() {
        return totalSellingPrice;
    }

    public void setTotalSellingPrice(String totalSellingPrice) {
        this.totalSellingPrice = totalSellingPrice;
    }

    public String getTotalTaxableValue() {
        return totalTaxableValue;
    }

    public void setTotalTaxableValue(String totalTaxableValue) {
        this.totalTaxableValue = totalTaxableValue;
    }

    public String getTotalCTaxAmount() {
        return totalCTaxAmount;
    }

    public void setTotalCTaxAmount(String totalCTaxAmount) {
        this.totalCTaxAmount = totalCTaxAmount;
    }

    public String getTotalSTaxAmount() {
        return totalSTaxAmount;
    }

    public void setTotalSTaxAmount(String totalSTaxAmount) {
        this.totalSTaxAmount = totalSTaxAmount;
    }
}
