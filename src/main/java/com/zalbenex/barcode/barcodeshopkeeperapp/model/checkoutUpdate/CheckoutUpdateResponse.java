/*
 * Result of the checkout update: it adds a "message" string and an "invoiceId" to the inherited
 * MasterResponse fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class CheckoutUpdateResponse extends MasterResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as a string, so the id passes through exactly as the server sends it; it is null when
     * the key is absent.
     */
    @SerializedName("invoiceId")
    @Expose
    private String invoiceId;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

}
