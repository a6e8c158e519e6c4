/*
 * Carries one row of the per-GST-rate GRN summary; Room fills it by matching the query's taxable,
 * tax and gst column names to these fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.Room.Tupples;

public class SaveGrnSummary {
    Float taxable;
    Float tax;
    int gst;

    public Float getTaxable() {
        return taxable;
    }

    public void setTaxable(Float taxable) {
        this.taxable = taxable;
    }

    public Float getTax() {
        return tax;
    }

    public void setTax(Float tax) {
        this.tax = tax;
    }

    public int getGst() {
        return gst;
    }

    public void setGst(int gst) {
        this.gst = gst;
    }
}
