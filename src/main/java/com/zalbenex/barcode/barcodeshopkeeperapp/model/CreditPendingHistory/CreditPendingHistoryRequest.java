/*
 * Request body for credit-pending history; Gson nests its Info, holding shop, paging offset, date
 * range and type, under "info".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditPendingHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditPendingHistoryRequest {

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
