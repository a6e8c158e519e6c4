/*
 * Wraps one Info under the JSON key "info". The value is fixed at construction because no setter
 * exists, so changing it means building a new instance.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateRoleTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateRoleTabs {

    @SerializedName("info")
    @Expose
    private Info info;

    public UpdateRoleTabs(Info info) {
        this.info = info;
    }

    public Info getInfo() {
        return info;
    }
}
