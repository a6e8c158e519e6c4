/*
 * Holds one employee's staff id and name, which Gson reads and writes, with a getter and a setter
 * for each.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeDetail {

    /**
     * The key stafId is spelled with one f, the same as in the DeleteStaff type.
     */
    @SerializedName("stafId")
    @Expose
    private String stafId;
    @SerializedName("name")
    @Expose
    private String name;

    public String getStafId() {
        return stafId;
    }

    public void setStafId(String stafId) {
        this.stafId = stafId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
