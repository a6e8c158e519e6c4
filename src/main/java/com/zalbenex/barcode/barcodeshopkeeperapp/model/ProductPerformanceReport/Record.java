/*
 * A single row of the product performance report. All nine values are kept as raw Strings, so any
 * arithmetic on prices, profit or quantity needs parsing by the caller.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport;

public class Record {

    private String PP;

    private String quantity;

    private String transectionNo;

    private String transectionType;

    private String MRP;

    private String Profit;

    private String Time;

    private String SP;

    private String Date;

    public String getPP() {
        return PP;
    }

    public void setPP(String PP) {
        this.PP = PP;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTransectionNo() {
        return transectionNo;
    }

    public void setTransectionNo(String transectionNo) {
        this.transectionNo = transectionNo;
    }

    public String getTransectionType() {
        return transectionType;
    }

    public void setTransectionType(String transectionType) {
        this.transectionType = transectionType;
    }

    public String getMRP() {
        return MRP;
    }

    public void setMRP(String MRP) {
        this.MRP = MRP;
    }

    public String getProfit() {
        return Profit;
    }

    public void setProfit(String Profit) {
        this.Profit = Profit;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getSP() {
        return SP;
    }

    public void setSP(String SP) {
        this.SP = SP;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    /**
     * Lists every field for logging. Unset values print as the text null, and the ClassPojo label
     * is fixed.
     */
    @Override
    public String toString() {
        return "ClassPojo [PP = " + PP + ", quantity = " + quantity + ", transectionNo = " + transectionNo + ", transectionType = " + transectionType + ", MRP = " + MRP + ", Profit = " + Profit + ", Time = " + Time + ", SP = " + SP + ", Date = " + Date + "]";
    }
}
