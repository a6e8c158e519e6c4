/*
 * Gson response extending MasterResponse with a "history" list of History sub-orders and the
 * strings "currentDate" and "orderDate". All three are read-only here.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import java.util.List;

public class PerdaySubscriptionResponse extends MasterResponse {

    /**
     * history keeps its null initializer when the JSON lacks the key, so getHistory can return
     * null.
     */
    @SerializedName("history")
    @Expose
    private List<History> history = null;
    @SerializedName("currentDate")
    @Expose
    private String currentDate;
    @SerializedName("orderDate")
    @Expose
    private String orderDate;

    public List<History> getHistory() {
        return history;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getOrderDate() {
        return orderDate;
    }
}
