/*
 * Describes one product line: barcode, name, category, quantity, prices, distributor, a free
 * marker, parentBarcode, offerPerProduct, hsnNo and a transaction id, all mapped to JSON keys by
 * Gson. Types are mixed: quantity is a primitive float, purchasePrice a boxed Float, transactionId
 * an Integer, and the rest are Strings. Callers therefore handle null, zero and text forms
 * depending on the field.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreeProducts {

    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    /**
     * The JSON key "quantity" lands in a field and accessors named count. Being a primitive float,
     * it reads 0.0 rather than null when the key is missing, so a zero quantity and an absent one
     * look the same.
     */
    @SerializedName("quantity")
    @Expose
    private float count;
    /**
     * Boxed, unlike count, so a missing purchasePrice stays null. Unboxing it without a null check
     * throws NullPointerException.
     */
    @SerializedName("purchasePrice")
    @Expose
    private Float purchasePrice;
    /**
     * sellingPrice and mrp arrive as Strings while purchasePrice is numeric. Comparing any two of
     * the prices needs parsing first, and parsing throws NumberFormatException on empty or
     * malformed text.
     */
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;
    @SerializedName("mrp")
    @Expose
    private String mrp;
    @SerializedName("distributorId")
    @Expose
    private String distributorId;
    /**
     * Held as a String, not a boolean, so its value is whatever text the JSON sends; no conversion
     * or check happens here.
     */
    @SerializedName("free")
    @Expose
    private String free;
    @SerializedName("parentBarcode")
    @Expose
    private String parentBarcode;
    @SerializedName("offerPerProduct")
    @Expose
    private String offerPerProduct;
    @SerializedName("hsnNo")
    @Expose
    private String hsnNo;
    /**
     * Integer, so it is null when absent. Whatever it holds is written back out if this object is
     * serialized again.
     */
    @SerializedName("transactionId")
    @Expose
    private Integer transactionId;

    public String getBarcode() {
        return barcode;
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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public Float getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(Float purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getParentBarcode() {
        return parentBarcode;
    }

    public void setParentBarcode(String parentBarcode) {
        this.parentBarcode = parentBarcode;
    }

    public String getOfferPerProduct() {
        return offerPerProduct;
    }

    public void setOfferPerProduct(String offerPerProduct) {
        this.offerPerProduct = offerPerProduct;
    }

    public String getHsnNo() {
        return hsnNo;
    }

    public void setHsnNo(String hsnNo) {
        this.hsnNo = hsnNo;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

}
