/*
 * One order in the history list: an invoice id and a status string, both with getters and setters,
 * so Gson can fill them and callers can change them.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    /**
     * Unlike the MultiStoreOrderDetail Record, this row does not implement Serializable, so
     * ObjectOutputStream rejects it.
     */
    @SerializedName("invoiceId")
    @Expose
    private String invoiceId;
    /**
     * "0" while the order is still pending.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
