/*
 * Pairs an "action" string with an "amount"; neither value is checked here.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditData {

    @SerializedName("action")
    @Expose
    private String action;
    /**
     * Boxed Float, so a missing amount stays null rather than 0; unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Float amount;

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
