/*
 * Request body built only through its constructor, which places the shop and supplier Info under
 * "info".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.TransactionBySupplierPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestTransaction {

    @SerializedName("info")
    @Expose
    private Info info;

    public RequestTransaction(Info info) {
        this.info = info;
    }
}
