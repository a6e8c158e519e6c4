/*
 * Gson pair of "shopId" and "supplierId", both set by the constructor with no accessors.
 * RequestTransaction wraps it under "info".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.TransactionBySupplierPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("supplierId")
    @Expose
    private String supplierId;

    public Info(String shopId, String supplierId) {
        this.shopId = shopId;
        this.supplierId = supplierId;
    }
}
