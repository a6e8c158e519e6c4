/*
 * Multi-store order reply: MasterResponse's fields plus the invoice id, a string that stays null
 * if the reply omits "invoiceId".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class MultiStoreOrderResponse extends MasterResponse {

    @SerializedName("invoiceId")
    @Expose
    private String invoiceId;

    public String getInvoiceId() {
        return invoiceId;
    }

}
