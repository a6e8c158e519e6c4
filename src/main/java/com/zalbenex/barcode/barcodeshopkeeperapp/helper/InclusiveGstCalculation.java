/*
 * Holds a GST amount and the total without GST as plain get/set values with no calculation; the
 * total is a boxed Float, so it is null until set, while gst_amount starts at 0.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.helper;

public class InclusiveGstCalculation {

    private Float totalAmoubtWithoutGst;
     private float gst_amount;

    public Float getTotalAmoubtWithoutGst() {
        return totalAmoubtWithoutGst;
    }

    public void setTotalAmoubtWithoutGst(Float totalAmoubtWithoutGst) {
        this.totalAmoubtWithoutGst = totalAmoubtWithoutGst;
    }

    public float getGst_amount() {
        return gst_amount;
    }

    public void setGst_amount(float gst_amount) {
        this.gst_amount = gst_amount;
    }
}
