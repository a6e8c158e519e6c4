/*
 * One entry of a history list: Gson maps the nested JSON object under "order" onto an Order
 * instance.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class History {

    @SerializedName("order")
    @Expose
    private Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
