/*
 * One order in the received-order detail, with its identity, price, discount, tax, total and time.
 * Price and tax are strings, while the discount values and total are Double, so the two groups
 * need different handling before they are combined.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Recieved_order_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Boxed Double, so a missing key leaves null. Unboxing that into a double throws a
     * NullPointerException.
     */
    @SerializedName("discountPercentage")
    @Expose
    private Double discountPercentage;
    @SerializedName("discount")
    @Expose
    private Double discount;
    /**
     * Tax is text even though total is a Double, so parse tax before combining the two.
     */
    @SerializedName("tax")
    @Expose
    private String tax;
    @SerializedName("total")
    @Expose
    private Double total;
    /**
     * Free text, not parsed here.
     */
    @SerializedName("time")
    @Expose
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Double getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(Double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
