/*
 * Request envelope that nests the update_pos_user Info under the JSON key "info". Set it before
 * serialising.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.update_pos_user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateUserRequest {

    @SerializedName("info")
    @Expose
    private Info info;

    public void setInfo(Info info) {
        this.info = info;
    }
}
