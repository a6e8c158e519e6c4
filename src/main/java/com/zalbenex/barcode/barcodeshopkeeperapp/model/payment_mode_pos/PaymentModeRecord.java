/*
 * Holds one payment-mode entry that Gson reads from or writes to JSON, with each field bound to an
 * explicit key through @SerializedName.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentModeRecord {

    /**
     * This is a boxed Integer, so a record whose JSON omits count keeps null here rather than 0,
     * and callers that unbox getCount() must check for null first.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("paymodeId")
    @Expose
    private String paymodeId;
    /**
     * The JSON key is the capitalised Flag, and as a primitive int it reads 0 when the key is
     * absent, so an absent key and an explicit 0 look the same.
     */
    @SerializedName("Flag")
    @Expose
    private int flag;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymodeId() {
        return paymodeId;
    }

    public void setPaymodeId(String paymodeId) {
        this.paymodeId = paymodeId;
    }



    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
