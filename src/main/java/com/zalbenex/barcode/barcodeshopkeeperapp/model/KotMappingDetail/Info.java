/*
 * Carries only the shop id for a KOT mapping lookup; Gson writes it under "shopId" inside the
 * request's info object.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

}
