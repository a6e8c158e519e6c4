/*
 * Gson model for one product line in the product report. It combines aggregate totals with
 * per-product catalogue data such as name, barcode, stock and prices. Totals are numeric types,
 * while per-item prices and stock stay as Strings that callers parse themselves.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Product_Report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetail {

    /**
     * Whole-number totals are boxed Integers, so they stay null when the key is missing. A
     * fractional value such as 12.5 makes Gson throw during parsing.
     */
    @SerializedName("total_prices")
    @Expose
    private Integer totalPrices;
    @SerializedName("total_selling_prices")
    @Expose
    private Integer totalSellingPrices;

    /**
     * This is a primitive float, so a missing key reads as 0 and cannot be told apart from a real
     * zero. It also allows fractional quantities, for example 1.5 of a measurable item.
     */
    @SerializedName("total_quantity_sold")
    @Expose
    private float totalQuantitySold;

    @SerializedName("total_purchaseprice")
    @Expose
    private Integer totalPurchaseprice;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    /**
     * Stock and the three price fields arrive as text. For example, a sellingPrice of "40" must be
     * parsed before use, and may be null if the key is absent.
     */
    @SerializedName("quantity_in_stock")
    @Expose
    private String quantityInStock;
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("purchaseprice")
    @Expose
    private String purchaseprice;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * This report uses the camelCase key openStock, whereas the product search Info model reads
     * open_stock. The two keys are not interchangeable.
     */
    @SerializedName("openStock")
    @Expose
    private String openStock;
    /**
     * Kept as a String rather than a boolean, so checks must compare against whatever text the
     * server sends.
     */
    @SerializedName("isMeasurable")
    @Expose
    private String isMeasurable;
    /**
     * The field name starts with a capital to mirror the JSON key. The setter therefore assigns it
     * without this, because the lowercase parameter name does not shadow it.
     */
    @SerializedName("MeasureUnit")
    @Expose
    private String MeasureUnit;

    @SerializedName("productCatelogId")
    @Expose
    private String productCatelogId;

    public Integer getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(Integer totalPrices) {
        this.totalPrices = totalPrices;
    }

    public Integer getTotalSellingPrices() {
        return totalSellingPrices;
    }

    public void setTotalSellingPrices(Integer totalSellingPrices) {
        this.totalSellingPrices = totalSellingPrices;
    }

    public float getTotalQuantitySold() {
        return totalQuantitySold;
    }

    public void setTotalQuantitySold(float totalQuantitySold) {
        this.totalQuantitySold = totalQuantitySold;
    }

    public Integer getTotalPurchaseprice() {
        return totalPurchaseprice;
    }

    public void setTotalPurchaseprice(Integer totalPurchaseprice) {
        this.totalPurchaseprice = totalPurchaseprice;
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

    public String getQuantityInStock() {
        return quantityInStock;
    }

    public void setQuantityInStock(String quantityInStock) {
        this.quantityInStock = quantityInStock;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPurchaseprice() {
        return purchaseprice;
    }

    public void setPurchaseprice(String purchaseprice) {
        this.purchaseprice = purchaseprice;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOpenStock() {
        return openStock;
    }

    public void setOpenStock(String openStock) {
        this.openStock = openStock;
    }

    public String getIsMeasurable() {
        return isMeasurable;
    }

    public void setIsMeasurable(String isMeasurable) {
        this.isMeasurable = isMeasurable;
    }

    public String getMeasureUnit() {
        return MeasureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        MeasureUnit = measureUnit;
    }

    public String getProductCatelogId() {
        return productCatelogId;
    }

    public void setProductCatelogId(String productCatelogId) {
        this.productCatelogId = productCatelogId;
    }

}
