/*
 * Holds one product entry of a transaction as Gson reads it, each field filled from the JSON key
 * named in its @SerializedName; Txn keeps a list of these. Quantity is a primitive int, so an
 * absent key leaves it 0, while the selling price stays text.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Recieved_order_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

}
