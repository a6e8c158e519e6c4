/*
 * Response for the product report: a list of product details and an end date, added to the shared
 * MasterResponse fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Product_Report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import java.util.List;

public class ProductReportResponse extends MasterResponse {

    /**
     * Null rather than empty when the JSON omits "productDetail", so check for null before
     * iterating.
     */
    @SerializedName("productDetail")
    @Expose
    private List<ProductDetail> productDetail = null;
    /**
     * Text as received. No parsing or format check happens here.
     */
    @SerializedName("endDate")
    @Expose
    private String endDate;

    public List<ProductDetail> getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(List<ProductDetail> productDetail) {
        this.productDetail = productDetail;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

}
