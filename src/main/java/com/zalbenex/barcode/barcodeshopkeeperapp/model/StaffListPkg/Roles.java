/*
 * Gson list of roles with a "count" and a "records" array of Role. count is write-only here, and
 * records is null when the key is absent.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Roles {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("records")
    @Expose
    private List<Role> records = null;

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<Role> getRecords() {
        return records;
    }

    public void setRecords(List<Role> records) {
        this.records = records;
    }
}
