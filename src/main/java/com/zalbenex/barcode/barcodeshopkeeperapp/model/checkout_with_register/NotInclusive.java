/*
 * Carries a GST amount, a total with that GST, a total without GST and a GST percentage, mapped by
 * Gson and Serializable. Nothing is derived here; each value is stored exactly as supplied.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotInclusive implements Serializable {

    /**
     * This JSON key starts with a capital N, unlike the other keys. Gson matches keys
     * case-sensitively, so the spelling must agree exactly.
     */
    @Expose
    @SerializedName("NotInclusiveGst")
    private Float notInclusiveGst;
    @Expose
    @SerializedName("totalAmountWithNotInclusiveGst")
    private Float totalAmountWithNotInclusiveGst;
    @Expose
    @SerializedName("totalAmountWithoutGst")
    private Float totalAmountWithoutGst;
    /**
     * The percentage is a String while the amounts are Float, so callers must parse it before
     * using it in calculations.
     */
    @Expose
    @SerializedName("gstpercent")
    private String gstpercent;

    public Float getNotInclusiveGst() {
        return notInclusiveGst;
    }

    public void setNotInclusiveGst(Float notInclusiveGst) {
        this.notInclusiveGst = notInclusiveGst;
    }

    public Float getTotalAmountWithNotInclusiveGst() {
        return totalAmountWithNotInclusiveGst;
    }

    public void setTotalAmountWithNotInclusiveGst(Float totalAmountWithNotInclusiveGst) {
        this.totalAmountWithNotInclusiveGst = totalAmountWithNotInclusiveGst;
    }

    public Object getTotalAmountWithoutGst() {
        return totalAmountWithoutGst;
    }

    public void setTotalAmountWithoutGst(Float totalAmountWithoutGst) {
        this.totalAmountWithoutGst = totalAmountWithoutGst;
    }

    public String getGstpercent() {
        return gstpercent;
    }

    public void setGstpercent(String gstpercent) {
        this.gstpercent = gstpercent;
    }
}
