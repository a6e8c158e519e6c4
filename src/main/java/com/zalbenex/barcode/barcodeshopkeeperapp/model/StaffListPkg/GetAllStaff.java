/*
 * Request body wrapping staff-list Info under "info". It has no setter, so the Info can only be
 * given through the constructor.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllStaff {

    @SerializedName("info")
    @Expose
    private Info info;

    public GetAllStaff(Info info) {
        this.info = info;
    }

    public Info getInfo() {
        return info;
    }
}
