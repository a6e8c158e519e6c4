/*
 * Maps a summary reply, extending MasterResponse with a billing count and a shop collection total
 * that Gson reads from the keys on each field.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryOverview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class HomeDeliveryOverviewResponse extends MasterResponse {
    /**
     * Boxed Integer, so an absent key leaves null rather than 0, and unboxing that into an int
     * throws NullPointerException.
     */
    @SerializedName("no_of_billing")
    @Expose
    private Integer noOfBilling;
    /**
     * Primitive double: an absent or null key leaves 0.0, the same as a real zero total.
     */
    @SerializedName("total_collaction_price_by_shop")
    @Expose
    private double totalCollactionPriceByShop;

    public Integer getNoOfBilling() {
        return noOfBilling;
    }

    public void setNoOfBilling(Integer noOfBilling) {
        this.noOfBilling = noOfBilling;
    }

    public double getTotalCollactionPriceByShop() {
        return totalCollactionPriceByShop;
    }

    public void setTotalCollactionPriceByShop(double totalCollactionPriceByShop) {
        this.totalCollactionPriceByShop = totalCollactionPriceByShop;
    }

}
