/*
 * One product as the server describes it. Every value, including prices, stock, discount and
 * weights, is held as a string, so callers parse numbers themselves and get null for absent keys.
 * Gson fills an instance through the no-argument constructor and the private fields, while app
 * code can build one with the 24-argument constructor and adjust it through the setters.
 * Implementing Serializable lets an instance be written with Java object serialization, which
 * needs every field to be serializable, and all 24 fields here are Strings.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Record implements Serializable {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("productId")
    @Expose
    private String productId;
    /**
     * The JSON key is capitalized as "IsActive". Gson matches keys exactly, so "isActive" in a
     * reply would not fill this field.
     */
    @SerializedName("IsActive")
    @Expose
    private String isActive;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("boost")
    @Expose
    private String boost;
    @SerializedName("homeDelivery")
    @Expose
    private String homeDelivery;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * The key "IsImage" is capitalized like "IsActive"; the separate "image" key below holds its
     * own string.
     */
    @SerializedName("IsImage")
    @Expose
    private String isImage;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    /**
     * Both originalPrice and price are strings. Parse them before comparing or doing arithmetic;
     * for example, "120.50" becomes 120.5.
     */
    @SerializedName("originalPrice")
    @Expose
    private String originalPrice;
    @SerializedName("productTitle")
    @Expose
    private String productTitle;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("openStock")
    @Expose
    private String openStock;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("isMeasurable")
    @Expose
    private String isMeasurable;
    /**
     * The key is "MeasureUnit" with a capital M, unlike the field name.
     */
    @SerializedName("MeasureUnit")
    @Expose
    private String measureUnit;
    /**
     * The quantity the buyer asked for; starts as the unit weight.
     */
    @SerializedName("needWeight")
    @Expose
    private String needWeight;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    /**
     * The key is spelled "catelogId" to match the field, so a reply using any other spelling
     * leaves this null.
     */
    @SerializedName("catelogId")
    @Expose
    private String catelogId;
    @SerializedName("rouge")
    @Expose
    private String rouge;

    /**
     * Java adds no default constructor once another constructor is declared, so this one keeps a
     * no-argument constructor available for Gson, which calls it when it exists.
     */
    public Record() {
    }

    /**
     * The arguments are positional and all Strings, so swapping two compiles silently and stores
     * values in the wrong fields. Their order matches the field declarations, from shopId through
     * rouge.
     */
    public Record(String shopId, String productId, String isActive, String barcode, String discount, String description, String productType, String boost, String homeDelivery, String quantity, String isImage, String image, String datetime, String originalPrice, String productTitle, String price, String openStock, String weight, String isMeasurable, String measureUnit, String needWeight, String categoryId, String catelogId, String rouge) {
        this.shopId = shopId;
        this.productId = productId;
        this.isActive = isActive;
        this.barcode = barcode;
        this.discount = discount;
        this.description = description;
        this.productType = productType;
        this.boost = boost;
        this.homeDelivery = homeDelivery;
        this.quantity = quantity;
        this.isImage = isImage;
        this.image = image;
        this.datetime = datetime;
        this.originalPrice = originalPrice;
        this.productTitle = productTitle;
        this.price = price;
        this.openStock = openStock;
        this.weight = weight;
        this.isMeasurable = isMeasurable;
        this.measureUnit = measureUnit;
        this.needWeight = needWeight;
        this.categoryId = categoryId;
        this.catelogId = catelogId;
        this.rouge = rouge;
    }

    public String getShopId() {
        return shopId;
    }

    /**
     * No setter in this class checks or parses its value; each stores the given string as is, null
     * included.
     */
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getBoost() {
        return boost;
    }

    public void setBoost(String boost) {
        this.boost = boost;
    }

    public String getHomeDelivery() {
        return homeDelivery;
    }

    public void setHomeDelivery(String homeDelivery) {
        this.homeDelivery = homeDelivery;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getIsImage() {
        return isImage;
    }

    public void setIsImage(String isImage) {
        this.isImage = isImage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOpenStock() {
        return openStock;
    }

    public void setOpenStock(String openStock) {
        this.openStock = openStock;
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

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getNeedWeight() {
        return needWeight;
    }

    /**
     * Replaces the stored string without comparing it to weight or quantity.
     */
    public void setNeedWeight(String needWeight) {
        this.needWeight = needWeight;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCatelogId() {
        return catelogId;
    }

    public void setCatelogId(String catelogId) {
        this.catelogId = catelogId;
    }

    public String getRouge() {
        return rouge;
    }

    public void setRouge(String rouge) {
        this.rouge = rouge;
    }

}
