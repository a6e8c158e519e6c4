/*
 * Read-only Gson model of one product line: name and selling price as strings, quantity as a
 * nullable Integer.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("productname")
    @Expose
    private String productname;
    @SerializedName("sellingprice")
    @Expose
    private String sellingprice;
    /**
     * A line total needs the price parsed and the quantity null-checked; for example, "25.50" with
     * quantity 2 gives 51.0 after Float.parseFloat.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;

    public String getProductname() {
        return productname;
    }

    public String getSellingprice() {
        return sellingprice;
    }

    public Integer getQuantity() {
        return quantity;
    }
}
