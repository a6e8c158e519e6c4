/*
 * Product listing reply: a "records" list of this package's Record plus a "cartId" string, on top
 * of the MasterResponse fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import java.util.List;

public class ProductResponse extends MasterResponse {

    /**
     * Null rather than empty when the key is absent, so check it before iterating.
     */
    @SerializedName("records")
    @Expose
    private List<Record> records = null;
    /**
     * Kept as a string exactly as sent; it is null when the reply carries no cart id.
     */
    @SerializedName("cartId")
    @Expose
    private String cartId;

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

}
