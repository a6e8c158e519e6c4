/*
 * Holds one product entry from the FreeProductsResponse list: productCatelogId, name, barcode,
 * category, prices, quantity, weight, a measurable flag and unit, opening stock, parent barcode
 * and offer value. Apart from the Integer id, every field is a String as received from JSON, so
 * quantities, prices and stock must be parsed before any arithmetic. It implements Serializable,
 * so an instance can move through Java serialization as well as through Gson.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Record implements Serializable {

    /**
     * Kept constant so Java serialization still accepts streams written before fields were added
     * or removed; changing it makes earlier streams fail with InvalidClassException.
     */
    private final static long serialVersionUID = 1L;

    /**
     * Boxed Integer, so it is null when id is missing from the JSON.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The JSON key is spelled "productCatelogId". The SerializedName string must keep that exact
     * spelling for Gson to fill the field, whatever the Java name becomes.
     */
    @SerializedName("productCatelogId")
    @Expose
    private String productCatelogId;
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
     * price and sellingPrice are separate Strings; nothing here parses or compares them.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * Kept as a String, not a boolean, so callers compare text values; Gson does no conversion.
     */
    @SerializedName("isMeasurable")
    @Expose
    private String isMeasurable;
    /**
     * The only capitalised key in this class. Gson matches keys case-sensitively, so "MeasureUnit"
     * and "measureUnit" are different keys.
     */
    @SerializedName("MeasureUnit")
    @Expose
    private String measureUnit;
    /**
     * Opening stock arrives as text like the other quantities, so a missing key gives null and an
     * empty value fails numeric parsing.
     */
    @SerializedName("openStock")
    @Expose
    private String openStock;
    @SerializedName("parentBarcode")
    @Expose
    private String parentBarcode;
    @SerializedName("offerPerProduct")
    @Expose
    private String offerPerProduct;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProductCatelogId() {
        return productCatelogId;
    }

    public void setProductCatelogId(String productCatelogId) {
        this.productCatelogId = productCatelogId;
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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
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

    public String getOpenStock() {
        return openStock;
    }

    public void setOpenStock(String openStock) {
        this.openStock = openStock;
    }

    public String getParentBarcode() {
        return parentBarcode;
    }

    public void setParentBarcode(String parentBarcode) {
        this.parentBarcode = parentBarcode;
    }

    public String getOfferPerProduct() {
        return offerPerProduct;
    }

    public void setOfferPerProduct(String offerPerProduct) {
        this.offerPerProduct = offerPerProduct;
    }

}
