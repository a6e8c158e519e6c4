/*
 * Describes one product record exchanged as JSON through Gson: catalog, shop, product and category
 * ids, naming, stock, pricing, tax, image, offer and status fields. Gson fills it through the
 * no-args constructor and then sets each annotated field from its key. Other code can build it
 * through the 30-argument constructor instead. Most values, flags included, are Strings; only the
 * four amount fields are floats, and description is an untyped Object. Being Serializable, a whole
 * instance can also be written out with Java serialization.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * For Java serialization of an instance to succeed, every field must itself be serializable;
 * description is typed Object, so that depends on what was stored there.
 */
public class Product implements Serializable {

    /**
     * The key keeps the spelling productCatelogId, so JSON that spells it any other way leaves
     * this null.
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
    @SerializedName("homeDelivery")
    @Expose
    private String homeDelivery;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * The barcode is held as a String with no format check, so any text the JSON carries is kept
     * as is.
     */
    @SerializedName("barcode")
    @Expose
    private String barcode;
    /**
     * The four amount fields are floats: Gson reads JSON numbers into them, and a missing key
     * leaves 0.0f from the no-args constructor rather than null, so absence and zero look the
     * same.
     */
    @SerializedName("quantity")
    @Expose
    private float quantity;
    @SerializedName("price")
    @Expose
    private float price;
    @SerializedName("sellingPrice")
    @Expose
    private float sellingPrice;
    @SerializedName("discount")
    @Expose
    private float discount;
    /**
     * Typed Object, so Gson picks the Java type from the JSON itself: a string becomes String, a
     * number Double, an object a map, an array a list, and null stays null.
     */
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("productType")
    @Expose
    private String productType;
    /**
     * The opening stock is a String while quantity is a float, so the two cannot be compared
     * without converting one of them.
     */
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
     * The key is capitalised as MeasureUnit, like IsActive and IsImage, and is mapped onto a
     * lower-case field.
     */
    @SerializedName("MeasureUnit")
    @Expose
    private String measureUnit;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("IsImage")
    @Expose
    private String isImage;
    @SerializedName("boost")
    @Expose
    private String boost;
    /**
     * The timestamp stays raw text as read from JSON; this class neither parses nor validates it.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    /**
     * The tax percent stays text, so any use in price arithmetic needs parsing first, and a
     * non-numeric value fails at that parse, not here.
     */
    @SerializedName("gstPercent")
    @Expose
    private String gstPercent;
    @SerializedName("alertOnProductQuantity")
    @Expose
    private String alertOnProductQuantity;
    /**
     * Unlike price and sellingPrice, the purchase price is a String, so comparing it with them
     * means converting one side.
     */
    @SerializedName("purchaseprice")
    @Expose
    private String purchaseprice;

    /**
     * Like the other flag fields, isAdded is held as raw text; this class sets no default, so it
     * is null until JSON or a setter provides one.
     */
    @SerializedName("isAdded")
    @Expose
    private String isAdded;

    @SerializedName("hsn")
    @Expose
    private String hsn;
    @SerializedName("rouge")
    @Expose
    private String rouge;

    /**
     * The two offer fields keep their snake_case names, which also shape their accessors,
     * getOffer_product and getOffer_present.
     */
    @SerializedName("offer_product")
    @Expose
    private String offer_product;
    @SerializedName("offer_present")
    @Expose
    private String offer_present;

    /**
     * No args constructor for use in serialization
     *
     */
    public Product() {
    }

    /**
     * Assigns all 30 fields in declaration order, except that rouge and the two offer fields come
     * last. Arguments are stored as given with no checks, so passing price and sellingPrice
     * swapped silently stores each in the other's field.
     */
    public Product(String productCatelogId, String shopId, String productId, String categoryId, String isActive, String homeDelivery, String productName, String barcode, float quantity, float price, float sellingPrice, float discount, Object description, String productType, String openStock, String weight, String isMeasurable, String measureUnit, String image, String isImage, String boost, String datetime, String gstPercent, String alertOnProductQuantity, String purchaseprice, String isAdded, String hsn, String rouge,String offer_product,String offer_present) {
        super();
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
        this.gstPercent = gstPercent;
        this.alertOnProductQuantity = alertOnProductQuantity;
        this.purchaseprice = purchaseprice;
        this.isAdded = isAdded;
        this.hsn = hsn;
        this.rouge=rouge;

        this.offer_product=offer_product;
        this.offer_present=offer_present;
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

    public String getRouge() {
        return rouge;
    }

    public void setRouge(String rouge) {
        this.rouge = rouge;
    }

    public String getPurchaseprice() {
        return purchaseprice;
    }

    public void setPurchaseprice(String purchaseprice) {
        this.purchaseprice = purchaseprice;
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

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(float sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    /**
     * Callers must check the runtime type with instanceof before casting, since the declared
     * Object gives no guarantee about what it holds.
     */
    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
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

    public String getGstPercent() {
        return gstPercent;
    }

    public void setGstPercent(String gstPercent) {
        this.gstPercent = gstPercent;
    }

    public String getAlertOnProductQuantity() {
        return alertOnProductQuantity;
    }

    public void setAlertOnProductQuantity(String alertOnProductQuantity) {
        this.alertOnProductQuantity = alertOnProductQuantity;
    }


    public String getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(String isAdded) {
        this.isAdded = isAdded;
    }

    public String getHsn() {
        return hsn;
    }

    public void setHsn(String hsn) {
        this.hsn = hsn;
    }
}
