/*
 * One product row of the free product listing, with name, barcode, category, three price values,
 * quantity, flags, measure unit and per-product offer. Every value is a String, so prices and
 * quantity must be parsed before arithmetic, and flags are compared as text. Keys mix cases, and
 * each SerializedName ties one key to its field.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    /**
     * Three separate price keys arrive: price, sellingPrice and the all-lower-case purchaseprice,
     * whose field and accessors keep that spelling.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;
    @SerializedName("purchaseprice")
    @Expose
    private String purchaseprice;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * IsActive and MeasureUnit start with a capital in JSON while isMeasurable does not; the
     * fields are all lower camel case, so only the SerializedName values must match the reply.
     */
    @SerializedName("IsActive")
    @Expose
    private String isActive;
    @SerializedName("isMeasurable")
    @Expose
    private String isMeasurable;
    @SerializedName("MeasureUnit")
    @Expose
    private String measureUnit;
    /**
     * The capitalised OfferPerProduct key maps to offerPerProduct, which is read and written as a
     * String like the other fields.
     */
    @SerializedName("OfferPerProduct")
    @Expose
    private String offerPerProduct;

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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public String getPurchaseprice() {
        return purchaseprice;
    }

    public void setPurchaseprice(String purchaseprice) {
        this.purchaseprice = purchaseprice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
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

    public String getOfferPerProduct() {
        return offerPerProduct;
    }

    public void setOfferPerProduct(String offerPerProduct) {
        this.offerPerProduct = offerPerProduct;
    }

}
