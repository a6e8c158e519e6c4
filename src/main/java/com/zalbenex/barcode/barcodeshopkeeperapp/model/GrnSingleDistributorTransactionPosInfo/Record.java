/*
 * Gson model for one payment row: transaction and staff ids, paid and due amounts, payment mode,
 * cheque number, billing date, name, status and ids. It implements Serializable, so whole rows can
 * go through Java serialization. Each field has a plain getter and setter, and no method checks or
 * converts values.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Record implements Serializable {

    @SerializedName("grnTransactionId")
    @Expose
    private String grnTransactionId;
    @SerializedName("stafId")
    @Expose
    private String stafId;
    /**
     * paidAmount arrives as a String while dueAmount below is a float, so any arithmetic between
     * them needs the string parsed first.
     */
    @SerializedName("paidAmount")
    @Expose
    private String paidAmount;
    @SerializedName("dueAmount")
    @Expose
    private float dueAmount;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives (null, a string, a number as
     * Double, or an object as a map), and callers must check the type before using it.
     */
    @SerializedName("chequeNo")
    @Expose
    private Object chequeNo;
    /**
     * The JSON key billing_Date differs from the field name, so the field can be renamed freely
     * but changing the annotation breaks parsing.
     */
    @SerializedName("billing_Date")
    @Expose
    private String billingDate;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * A primitive int, so when the JSON omits settledId it reads as 0 rather than null, unlike
     * status and id.
     */
    @SerializedName("settledId")
    @Expose
    private int settledId;
    @SerializedName("Id")
    @Expose
    private Integer id;

    public String getGrnTransactionId() {
        return grnTransactionId;
    }

    public void setGrnTransactionId(String grnTransactionId) {
        this.grnTransactionId = grnTransactionId;
    }

    public String getStafId() {
        return stafId;
    }

    public void setStafId(String stafId) {
        this.stafId = stafId;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public float getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(float dueAmount) {
        this.dueAmount = dueAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public Object getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(Object chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public int getSettledId() {
        return settledId;
    }

    public void setSettledId(int settledId) {
        this.settledId = settledId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
