/*
 * Holds a nested LoyaltyNotes object plus the values total, max_date, min_date, total_prices and
 * avg_purchased_price, all filled by Gson from JSON. Every field except loyaltyNotes is a String,
 * so callers must parse numbers and dates themselves.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserShopingInfo {
    /**
     * Null when the JSON has no loyaltyNotes object, so check it before reading its fields.
     */
    @SerializedName("loyaltyNotes")
    @Expose
    private LoyaltyNotes loyaltyNotes;

    /**
     * The fully qualified type is the same LoyaltyNotes class as the field, because both live in
     * this package.
     */
    public com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.LoyaltyNotes getLoyaltyNotes() {
        return loyaltyNotes;
    }

    public void setLoyaltyNotes(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.LoyaltyNotes loyaltyNotes) {
        this.loyaltyNotes = loyaltyNotes;
    }

    @SerializedName("total")
    @Expose
    private String total;
    /**
     * Dates stay as raw strings in whatever format the JSON uses; nothing here parses or compares
     * them.
     */
    @SerializedName("max_date")
    @Expose
    private String maxDate;
    @SerializedName("min_date")
    @Expose
    private String minDate;
    @SerializedName("total_prices")
    @Expose
    private String totalPrices;
    @SerializedName("avg_purchased_price")
    @Expose
    private String avgPurchasedPrice;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public String getMinDate() {
        return minDate;
    }

    public void setMinDate(String minDate) {
        this.minDate = minDate;
    }

    public String getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(String totalPrices) {
        this.totalPrices = totalPrices;
    }

    public String getAvgPurchasedPrice() {
        return avgPurchasedPrice;
    }

    public void setAvgPurchasedPrice(String avgPurchasedPrice) {
        this.avgPurchasedPrice = avgPurchasedPrice;
    }
}
