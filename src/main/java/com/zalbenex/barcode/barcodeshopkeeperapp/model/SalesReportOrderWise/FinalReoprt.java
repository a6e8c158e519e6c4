/*
 * One invoice row as Gson reads it: invoice type, number, date and party name as strings, and the
 * money values as nullable Double objects. Because they are Double, not double, a missing or null
 * amount stays null instead of becoming 0.0, so code that sums these values must handle null
 * before unboxing or it throws a NullPointerException.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportOrderWise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinalReoprt {

    @SerializedName("invType")
    @Expose
    private String invType;
    @SerializedName("invNo")
    @Expose
    private String invNo;
    /**
     * The date stays a string in whatever format the JSON carries; nothing here parses or
     * validates it.
     */
    @SerializedName("invDate")
    @Expose
    private String invDate;
    @SerializedName("partyName")
    @Expose
    private String partyName;
    @SerializedName("amount")
    @Expose
    private Double amount;
    /**
     * cgst and sgst are taken as given; nothing in this class computes them from taxableAmount or
     * checks that they add up to amount.
     */
    @SerializedName("cgst")
    @Expose
    private Double cgst;
    @SerializedName("sgst")
    @Expose
    private Double sgst;
    @SerializedName("taxableAmount")
    @Expose
    private Double taxableAmount;
    /**
     * The JSON key is "grossAMount" with a capital M and must match exactly, or the field stays
     * null.
     */
    @SerializedName("grossAMount")
    @Expose
    private Double grossAMount;

    public String getInvType() {
        return invType;
    }

    public void setInvType(String invType) {
        this.invType = invType;
    }

    public String getInvNo() {
        return invNo;
    }

    public void setInvNo(String invNo) {
        this.invNo = invNo;
    }

    public String getInvDate() {
        return invDate;
    }

    public void setInvDate(String invDate) {
        this.invDate = invDate;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getCgst() {
        return cgst;
    }

    public void setCgst(Double cgst) {
        this.cgst = cgst;
    }

    public Double getSgst() {
        return sgst;
    }

    public void setSgst(Double sgst) {
        this.sgst = sgst;
    }

    public Double getTaxableAmount() {
        return taxableAmount;
    }

    public void setTaxableAmount(Double taxableAmount) {
        this.taxableAmount = taxableAmount;
    }

    public Double getGrossAMount() {
        return grossAMount;
    }

    public void setGrossAMount(Double grossAMount) {
        this.grossAMount = grossAMount;
    }

}
