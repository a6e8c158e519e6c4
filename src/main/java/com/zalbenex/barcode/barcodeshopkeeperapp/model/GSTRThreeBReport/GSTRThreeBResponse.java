/*
 * Extends MasterResponse with a single GstrDetail read from the key gstr_detail. The field stays
 * null when that key is missing, so check getGstrDetail before using it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class GSTRThreeBResponse extends MasterResponse {

    @SerializedName("gstr_detail")
    @Expose
    private GstrDetail gstrDetail;

    public GstrDetail getGstrDetail() {
        return gstrDetail;
    }

    public void setGstrDetail(GstrDetail gstrDetail) {
        this.gstrDetail = gstrDetail;
    }
}
