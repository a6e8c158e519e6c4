/*
 * Holds one row of a GRN history search result as Gson reads it. It carries ids, invoice number,
 * billing date, total, due amount, status, settled id and name. Amounts and dates are kept as
 * strings, so any sum or comparison needs parsing first.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchGrnHistoryByGrnNumberDistributorName;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @SerializedName("grnTransactionId")
    @Expose
    private String grnTransactionId;
    /**
     * The JSON key is "billing_Date" with a capital D. Gson matches names exactly, so changing the
     * key breaks the mapping.
     */
    @SerializedName("billing_Date")
    @Expose
    private String billingDate;
    @SerializedName("grnInvoiceNo")
    @Expose
    private String grnInvoiceNo;
    /**
     * Both this field and dueAmount are strings, so compare or add them only after parsing. A
     * malformed value fails at that parsing step, not while Gson reads the reply.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("dueAmount")
    @Expose
    private String dueAmount;
    @SerializedName("distributorId")
    @Expose
    private String distributorId;
    /**
     * A primitive int, so a missing key reads as 0 and cannot be told apart from a 0 that was
     * actually sent.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("settledId")
    @Expose
    private String settledId;
    @SerializedName("name")
    @Expose
    private String name;

    public String getGrnTransactionId() {
        return grnTransactionId;
    }

    public void setGrnTransactionId(String grnTransactionId) {
        this.grnTransactionId = grnTransactionId;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public String getGrnInvoiceNo() {
        return grnInvoiceNo;
    }

    public void setGrnInvoiceNo(String grnInvoiceNo) {
        this.grnInvoiceNo = grnInvoiceNo;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSettledId() {
        return settledId;
    }

    public void setSettledId(String settledId) {
        this.settledId = settledId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
