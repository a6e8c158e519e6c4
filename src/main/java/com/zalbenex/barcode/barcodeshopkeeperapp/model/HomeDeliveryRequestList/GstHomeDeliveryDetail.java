/*
 * Holds the GST split of a home-delivery order as two nested objects, one under "inclusive" and
 * one under "notInclusive", each filled by Gson and left null when its key is missing.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;

import java.io.Serializable;

public class GstHomeDeliveryDetail implements Serializable {
    @SerializedName("inclusive")
    @Expose
    private Inclusive inclusive;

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

    /**
     * Declared after its accessors; field order in Java does not change how Gson maps the key.
     */
    @SerializedName("notInclusive")
    @Expose
    private NotInclusive notInclusive;
}
