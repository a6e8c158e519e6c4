/*
 * One product line of a past multi-store order, read from the history detail reply. It is a
 * narrower form of the accept-flow MultiStoreOrder: it keeps the keys for name, barcode, parent
 * category, prices and quantities and adds a per-line status, with @Expose on each field.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistoryProductDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MultiStoreOrder {

    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("parentCategoryId")
    @Expose
    private String parentCategoryId;
    /**
     * Prices stay strings, so a line total such as mrp "20" times quantity "3" = 60 needs the
     * caller to parse both values first.
     */
    @SerializedName("mrp")
    @Expose
    private String mrp;
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;
    @SerializedName("purchasePrice")
    @Expose
    private String purchasePrice;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * Kept beside the ordered quantity, so an order of "10" accepted at "8" shows both values;
     * nothing here computes the difference.
     */
    @SerializedName("acceptedQuantity")
    @Expose
    private String acceptedQuantity;
    /**
     * A per-line status string, separate from the order-level status in the history Record.
     */
    @SerializedName("status")
    @Expose
    private String status;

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

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getAcceptedQuantity() {
        return acceptedQuantity;
    }

    public void setAcceptedQuantity(String acceptedQuantity) {
        this.acceptedQuantity = acceptedQuantity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
