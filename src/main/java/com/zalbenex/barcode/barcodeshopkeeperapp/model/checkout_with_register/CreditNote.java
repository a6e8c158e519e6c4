/*
 * Holds a "count" and a "records" list of this package's Record type, both filled by Gson as sent.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CreditNote {

    /**
     * Read as sent. Nothing here checks that it equals the size of records, and it is null when
     * absent.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Null, not empty, when the key is missing.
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

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

}
