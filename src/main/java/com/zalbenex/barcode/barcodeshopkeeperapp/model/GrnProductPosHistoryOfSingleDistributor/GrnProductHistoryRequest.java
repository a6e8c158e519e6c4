/*
 * Wraps the package's Info under the JSON key "info" to form the {"info": {...}} body of the
 * product-history query.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GrnProductHistoryRequest {

    @SerializedName("info")
    @Expose
    private Info info;

    public void setInfo(Info info) {
        this.info = info;
    }

}
