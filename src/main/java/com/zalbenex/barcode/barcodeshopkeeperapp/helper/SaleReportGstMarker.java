/*
 * Declares getters for a sale line's quantity, prices, totals and GST; all return boxed values, so
 * implementers may return null.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.helper;

public interface SaleReportGstMarker {
    public Double getQuantity();
    public Double getSp();
    public Double getGrandTotal();
    public Double getMrp();
    public Double getDiscount();
    public Double getGstAmount();
    public Integer getGst();
}
