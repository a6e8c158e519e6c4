/*
 * Request body that adds one AllInfo object to what MasterRequest carries, serialized by Gson
 * under "info". If it is left null, Gson's default settings omit it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterRequest;

public class RequestSaveForAllProduct extends MasterRequest {

    @SerializedName("info")
    @Expose
    private AllInfo info;

    public AllInfo getInfo() {
        return info;
    }

    public void setInfo(AllInfo info) {
        this.info = info;
    }
}
