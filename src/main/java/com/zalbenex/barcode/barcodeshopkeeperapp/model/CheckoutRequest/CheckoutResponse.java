/*
 * Checkout result parsed on top of MasterResponse, carrying customer details, date, order and shop
 * identifiers, cashback amounts, totals, tax, discount data and a GST breakdown. Annotated fields
 * take their JSON keys from SerializedName, while the rest bind only when the key matches the Java
 * field name exactly. Amounts arrive in mixed types: total, s_tax and revenue are Float, and every
 * other value is a String the caller has to parse.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.CheckoutRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.GstDetail;

public class CheckoutResponse extends MasterResponse {

    @SerializedName("customer_address")
    @Expose
    private String customer_address;
    @SerializedName("customer_name")
    @Expose
    private String customer_name;
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("gst_exclusive")
    @Expose
    private String gst_exclusive;

    /**
     * The JSON key saved_amount lands in the camel-case savedAmount field, and the getter and
     * setter follow the Java name.
     */
    @SerializedName("saved_amount")
    @Expose
    private String savedAmount;

    /**
     * Stays null unless the payload has a gst_detail object, so callers should check before
     * reading the breakdown.
     */
    @SerializedName("gst_detail")
    @Expose
    private GstDetail gstDetail = null;
    /**
     * Unannotated fields bind only when the JSON key matches the name exactly, e.g. orderId and
     * not order_id.
     */
    private String orderId;
    private String shop_name;
    private String applied_cashback;
    /**
     * The field name starts with a capital A, so the expected key is Applied_spllitCashBAck,
     * spelled exactly like this.
     */
    private String Applied_spllitCashBAck;
    private String applied_super_cashback;




    /**
     * Boxed Floats stay null when their key is missing, and auto-unboxing such a value, e.g. float
     * t = getTotal(), throws a NullPointerException.
     */
    private Float  total, s_tax,revenue;
    /**
     * Discount values are kept as Strings, so a response value of 10 arrives as "10" and any
     * arithmetic needs an explicit parse.
     */
    private String discountPercentage;
    private String discount;
    private String max_disc;

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getMax_disc() {
        return max_disc;
    }

    public void setMax_disc(String max_disc) {
        this.max_disc = max_disc;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Boxed Integer, so an absent responseCode key reads back as null rather than 0.
     */
    private Integer responseCode;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }


    public Float getTotal() {
        return total;
    }

    public void setTotal(Float total) {
        this.total = total;
    }


    public Float getS_tax() {
        return s_tax;
    }

    public void setS_tax(Float s_tax) {
        this.s_tax = s_tax;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public Float getRevenue() {
        return revenue;
    }

    public void setRevenue(Float revenue) {
        this.revenue = revenue;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }


    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getApplied_cashback() {
        return applied_cashback;
    }

    public void setApplied_cashback(String applied_cashback) {
        this.applied_cashback = applied_cashback;
    }

    public String getApplied_spllitCashBAck() {
        return Applied_spllitCashBAck;
    }

    /**
     * No this is needed because the parameter starts with a lowercase a and so does not shadow the
     * field.
     */
    public void setApplied_spllitCashBAck(String applied_spllitCashBAck) {
        Applied_spllitCashBAck = applied_spllitCashBAck;
    }

    public String getApplied_super_cashback() {
        return applied_super_cashback;
    }

    public void setApplied_super_cashback(String applied_super_cashback) {
        this.applied_super_cashback = applied_super_cashback;
    }

    public GstDetail getGstDetail() {
        return gstDetail;
    }

    public void setGstDetail(GstDetail gstDetail) {
        this.gstDetail = gstDetail;
    }

    public String getGst_exclusive() {
        return gst_exclusive;
    }

    public void setGst_exclusive(String gst_exclusive) {
        this.gst_exclusive = gst_exclusive;
    }

    public String getSavedAmount() {
        return savedAmount;
    }

    public void setSavedAmount(String savedAmount) {
        this.savedAmount = savedAmount;
    }
}
