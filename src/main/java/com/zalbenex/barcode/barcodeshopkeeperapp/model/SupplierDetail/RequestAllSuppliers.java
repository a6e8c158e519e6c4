/*
 * Request body wrapping the supplier Info under "info"; it is built only through its constructor
 * and has no accessors.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestAllSuppliers {

    @SerializedName("info")
    @Expose
    private Info info;

    public RequestAllSuppliers(Info info) {
        this.info = info;
    }
}
