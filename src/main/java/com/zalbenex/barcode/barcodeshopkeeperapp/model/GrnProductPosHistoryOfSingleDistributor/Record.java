/*
 * Holds one product line in a distributor's product history, filled by Gson from the reply's JSON.
 * The types are mixed: quantity is a primitive int and purchasePrice a boxed Float. The other
 * prices, discount, gst and cess are strings that must be parsed before any arithmetic. Fields
 * such as invoiceNo, barcode and entryDate expose only setters, so their values are reached
 * through Gson's reflection rather than through accessor calls.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @SerializedName("grnNo")
    @Expose
    private String grnNo;
    @SerializedName("invoiceNo")
    @Expose
    private String invoiceNo;
    @SerializedName("distributorId")
    @Expose
    private String distributorId;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * Primitive int, so a row whose JSON lacks "quantity" reads as 0 rather than null. A 0 here
     * therefore cannot be told apart from a missing value.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;
    /**
     * Boxed Float, so a missing or null "purchasePrice" stays null. Unboxing it, e.g. in quantity
     * * getPurchasePrice(), then throws NullPointerException.
     */
    @SerializedName("purchasePrice")
    @Expose
    private Float purchasePrice;
    /**
     * A string, like gst and cess below. A value such as "5" needs Float.parseFloat, which throws
     * NumberFormatException on empty or non-numeric text.
     */
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("gst")
    @Expose
    private String gst;
    @SerializedName("hsnNo")
    @Expose
    private String hsnNo;
    /**
     * mrp and sellingPrice are strings as well, so they must be parsed before comparing. Compared
     * as text, "100" sorts before "99".
     */
    @SerializedName("mrp")
    @Expose
    private String mrp;
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("cess")
    @Expose
    private String cess;
    @SerializedName("entryDate")
    @Expose
    private String entryDate;
    @SerializedName("flag")
    @Expose
    private String flag;
    @SerializedName("expTime")
    @Expose
    private String expTime;
    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;
    /**
     * Filled by Gson from "transactionId" and read in code only through getTransactionId.
     */
    @SerializedName("transactionId")
    @Expose
    private String transactionId;

    public String getGrnNo() {
        return grnNo;
    }

    public void setGrnNo(String grnNo) {
        this.grnNo = grnNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Float getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(Float purchasePrice) {
        this.purchasePrice = purchasePrice;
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

    public void setHsnNo(String hsnNo) {
        this.hsnNo = hsnNo;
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

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCess() {
        return cess;
    }

    public void setCess(String cess) {
        this.cess = cess;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setExpTime(String expTime) {
        this.expTime = expTime;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

}
