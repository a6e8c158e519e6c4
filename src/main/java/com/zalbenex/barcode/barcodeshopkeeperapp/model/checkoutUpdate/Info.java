/*
 * Gson-mapped checkout payload that gathers an order's shop and order ids, state, totals,
 * discounts, cashback deductions, per-mode payment amounts, past credit details and loyalty usage,
 * with a getter and setter for each field. Fields carrying @SerializedName and @Expose have a
 * fixed JSON key. authId, paymentModeRecords, credit_value, pending_value, empId, userId,
 * ingredient, invoiceId, tdr, isInvoice and RoundoffAmount have neither, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation skips them, while a default Gson writes them under their
 * Java names. Primitive amounts default to 0 and boxed Float ones to null, which changes how
 * absent values read back.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;

import java.util.HashMap;
import java.util.List;

public class Info {

    private String authId;
    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Primitive float, so total is 0 when absent. discount and the cashback deductions below are
     * boxed Float and come back null instead.
     */
    @SerializedName("total")
    @Expose
    private float total;
    /**
     * Held as a String although total is a float, so it is sent as whatever text the caller set,
     * quoted in the JSON.
     */
    @SerializedName("subtotal")
    @Expose
    private String subTotal;
    @SerializedName("discount")
    @Expose
    private Float discount;
    @SerializedName("cashback_deduct")
    @Expose
    private Float cashback_deduct;
    /**
     * The key keeps the spelling spllit_cashback_deduct, and changing the annotation's spelling
     * changes the key that is written and read.
     */
    @SerializedName("spllit_cashback_deduct")
    @Expose
    private Float spllit_cashback_deduct;
    @SerializedName("super_cashback_deduct")
    @Expose
    private Float super_cashback_deduct;
    @SerializedName("instant_discount")
    @Expose
    private float instant_discount;
    @SerializedName("raw")
    @Expose
    private Raw raw;
    @SerializedName("pay-modes")
    @Expose
    private HashMap<String, Float> payModes = null;
    /**
     * Kept alongside the payModes map. This list has no JSON key of its own and starts null.
     */
    private List<PaymentModeRecord> paymentModeRecords = null;
    @SerializedName("past_credit")
    @Expose
    private float past_credit;
    @SerializedName("past_orderId")
    @Expose
    private String past_orderId;
    @SerializedName("past_pending")
    @Expose
    private float past_pending;
    /**
     * Nested PastCredit object under pastCredit, separate from the flat past_credit, past_orderId
     * and past_pending keys above; each can be set independently of the other.
     */
    @SerializedName("pastCredit")
    @Expose
    private PastCredit pastCredit = null;


    @SerializedName("creditdata")
    @Expose
    private CreditData creditData = null;

    @SerializedName("payment_type")
    @Expose
    private String payment_type;

    @SerializedName("payment")
    @Expose
    private String payment;

    private float credit_value;
    private float pending_value;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Set to androidPos at construction. Gson creates the object through the implicit no-argument
     * constructor, so this default remains unless the JSON carries a clintType key.
     */
    @SerializedName("clintType")
    @Expose
    private String clintType = "androidPos";

    public HashMap<String, Float> getPayModes() {
        return payModes;
    }

    public void setPayModes(HashMap<String, Float> payModes) {
        this.payModes = payModes;
    }

    private Integer empId;

    private Integer userId;
    /**
     * Serialized as usedLoyaltyNoteId but accessed through getLoyaltyNoteId and setLoyaltyNoteId,
     * whose names drop the used prefix.
     */
    @SerializedName("usedLoyaltyNoteId")
    @Expose
    private int usedLoyaltyNoteId;
    @SerializedName("loyaltyAmountUsed")
    @Expose
    private double loyaltyAmountUsed;
    private String ingredient;
   private String invoiceId;
    private float tdr;


    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }
    public float getTdr() {
        return tdr;
    }

    public void setTdr(float tdr) {
        this.tdr = tdr;
    }
    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
    public String getClintType() {
        return clintType;
    }

    public void setClintType(String clintType) {
        this.clintType = clintType;
    }

    public int getLoyaltyNoteId() {
        return usedLoyaltyNoteId;
    }

    public void setLoyaltyNoteId(int loyaltyNoteId) {
        this.usedLoyaltyNoteId = loyaltyNoteId;
    }

    public double getLoyaltyAmountUsed() {
        return loyaltyAmountUsed;
    }

    public void setLoyaltyAmountUsed(double loyaltyAmountUsed) {
        this.loyaltyAmountUsed = loyaltyAmountUsed;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The parameter is named paymentMode, but the value goes to payment under the key payment, not
     * to payModes or payment_type.
     */
    public void setPayment(String paymentMode) {
        payment = paymentMode;
    }

    public String getPayment() {
        return payment;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Raw getRaw() {
        return raw;
    }

    public void setRaw(Raw raw) {
        this.raw = raw;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public Float getCashback_deduct() {
        return cashback_deduct;
    }

    public void setCashback_deduct(Float cashback_deduct) {
        this.cashback_deduct = cashback_deduct;
    }

    public Float getSpllit_cashback_deduct() {
        return spllit_cashback_deduct;
    }

    public void setSpllit_cashback_deduct(Float spllit_cashback_deduct) {
        this.spllit_cashback_deduct = spllit_cashback_deduct;
    }

    public Float getSuper_cashback_deduct() {
        return super_cashback_deduct;
    }

    public void setSuper_cashback_deduct(Float super_cashback_deduct) {
        this.super_cashback_deduct = super_cashback_deduct;
    }

    public List<PaymentModeRecord> getPaymentModeRecords() {
        return paymentModeRecords;
    }

    public void setPaymentModeRecords(List<PaymentModeRecord> paymentModeRecords) {
        this.paymentModeRecords = paymentModeRecords;
    }

    public Float getDiscount() {
        return discount;
    }

    public void setDiscount(Float discount) {
        this.discount = discount;
    }

    public float getInstant_discount() {
        return instant_discount;
    }

    public void setInstant_discount(float instant_discount) {
        this.instant_discount = instant_discount;
    }

    /**
     * Widens the boxed Integer to long and maps null to 0, so an unset user reads as 0: userId
     * null gives 0L, and userId 42 gives 42L. getEmpId below does no such mapping and can return
     * null.
     */
    public long getUserId() {
        return userId == null ? 0 : userId;
    }

    public void setUserId(Integer user_id) {
        this.userId = user_id;
    }

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public PastCredit getPastCredit() {
        return pastCredit;
    }

    public void setPastCredit(PastCredit pastCredit) {
        this.pastCredit = pastCredit;
    }


    public CreditData getCreditData() {
        return creditData;
    }

    public void setCreditData(CreditData creditData) {
        this.creditData = creditData;
    }

    public float getCredit_value() {
        return credit_value;
    }

    public void setCredit_value(float credit_value) {
        this.credit_value = credit_value;
    }

    public float getPending_value() {
        return pending_value;
    }

    public void setPending_value(float pending_value) {
        this.pending_value = pending_value;
    }

    public float getPast_credit() {
        return past_credit;
    }

    public void setPast_credit(float past_credit) {
        this.past_credit = past_credit;
    }

    public float getPast_pending() {
        return past_pending;
    }

    public void setPast_pending(float past_pending) {
        this.past_pending = past_pending;
    }

    public String getPast_orderId() {
        return past_orderId;
    }

    public void setPast_orderId(String past_orderId) {
        this.past_orderId = past_orderId;
    }

    public String getIngredient() {
        return ingredient;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    private String isInvoice;

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    /**
     * The field name starts with a capital letter, so the setter assigns it without this, and a
     * default Gson would write it under RoundoffAmount.
     */
    private double RoundoffAmount;

    public double getRoundoffAmount() {
        return RoundoffAmount;
    }

    public void setRoundoffAmount(double roundoffAmount) {
        RoundoffAmount = roundoffAmount;
    }

}
