/*
 * Describes one home-delivery order as Gson maps it from JSON: each field takes the key in its
 * @SerializedName, and the nested GstHomeDeliveryDetail, PastCredit and CreditData objects are
 * filled the same way. Money and dates mostly arrive as strings, while the credit, pending and
 * GST-exclusive figures are floats. Being Serializable, the whole object graph can be written to a
 * Java object stream, which only succeeds if every nested object and every element of days is
 * itself serializable. Accessors read and write fields directly, with no checks.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing a field makes earlier serialized forms unreadable.
 */
public class Order implements Serializable {

    /**
     * Identifiers are kept as text exactly as sent, so an id like "0042" keeps its leading zeros.
     */
    @SerializedName("empId")
    @Expose
    private String empId;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Price, tax, discount, delivery charge and total are strings, so a caller summing them must
     * parse each one, and Float.parseFloat throws on null or empty text.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("payment")
    @Expose
    private String payment;
    /**
     * The field name differs from its JSON key "payment_type"; renaming the field is harmless, but
     * editing the annotation string breaks the mapping.
     */
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("tax")
    @Expose
    private String tax;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("discountPercentage")
    @Expose
    private String discountPercentage;
    @SerializedName("delivery_charge")
    @Expose
    private String deliveryCharge;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("cashback_discount")
    @Expose
    private String cashback_discount;
    @SerializedName("type")
    @Expose
    private String type;


    /**
     * State and token come through as raw text; no values are checked or enumerated here.
     */
    @SerializedName("orderState")
    @Expose
    private String orderState;


    @SerializedName("statusToken")

    @Expose
    private String statusToken;



    /**
     * The JSON key is spelled "peroid"; the start and end dates below are plain strings with no
     * parsing or range check.
     */
    @SerializedName("peroid")
    @Expose
    private String peroid;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;

    @SerializedName("split_cashback_discount")
    @Expose
    private String splitCashbackDiscount;

    @SerializedName("super_cashback_discount")
    @Expose
    private String superCashbackDiscount;


    /**
     * Elements typed Object are built by Gson as String, Double, list or map values, so a JSON 3
     * arrives as 3.0.
     */
    @SerializedName("days")
    @Expose
    private List<Object> days = null;
    /**
     * Read from the key "gst" and null when that key is missing.
     */
    @SerializedName("gst")
    @Expose
    private GstHomeDeliveryDetail gstHomeDeliveryDetail = null;

    /**
     * Backed by the float field annotated "pendingUsed", which is declared further down.
     */
    public float getPendingUsed() {
        return pendingUsed;
    }

    public void setPendingUsed(float pendingUsed) {
        this.pendingUsed = pendingUsed;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public float getPending_clear() {
        return pending_clear;
    }

    public void setPending_clear(float pending_clear) {
        this.pending_clear = pending_clear;
    }

    public float getCredit_clear() {
        return credit_clear;
    }

    public void setCredit_clear(float credit_clear) {
        this.credit_clear = credit_clear;
    }

    /**
     * These three floats default to 0.0, and Gson skips a JSON null for a primitive, so absent,
     * null and true zero all read as 0.0.
     */
    @SerializedName("credit_clear")
    @Expose
    private float credit_clear;

    @SerializedName("pending_clear")
    @Expose
    private float pending_clear;

    @SerializedName("pendingUsed")

    @Expose
    private float pendingUsed;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getSplitCashbackDiscount() {
        return splitCashbackDiscount;
    }

    public void setSplitCashbackDiscount(String splitCashbackDiscount) {
        this.splitCashbackDiscount = splitCashbackDiscount;
    }

    public String getSuperCashbackDiscount() {
        return superCashbackDiscount;
    }

    public void setSuperCashbackDiscount(String superCashbackDiscount) {
        this.superCashbackDiscount = superCashbackDiscount;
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

    public String getPeroid() {
        return peroid;
    }

    public void setPeroid(String peroid) {
        this.peroid = peroid;
    }

    public List<Object> getDays() {
        return days;
    }

    public void setDays(List<Object> days) {
        this.days = days;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }



    public String getCashback_discount() {
        return cashback_discount;
    }

    public void setCashback_discount(String cashback_discount) {
        this.cashback_discount = cashback_discount;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getStatusToken() {
        return statusToken;
    }

    public void setStatusToken(String statusToken) {
        this.statusToken = statusToken;
    }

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

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public Object getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public GstHomeDeliveryDetail getGstHomeDeliveryDetail() {
        return gstHomeDeliveryDetail;
    }

    public void setGstHomeDeliveryDetail(GstHomeDeliveryDetail gstHomeDeliveryDetail) {
        this.gstHomeDeliveryDetail = gstHomeDeliveryDetail;
    }

    public float getGstExclusive() {
        return gstExclusive;
    }

    public void setGstExclusive(float gstExclusive) {
        this.gstExclusive = gstExclusive;
    }

    public String getMax_disc() {
        return max_disc;
    }

    public void setMax_disc(String max_disc) {
        this.max_disc = max_disc;
    }

    /**
     * Another primitive float: an amount of 99.99 is held as the nearest float, about 99.98999, so
     * exact sums need care.
     */
    @SerializedName("gst_exclusive")
    @Expose
    private float gstExclusive;




    /**
     * max_disc stays text, unlike the float fields beside it.
     */
    @SerializedName("max_disc")
    @Expose
    private String max_disc;

    public PastCredit getPastCredit() {
        return pastCredit;
    }

    public void setPastCredit(PastCredit pastCredit) {
        this.pastCredit = pastCredit;
    }

    public CreditData getCreditdata() {
        return creditdata;
    }

    public void setCreditdata(CreditData creditdata) {
        this.creditdata = creditdata;
    }

    /**
     * Nested object for the key "pastCredit", filled as a PastCredit and null when the key is
     * absent.
     */
    @SerializedName("pastCredit")

    @Expose
    private PastCredit pastCredit;
   /**
    * The key "creditdata" is all lower case while the type is CreditData; matching goes by the
    * annotation string, which is case-sensitive.
    */
   @SerializedName("creditdata")
   @Expose
    private CreditData creditdata;

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    /**
     * Invoice text from the key "invoice", null when it is not sent.
     */
    @SerializedName("invoice")
    @Expose
    private String invoice;
}
