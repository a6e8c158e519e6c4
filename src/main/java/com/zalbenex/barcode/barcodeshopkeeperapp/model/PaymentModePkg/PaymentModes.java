/*
 * Response listing the payment modes available to a shop, with the status fields inherited from
 * MasterResponse.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PaymentModePkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;
import java.util.ArrayList;

public class PaymentModes extends MasterResponse {

    /**
     * Null when the response has no "records" key.
     */
    @SerializedName("records")
    @Expose
    private ArrayList<PaymentModeRecord> records;
    /**
     * Read straight from the JSON, not worked out from records, so it can differ from
     * records.size(); it is 0 when absent.
     */
    @SerializedName("count")
    @Expose
    private int count;

    public ArrayList<PaymentModeRecord> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<PaymentModeRecord> records) {
        this.records = records;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
