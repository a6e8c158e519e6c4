/*
 * Maps one JSON object holding a numeric tabId; an absent key leaves tabId at 0 after Gson
 * parsing.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessTab {

    @SerializedName("tabId")
    @Expose
    private int tabId;

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }
}
