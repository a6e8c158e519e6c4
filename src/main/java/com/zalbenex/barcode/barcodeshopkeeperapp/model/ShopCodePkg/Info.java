/*
 * Holds one shopId for serialization; by default Gson omits the key when the value is null.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCodePkg;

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
