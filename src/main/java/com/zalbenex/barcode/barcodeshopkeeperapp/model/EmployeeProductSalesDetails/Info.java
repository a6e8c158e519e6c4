/*
 * Holds the shop id, start date and employee id sent inside EmployeeProductSalesDetailsRequest.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    /**
     * empId is a String here, so Gson writes it as a JSON string, whereas the multi-store accept
     * Info sends empId as a number.
     */
    @SerializedName("empId")
    @Expose
    private String empId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

}
