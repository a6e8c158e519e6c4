/*
 * One line item sold in an order, filled by Gson from the products array of a History entry.
 * Almost every value is text, including price, originalPrice, sellingPrice, discount, weight and
 * the isActive and isMeasurable flags, so any arithmetic or condition needs explicit parsing, and
 * parsing throws on null or malformed text. Only quantity is numeric, as a boxed Float that is
 * null when absent. Being Serializable, a Product can be passed in an Intent or Bundle through
 * Java serialization.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Product implements Serializable {

    @SerializedName("productId")
    @Expose
    private String productId;
    /**
     * Repeated on each product, so a product can be tied to its shop without looking at ShopInfo.
     */
    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("productTitle")
    @Expose
    private String productTitle;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Both the barcode text and a separate barcodeId are kept; nothing here checks that they
     * agree.
     */
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("barcodeId")
    @Expose
    private String barcodeId;
    /**
     * Boxed Float; measurable goods can have fractional quantities such as 0.5, and unboxing a
     * missing value throws NullPointerException.
     */
    @SerializedName("quantity")
    @Expose
    private Float quantity;
    /**
     * Three price strings come from the server, and nothing here relates price, originalPrice and
     * sellingPrice to each other.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("originalPrice")
    @Expose
    private String originalPrice;
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;
    @SerializedName("discount")
    @Expose
    private String discount;
    /**
     * Flag sent as a string, not a boolean, so tests must compare text; the accepted values are
     * not defined in this class.
     */
    @SerializedName("isActive")
    @Expose
    private String isActive;
    /**
     * Also a text flag; when it is set, measureUnit and weight describe the quantity.
     */
    @SerializedName("isMeasurable")
    @Expose
    private String isMeasurable;
    @SerializedName("measureUnit")
    @Expose
    private String measureUnit;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("image")
    @Expose
    private String image;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcodeId() {
        return barcodeId;
    }

    public void setBarcodeId(String barcodeId) {
        this.barcodeId = barcodeId;
    }

    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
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

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
