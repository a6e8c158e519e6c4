/*
 * Gson model holding one id, written to JSON under the key "Id"; it is set only through the
 * constructor and has no getter.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("Id")
    @Expose
    private String id;

    public Info(String freeProductId) {
        id=freeProductId;
    }
}
