/*
 * Response extending MasterResponse with a count and a list of businessBillingSellerDetails
 * entries. The list is exposed through getRecords and setRecords, whose names differ from its JSON
 * key.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GstBillingSellersDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

import java.util.List;

public class GstBillingSellersDetailResponse extends  MasterResponse{

    /**
     * count comes from its own key and is never derived from the list size here, so nothing keeps
     * the two in step.
     */
    @SerializedName("count")
    @Expose
    private Integer count;

    /**
     * Initialized to null, so when the key is absent getRecords returns null rather than an empty
     * list; check before iterating.
     */
    @SerializedName("businessBillingSellerDetails")
    @Expose
    private List<businessBillingSellerDetails> businessBillingSellerDetails = null;

    /**
     * @return The records
     */
    public List<businessBillingSellerDetails> getRecords() {
        return businessBillingSellerDetails;
    }

    /**
     * @param records The records
     */
    public void setRecords(List<businessBillingSellerDetails> records) {
        this.businessBillingSellerDetails = records;
    }

    /**
     * @return The count
     */
    public Integer getCount() {
        return count;
    }

    /**
     * @param count The count
     */
    public void setCount(Integer count) {
        this.count = count;
    }

}
