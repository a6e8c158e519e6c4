/*
 * Adds the "grnNo" string to MasterResponse.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class SaveGrnResponse extends MasterResponse {

    /**
     * Null when the reply has no "grnNo" key, so check it before showing or storing the number.
     */
    @SerializedName("grnNo")
    @Expose
    private String grnNo;

    public String getGrnNo() {
        return grnNo;
    }

    public void setGrnNo(String grnNo) {
        this.grnNo = grnNo;
    }

}
