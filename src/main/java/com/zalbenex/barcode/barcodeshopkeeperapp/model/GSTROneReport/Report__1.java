/*
 * Maps one row of tax figures keyed by hsn: description, uqc, total quantity, total and taxable
 * value, and four tax amounts. Every field is a String exactly as Gson reads it, and nothing in
 * the class parses or checks the numbers, so callers convert them before any arithmetic or
 * comparison.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Report__1 {

    @SerializedName("hsn")
    @Expose
    private String hsn;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("uqc")
    @Expose
    private String uqc;
    @SerializedName("Total Quantity")
    @Expose
    private String totalQuantity;
    /**
     * totalValue and taxableValue are independent Strings; nothing here checks how they relate, so
     * a reader must parse both before comparing them.
     */
    @SerializedName("Total Value")
    @Expose
    private String totalValue;
    @SerializedName("Taxable Value")
    @Expose
    private String taxableValue;
    @SerializedName("Integrated Tax Amount")
    @Expose
    private String integratedTaxAmount;
    @SerializedName("Central Tax Amount")
    @Expose
    private String centralTaxAmount;
    @SerializedName("State/UT Tax Amount")
    @Expose
    private String stateUTTaxAmount;
    /**
     * Like every field here, this stays null when its key is absent, because Gson only assigns
     * keys it finds. Code that adds the amounts must handle null as well as malformed text.
     */
    @SerializedName("Cess Amount")
    @Expose
    private String cessAmount;

    public String getHsn() {
        return hsn;
    }

    public void setHsn(String hsn) {
        this.hsn = hsn;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUqc() {
        return uqc;
    }

    public void setUqc(String uqc) {
        this.uqc = uqc;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public String getTaxableValue() {
        return taxableValue;
    }

    public void setTaxableValue(String taxableValue) {
        this.taxableValue = taxableValue;
    }

    public String getIntegratedTaxAmount() {
        return integratedTaxAmount;
    }

    public void setIntegratedTaxAmount(String integratedTaxAmount) {
        this.integratedTaxAmount = integratedTaxAmount;
    }

    public String getCentralTaxAmount() {
        return centralTaxAmount;
    }

    public void setCentralTaxAmount(String centralTaxAmount) {
        this.centralTaxAmount = centralTaxAmount;
    }

    public String getStateUTTaxAmount() {
        return stateUTTaxAmount;
    }

    public void setStateUTTaxAmount(String stateUTTaxAmount) {
        this.stateUTTaxAmount = stateUTTaxAmount;
    }

    public String getCessAmount() {
        return cessAmount;
    }

    public void setCessAmount(String cessAmount) {
        this.cessAmount = cessAmount;
    }

}
