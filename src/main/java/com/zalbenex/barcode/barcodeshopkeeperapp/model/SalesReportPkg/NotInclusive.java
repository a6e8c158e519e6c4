/*
 * Holds one GST-grouped sales report entry taken from the "notInclusive" list of
 * ProductWiseArrayGst. Its fields and SaleReportGstMarker getters are the same as Inclusive, so
 * callers can total both lists through the interface. Only the list it came from marks its tax
 * treatment.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.SaleReportGstMarker;

public class NotInclusive implements SaleReportGstMarker{
    /**
     * Carries no Gson annotations, like cess_amount. With default settings Gson uses the Java
     * names as keys, but if unexposed fields are excluded, neither is read or written.
     */
    private Double taxable_amount ;

    public Double getTaxable_amount() {
        return taxable_amount;
    }

    public void setTaxable_amount(Double taxable_amount) {
        this.taxable_amount = taxable_amount;
    }

    public Double getCess_amount() {
        return cess_amount;
    }

    public void setCess_amount(Double cess_amount) {
        this.cess_amount = cess_amount;
    }

    private Double cess_amount ;

    /**
     * Boxed types leave absent keys as null rather than zero. Check the value before using it in
     * sums, or unboxing throws NullPointerException.
     */
    @SerializedName("gst")
    @Expose
    private Integer gst;
    @SerializedName("quantity")
    @Expose
    private Double quantity;
    @SerializedName("sp")
    @Expose
    private Double sp;
    @SerializedName("mrp")
    @Expose
    private Double mrp;
    @SerializedName("gst_amount")
    @Expose
    private Double gstAmount;
    @SerializedName("grand_total")
    @Expose
    private Double grandTotal;
    @SerializedName("discount")
    @Expose
    private Double discount;

    @Override
    public Integer getGst() {
        return gst;
    }

    public void setGst(Integer gst) {
        this.gst = gst;
    }

    @Override
    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    @Override
    public Double getSp() {
        return sp;
    }

    public void setSp(Double sp) {
        this.sp = sp;
    }

    @Override
    public Double getMrp() {
        return mrp;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    @Override
    public Double getGstAmount() {
        return gstAmount;
    }

    public void setGstAmount(Double gstAmount) {
        this.gstAmount = gstAmount;
    }

    @Override
    public Double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    @Override
    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

}
