/*
 * Request body that adds one Info object under the JSON key "info" to MasterRequest's fields; only
 * the constructor sets it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Loyltysetup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterRequest;

public class GetLoyaltyDetail extends MasterRequest {

    @SerializedName("info")
    @Expose
    private Info info;
    public GetLoyaltyDetail(Info info) {
        this.info = info;
    }
}
