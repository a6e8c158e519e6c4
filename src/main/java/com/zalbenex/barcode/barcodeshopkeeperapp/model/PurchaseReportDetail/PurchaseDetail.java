/*
 * Wraps the detail rows under the JSON key "records". The list stays null, not empty, when that
 * key is absent.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PurchaseDetail {

    @SerializedName("records")
    @Expose
    private List<Record> records = null;

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

}
