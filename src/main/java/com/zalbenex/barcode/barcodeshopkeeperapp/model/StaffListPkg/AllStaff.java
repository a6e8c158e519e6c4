/*
 * Gson list of staff with a "count" and a "records" array of Staff. count has only a setter, and
 * records stays null when the JSON omits the key.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AllStaff {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("records")
    @Expose
    private List<Staff> records = null;

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<Staff> getRecords() {
        return records;
    }

    public void setRecords(List<Staff> records) {
        this.records = records;
    }
}
