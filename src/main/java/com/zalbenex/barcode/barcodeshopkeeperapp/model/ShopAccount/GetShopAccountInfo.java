package com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps the shop id so the JSON body nests it under the "info" key.
 */
public class GetShopAccountInfo {

    @SerializedName("info")
    @Expose
    private Info info;

    public GetShopAccountInfo(Info info) {
        this.info = info;
    }
}
