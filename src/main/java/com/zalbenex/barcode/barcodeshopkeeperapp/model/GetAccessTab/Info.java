/*
 * Request payload holding one role id; Gson writes it as {"roleId": value} inside an outer request
 * body.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("roleId")
    @Expose
    private String roleId;

    public Info(String roleId) {
        this.roleId = roleId;
    }
}
