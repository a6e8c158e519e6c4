/*
 * Response for the product detail of a past multi-store order, adding to MasterResponse the
 * "MultiStoreOrder" JSON array read as this package's MultiStoreOrder type. An absent key leaves
 * the list null rather than empty, so callers check before looping.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistoryProductDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

import java.util.List;

public class MultiStoreOrderHistoryProductDetailResponse   extends MasterResponse {

    @SerializedName("MultiStoreOrder")
    @Expose
    private List<MultiStoreOrder> multiStoreOrder = null;

    public List<MultiStoreOrder> getMultiStoreOrder() {
        return multiStoreOrder;
    }

    public void setMultiStoreOrder(List<MultiStoreOrder> multiStoreOrder) {
        this.multiStoreOrder = multiStoreOrder;
    }

}
