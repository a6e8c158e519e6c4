/*
 * Holds one product row of a shop as Gson reads it from JSON. Each @SerializedName field is filled
 * from the key of exactly that name, and the getters and setters only read or overwrite the stored
 * value, with no checks or conversion. Almost every value, prices and quantities included, is kept
 * as a String, so callers parse numbers themselves. Callers must also expect null for any key the
 * JSON left out. The class is Serializable, so a whole instance can also be written with Java
 * serialization.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Because of Serializable an instance can go through ObjectOutputStream, but the three
 * Object-typed fields must then hold serializable values, or writing throws
 * NotSerializableException.
 */
public class Record implements Serializable{

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    /**
     * Key matching is case-sensitive, so the capital in "IsActive" must match the JSON exactly; a
     * key spelled "isActive" would leave this field null.
     */
    @SerializedName("IsActive")
    @Expose
    private String isActive;
    public String getDquantity() {
        return dquantity;
    }

    public void setDquantity(String dquantity) {
        this.dquantity = dquantity;
    }

    private String dquantity;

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
     * Quantity, price, sellingPrice, discount and the other amounts stay as text: a JSON number
     * such as 10.50 is still accepted and kept as the String "10.50", so parsing and rejecting
     * non-numeric text fall to the caller.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;
    @SerializedName("discount")
    @Expose
    private String discount;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: a string gives String, a
     * number gives Double, an object gives a Map, an array gives a List, and null stays null.
     * Check the type before casting.
     */
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("productType")
    @Expose
    private Object productType;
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
     * Another capitalised key ("MeasureUnit"), matched only with that exact casing.
     */
    @SerializedName("MeasureUnit")
    @Expose
    private String measureUnit;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("rouge")
    @Expose
    private String rouge;


    @SerializedName("offer_product")
    @Expose
    private String offer_product;

    @SerializedName("offer_present")
    @Expose
    private String offer_present;




    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("hsn")
    @Expose
    private String hsn;

    /**
     * The expiry date and datetime are raw text; no date parsing or format check happens in this
     * class.
     */
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    public String getRouge() {
        return rouge;
    }

    public void setRouge(String rouge) {
        this.rouge = rouge;
    }

    public String getOffer_product() {
        return offer_product;
    }

    public void setOffer_product(String offer_product) {
        this.offer_product = offer_product;
    }

    public String getOffer_present() {
        return offer_present;
    }

    public void setOffer_present(String offer_present) {
        this.offer_present = offer_present;
    }

    public String getProductCatelogId() {
        return productCatelogId;
    }

    public void setProductCatelogId(String productCatelogId) {
        this.productCatelogId = productCatelogId;
    }

    /**
     * Declared after its accessors, which is harmless: Gson finds fields by reflection, so their
     * position in the class does not affect mapping.
     */
    @SerializedName("productCatelogId")
    @Expose
    private String productCatelogId;



    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Returns whatever Gson built for "productId"; a numeric id arrives as a Double (42 becomes
     * 42.0), so comparing it with a String id needs a conversion first.
     */
    public Object getProductId() {
        return productId;
    }

    public void setProductId(Object productId) {
        this.productId = productId;
    }

    @SerializedName("productId")
    @Expose
    private Object productId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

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

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public Object getProductType() {
        return productType;
    }

    public void setProductType(Object productType) {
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


    /**
     * isImage, like isActive and isMeasurable, is a String flag rather than a boolean; a JSON true
     * is stored as the text "true", so compare strings instead of casting.
     */
    @SerializedName("IsImage")
    @Expose
    private String isImage;
    @SerializedName("boost")
    @Expose
    private String boost;
    @SerializedName("datetime")
    @Expose
    private String datetime;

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

    public String getGstPercent() {
        return gstPercent;
    }

    public void setGstPercent(String gstPercent) {
        this.gstPercent = gstPercent;
    }

    /**
     * GST percent, purchase price and the alert quantity are stored as the text Gson read, or null
     * when absent; nothing here checks their range.
     */
    @SerializedName("gstPercent")
    @Expose
    private String gstPercent;

    public String getPurchaseprice() {
        return purchaseprice;
    }

    public void setPurchaseprice(String purchaseprice) {
        this.purchaseprice = purchaseprice;
    }

    @SerializedName("purchaseprice")
    @Expose
    private String purchaseprice;

    public String getAlertOnProductQuantity() {
        return alertOnProductQuantity;
    }

    public void setAlertOnProductQuantity(String alertOnProductQuantity) {
        this.alertOnProductQuantity = alertOnProductQuantity;
    }

    @SerializedName("alertOnProductQuantity")
    @Expose
    private String alertOnProductQuantity;

    public String getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(String isAdded) {
        this.isAdded = isAdded;
    }

    /**
     * isAdded is a text flag under the same rules as the other String flags; its value is whatever
     * the JSON or setIsAdded supplied.
     */
    @SerializedName("isAdded")
    @Expose
    private String isAdded;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHsn() {
        return hsn;
    }

    public void setHsn(String hsn) {
        this.hsn = hsn;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
