/*
 * Gson request body that wraps an Info object under the JSON key "info". The wrapper is fixed at
 * construction and has no setter or getter.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestOfferProduct {

    public RequestOfferProduct(Info info) {
        this.info=info;
    }

    @SerializedName("info")
    @Expose
    private Info info;
}
