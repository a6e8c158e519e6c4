/*
 * Describes one ingredient line of a kitchen product as Gson reads it from JSON, with every value
 * stored as a String and accessors that only get or replace it. The keys mix styles: some are
 * camelCase ("kotCategoryId", "isDiscount"), one starts with a capital ("MeasureUnit"), and most
 * are snake_case ("barcode_id", "selling_price"). Each is mapped to a camelCase field through
 * @SerializedName. A key must match character for character, so a renamed server key leaves its
 * field null.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IngredientProduct {
    @SerializedName("kotCategoryId")
    @Expose
    private String kotCategoryId;

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    /**
     * The key has a capital M; a lower-case "measureUnit" in the JSON would not be matched.
     */
    @SerializedName("MeasureUnit")
    @Expose
    private String measureUnit;

    /**
     * Read from "barcode_id", while the product record class uses the plain key "barcode", so one
     * JSON shape does not fill both classes.
     */
    @SerializedName("barcode_id")
    @Expose
    private String barcodeId;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("isMeasurable")
    @Expose
    private String isMeasurable;
    @SerializedName("kotCategoryName")
    @Expose
    private String kotCategoryName;
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Raw text; no set of allowed values is enforced here.
     */
    @SerializedName("processed_type")
    @Expose
    private String processedType;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * Quantity and weight arrive as text too: null means the key was missing, and an empty or
     * non-numeric string is not caught here.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * The key is "selling_price", whereas the product record expects "sellingPrice"; the two
     * classes cannot share one JSON shape without losing values.
     */
    @SerializedName("selling_price")
    @Expose
    private String sellingPrice;
    @SerializedName("shop_id")
    @Expose
    private String shopId;

    public String getGstType() {
        return gstType;
    }

    public void setGstType(String gstType) {
        this.gstType = gstType;
    }

    /**
     * The key is spelled "transection_type", and the field and its accessors keep that spelling,
     * so any rename must change the key and the code together.
     */
    @SerializedName("transection_type")
    @Expose
    private String transectionType;
    @SerializedName("weight")
    @Expose
    private String weight;

    public String getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    /**
     * A flag kept as text; a JSON boolean true is stored as "true", so compare strings rather than
     * cast.
     */
    @SerializedName("isDiscount")
    @Expose
    private String isDiscount;

    public String getKotCategoryId() {
        return kotCategoryId;
    }

    public void setKotCategoryId(String kotCategoryId) {
        this.kotCategoryId = kotCategoryId;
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

    /**
     * Declared after its accessors, like the fields below it; Gson finds fields by reflection, so
     * position does not matter.
     */
    @SerializedName("gst_type")
    @Expose
private String gstType;

    /**
     * A percentage kept as written: a JSON 18 or 18.0 becomes "18" or "18.0", so parse it before
     * using it in tax sums.
     */
    @SerializedName("gst_percentage")
    @Expose
    private String gstPercentage;
    @SerializedName("purchase_price")
    @Expose
    private String purchasePrice;
    @SerializedName("hsn_number")
    @Expose
    private String hsnNumber;



}
