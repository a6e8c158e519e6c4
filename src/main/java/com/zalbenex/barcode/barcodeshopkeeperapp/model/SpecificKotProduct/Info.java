/*
 * Gson payload pairing an "orderId" with a "kotCategoryId", both strings with setters only,
 * serialized inside SpecificKotProductRequest.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("kotCategoryId")
    @Expose
    private String kotCategoryId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setKotCategoryId(String kotCategoryId) {
        this.kotCategoryId = kotCategoryId;
    }
}
