/*
 * Holds outward-supply and ITC figures that Gson reads from JSON keys written as phrases with
 * spaces and parentheses, plus a list of header strings. Every figure is boxed, so a key missing
 * from the response leaves its field null rather than zero. The getters and setters pass values
 * through unchanged with no arithmetic, so any totals or checks have to be done by the caller.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GstrDetail {

    /**
     * Each SerializedName value must match the server's key character for character, including
     * spaces, case and punctuation. A mismatch leaves the field null without any error, because
     * Gson ignores keys it cannot match.
     */
    @SerializedName("Outward Taxable Amount")
    @Expose
    private Double outwardTaxableAmount;
    @SerializedName("Outward CGST")
    @Expose
    private Double outwardCGST;
    @SerializedName("Outward SGST")
    @Expose
    private Double outwardSGST;
    /**
     * The Java name copies the key's spelling, and the key itself must stay exactly as written to
     * match the response.
     */
    @SerializedName("Other Outward Subppiles(Nil rated,exempted)")
    @Expose
    private Double otherOutwardSubppilesNilRatedExempted;
    /**
     * This field is an Integer, unlike the Double fields around it. A fractional value such as
     * 12.5 in the JSON makes Gson throw JsonSyntaxException rather than truncate it.
     */
    @SerializedName("Other Outward Subppiles(Nil rated,exempted) CGST")
    @Expose
    private Integer otherOutwardSubppilesNilRatedExemptedCGST;
    @SerializedName("Other Outward Subppiles(Nil rated,exempted) SGST")
    @Expose
    private Integer otherOutwardSubppilesNilRatedExemptedSGST;

    /**
     * This key and the two below follow one pattern: a base name, then the base name with CGST or
     * SGST added. Nothing here checks that the parts relate to the whole.
     */
    @SerializedName("All Other ITC")
    @Expose
    private Double allOtherITC;

    @SerializedName("All Other ITC CGST")
    @Expose
    private Double allOtherITCCGST;

    @SerializedName("All Other ITC SGST")
    @Expose
    private Double allOtherITCSGST;

    /**
     * Defaults to null, not an empty list, so a response without header makes getHeader return
     * null.
     */
    @SerializedName("header")
    @Expose
    private List<String> header = null;

    public Double getOutwardTaxableAmount() {
        return outwardTaxableAmount;
    }

    public void setOutwardTaxableAmount(Double outwardTaxableAmount) {
        this.outwardTaxableAmount = outwardTaxableAmount;
    }

    public Double getOutwardCGST() {
        return outwardCGST;
    }

    public void setOutwardCGST(Double outwardCGST) {
        this.outwardCGST = outwardCGST;
    }

    public Double getOutwardSGST() {
        return outwardSGST;
    }

    public void setOutwardSGST(Double outwardSGST) {
        this.outwardSGST = outwardSGST;
    }

    public Double getOtherOutwardSubppilesNilRatedExempted() {
        return otherOutwardSubppilesNilRatedExempted;
    }

    public void setOtherOutwardSubppilesNilRatedExempted(Double otherOutwardSubppilesNilRatedExempted) {
        this.otherOutwardSubppilesNilRatedExempted = otherOutwardSubppilesNilRatedExempted;
    }

    public Integer getOtherOutwardSubppilesNilRatedExemptedCGST() {
        return otherOutwardSubppilesNilRatedExemptedCGST;
    }

    public void setOtherOutwardSubppilesNilRatedExemptedCGST(Integer otherOutwardSubppilesNilRatedExemptedCGST) {
        this.otherOutwardSubppilesNilRatedExemptedCGST = otherOutwardSubppilesNilRatedExemptedCGST;
    }

    public Integer getOtherOutwardSubppilesNilRatedExemptedSGST() {
        return otherOutwardSubppilesNilRatedExemptedSGST;
    }

    public void setOtherOutwardSubppilesNilRatedExemptedSGST(Integer otherOutwardSubppilesNilRatedExemptedSGST) {
        this.otherOutwardSubppilesNilRatedExemptedSGST = otherOutwardSubppilesNilRatedExemptedSGST;
    }

    public Double getAllOtherITC() {
        return allOtherITC;
    }

    public void setAllOtherITC(Double allOtherITC) {
        this.allOtherITC = allOtherITC;
    }

    public Double getAllOtherITCCGST() {
        return allOtherITCCGST;
    }

    public void setAllOtherITCCGST(Double allOtherITCCGST) {
        this.allOtherITCCGST = allOtherITCCGST;
    }

    public Double getAllOtherITCSGST() {
        return allOtherITCSGST;
    }

    public void setAllOtherITCSGST(Double allOtherITCSGST) {
        this.allOtherITCSGST = allOtherITCSGST;
    }

    public List<String> getHeader() {
        return header;
    }

    public void setHeader(List<String> header) {
        this.header = header;
    }
}
