/*
 * Gson model for a product and delivery review reply. It holds the list of individual reviews plus
 * three averages, parsed next to the shared fields inherited from MasterResponse.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductDeliveryReview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

import java.util.List;

public class ProductDeliveryReviewResponse extends MasterResponse {

    /**
     * This stays null, not an empty list, when the reply has no review_detail key, so callers must
     * null-check before iterating.
     */
    @SerializedName("review_detail")
    @Expose
    private List<ReviewDetail> reviewDetail = null;
    @SerializedName("avg_product")
    @Expose
    private String avgProduct;
    @SerializedName("avg_delivery")
    @Expose
    private String avgDelivery;
    /**
     * Unlike the two String averages, this is an Integer. A fractional JSON value such as 3.5
     * makes Gson throw while parsing, rather than being truncated.
     */
    @SerializedName("avg_return")
    @Expose
    private Integer avgReturn;

    public List<ReviewDetail> getReviewDetail() {
        return reviewDetail;
    }

    public void setReviewDetail(List<ReviewDetail> reviewDetail) {
        this.reviewDetail = reviewDetail;
    }

    public String getAvgProduct() {
        return avgProduct;
    }

    public void setAvgProduct(String avgProduct) {
        this.avgProduct = avgProduct;
    }

    public String getAvgDelivery() {
        return avgDelivery;
    }

    public void setAvgDelivery(String avgDelivery) {
        this.avgDelivery = avgDelivery;
    }

    public Integer getAvgReturn() {
        return avgReturn;
    }

    public void setAvgReturn(Integer avgReturn) {
        this.avgReturn = avgReturn;
    }


}
