/*
 * Gson-mapped nested object carried in the checkout Info under pastCredit. The Java names differ
 * from the keys: creditAmount is read and written as pastAmount and creditFlag as pastFlag, so the
 * annotations, not the field names, fix the JSON.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PastCredit {

    /**
     * Boxed Float, so a missing pastAmount leaves getCreditAmount() returning null.
     */
    @SerializedName("pastAmount")
    @Expose
    private Float creditAmount;
    @SerializedName("pastFlag")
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
