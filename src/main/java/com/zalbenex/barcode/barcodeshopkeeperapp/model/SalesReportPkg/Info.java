/*
 * Holds a shop id, an invoice date, a date and the rouge flag, each a string under its own JSON
 * key; RequestSalesReport nests it under "info". Fields left null are omitted by Gson's default
 * settings.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * "Y" for loose (rouge) items only, "N" for the rest.
     */
    @SerializedName("rouge")
    @Expose
    private String rouge;

    /**
     * Leaves every field null; the setters fill in only what a given request needs.
     */
    public Info() {
    }

    /**
     * Sets just the shop id; invoiceDate, date and rouge stay null until their setters are called.
     */
    public Info(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRouge() {
        return rouge;
    }

    public void setRouge(String rouge) {
        this.rouge = rouge;
    }

}
