/*
 * Response extending MasterResponse with three totals read from Total_Purchase_Price,
 * Total_Stock_In_GRN and Total_Item_In_GRN. All three are primitive doubles, so a missing key
 * yields 0.0 rather than null and cannot be told apart from a real zero.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnTotalStockPurchasePrice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class GrnTotalStockPurchasePriceResponse extends MasterResponse {

    @SerializedName("Total_Purchase_Price")
    @Expose
    private double totalPurchasePrice;
    @SerializedName("Total_Stock_In_GRN")
    @Expose
    private double totalStockInGRN;
    /**
     * The item total is a double even though it counts items, so a JSON value of 12 arrives as
     * 12.0 and needs a cast for integer display.
     */
    @SerializedName("Total_Item_In_GRN")
    @Expose
    private double totalItemInGRN;

    public double getTotalPurchasePrice() {
        return totalPurchasePrice;
    }

    public void setTotalPurchasePrice(double totalPurchasePrice) {
        this.totalPurchasePrice = totalPurchasePrice;
    }

    public double getTotalStockInGRN() {
        return totalStockInGRN;
    }

    public void setTotalStockInGRN(double totalStockInGRN) {
        this.totalStockInGRN = totalStockInGRN;
    }

    public double getTotalItemInGRN() {
        return totalItemInGRN;
    }

    public void setTotalItemInGRN(double totalItemInGRN) {
        this.totalItemInGRN = totalItemInGRN;
    }

}
