/*
 * Describes one product line of a plain sales report as Gson reads it. Prices, rate and cess are
 * kept as strings that callers parse themselves.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductWiseArray {
    /**
     * Has no Gson annotations, so whether it is filled depends on whether the Gson instance
     * excludes unexposed fields.
     */
    private String transaction ;

    public String getTransaction() {
        return transaction;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public String getCess() {
        return cess;
    }

    public void setCess(String cess) {
        this.cess = cess;
    }

    @SerializedName("cess")
    @Expose
    private String cess ;

    /**
     * The JSON key is spelled "catergory", so this key must stay as it is for the mapping to hold.
     */
    @SerializedName("catergory")
    @Expose
    private String catergory;
    @SerializedName("gst")
    @Expose
    private String gst;
    @SerializedName("sp")
    @Expose
    private String sp;
    /**
     * A primitive double, so a missing key reads as 0.0 rather than null. It is reached through
     * getQty and setQty, while the JSON key stays "quantity".
     */
    @SerializedName("quantity")
    @Expose
    private double quantity;
    @SerializedName("hsn")
    @Expose
    private String hsn;
    @SerializedName("pid")
    @Expose
    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public double getQty() {
        return quantity;
    }

    public void setQty(double qty) {
        this.quantity = qty;
    }

    public String getCatergory() {
        return catergory;
    }

    public void setCatergory(String catergory) {
        this.catergory = catergory;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public String getHsn() {
        return hsn;
    }

    public void setHsn(String hsn) {
        this.hsn = hsn;
    }
}
