/*
 * Records credit carried from an earlier order: the amount, the source order id and a text flag,
 * each mapped from the JSON key of the same name. It implements Serializable like the other
 * order-history models.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PastCredit implements Serializable {

    /**
     * A primitive float, so a missing pastAmount key reads as 0 and cannot be told apart from a
     * real zero credit.
     */
    @SerializedName("pastAmount")
    @Expose
    private float pastAmount;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    /**
     * Kept as free text; no accepted values are checked here.
     */
    @SerializedName("pastFlag")
    @Expose
    private String pastFlag;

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

    public String getPastFlag() {
        return pastFlag;
    }

    public void setPastFlag(String pastFlag) {
        this.pastFlag = pastFlag;
    }

}
