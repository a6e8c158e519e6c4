/*
 * Models one row of report data that Gson maps from mostly snake_case keys, and the fields use
 * mixed types. The quantity, sp and mrp values are Doubles, while gst, taxable_amount, gst_amount,
 * grand_total and cessAmount arrive as strings. Every field has a plain getter and setter with no
 * conversion or validation.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Report {

    @SerializedName("gst")
    @Expose
    private String gst;

    @SerializedName("place_of_supply")
    @Expose
    private String placeOfSupply;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * A boxed Double, so a missing or null key gives null rather than 0.0. Unboxing that null
     * value directly throws a NullPointerException.
     */
    @SerializedName("quantity")
    @Expose
    private Double quantity;
    @SerializedName("sp")
    @Expose
    private Double sp;
    @SerializedName("mrp")
    @Expose
    private Double mrp;
    /**
     * Amounts are kept as text, so convert them before summing. Double.parseDouble throws
     * NumberFormatException on a blank value such as an empty string.
     */
    @SerializedName("taxable_amount")
    @Expose
    private String taxableAmount;
    @SerializedName("gst_amount")
    @Expose
    private String gstAmount;

    @SerializedName("grand_total")
    @Expose
    private String grandTotal;
    /**
     * This is the only camelCase key in the class, and it must stay cessAmount to match the JSON.
     */
    @SerializedName("cessAmount")
    @Expose
    private String cessAmount;

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getSp() {
        return sp;
    }

    public void setSp(Double sp) {
        this.sp = sp;
    }

    public Double getMrp() {
        return mrp;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    public String getTaxableAmount() {
        return taxableAmount;
    }

    public void setTaxableAmount(String taxableAmount) {
        this.taxableAmount = taxableAmount;
    }

    public String getGstAmount() {
        return gstAmount;
    }

    public void setGstAmount(String gstAmount) {
        this.gstAmount = gstAmount;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getPlaceOfSupply() {
        return placeOfSupply;
    }

    public void setPlaceOfSupply(String placeOfSupply) {
        this.placeOfSupply = placeOfSupply;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCessAmount() {
        return cessAmount;
    }

    public void setCessAmount(String cessAmount) {
        this.cessAmount = cessAmount;
    }
}
