/*
 * Carries the list of payment-mode records in a MasterResponse subtype, with the list bound to the
 * JSON key records.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

import java.util.List;

public class PaymentModeResponse extends MasterResponse{

    @SerializedName("records")
    @Expose
    private List<PaymentModeRecord> records = null;

    public List<PaymentModeRecord> getRecords() {
        return records;
    }

    public void setRecords(List<PaymentModeRecord> records) {
        this.records = records;
    }
}
