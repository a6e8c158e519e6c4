/*
 * Request type that nests a loyalty Info under the JSON key info, added to what MasterRequest
 * holds; with no accessors, the constructor is the only code here that sets info.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.setLoyaltyPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterRequest;

public class SetUpLoyalityForShop extends MasterRequest {

    @SerializedName("info")
    @Expose
    private Info info;

    public SetUpLoyalityForShop(Info info) {
        this.info = info;
    }
}
