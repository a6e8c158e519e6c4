/*
 * Gson response for a top-selling products query. Besides the MasterResponse fields, it carries an
 * end date, a server-reported execution time and a list of ProductDetail entries.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

import java.util.List;

public class TopSellingProductsResponse extends MasterResponse {
    @SerializedName("endDate")
    @Expose
    private String endDate;
    /**
     * This is a boxed Double, so it is null when the key is missing, unlike the primitive floats
     * in ProductDetail that fall back to 0.
     */
    @SerializedName("time_taken_to_execute")
    @Expose
    private Double timeTakenToExecute;
    /**
     * Null rather than an empty list when "product_detail" is absent, so callers must check before
     * iterating.
     */
    @SerializedName("product_detail")
    @Expose
    private List<ProductDetail> productDetail = null;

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

    public Double getTimeTakenToExecute() {
        return timeTakenToExecute;
    }

    public void setTimeTakenToExecute(Double timeTakenToExecute) {
        this.timeTakenToExecute = timeTakenToExecute;
    }

}
