/*
 * Response that adds a "history" list to whatever MasterResponse carries; Gson fills it from a
 * JSON array of History objects.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import java.util.List;

public class UserOrCustomerNotesResponse extends MasterResponse {

    /**
     * Stays null, not empty, when the key is missing, so callers must check it before iterating.
     */
    @SerializedName("history")
    @Expose
    private List<History> history = null;

    public List<History> getHistory() {
        return history;
    }

    public void setHistory(List<History> history) {
        this.history = history;
    }
}
