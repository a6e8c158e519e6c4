/*
 * Gson model for a received-order reply. It wraps a single Txn object next to the MasterResponse
 * fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Recieved_order_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class OrderRecieve extends MasterResponse {

    /**
     * This is null if the reply carries no txn key.
     */
    @SerializedName("txn")
    @Expose
    private Txn txn;

    public Txn getTxn() {
        return txn;
    }

    public void setTxn(Txn txn) {
        this.txn = txn;
    }

}
