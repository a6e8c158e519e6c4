/*
 * Query parameters for the composition scheme: shopId and month, both strings. The month's format
 * is whatever the caller sets and is not checked here.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GstCompositionScheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("month")
    @Expose
    private String month;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

}
