/*
 * Holds a past order's GST breakdown in two parts, keyed "inclusive" and "notInclusive", reusing
 * the checkout-with-register Inclusive and NotInclusive types so history and checkout share that
 * JSON shape. Because it implements Serializable, Java serialization of a non-null part fails
 * unless that part's type is Serializable too.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;

import java.io.Serializable;

public class GstOrderHistoryDetail implements Serializable {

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
