package com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryOrderRecieveUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status update of one home delivery order (tasks 18 and 19, ProductListDetailHomeDelivery):
 * the order, the new status token (40 accepted, 60 packed, 70 shipped, 80 delivered, 90 declined)
 * and, on delivery, the amount left as credit or paid in excess (pending).
 */
public class OrderRecieveUpdate {

    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("statusToken")
    @Expose
    private String statusToken;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("empId")
    @Expose
    private String empId;
    @SerializedName("credit")
    @Expose
    private float credit;
    @SerializedName("pending")
    @Expose
    private float pending;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatusToken() {
        return statusToken;
    }

    public void setStatusToken(String statusToken) {
        this.statusToken = statusToken;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setCredit(float credit) {
        this.credit = credit;
    }

    public void setPending(float pending) {
        this.pending = pending;
    }

}
