/*
 * Gson-mapped payload that pairs a shop id with a list of PaymentModeRecord entries, under the
 * keys shopId and records.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdatePaymentMode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;

import java.util.ArrayList;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * Starts null and stays null when the JSON has no records key and setRecords is never called,
     * so check for null before iterating.
     */
    @SerializedName("records")
    @Expose
    private ArrayList<PaymentModeRecord> records = null;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public ArrayList<PaymentModeRecord> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<PaymentModeRecord> records) {
        this.records = records;
    }

}
