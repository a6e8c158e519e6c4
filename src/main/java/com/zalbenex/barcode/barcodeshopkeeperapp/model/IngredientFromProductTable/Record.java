/*
 * Carries one product entry as Gson fills it from JSON. Each field is bound by @SerializedName to
 * an exact key, and the getters and setters only read and write the fields, with no checks or
 * conversion. Almost every value, including prices, quantities and flags, is held as the raw
 * String the server sent, so any arithmetic or comparison must parse it first. Three fields are
 * typed Object and take whatever JSON shape arrives.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.IngredientFromProductTable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    /**
     * The key spelling "productCatelogId" must match the JSON exactly. Renaming the Java field is
     * harmless only while this annotation keeps the key.
     */
    @SerializedName("productCatelogId")
    @Expose
    private String productCatelogId;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("updated_time")
    @Expose
    private String updatedTime;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("hsn")
    @Expose
    private String hsn;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    /**
     * The key starts with a capital I, unlike the field. Gson key matching is case-sensitive, so a
     * JSON key "isActive" would leave this null.
     */
    @SerializedName("IsActive")
    @Expose
    private String isActive;
    @SerializedName("homeDelivery")
    @Expose
    private String homeDelivery;
    /**
     * Held as String. Gson's String adapter also accepts a bare JSON number here and stores its
     * text, so "12" and 12 both give "12".
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * The key is all lower case ("purchaseprice"), unlike "sellingPrice" below.
     */
    @SerializedName("purchaseprice")
    @Expose
    private String purchaseprice;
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
     * Typed Object, so Gson picks the Java type from the JSON. A string gives String, a number
     * gives Double, an object gives a map, and null gives null.
     */
    @SerializedName("description")
    @Expose
    private Object description;
    /**
     * Object like description, so callers must check the runtime type before casting.
     */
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
     * The key is capitalised ("MeasureUnit"), while the field name starts lower case.
     */
    @SerializedName("MeasureUnit")
    @Expose
    private String measureUnit;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The key is capitalised ("IsImage"), like "IsActive".
     */
    @SerializedName("IsImage")
    @Expose
    private String isImage;
    @SerializedName("boost")
    @Expose
    private String boost;
    /**
     * Typed Object, so a numeric id arrives as a Double. For example, 5 becomes 5.0, and
     * String.valueOf gives "5.0" rather than "5".
     */
    @SerializedName("productId")
    @Expose
    private Object productId;
    /**
     * Kept as text, so parse it before any arithmetic.
     */
    @SerializedName("gstPercent")
    @Expose
    private String gstPercent;
    @SerializedName("isAdded")
    @Expose
    private String isAdded;
    @SerializedName("empId")
    @Expose
    private String empId;
    @SerializedName("alertOnProductQuantity")
    @Expose
    private String alertOnProductQuantity;
    @SerializedName("restrictQty")
    @Expose
    private String restrictQty;
    @SerializedName("cartMinAmount")
    @Expose
    private String cartMinAmount;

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

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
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

    public String getHsn() {
        return hsn;
    }

    public void setHsn(String hsn) {
        this.hsn = hsn;
    }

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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPurchaseprice() {
        return purchaseprice;
    }

    public void setPurchaseprice(String purchaseprice) {
        this.purchaseprice = purchaseprice;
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

    /**
     * Returns whatever Gson built for the key, which may be a map or a Double rather than a
     * String.
     */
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

    /**
     * Same Object caveat as the field: cast only after an instanceof check.
     */
    public Object getProductId() {
        return productId;
    }

    public void setProductId(Object productId) {
        this.productId = productId;
    }

    public String getGstPercent() {
        return gstPercent;
    }

    public void setGstPercent(String gstPercent) {
        this.gstPercent = gstPercent;
    }

    public String getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(String isAdded) {
        this.isAdded = isAdded;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getAlertOnProductQuantity() {
        return alertOnProductQuantity;
    }

    public void setAlertOnProductQuantity(String alertOnProductQuantity) {
        this.alertOnProductQuantity = alertOnProductQuantity;
    }

    public String getRestrictQty() {
        return restrictQty;
    }

    public void setRestrictQty(String restrictQty) {
        this.restrictQty = restrictQty;
    }

    public String getCartMinAmount() {
        return cartMinAmount;
    }

    /**
     * Plain assignment with no parsing, so a value set here is not checked as a number.
     */
    public void setCartMinAmount(String cartMinAmount) {
        this.cartMinAmount = cartMinAmount;
    }


}
