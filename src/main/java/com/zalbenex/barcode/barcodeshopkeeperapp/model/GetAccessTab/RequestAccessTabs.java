/*
 * Request body that wraps an Info under the key "info", so Gson emits {"info": {"roleId": value}}.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestAccessTabs {

    @SerializedName("info")
    @Expose
    private Info info;

    public RequestAccessTabs(Info info) {
        this.info = info;
    }
}
