/*
 * GST composition scheme totals as returned by the server, with amounts held as boxed Doubles that
 * stay null when a key is missing. The JSON keys contain spaces and mixed case, such as "Total
 * Amount" and "SGST amount". They must be copied exactly, since Gson matches them
 * case-sensitively.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GstCompositionScheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GstDetailForCompositionScheme {

    @SerializedName("Total Amount")
    @Expose
    private Double totalAmount;
    @SerializedName("Total Tax")
    @Expose
    private Double totalTax;
    /**
     * Unboxing a null amount, e.g. in getCgstAmount() + getSgstAmount(), throws
     * NullPointerException.
     */
    @SerializedName("CGST Amount")
    @Expose
    private Double cgstAmount;
    @SerializedName("SGST amount")
    @Expose
    private Double sgstAmount;
    /**
     * A list of strings that stays null, not empty, when the reply has no "header" key.
     */
    @SerializedName("header")
    @Expose
    private List<String> header = null;

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(Double totalTax) {
        this.totalTax = totalTax;
    }

    public Double getCgstAmount() {
        return cgstAmount;
    }

    public void setCgstAmount(Double cgstAmount) {
        this.cgstAmount = cgstAmount;
    }

    public Double getSgstAmount() {
        return sgstAmount;
    }

    public void setSgstAmount(Double sgstAmount) {
        this.sgstAmount = sgstAmount;
    }

    public List<String> getHeader() {
        return header;
    }

    public void setHeader(List<String> header) {
        this.header = header;
    }

}
