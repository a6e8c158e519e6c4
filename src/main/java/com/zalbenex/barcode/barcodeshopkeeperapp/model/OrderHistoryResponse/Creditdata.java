/*
 * One credit movement on an order: an action code with an amount, read from the order-history
 * response and nested inside Order.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Creditdata implements Serializable {

    /**
     * "CR" for credit taken on this order, "P" for a pending amount paid.
     */
    @SerializedName("action")
    @Expose
    private String action;
    /**
     * Boxed Float, so it is null when the JSON has no "amount"; unboxing it in arithmetic would
     * then throw NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Float amount;

    public Creditdata() {
    }

    /**
     * Argument order is amount first, then action, which is the reverse of the field order above.
     */
    public Creditdata(Float amount, String action) {
        this.amount = amount;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

}
