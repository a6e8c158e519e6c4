/*
 * Request body that wraps one Info object under the JSON key "info", plus the inherited
 * MasterRequest fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterRequest;

public class UpdateAccountInfo extends MasterRequest {

    public UpdateAccountInfo(Info info) {
        this.info = info;
    }

    /**
     * There is no getter or setter, so the info can only be set through the constructor.
     */
    @SerializedName("info")
    @Expose
    private Info info;

}
