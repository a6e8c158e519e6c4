/*
 * Gson-mapped holder for a suborder status update: the JSON keys status, suborder and
 * suborder_amount fill the three fields, and each field has a plain getter and setter with no
 * checks.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateOrderStatusPackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("suborder")
    @Expose
    private String suborder;
    /**
     * Boxed Float, so a missing or null suborder_amount stays null, and unboxing
     * getSuborderAmount() into a float would then throw.
     */
    @SerializedName("suborder_amount")
    @Expose
    private Float suborderAmount;

    public String getSuborder() {
        return suborder;
    }

    public void setSuborder(String suborder) {
        this.suborder = suborder;
    }

    public Float getSuborderAmount() {
        return suborderAmount;
    }

    public void setSuborderAmount(Float suborderAmount) {
        this.suborderAmount = suborderAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
