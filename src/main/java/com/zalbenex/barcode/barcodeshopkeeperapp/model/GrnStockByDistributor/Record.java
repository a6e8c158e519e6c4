/*
 * Gson model for one stock row: name, barcode, product name, last purchase quantity and date,
 * purchase price, MRP, selling price and stock left. Every field is a String, including
 * quantities, prices and dates, so callers parse them before comparing or summing. A missing key
 * leaves its field null.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * The keys mix styles (LastPurchasedQty, purchaseprice, MRP, Stock_Left), so each annotation
     * must match the server's spelling exactly, while the field names can change freely.
     */
    @SerializedName("LastPurchasedQty")
    @Expose
    private String lastPurchasedQty;
    @SerializedName("purchaseprice")
    @Expose
    private String purchaseprice;
    /**
     * Field mRP is read and written through getMRP and setMRP, matching the JSON key "MRP".
     */
    @SerializedName("MRP")
    @Expose
    private String mRP;
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;
    /**
     * Stock_Left is a String like the other counts, so an empty or non-numeric value passes
     * through unparsed.
     */
    @SerializedName("Stock_Left")
    @Expose
    private String stockLeft;
    @SerializedName("LastPurchasedDate")
    @Expose
    private String lastPurchasedDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getLastPurchasedQty() {
        return lastPurchasedQty;
    }

    public void setLastPurchasedQty(String lastPurchasedQty) {
        this.lastPurchasedQty = lastPurchasedQty;
    }

    public String getPurchaseprice() {
        return purchaseprice;
    }

    public void setPurchaseprice(String purchaseprice) {
        this.purchaseprice = purchaseprice;
    }

    public String getMRP() {
        return mRP;
    }

    public void setMRP(String mRP) {
        this.mRP = mRP;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getStockLeft() {
        return stockLeft;
    }

    public void setStockLeft(String stockLeft) {
        this.stockLeft = stockLeft;
    }

    public String getLastPurchasedDate() {
        return lastPurchasedDate;
    }

    public void setLastPurchasedDate(String lastPurchasedDate) {
        this.lastPurchasedDate = lastPurchasedDate;
    }

}
