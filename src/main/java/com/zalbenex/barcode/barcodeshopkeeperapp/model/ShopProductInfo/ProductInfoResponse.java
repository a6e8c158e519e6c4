/*
 * Gson response that extends MasterResponse with a total "count", a "records" list and a
 * "dateForExpiry" string. count has a setter but no getter, so the total is readable only through
 * the JSON.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import java.util.List;

public class ProductInfoResponse extends MasterResponse {

    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * records keeps its null initializer when the JSON omits the key, so callers of getRecords
     * must check for null rather than an empty list.
     */
    @SerializedName("records")
    @Expose
    private List<Record> records = null;
    /**
     * dateForExpiry is a plain string; this class applies no date format and passes along whatever
     * the JSON or setter supplied.
     */
    @SerializedName("dateForExpiry")
    @Expose
    private String dateForExpiry;

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public String getDateForExpiry() {
        return dateForExpiry;
    }

    public void setDateForExpiry(String dateForExpiry) {
        this.dateForExpiry = dateForExpiry;
    }
}
