/*
 * Flat mapping of a payment result object. Every field is a string, including the amount, so
 * callers parse numbers themselves and get null for any absent key. Several JSON keys differ from
 * the Java names, so a field can be renamed only if its @SerializedName stays unchanged.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A string, not a number, so the server's exact text (for example "100.00") is kept; parse it
     * before doing arithmetic.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("bankcode")
    @Expose
    private String bankcode;
    /**
     * A snake-case JSON key mapped onto a camel-case field.
     */
    @SerializedName("bank_ref_num")
    @Expose
    private String bankRefNum;
    @SerializedName("txnid")
    @Expose
    private String txnid;
    @SerializedName("field1")
    @Expose
    private String field1;
    @SerializedName("mode")
    @Expose
    private String mode;
    /**
     * The upper-case key "PG_TYPE" maps to the field pGTYPE, and the accessors are getPGTYPE and
     * setPGTYPE.
     */
    @SerializedName("PG_TYPE")
    @Expose
    private String pGTYPE;
    /**
     * The key mixes cases as "error_Message". Gson matches keys exactly, so "error_message" in a
     * reply would not fill this field.
     */
    @SerializedName("error_Message")
    @Expose
    private String errorMessage;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBankRefNum() {
        return bankRefNum;
    }

    public void setBankRefNum(String bankRefNum) {
        this.bankRefNum = bankRefNum;
    }

    public String getTxnid() {
        return txnid;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPGTYPE() {
        return pGTYPE;
    }

    public void setPGTYPE(String pGTYPE) {
        this.pGTYPE = pGTYPE;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
