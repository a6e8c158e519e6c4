/*
 * Models one row of a settlement report as Gson binds it from JSON: one employee's sales totals,
 * the amount taken through each payment channel, and the collection, due, credit and pending
 * figures. Each annotated field is filled from the JSON key named in its @SerializedName. The
 * getters and setters only read and write the fields, so no total is computed or checked here.
 * Every amount is a primitive double, so a key missing from the JSON leaves its field at 0.0, and
 * a caller cannot tell an absent amount from a real zero.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetail {

    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    /**
     * Kept apart from totalprices below, and the class never derives one from the other, so each
     * holds only what its own key carried.
     */
    @SerializedName("total_selling_prices")
    @Expose
    private double totalSellingPrices;
    /**
     * Gson matches keys case-sensitively, so this field fills only from the capitalized
     * "Totalprices" key; a lowercase key in the payload would be ignored and the field would stay
     * 0.0.
     */
    @SerializedName("Totalprices")
    @Expose
    private double totalprices;
    /**
     * Per-channel amounts, one field per key from card through googlepay; each is stored on its
     * own and is not summed or checked against any total in this class.
     */
    @SerializedName("card")
    @Expose
    private double card;
    @SerializedName("phonepay")
    @Expose
    private double phonepay;
    @SerializedName("cash")
    @Expose
    private double cash;
    @SerializedName("paytm")
    @Expose
    private double paytm;
    @SerializedName("swiggy")
    @Expose
    private double swiggy;

    @SerializedName("zomato")
    @Expose
    private double zomato;

    @SerializedName("googlepay")
    @Expose
    private double googlepay;

    @SerializedName("employee_mobile")
    @Expose
    private String employeeMobile;
    /**
     * Payment type arrives as free text, and unlike the double amounts it stays null when its key
     * is absent.
     */
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("collection")
    @Expose
    private double collection;
    @SerializedName("due_sum")
    @Expose
    private double dueSum;
    @SerializedName("credit")
    @Expose
    private double credit;
    @SerializedName("pending")
    @Expose
    private double pending;
    @SerializedName("credit_clear")
    @Expose
    private double creditClear;
    @SerializedName("pending_clear")
    @Expose
    private double pendingClear;

    /**
     * These three fields have no annotations, so Gson maps them by their own names
     * (instantdiscount, gstexclusive, empid). A Gson built with
     * excludeFieldsWithoutExposeAnnotation skips them entirely, which leaves them to be filled
     * through the setters.
     */
    private double instantdiscount;
    private double gstexclusive;

    private String empid;

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public double getInstantdiscount() {
        return instantdiscount;
    }

    public void setInstantdiscount(double instantdiscount) {
        this.instantdiscount = instantdiscount;
    }

    public double getGstexclusive() {
        return gstexclusive;
    }

    public void setGstexclusive(double gstexclusive) {
        this.gstexclusive = gstexclusive;
    }


    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public double getTotalprices() {
        return totalprices;
    }

    public void setTotalprices(double totalprices) {
        this.totalprices = totalprices;
    }


    public double getCard() {
        return card;
    }

    public void setCard(double card) {
        this.card = card;
    }

    public double getPhonepay() {
        return phonepay;
    }

    public void setPhonepay(double phonepay) {
        this.phonepay = phonepay;
    }

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public double getPaytm() {
        return paytm;
    }

    public void setPaytm(double paytm) {
        this.paytm = paytm;
    }

    public double getSwiggy() {
        return swiggy;
    }

    public void setSwiggy(double swiggy) {
        this.swiggy = swiggy;
    }

    public double getZomato() {
        return zomato;
    }

    public void setZomato(double zomato) {
        this.zomato = zomato;
    }

    public double getTotalSellingPrices() {
        return totalSellingPrices;
    }

    public void setTotalSellingPrices(double totalSellingPrices) {
        this.totalSellingPrices = totalSellingPrices;
    }

    public double getGooglepay() {
        return googlepay;
    }

    public void setGooglepay(double googlepay) {
        this.googlepay = googlepay;
    }

    public String getEmployeeMobile() {
        return employeeMobile;
    }

    public void setEmployeeMobile(String employeeMobile) {
        this.employeeMobile = employeeMobile;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public double getCollection() {
        return collection;
    }

    public void setCollection(double collection) {
        this.collection = collection;
    }

    public double getDueSum() {
        return dueSum;
    }

    public void setDueSum(double dueSum) {
        this.dueSum = dueSum;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getPending() {
        return pending;
    }

    public void setPending(double pending) {
        this.pending = pending;
    }

    public double getCreditClear() {
        return creditClear;
    }

    public void setCreditClear(double creditClear) {
        this.creditClear = creditClear;
    }

    public double getPendingClear() {
        return pendingClear;
    }

    public void setPendingClear(double pendingClear) {
        this.pendingClear = pendingClear;
    }

}
