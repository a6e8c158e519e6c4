/*
 * Holds one row of the extra-paid transaction reply, filled by Gson from JSON keys. All four
 * values, the amounts included, arrive and stay as strings, so any arithmetic must parse them
 * first.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnExtraPaidTransactionInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @SerializedName("grnInvoiceNo")
    @Expose
    private String grnInvoiceNo;
    /**
     * The JSON key is "billing_Date", with an underscore and a capital D. Renaming the field is
     * harmless, but the annotation must match the key exactly, because Gson matches keys
     * case-sensitively.
     */
    @SerializedName("billing_Date")
    @Expose
    private String billingDate;
    @SerializedName("paidAmount")
    @Expose
    private String paidAmount;
    @SerializedName("dueAmount")
    @Expose
    private String dueAmount;

    public String getGrnInvoiceNo() {
        return grnInvoiceNo;
    }

    public void setGrnInvoiceNo(String grnInvoiceNo) {
        this.grnInvoiceNo = grnInvoiceNo;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

}
