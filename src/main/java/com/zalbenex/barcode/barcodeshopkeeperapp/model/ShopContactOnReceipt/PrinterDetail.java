/*
 * Gson wrapper for a "records" array of Record items; the list stays null, not empty, when the
 * JSON lacks that key.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PrinterDetail {

    @SerializedName("records")
    @Expose
    private List<Record> records = null;

    public List<Record> getRecords() {
        return records;
    }
}
