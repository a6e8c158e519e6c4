/*
 * Response carrying MasterResponse fields plus a count, a month string and a list of expense
 * Record entries, each filled by Gson from the matching key.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import java.util.List;

public class GetShopExpensesResponse extends MasterResponse {

    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * A plain String taken as sent. Nothing here checks it against the month in the request Info.
     */
    @SerializedName("month")
    @Expose
    private String month;
    /**
     * Null rather than empty when the JSON lacks "records". count comes from its own key and is
     * not derived from the list size.
     */
    @SerializedName("records")
    @Expose
    private List<Record> records = null;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

}
