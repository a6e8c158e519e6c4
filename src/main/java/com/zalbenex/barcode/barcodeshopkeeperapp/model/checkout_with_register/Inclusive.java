/*
 * Pairs a list of GstInPercentage rows with one overall Double total, both filled by Gson from
 * keys spelled like the fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Inclusive implements Serializable {
    /**
     * Null when the key is absent. Java serialization of an Inclusive also writes every row, which
     * works because GstInPercentage is Serializable.
     */
    @SerializedName("gstInPercentages")
    @Expose
    private List<GstInPercentage> gstInPercentages = null;
    @SerializedName("totalAmountWithInclusiveGst")
    @Expose
    private Double totalAmountWithInclusiveGst;

    public List<GstInPercentage> getGstInPercentages() {
        return gstInPercentages;
    }

    public void setGstInPercentages(List<GstInPercentage> gstInPercentages) {
        this.gstInPercentages = gstInPercentages;
    }

    /**
     * This total is a Double while the rows use Float, so sums that mix the two widen to double.
     */
    public Double getTotalAmountWithInclusiveGst() {
        return totalAmountWithInclusiveGst;
    }

    public void setTotalAmountWithInclusiveGst(Double totalAmountWithInclusiveGst) {
        this.totalAmountWithInclusiveGst = totalAmountWithInclusiveGst;
    }
}
