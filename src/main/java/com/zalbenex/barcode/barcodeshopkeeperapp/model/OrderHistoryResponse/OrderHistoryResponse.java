/*
 * Response holding a list of History entries plus an orderDate string, with status fields
 * inherited from MasterResponse.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import java.util.List;

public class OrderHistoryResponse extends MasterResponse {

    @SerializedName("orderDate")
    @Expose
    private String orderDate;
    /**
     * Stays null when the server omits "history", so an empty result may arrive as null rather
     * than as an empty list.
     */
    @SerializedName("history")
    @Expose
    private List<History> history = null;

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public List<History> getHistory() {
        return history;
    }

    public void setHistory(List<History> history) {
        this.history = history;
    }

}
