/*
 * Query for one multi-store order in the accept flow: a shop id, an invoice id and a type string.
 * The fields have @SerializedName but no @Expose, so a Gson instance built to exclude unexposed
 * fields would drop them.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetailForAccept;

import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    private String shopId;
    @SerializedName("invoiceId")
    private String invoiceId;
    @SerializedName("type")
    private String type;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setType(String type) {
        this.type = type;
    }

}
