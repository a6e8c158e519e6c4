/*
 * One logout reply row that holds isDelete as the raw string from the server; Gson fills it, and
 * callers can only read it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.LogoutPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @SerializedName("isDelete")
    @Expose
    private String isDelete;

    public String getIsDelete() {
        return isDelete;
    }

}
