/*
 * One invoice row with its id and status string. It implements Serializable but declares no
 * serialVersionUID, so Java computes the id from the class shape, and that id changes whenever the
 * fields change.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Record implements Serializable {

    @SerializedName("invoiceId")
    @Expose
    private String invoiceId;
    @SerializedName("status")
    @Expose
    private String status;

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
