/*
 * Query for the purchase report detail: a shop id and an invoice date, both sent as strings.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * Sent as given, with no format check. Unlike the purchase report query, no type is sent with
     * it.
     */
    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;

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

}
