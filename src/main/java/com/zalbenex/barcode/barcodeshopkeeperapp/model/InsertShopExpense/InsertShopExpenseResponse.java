/*
 * Reply to a shop-expense insert, which Gson parses on top of the fields inherited from
 * MasterResponse. The rows reuse the Record type imported from the GetShopExpenses package, so the
 * two replies share one row shape.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertShopExpense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record;
import java.util.List;

public class InsertShopExpenseResponse extends MasterResponse {

    @SerializedName("records")
    @Expose
    private List<Record> records = null;
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Kept as the raw string from the reply; no date parsing happens here.
     */
    @SerializedName("month")
    @Expose
    private String month;

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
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

}
