/*
 * Extends MasterResponse with one String taken from the "shopcode" key. Gson fills it
 * reflectively, and it stays null if the payload lacks that key.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCodePkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

@SuppressWarnings("ALL")

public class ShopCodeResponse extends MasterResponse {

    @SerializedName("shopcode")
    @Expose
    private String shopcode;

    public String getShopcode() {
        return shopcode;
    }

    public void setShopcode(String shopcode) {
        this.shopcode = shopcode;
    }

}
