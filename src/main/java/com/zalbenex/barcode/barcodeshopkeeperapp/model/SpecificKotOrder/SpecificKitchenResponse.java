/*
 * Wraps a response whose one added field is the nested "kotOrderDetail" object, which Gson builds
 * into a KotOrderDetail; if the key is absent or null, getKotOrderDetail returns null.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class SpecificKitchenResponse extends MasterResponse {
    @SerializedName("kotOrderDetail")
    @Expose
    private KotOrderDetail kotOrderDetail;

    public KotOrderDetail getKotOrderDetail() {
        return kotOrderDetail;
    }

    public void setKotOrderDetail(KotOrderDetail kotOrderDetail) {
        this.kotOrderDetail = kotOrderDetail;
    }
}
