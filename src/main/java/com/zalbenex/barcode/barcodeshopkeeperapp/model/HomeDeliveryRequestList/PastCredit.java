/*
 * Describes credit carried over from an earlier order, as a flag string, a float amount and the
 * order id, mapped by Gson from keys of the same names.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PastCredit implements Serializable {

    public String getPastFlag() {
        return pastFlag;
    }

    public void setPastFlag(String pastFlag) {
        this.pastFlag = pastFlag;
    }

    public float getPastAmount() {
        return pastAmount;
    }

    public void setPastAmount(float pastAmount) {
        this.pastAmount = pastAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @SerializedName("pastFlag")
    @Expose
    private String pastFlag;

    /**
     * Primitive float, so a missing or null "pastAmount" reads as 0.0, and a figure such as
     * 1234567.89 keeps only about seven significant digits.
     */
    @SerializedName("pastAmount")
    @Expose
    private float pastAmount;

    @SerializedName("orderId")

    @Expose
    private String orderId;
}
