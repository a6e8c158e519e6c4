/*
 * Full record of one order as returned in order history, covering invoice ids, dates, prices, tax,
 * discounts, credit and pending balances, cashback, loyalty points and payment split, filled by
 * Gson from the keys named in each @SerializedName. Fields mix String, boxed Double and primitive
 * float/double, and the type decides what a missing key becomes: null for String and Double, 0 for
 * float and double. Some money values arrive as text and must be parsed before use. Because Order
 * is Serializable, Java serialization also writes its nested PaymentModes, GstOrderHistoryDetail,
 * Creditdata and PastCredit, so each of those classes must be Serializable or writeObject throws
 * NotSerializableException.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Order implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("invoice")
    @Expose
    private String invoice;
    @SerializedName("originalInvoice")
    @Expose
    private String originalInvoice;
    /**
     * Free-form code from the server; nothing here restricts which values it can hold.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("billingType")
    @Expose
    private String billingType;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("statusToken")
    @Expose
    private String statusToken;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("period")
    @Expose
    private String period;
    /**
     * Held as String, so sums or comparisons need Double.parseDouble first, which throws
     * NumberFormatException on an empty or non-numeric value and NullPointerException if the key
     * was missing.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("tax")
    @Expose
    private String tax;
    /**
     * Boxed Double, null when absent, unlike the primitive float discounts below that default to
     * 0.
     */
    @SerializedName("discount")
    @Expose
    private Double discount;
    @SerializedName("discountPercentage")
    @Expose
    private Double discountPercentage;
    /**
     * Primitive float, so an absent key reads back as 0 and cannot be told apart from a real zero.
     */
    @SerializedName("instantDiscount")
    @Expose
    private float instantDiscount;
    /**
     * Boxed Double; code such as double t = order.getTotal() throws NullPointerException when the
     * response had no "total".
     */
    @SerializedName("total")
    @Expose
    private Double total;
    /**
     * Primitive double, so it defaults to 0.0 even when total itself is null.
     */
    @SerializedName("roundoffAmount")
    @Expose
    private double roundoffAmount;
    /**
     * Primitive float, so an absent key reads back as 0 and cannot be told apart from a real zero.
     */
    @SerializedName("gstExclusive")
    @Expose
    private float gstExclusive;
    @SerializedName("payment")
    @Expose
    private String payment;
    @SerializedName("payment_type")
    @Expose
    private String payment_type;
    /**
     * Nested object with the amount paid through each channel; null when the order carries no
     * "paymentModes" object.
     */
    @SerializedName("paymentModes")
    @Expose
    private PaymentModes paymentModes;
    /**
     * Nested object deserialized from its own key and left null when absent.
     */
    @SerializedName("gstOrderHistoryDetail")
    @Expose
    private GstOrderHistoryDetail gstOrderHistoryDetail;
    /**
     * Single credit movement for this order; null when the key is absent.
     */
    @SerializedName("creditdata")
    @Expose
    private Creditdata creditdata;
    @SerializedName("pastCredit")
    @Expose
    private PastCredit pastCredit;
    /**
     * The credit, pending and clear amounts are primitive floats, so any missing key becomes 0;
     * float cannot hold most decimal amounts exactly, for example 0.1f is stored as about
     * 0.100000001.
     */
    @SerializedName("credit")
    @Expose
    private float credit;
    @SerializedName("pending")
    @Expose
    private float pending;
    @SerializedName("credit_clear")
    @Expose
    private float credit_clear;
    @SerializedName("pending_clear")
    @Expose
    private float pending_clear;
    @SerializedName("pendingUsed")
    @Expose
    private float pendingUsed;
    @SerializedName("past_orderID")
    @Expose
    private String past_orderID;
    /**
     * Each cashback, applied-cashback and loyalty amount below is a primitive float defaulting to
     * 0 when the server omits it.
     */
    @SerializedName("cashback_discount")
    @Expose
    private float cashback_discount;
    @SerializedName("super_cashback_discount")
    @Expose
    private float super_cashback_discount;
    @SerializedName("split_cashback_discount")
    @Expose
    private float split_cashback_discount;
    @SerializedName("appliedCashback")
    @Expose
    private float appliedCashback;
    @SerializedName("appliedSuperCashback")
    @Expose
    private float appliedSuperCashback;
    @SerializedName("appliedSpllitCashBAck")
    @Expose
    private float appliedSpllitCashBAck;
    @SerializedName("loyaltyRewardPoint")
    @Expose
    private float loyaltyRewardPoint;
    @SerializedName("loyaltyAmountUsed")
    @Expose
    private float loyaltyAmountUsed;
    /**
     * Held as text although it names a discount limit, so it must be parsed before any comparison.
     */
    @SerializedName("max_disc")
    @Expose
    private String max_disc;
    @SerializedName("delivery_charge")
    @Expose
    private float delivery_charge;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getOriginalInvoice() {
        return originalInvoice;
    }

    public void setOriginalInvoice(String originalInvoice) {
        this.originalInvoice = originalInvoice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatusToken() {
        return statusToken;
    }

    public void setStatusToken(String statusToken) {
        this.statusToken = statusToken;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    /**
     * Returns the boxed value, which may be null; test before unboxing.
     */
    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Double getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(Double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public float getInstantDiscount() {
        return instantDiscount;
    }

    public void setInstantDiscount(float instantDiscount) {
        this.instantDiscount = instantDiscount;
    }

    /**
     * Returns the boxed value, which may be null; test before unboxing.
     */
    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public double getRoundoffAmount() {
        return roundoffAmount;
    }

    public void setRoundoffAmount(double roundoffAmount) {
        this.roundoffAmount = roundoffAmount;
    }

    public float getGstExclusive() {
        return gstExclusive;
    }

    public void setGstExclusive(float gstExclusive) {
        this.gstExclusive = gstExclusive;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    /**
     * Accessor names keep the underscores of their fields, matching the JSON keys.
     */
    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    /**
     * Returns null when the response has no payment split, so callers must check before reading
     * individual modes.
     */
    public PaymentModes getPaymentModes() {
        return paymentModes;
    }

    public void setPaymentModes(PaymentModes paymentModes) {
        this.paymentModes = paymentModes;
    }

    public GstOrderHistoryDetail getGstOrderHistoryDetail() {
        return gstOrderHistoryDetail;
    }

    public void setGstOrderHistoryDetail(GstOrderHistoryDetail gstOrderHistoryDetail) {
        this.gstOrderHistoryDetail = gstOrderHistoryDetail;
    }

    public Creditdata getCreditdata() {
        return creditdata;
    }

    public void setCreditdata(Creditdata creditdata) {
        this.creditdata = creditdata;
    }

    public PastCredit getPastCredit() {
        return pastCredit;
    }

    public void setPastCredit(PastCredit pastCredit) {
        this.pastCredit = pastCredit;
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

    public float getCredit_clear() {
        return credit_clear;
    }

    public void setCredit_clear(float credit_clear) {
        this.credit_clear = credit_clear;
    }

    public float getPending_clear() {
        return pending_clear;
    }

    public void setPending_clear(float pending_clear) {
        this.pending_clear = pending_clear;
    }

    public float getPendingUsed() {
        return pendingUsed;
    }

    public void setPendingUsed(float pendingUsed) {
        this.pendingUsed = pendingUsed;
    }

    public String getPast_orderID() {
        return past_orderID;
    }

    public void setPast_orderID(String past_orderID) {
        this.past_orderID = past_orderID;
    }

    public float getCashback_discount() {
        return cashback_discount;
    }

    public void setCashback_discount(float cashback_discount) {
        this.cashback_discount = cashback_discount;
    }

    public float getSuper_cashback_discount() {
        return super_cashback_discount;
    }

    public void setSuper_cashback_discount(float super_cashback_discount) {
        this.super_cashback_discount = super_cashback_discount;
    }

    public float getSplit_cashback_discount() {
        return split_cashback_discount;
    }

    public void setSplit_cashback_discount(float split_cashback_discount) {
        this.split_cashback_discount = split_cashback_discount;
    }

    public float getAppliedCashback() {
        return appliedCashback;
    }

    public void setAppliedCashback(float appliedCashback) {
        this.appliedCashback = appliedCashback;
    }

    public float getAppliedSuperCashback() {
        return appliedSuperCashback;
    }

    public void setAppliedSuperCashback(float appliedSuperCashback) {
        this.appliedSuperCashback = appliedSuperCashback;
    }

    public float getAppliedSpllitCashBAck() {
        return appliedSpllitCashBAck;
    }

    public void setAppliedSpllitCashBAck(float appliedSpllitCashBAck) {
        this.appliedSpllitCashBAck = appliedSpllitCashBAck;
    }

    public float getLoyaltyRewardPoint() {
        return loyaltyRewardPoint;
    }

    public void setLoyaltyRewardPoint(float loyaltyRewardPoint) {
        this.loyaltyRewardPoint = loyaltyRewardPoint;
    }

    public float getLoyaltyAmountUsed() {
        return loyaltyAmountUsed;
    }

    public void setLoyaltyAmountUsed(float loyaltyAmountUsed) {
        this.loyaltyAmountUsed = loyaltyAmountUsed;
    }

    public String getMax_disc() {
        return max_disc;
    }

    public void setMax_disc(String max_disc) {
        this.max_disc = max_disc;
    }

    public float getDelivery_charge() {
        return delivery_charge;
    }

    public void setDelivery_charge(float delivery_charge) {
        this.delivery_charge = delivery_charge;
    }

}
