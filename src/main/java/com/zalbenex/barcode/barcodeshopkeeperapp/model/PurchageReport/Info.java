/*
 * Query for the purchase report of one shop, giving an invoice date and the grouping type as
 * strings under their own keys.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * Sent exactly as set. No date format is checked here.
     */
    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;
    /**
     * The column the report groups by; the local report uses "gst" when none is set.
     */
    @SerializedName("type")
    @Expose
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
