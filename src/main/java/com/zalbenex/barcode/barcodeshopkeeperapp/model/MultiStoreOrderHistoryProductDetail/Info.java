/*
 * Query for the product lines of one past order: the shop id, the invoice id and a type string,
 * each with a getter and a setter and serialized by Gson.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistoryProductDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("invoiceId")
    @Expose
    private String invoiceId;
    @SerializedName("type")
    @Expose
    private String type;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
