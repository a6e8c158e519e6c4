/*
 * Request envelope that nests one updateData Info under the JSON key "info". The Info must be set
 * before serialising.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class _update_product_info {

    @SerializedName("info")
    @Expose
    private Info info;

    public void setInfo(Info info) {
        this.info = info;
    }
}
