/*
 * Request body for an employee's product sales details; Gson nests its Info, holding shop, start
 * date and employee, under "info".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeProductSalesDetailsRequest {

    @SerializedName("info")
    @Expose
    private Info info;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

}
