/*
 * Extends MasterRequest and adds the GRN Info under the "info" key, so the body holds whatever
 * MasterRequest declares next to it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterRequest;

public class RequestForSveGrn extends MasterRequest {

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
