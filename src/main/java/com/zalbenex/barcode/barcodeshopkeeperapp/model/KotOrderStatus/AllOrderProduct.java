/*
 * Holds one product line of an order as Gson reads it from JSON or writes it back. Each
 * @SerializedName gives the exact key a field maps to, so renaming a Java field is harmless but
 * editing a key string breaks the mapping. Every value is kept as a String, including prices,
 * quantities, weight and flags, so any arithmetic or comparison needs the caller to parse it
 * first. Gson or the setters fill an instance, and the getters return the values unchanged;
 * nothing here validates or converts.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization can write the whole object because every field is a String, which is itself
 * Serializable.
 */
public class AllOrderProduct implements Serializable {


    /**
     * The key is snake case while the field is camel case, and Gson matches only the annotated
     * key, so a payload sending "barcodeId" instead would leave this field null.
     */
    @SerializedName("barcode_id")
    @Expose
    private String barcodeId;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    /**
     * The discount is held as text, like the prices, and nothing here ties it to isDiscount, so a
     * caller deciding whether to apply it has to read both.
     */
    @SerializedName("discount")
    @Expose
    private String discount;
    /**
     * This flag is text rather than a boolean, so a check must compare against the exact string in
     * the payload; a missing key leaves it null, not false.
     */
    @SerializedName("isMeasurable")
    @Expose
    private String isMeasurable;
    @SerializedName("kotCategoryId")
    @Expose
    private String kotCategoryId;
    @SerializedName("kotCategoryName")
    @Expose
    private String kotCategoryName;
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("processed_type")
    @Expose
    private String processedType;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * The key starts with a capital M, unlike its neighbours; Gson matches keys case-sensitively,
     * so a payload key "measureUnit" would not fill this field.
     */
    @SerializedName("MeasureUnit")
    @Expose
    private String measureUnit;

    @SerializedName("selling_price")
    @Expose
    private String sellingPrice;
    @SerializedName("shop_id")
    @Expose
    private String shopId;
    /**
     * The key must stay spelled "transection_type" to match the payload; changing the spelling
     * here alone would leave the field null after every parse.
     */
    @SerializedName("transection_type")
    @Expose
    private String transectionType;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("isDiscount")
    @Expose
    private String isDiscount;
    @SerializedName("gst_type")
    @Expose
    private String gstType;
    @SerializedName("gst_percentage")
    @Expose
    private String gstPercentage;
    @SerializedName("purchase_price")
    @Expose
    private String purchasePrice;
    @SerializedName("hsn_number")
    @Expose
    private String hsnNumber;


    /**
     * The accessors store and return the reference as is, with no trimming, parsing or null check;
     * Gson by default omits a null field from its output instead of writing the key.
     */
    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getBarcodeId() {
        return barcodeId;
    }

    public void setBarcodeId(String barcodeId) {
        this.barcodeId = barcodeId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getIsMeasurable() {
        return isMeasurable;
    }

    public void setIsMeasurable(String isMeasurable) {
        this.isMeasurable = isMeasurable;
    }

    public String getKotCategoryId() {
        return kotCategoryId;
    }

    public void setKotCategoryId(String kotCategoryId) {
        this.kotCategoryId = kotCategoryId;
    }

    public String getKotCategoryName() {
        return kotCategoryName;
    }

    public void setKotCategoryName(String kotCategoryName) {
        this.kotCategoryName = kotCategoryName;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProcessedType() {
        return processedType;
    }

    public void setProcessedType(String processedType) {
        this.processedType = processedType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTransectionType() {
        return transectionType;
    }

    public void setTransectionType(String transectionType) {
        this.transectionType = transectionType;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public String getGstType() {
        return gstType;
    }

    public void setGstType(String gstType) {
        this.gstType = gstType;
    }

    public String getGstPercentage() {
        return gstPercentage;
    }

    public void setGstPercentage(String gstPercentage) {
        this.gstPercentage = gstPercentage;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getHsnNumber() {
        return hsnNumber;
    }

    public void setHsnNumber(String hsnNumber) {
        this.hsnNumber = hsnNumber;
    }
}
