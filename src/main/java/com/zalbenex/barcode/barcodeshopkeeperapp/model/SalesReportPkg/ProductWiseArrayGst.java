/*
 * Splits the products of a GST sales report into two lists read by Gson, one of NotInclusive and
 * one of Inclusive entries. Both element types implement SaleReportGstMarker.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductWiseArrayGst {

    /**
     * Either list stays null when its key is missing, so check each one before looping.
     */
    @SerializedName("notInclusive")
    @Expose
    private ArrayList<NotInclusive> notInclusive = null;
    @SerializedName("inclusive")
    @Expose
    private ArrayList<Inclusive> inclusive = null;

    public ArrayList<NotInclusive> getNotInclusive() {
        return notInclusive;
    }

    public void setNotInclusive(ArrayList<NotInclusive> notInclusive) {
        this.notInclusive = notInclusive;
    }

    public ArrayList<Inclusive> getInclusive() {
        return inclusive;
    }

    public void setInclusive(ArrayList<Inclusive> inclusive) {
        this.inclusive = inclusive;
    }
}
