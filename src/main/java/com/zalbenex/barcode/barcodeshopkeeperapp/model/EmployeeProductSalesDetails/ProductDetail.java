/*
 * One product row of the employee sales details reply, holding name, quantity and sp.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetail {

    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * quantity is a Float, so fractional amounts parse; sp stays a String, so any arithmetic with
     * it must parse it and handle null.
     */
    @SerializedName("quantity")
    @Expose
    private Float quantity;
    @SerializedName("sp")
    @Expose
    private String sp;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

}
