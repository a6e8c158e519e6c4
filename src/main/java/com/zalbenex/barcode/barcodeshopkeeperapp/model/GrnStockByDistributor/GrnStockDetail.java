/*
 * Holds the "records" list of the stock-by-distributor reply, which stays null when the key is
 * absent. Unlike the response classes, it does not extend MasterResponse.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GrnStockDetail {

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
