/*
 * One product entry in an offer, read and written through Gson, with @Expose on every field.
 * Prices are primitive floats, while quantity and the offer value are strings, so the two groups
 * behave differently when a key is missing or a setter is never called.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.OfferProductPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferProduct {

    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("hsn")
    @Expose
    private String hsn;
    /**
     * A String even though the prices are floats, so it must be parsed before it is combined with
     * them: "2" times price 9.5f gives 19.0.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * price, sellingPrice and purchaseprice are primitive floats, so a missing key leaves 0.0f
     * rather than null; they are also written when unset, so an unset price is sent as 0.0 instead
     * of being dropped.
     */
    @SerializedName("price")
    @Expose
    private float price;
    @SerializedName("sellingPrice")
    @Expose
    private float sellingPrice;
    /**
     * The JSON key is all lowercase, "purchaseprice", unlike the camelCase "sellingPrice", and it
     * must match the key in the JSON exactly.
     */
    @SerializedName("purchaseprice")
    @Expose
    private float purchaseprice;
    /**
     * A second barcode held beside barcode; nothing here checks the two against each other.
     */
    @SerializedName("parentBarcode")
    @Expose
    private String parentBarcode;
    @SerializedName("offerPerProduct")
    @Expose
    private String offerPerProduct;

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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getHsn() {
        return hsn;
    }

    public void setHsn(String hsn) {
        this.hsn = hsn;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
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

    public float getPurchaseprice() {
        return purchaseprice;
    }

    public void setPurchaseprice(float purchaseprice) {
        this.purchaseprice = purchaseprice;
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
