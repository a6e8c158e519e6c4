/*
 * Write-only: there are setters but no getters, so the shop id and transaction id are read only by
 * Gson when it builds the JSON.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchGrnHistoryByGrnNumberDistributorName;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("grnTransactionId")
    @Expose
    private String grnTransactionId;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setGrnTransactionId(String grnTransactionId) {
        this.grnTransactionId = grnTransactionId;
    }
}
