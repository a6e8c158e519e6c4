package com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryOrderRecieveUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderRecieveUpdate {

    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("shopId")
    @Expose
    private String shopId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

}
