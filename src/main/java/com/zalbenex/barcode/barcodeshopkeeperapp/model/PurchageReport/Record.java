/*
 * One line of the purchase report. It holds an id, a quantity and a total as read from the JSON.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * A primitive long, so a missing QTY reads as 0. A fractional value such as 2.5 makes Gson
     * throw instead of rounding.
     */
    @SerializedName("QTY")
    @Expose
    private long qTY;
    @SerializedName("Total")
    @Expose
    private String total;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getQTY() {
        return qTY;
    }

    public void setQTY(long qTY) {
        this.qTY = qTY;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
