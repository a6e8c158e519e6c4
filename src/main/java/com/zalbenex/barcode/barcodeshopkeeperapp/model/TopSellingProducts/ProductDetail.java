/*
 * Gson model for one entry of a top-selling products list, combining sale totals with catalogue
 * data for the product. Quantities and the two main prices are primitive floats. Purchase price,
 * weight, opening stock and GST percent stay strings, so callers doing arithmetic on them must
 * parse them first. The accessors only read or write their field.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetail {
    public float getTotalQuantitySold() {
        return totalQuantitySold;
    }

    public void setTotalQuantitySold(float totalQuantitySold) {
        this.totalQuantitySold = totalQuantitySold;
    }

    /**
     * As a primitive float this reads 0 when the key is absent, so a zero here cannot tell "none
     * sold" apart from "not sent".
     */
    @SerializedName("total_quantity_sold")
    @Expose
    private float totalQuantitySold;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * The JSON keys here mix styles: camelCase, snake_case for the two quantities, and a
     * capitalised "IsActive". Gson matches them case-sensitively, so each SerializedName must copy
     * the server's spelling exactly.
     */
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("productCatelogId")
    @Expose
    private String productCatelogId;
    /**
     * A float keeps about seven significant digits. A quantity of 16777217 is stored as 16777216,
     * and 0.1 is held only approximately, so totals summed from these fields can drift by small
     * fractions.
     */
    @SerializedName("quantity_in_stock")
    @Expose
    private float quantityInStock;
    @SerializedName("sellingPrice")
    @Expose
    private float sellingPrice;
    @SerializedName("price")
    @Expose
    private float price;
    /**
     * Unlike sellingPrice and price, this is a String. A numeric JSON value is kept as its text,
     * and an absent key leaves null instead of 0.
     */
    @SerializedName("purchaseprice")
    @Expose
    private String purchaseprice;
    @SerializedName("rouge")
    @Expose
    private String rouge;
    @SerializedName("measureUnit")
    @Expose
    private String measureUnit;
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * Flag-like values such as isMeasurable and isActive are kept as raw strings rather than
     * booleans, so their meaning depends on how the server spells them.
     */
    @SerializedName("isMeasurable")
    @Expose
    private String isMeasurable;
    @SerializedName("openStock")
    @Expose
    private String openStock;
    @SerializedName("gstPercent")
    @Expose
    private String gstPercent;
    @SerializedName("IsActive")
    @Expose
    private String isActive;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("category")
    @Expose
    private String category;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getProductCatelogId() {
        return productCatelogId;
    }

    public void setProductCatelogId(String productCatelogId) {
        this.productCatelogId = productCatelogId;
    }

    public float getQuantityInStock() {
        return quantityInStock;
    }

    public void setQuantityInStock(float quantityInStock) {
        this.quantityInStock = quantityInStock;
    }

    public float getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(float sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getPurchaseprice() {
        return purchaseprice;
    }

    public void setPurchaseprice(String purchaseprice) {
        this.purchaseprice = purchaseprice;
    }

    public String getRouge() {
        return rouge;
    }

    public void setRouge(String rouge) {
        this.rouge = rouge;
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

    public String getIsMeasurable() {
        return isMeasurable;
    }

    public void setIsMeasurable(String isMeasurable) {
        this.isMeasurable = isMeasurable;
    }

    public String getOpenStock() {
        return openStock;
    }

    public void setOpenStock(String openStock) {
        this.openStock = openStock;
    }

    public String getGstPercent() {
        return gstPercent;
    }

    public void setGstPercent(String gstPercent) {
        this.gstPercent = gstPercent;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

}
