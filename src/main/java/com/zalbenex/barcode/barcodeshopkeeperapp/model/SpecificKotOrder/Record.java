/*
 * Holds one kitchen order reference from JSON: the order id, the kitchen category id and the order
 * number, each kept as the String Gson read, or null when the key is missing.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Shares the simple name Record with the product row class in another package, so a file using
 * both must fully qualify one of them.
 */
public class Record {

    @SerializedName("orderId")
    @Expose
    private String orderId;

    @SerializedName("kotCategoryId")
    @Expose
    private String kotCategoryId;
    @SerializedName("kotOrderNumber")
    @Expose
    private String kotOrderNumber;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getKotCategoryId() {
        return kotCategoryId;
    }

    public void setKotCategoryId(String kotCategoryId) {
        this.kotCategoryId = kotCategoryId;
    }

    public String getKotOrderNumber() {
        return kotOrderNumber;
    }

    public void setKotOrderNumber(String kotOrderNumber) {
        this.kotOrderNumber = kotOrderNumber;
    }
}
