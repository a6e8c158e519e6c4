/*
 * Wraps an Info under the "info" key, so Gson writes it as {"info":{"shopId":...}}.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCodePkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetShopCode {

    @SerializedName("info")
    @Expose
    private Info info;

    public GetShopCode(Info info) {
        this.info = info;
    }
}
