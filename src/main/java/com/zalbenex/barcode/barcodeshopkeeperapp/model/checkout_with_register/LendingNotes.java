/*
 * Holds credit details for an order as three strings that Gson maps to the keys creditAmount,
 * creditFlag and orderId.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LendingNotes {

    /**
     * Kept as text, so callers must parse it before doing any arithmetic. Record reads the same
     * key as a Float.
     */
    @SerializedName("creditAmount")
    @Expose
    private String creditAmount;
    @SerializedName("creditFlag")
    @Expose
    private String creditFlag;
    @SerializedName("orderId")
    @Expose
    private String orderId;

    public String getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getCreditFlag() {
        return creditFlag;
    }

    public void setCreditFlag(String creditFlag) {
        this.creditFlag = creditFlag;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
