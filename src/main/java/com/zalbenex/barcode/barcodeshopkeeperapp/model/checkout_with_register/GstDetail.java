/*
 * Groups the two parts of a GST breakdown, under the inclusive and notInclusive keys, each as its
 * own nested Gson-bound object; either getter returns null when its key is missing, and
 * CustomerResponse reaches this class through getGstDetail.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GstDetail {

    @SerializedName("inclusive")
    @Expose
    private Inclusive inclusive;
    @SerializedName("notInclusive")
    @Expose
    private NotInclusive notInclusive;

    public Inclusive getInclusive() {
        return inclusive;
    }

    public void setInclusive(Inclusive inclusive) {
        this.inclusive = inclusive;
    }

    public NotInclusive getNotInclusive() {
        return notInclusive;
    }

    public void setNotInclusive(NotInclusive notInclusive) {
        this.notInclusive = notInclusive;
    }

}
