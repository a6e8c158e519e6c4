/*
 * One payment-mode entry from JSON, with an id, the mode's name and an Integer flag.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PaymentModePkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    /**
     * JSON keys are case-sensitive, so paymodeId and payModeId fill separate fields. Typed as
     * Object, this one takes whatever JSON type arrives, so a number comes back as Double.
     */
    @SerializedName("paymodeId")
    @Expose
    private Object paymodeId;

    @SerializedName("payModeId")
    @Expose
    private String payModeId;

    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;

    /**
     * The key is capitalised Flag. Being an Integer, it stays null when the key is absent.
     */
    @SerializedName("Flag")
    @Expose
    private Integer flag;


    public Object getPaymodeId() {
        return paymodeId;
    }

    public void setPaymodeId(Object paymodeId) {
        this.paymodeId = paymodeId;
    }

    public String getPayModeId() {
        return payModeId;
    }

    public void setPayModeId(String payModeId) {
        this.payModeId = payModeId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

}
