/*
 * Request body for the all-user report; Gson nests its Info, which carries only the shop id, under
 * "info".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.AllUserReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllUserReportRequest {

    @SerializedName("info")
    @Expose
    private Info info;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

}
