/*
 * Wraps the accept-flow Info under "info"; like Info, it uses @SerializedName without @Expose.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetailForAccept;

import com.google.gson.annotations.SerializedName;

public class MultiStoreOrderDetailForAcceptRequest {

    @SerializedName("info")
    private Info info;

    public void setInfo(Info info) {
        this.info = info;
    }

}
