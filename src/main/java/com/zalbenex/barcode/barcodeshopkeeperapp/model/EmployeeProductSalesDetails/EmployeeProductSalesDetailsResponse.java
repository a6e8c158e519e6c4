/*
 * Extends MasterResponse with two arrays from one reply: employeeDetail rows of the same-package
 * EmployeeDetail type and productDetail rows of ProductDetail.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import java.util.List;

public class EmployeeProductSalesDetailsResponse extends MasterResponse {

    @SerializedName("employeeDetail")
    @Expose
    private List<EmployeeDetail> employeeDetail = null;
    /**
     * The two lists are filled independently, so either can be null when its key is missing, even
     * if the other has rows.
     */
    @SerializedName("productDetail")
    @Expose
    private List<ProductDetail> productDetail = null;

    public List<EmployeeDetail> getEmployeeDetail() {
        return employeeDetail;
    }

    public void setEmployeeDetail(List<EmployeeDetail> employeeDetail) {
        this.employeeDetail = employeeDetail;
    }

    public List<ProductDetail> getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(List<ProductDetail> productDetail) {
        this.productDetail = productDetail;
    }

}
