/*
 * One product line of a multi-store order in the accept flow, with a getter and a setter for every
 * field, so the same object can be filled by Gson from a reply and changed by callers. Every
 * value, prices and quantities included, is a String, so any arithmetic needs parsing first. The
 * fields carry @SerializedName without @Expose.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetailForAccept;

import com.google.gson.annotations.SerializedName;

public class MultiStoreOrder {

    /**
     * Stored as text like every other field; nothing in this class compares it with quantity.
     */
    @SerializedName("alertOnProductQuantity")
    private String alertOnProductQuantity;
    @SerializedName("barcode")
    private String barcode;
    /**
     * The child and parent category ids are separate keys; the history-detail MultiStoreOrder
     * carries only parentCategoryId.
     */
    @SerializedName("childCategoryId")
    private String childCategoryId;
    @SerializedName("parentCategoryId")
    private String parentCategoryId;
    /**
     * Held apart from the shopId sent in Info; nothing here links the two values.
     */
    @SerializedName("parentShopId")
    private String parentShopId;
    @SerializedName("discount")
    private String discount;
    @SerializedName("gst")
    private String gst;
    @SerializedName("hsnNo")
    private String hsnNo;
    /**
     * Each line carries its own invoice id string, and this class does not compare it with the one
     * in Info.
     */
    @SerializedName("invoiceId")
    private String invoiceId;
    /**
     * mrp, sellingPrice and purchasePrice are strings, so a value such as "12.50" must go through
     * Float.parseFloat or a similar call before any sum, and that parse throws
     * NumberFormatException on non-numeric text.
     */
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("sellingPrice")
    private String sellingPrice;
    @SerializedName("purchasePrice")
    private String purchasePrice;
    /**
     * quantity and acceptedQuantity are independent strings: a line with quantity "10" can be
     * given acceptedQuantity "8", and the class enforces no relation between them.
     */
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("acceptedQuantity")
    private String acceptedQuantity;
    /**
     * Uses the same "rouge" key as MultiStoreOrderProduct, where it is also a String.
     */
    @SerializedName("rouge")
    private String rouge;
    @SerializedName("productName")
    private String productName;
    @SerializedName("productType")
    private String productType;
    /**
     * measureUnit and weight are a pair of strings, and no unit conversion happens here.
     */
    @SerializedName("measureUnit")
    private String measureUnit;
    @SerializedName("weight")
    private String weight;
    /**
     * Stays null until the reply or a caller fills it; nothing in this class sets a reason.
     */
    @SerializedName("rejectReason")
    private String rejectReason;

    public String getAlertOnProductQuantity() {
        return alertOnProductQuantity;
    }

    public void setAlertOnProductQuantity(String alertOnProductQuantity) {
        this.alertOnProductQuantity = alertOnProductQuantity;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getChildCategoryId() {
        return childCategoryId;
    }

    public void setChildCategoryId(String childCategoryId) {
        this.childCategoryId = childCategoryId;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getParentShopId() {
        return parentShopId;
    }

    public void setParentShopId(String parentShopId) {
        this.parentShopId = parentShopId;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getHsnNo() {
        return hsnNo;
    }

    public void setHsnNo(String hsnNo) {
        this.hsnNo = hsnNo;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getAcceptedQuantity() {
        return acceptedQuantity;
    }

    /**
     * Overwrites the stored string with no parsing or range check, so a value above quantity is
     * accepted as is.
     */
    public void setAcceptedQuantity(String acceptedQuantity) {
        this.acceptedQuantity = acceptedQuantity;
    }

    public String getRouge() {
        return rouge;
    }

    public void setRouge(String rouge) {
        this.rouge = rouge;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    /**
     * Plain overwrite; under Gson's defaults, a null reason is omitted when the object is
     * serialized.
     */
    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

}
