/*
 * Request body for deleting a staff member, created through its constructor from an Info that Gson
 * writes under "info".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteStaff;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteMyStaff {

    @SerializedName("info")
    @Expose
    private Info info;

    public DeleteMyStaff(Info info) {
        this.info = info;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

}
