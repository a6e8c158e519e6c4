/*
 * Wraps one Info under the JSON key info, giving the add-role request its outer object.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.AddNewRole;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestAddNewRole {

    @SerializedName("info")
    @Expose
    private Info info;

    public RequestAddNewRole(Info info) {
        this.info = info;
    }
}
