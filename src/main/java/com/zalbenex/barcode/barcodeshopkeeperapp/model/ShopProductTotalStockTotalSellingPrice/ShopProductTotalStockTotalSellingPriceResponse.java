/*
 * Carries shop-wide totals read by Gson from a JSON response, alongside any fields Gson fills from
 * the MasterResponse superclass. Unlike the product rows, these totals are numeric primitives, so
 * a missing or null key leaves 0 rather than null.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductTotalStockTotalSellingPrice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class ShopProductTotalStockTotalSellingPriceResponse extends MasterResponse {
    public double getTotalSellingPrice() {
        return totalSellingPrice;
    }

    public void setTotalSellingPrice(double totalSellingPrice) {
        this.totalSellingPrice = totalSellingPrice;
    }

    @SerializedName("TotalSellingPrice")
    @Expose
    private double totalSellingPrice;
    @SerializedName("TotalStock")
    @Expose
    private double totalStock;

    public double getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(double totalStock) {
        this.totalStock = totalStock;
    }

    public long getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(long totalItem) {
        this.totalItem = totalItem;
    }

    /**
     * TotalItem is a long: 12 or "12" reads fine, but a fractional value such as 12.5 makes Gson
     * throw and the whole parse fails.
     */
    @SerializedName("TotalItem")
    @Expose
    private long totalItem;

    public double getTotalPurchasePrice() {
        return totalPurchasePrice;
    }

    public void setTotalPurchasePrice(double totalPurchasePrice) {
        this.totalPurchasePrice = totalPurchasePrice;
    }

    @SerializedName("TotalPurchasePrice")
    @Expose
    private double totalPurchasePrice;
}
