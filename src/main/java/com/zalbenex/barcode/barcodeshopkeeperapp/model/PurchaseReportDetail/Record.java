/*
 * One row of the purchase report detail: a distributor and month with their quantity, total and
 * group value.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @SerializedName("DistributorName")
    @Expose
    private String distributorName;
    /**
     * The capitalised keys "Month", "QTY" and "Total" must match the JSON exactly, since Gson
     * compares them case-sensitively.
     */
    @SerializedName("Month")
    @Expose
    private String month;
    /**
     * Primitive long, so a missing "QTY" key reads as 0 and cannot be told apart from a real zero.
     */
    @SerializedName("QTY")
    @Expose
    private long qty;
    /**
     * Total is text while QTY is a number, so Total must be parsed before it is added up.
     */
    @SerializedName("Total")
    @Expose
    private String total;
    /**
     * The group value the detail is listed by, under the same key as the purchase report.
     */
    @SerializedName("id")
    @Expose
    private String gst;

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public long getQTY() {
        return qty;
    }

    public void setQTY(long qty) {
        this.qty = qty;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

}
