/*
 * Response for the purchase report detail, adding the detail rows and an invoice date to the
 * MasterResponse fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class PurchaseReportDetailResponse extends MasterResponse {

    /**
     * The JSON key uses an underscore, "purchase_detail", unlike the camel-case keys elsewhere.
     * The annotation must keep it exactly.
     */
    @SerializedName("purchase_detail")
    @Expose
    private PurchaseDetail purchaseDetail;
    /**
     * Text as received, not parsed here.
     */
    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;

    public PurchaseDetail getPurchaseDetail() {
        return purchaseDetail;
    }

    public void setPurchaseDetail(PurchaseDetail purchaseDetail) {
        this.purchaseDetail = purchaseDetail;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

}
