/*
 * One product record from the name-or-barcode lookup. It maps catalogue identifiers, stock,
 * pricing, tax, image and status values to strings. Every value is held as the text that came from
 * JSON, including prices, quantities and flags, so callers parse and compare them themselves.
 * Being Serializable, a whole record can be put into a Bundle or Intent extra as one object.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Serialization here needs every field to be serializable too. That holds because all 26 fields
 * are strings.
 */
public class Record implements Serializable {

    /**
     * The key is spelled "productCatelogId" to match the JSON. Changing the spelling in the
     * annotation would stop the value from being read.
     */
    @SerializedName("productCatelogId")
    @Expose
    private String productCatelogId;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("IsActive")
    @Expose
    private String isActive;
    /**
     * A flag held as text, like IsActive. Any true/false test is a string comparison done by the
     * caller.
     */
    @SerializedName("homeDelivery")
    @Expose
    private String homeDelivery;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    /**
     * Quantity as text. "12" and "12.0" are different strings, so compare values after parsing,
     * not with equals.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * price and sellingPrice are stored separately, and neither is derived from the other here.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("openStock")
    @Expose
    private String openStock;
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * Paired with MeasureUnit below. Both are plain strings, and nothing in this class links one
     * to the other.
     */
    @SerializedName("isMeasurable")
    @Expose
    private String isMeasurable;
    /**
     * Follows the same capitalisation rule as IsActive: the key is "MeasureUnit" with a capital M.
     */
    @SerializedName("MeasureUnit")
    @Expose
    private String measureUnit;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The key is "IsImage" with a capital I, unlike the lower-case "image" key above it.
     */
    @SerializedName("IsImage")
    @Expose
    private String isImage;
    @SerializedName("boost")
    @Expose
    private String boost;
    /**
     * Free text. No date format is checked or parsed here.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    /**
     * Both key and field are all lower-case "purchaseprice", unlike sellingPrice, so the getter is
     * getPurchaseprice.
     */
    @SerializedName("purchaseprice")
    @Expose
    private String purchaseprice;
    @SerializedName("gst")
    @Expose
    private String gst;
    @SerializedName("hsn")
    @Expose
    private String hsn;
    @SerializedName("rouge")
    @Expose
    private String rouge;

    /**
     * No-argument constructor. Fields whose keys are missing from the JSON stay null.
     */
    public Record() {
    }

    /**
     * Sets all 26 fields in declaration order. Every parameter is a String, so two swapped
     * arguments still compile and silently store values in the wrong fields.
     */
    public Record(String productCatelogId, String shopId, String productId, String categoryId, String isActive, String homeDelivery, String productName, String barcode, String quantity, String price, String sellingPrice, String discount, String description, String productType, String openStock, String weight, String isMeasurable, String measureUnit, String image, String isImage, String boost, String datetime, String purchaseprice, String gst, String hsn, String rouge) {
        this.productCatelogId = productCatelogId;
        this.shopId = shopId;
        this.productId = productId;
        this.categoryId = categoryId;
        this.isActive = isActive;
        this.homeDelivery = homeDelivery;
        this.productName = productName;
        this.barcode = barcode;
        this.quantity = quantity;
        this.price = price;
        this.sellingPrice = sellingPrice;
        this.discount = discount;
        this.description = description;
        this.productType = productType;
        this.openStock = openStock;
        this.weight = weight;
        this.isMeasurable = isMeasurable;
        this.measureUnit = measureUnit;
        this.image = image;
        this.isImage = isImage;
        this.boost = boost;
        this.datetime = datetime;
        this.purchaseprice = purchaseprice;
        this.gst = gst;
        this.hsn = hsn;
        this.rouge = rouge;
    }

    public String getProductCatelogId() {
        return productCatelogId;
    }

    public void setProductCatelogId(String productCatelogId) {
        this.productCatelogId = productCatelogId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Returns the flag as text, so callers compare it as a string rather than as a boolean.
     */
    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getHomeDelivery() {
        return homeDelivery;
    }

    public void setHomeDelivery(String homeDelivery) {
        this.homeDelivery = homeDelivery;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsImage() {
        return isImage;
    }

    public void setIsImage(String isImage) {
        this.isImage = isImage;
    }

    public String getBoost() {
        return boost;
    }

    public void setBoost(String boost) {
        this.boost = boost;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getPurchaseprice() {
        return purchaseprice;
    }

    public void setPurchaseprice(String purchaseprice) {
        this.purchaseprice = purchaseprice;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getHsn() {
        return hsn;
    }

    public void setHsn(String hsn) {
        this.hsn = hsn;
    }

    public String getRouge() {
        return rouge;
    }

    public void setRouge(String rouge) {
        this.rouge = rouge;
    }

}
