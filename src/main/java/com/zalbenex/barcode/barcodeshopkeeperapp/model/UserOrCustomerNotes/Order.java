/*
 * Gson-mapped record of one order's amounts, ids, time and status token, with a plain getter and
 * setter for each field. The amounts use two kinds of type: credit, pending, creditClear,
 * pendingClear, discount, instantDiscount, deliveryCharge and pendingUsed are primitive floats,
 * while total, subtotal and price are boxed Doubles. A key that is missing or null in the JSON
 * leaves a float at 0 but a Double at null. For the floats, 0 therefore can't be told apart from
 * absent, and the Double getters need a null check before arithmetic.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {

    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("credit")
    @Expose
    private float credit;
    @SerializedName("credit_clear")
    @Expose
    private float creditClear;
    @SerializedName("pending")
    @Expose
    private float pending;
    @SerializedName("pending_clear")
    @Expose
    private float pendingClear;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Boxed, unlike the float amounts, so assigning getTotal() to a double when the key was absent
     * throws NullPointerException.
     */
    @SerializedName("total")
    @Expose
    private Double total;
    @SerializedName("subtotal")
    @Expose
    private Double subtotal;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("price")
    @Expose
    private Double price;
    /**
     * Primitive, so getDiscount() is never null, unlike getPrice() just above.
     */
    @SerializedName("discount")
    @Expose
    private float discount;
    @SerializedName("instantDiscount")
    @Expose
    private float instantDiscount;
    @SerializedName("delivery_charge")
    @Expose
    private float deliveryCharge;

    /**
     * Also a primitive float, so an order sent without pendingUsed reads back as 0.
     */
    @SerializedName("pendingUsed")
    @Expose
    private float pendingUsed;

    public String getStatusToken() {
        return statusToken;
    }

    public void setStatusToken(String statusToken) {
        this.statusToken = statusToken;
    }

    /**
     * Declared below its accessors, but like the other fields it is filled from, and written to,
     * the statusToken key.
     */
    @SerializedName("statusToken")
     @Expose
    private String statusToken;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getInstantDiscount() {
        return instantDiscount;
    }

    public void setInstantDiscount(float instantDiscount) {
        this.instantDiscount = instantDiscount;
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

    public float getCredit() {
        return credit;
    }

    public void setCredit(float credit) {
        this.credit = credit;
    }

    public float getPending() {
        return pending;
    }

    public void setPending(float pending) {
        this.pending = pending;
    }

    public float getCreditClear() {
        return creditClear;
    }

    public void setCreditClear(float creditClear) {
        this.creditClear = creditClear;
    }

    public float getPendingClear() {
        return pendingClear;
    }

    public void setPendingClear(float pendingClear) {
        this.pendingClear = pendingClear;
    }

    public float getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(float deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    public float getPendingUsed() {
        return pendingUsed;
    }

    public void setPendingUsed(float pendingUsed) {
        this.pendingUsed = pendingUsed;
    }

}
