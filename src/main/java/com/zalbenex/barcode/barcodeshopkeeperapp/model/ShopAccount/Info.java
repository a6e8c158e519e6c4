/*
 * Carries only the shop id, fixed at construction because there is no setter; GetShopAccountInfo
 * wraps it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;

    public Info(String shopId) {
        this.shopId = shopId;
    }
}
