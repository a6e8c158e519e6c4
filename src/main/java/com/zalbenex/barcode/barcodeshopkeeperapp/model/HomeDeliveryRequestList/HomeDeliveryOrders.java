/*
 * Maps a reply listing home-delivery orders, a list of History entries under "history" and a list
 * of strings under "cancel", on top of MasterResponse's fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

import java.util.List;

public class HomeDeliveryOrders extends MasterResponse {

    /**
     * Both lists stay null when their key is absent, and the getters return the stored list
     * itself, so callers null-check and their edits change this object.
     */
    @SerializedName("history")
    @Expose
    private List<History> history = null;
    @SerializedName("cancel")
    @Expose
    private List<String> cancel = null;

    public List<String> getCancel() {

        return cancel;
    }

    public void setCancel(List<String> cancel) {
        this.cancel = cancel;
    }

    public List<History> getHistory() {
        return history;
    }

    public void setHistory(List<History> history) {
        this.history = history;
    }

}
