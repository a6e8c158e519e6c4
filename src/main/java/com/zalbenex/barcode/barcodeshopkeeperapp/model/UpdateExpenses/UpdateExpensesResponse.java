/*
 * Gson response extending MasterResponse with a "count", a "records" list and a "month" string.
 * Its records reuse GetShopExpenses.Record rather than UpdateExpenses.Info.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record;
import java.util.List;

/**
 * The shop's expenses of the month after the update.
 */
public class UpdateExpensesResponse extends MasterResponse {

    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * records keeps its null initializer when the JSON lacks the key, so check for null before
     * iterating.
     */
    @SerializedName("records")
    @Expose
    private List<Record> records = null;
    /**
     * month is a plain string naming the period of the returned rows; no date parsing happens in
     * this class.
     */
    @SerializedName("month")
    @Expose
    private String month;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
