/*
 * Gson-bound holder for one GST rate read from the gstInPercentages key; the boxed Double is null
 * when that key is absent, and the accessors only read or replace it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gst {

    @SerializedName("gstInPercentages")
    @Expose
    private Double gstInPercentages;

    public Double getGstInPercentages() {
        return gstInPercentages;
    }

    public void setGstInPercentages(Double gstInPercentages) {
        this.gstInPercentages = gstInPercentages;
    }


}
