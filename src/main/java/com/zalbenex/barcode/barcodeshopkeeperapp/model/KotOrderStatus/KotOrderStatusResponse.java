/*
 * Status reply: MasterResponse's fields plus an "orderInfo" list of OrderInfo entries.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import java.util.List;

public class KotOrderStatusResponse extends MasterResponse {

    /**
     * Null rather than an empty list when the reply omits the key, so check it before looping.
     */
    @SerializedName("orderInfo")
    @Expose
    private List<OrderInfo> orderInfo = null;

    public List<OrderInfo> getOrderInfo() {
        return orderInfo;
    }

}
