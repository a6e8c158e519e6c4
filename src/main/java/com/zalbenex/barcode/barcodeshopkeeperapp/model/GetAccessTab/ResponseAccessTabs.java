/*
 * Response body that adds a count and a list of records to whatever MasterResponse carries. Gson
 * fills both from the "count" and "records" keys.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import java.util.ArrayList;

public class ResponseAccessTabs extends MasterResponse {

    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Declared as an ArrayList, so Gson builds an ArrayList directly. The list is null, not empty,
     * when the key is absent, and its size is never checked against count.
     */
    @SerializedName("records")
    @Expose
    private ArrayList<Record> records = null;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public ArrayList<Record> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<Record> records) {
        this.records = records;
    }

}
