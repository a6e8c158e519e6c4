/*
 * Holds credit details for an order, mapped by Gson to the same three keys as LendingNotes, except
 * that creditAmount is read as a Float.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    /**
     * A boxed Float, so it is null when the key is missing and must be checked before unboxing.
     */
    @SerializedName("creditAmount")
    @Expose
    private Float creditAmount;
    @SerializedName("creditFlag")
    @Expose
    private String creditFlag;
    @SerializedName("orderId")
    @Expose
    private String orderId;

    public Float getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(Float creditAmount) {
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
