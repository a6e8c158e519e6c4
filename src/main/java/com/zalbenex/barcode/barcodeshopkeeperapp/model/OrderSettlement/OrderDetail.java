/*
 * Holds one order's settlement row as Gson reads it: ids, payment mode, several amounts, a remark,
 * a settled marker and a creation value. Each field is filled from the JSON key in its
 * @SerializedName, so renaming a Java field is harmless but changing a key string breaks the
 * mapping. Keys absent from the JSON leave String fields null and float fields 0. Being
 * Serializable, a whole row can be written to an object stream and read back as one object.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderSettlement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetail implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("payment_mod")
    @Expose
    private String paymentMod;
    /**
     * Unlike the other amounts, actual arrives and stays a String, so any arithmetic with paid or
     * discount needs an explicit parse first.
     */
    @SerializedName("actual")
    @Expose
    private String actual;
    /**
     * The money fields from here on are float, which keeps only about seven significant digits: a
     * paid value of 123456.78 is held as 123456.78125.
     */
    @SerializedName("paid")
    @Expose
    private float paid;
    @SerializedName("discount")
    @Expose
    private float discount;
    @SerializedName("commission")
    @Expose
    private float commission;
    /**
     * Stored as its own value next to commission. Nothing here derives one from the other, so
     * updating one leaves the other as it was.
     */
    @SerializedName("commission_percentage")
    @Expose
    private float commissionPercentage;
    @SerializedName("other")
    @Expose
    private float other;
    @SerializedName("other_remark")
    @Expose
    private String otherRemark;
    @SerializedName("vendor_payment")
    @Expose
    private float vendorPayment;
    @SerializedName("settled")
    @Expose
    private String settled;
    @SerializedName("created")
    @Expose
    private String created;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPaymentMod() {
        return paymentMod;
    }

    public void setPaymentMod(String paymentMod) {
        this.paymentMod = paymentMod;
    }

    public String getActual() {
        return actual;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public float getPaid() {
        return paid;
    }

    public void setPaid(float paid) {
        this.paid = paid;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getCommission() {
        return commission;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public float getCommissionPercentage() {
        return commissionPercentage;
    }

    public void setCommissionPercentage(float commissionPercentage) {
        this.commissionPercentage = commissionPercentage;
    }

    public float getOther() {
        return other;
    }

    public void setOther(float other) {
        this.other = other;
    }

    public String getOtherRemark() {
        return otherRemark;
    }

    public void setOtherRemark(String otherRemark) {
        this.otherRemark = otherRemark;
    }

    public float getVendorPayment() {
        return vendorPayment;
    }

    public void setVendorPayment(float vendorPayment) {
        this.vendorPayment = vendorPayment;
    }

    public String getSettled() {
        return settled;
    }

    public void setSettled(String settled) {
        this.settled = settled;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

}
