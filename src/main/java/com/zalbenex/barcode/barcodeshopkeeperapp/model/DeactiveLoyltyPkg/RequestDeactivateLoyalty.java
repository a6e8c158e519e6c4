/*
 * Request body for deactivating loyalty, built through its constructor from an Info that Gson
 * writes under the JSON key "info".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.DeactiveLoyltyPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestDeactivateLoyalty {

    @SerializedName("info")
    @Expose
    private Info info;

    public RequestDeactivateLoyalty(Info info) {
        this.info = info;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

}
