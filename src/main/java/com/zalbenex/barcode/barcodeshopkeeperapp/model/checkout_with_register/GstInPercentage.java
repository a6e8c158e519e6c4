/*
 * Holds one GST breakdown row: a product price, its GST percentage, the GST amount and the amount
 * before GST. Nothing here computes or checks these values, so keeping the four figures consistent
 * is up to whoever fills the row. Gson maps the fields to snake_case JSON keys, and the class is
 * Serializable so it can travel inside Inclusive.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GstInPercentage implements Serializable{
    /**
     * Every field is a boxed Float, so a key missing from the JSON stays null and must be checked
     * before unboxing.
     */
    @SerializedName("product_price")
    @Expose
    private Float productPrice;
    @SerializedName("gst_percentage")
    @Expose
    private Float gstPercentage;
    @SerializedName("gst_amount")
    @Expose
    private Float gstAmount;
    @SerializedName("total_amount_without_gst")
    @Expose
    private Float totalAmountWithoutGst;

    public GstInPercentage(Float productPrice, Float gstPercentage, Float gstAmount, Float totalAmountWithoutGst) {
        this.productPrice = productPrice;
        this.gstPercentage = gstPercentage;
        this.gstAmount = gstAmount;
        this.totalAmountWithoutGst = totalAmountWithoutGst;
    }

    /**
     * Lets Gson build the row from JSON, and lets callers fill it one setter at a time.
     */
    public GstInPercentage() {
    }

    public Float getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Float productPrice) {
        this.productPrice = productPrice;
    }

    public Float getGstPercentage() {
        return gstPercentage;
    }

    public void setGstPercentage(Float gstPercentage) {
        this.gstPercentage = gstPercentage;
    }

    public Float getGstAmount() {
        return gstAmount;
    }

    public void setGstAmount(Float gstAmount) {
        this.gstAmount = gstAmount;
    }

    public Float getTotalAmountWithoutGst() {
        return totalAmountWithoutGst;
    }

    public void setTotalAmountWithoutGst(Float totalAmountWithoutGst) {
        this.totalAmountWithoutGst = totalAmountWithoutGst;
    }
}
