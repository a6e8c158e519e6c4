/*
 * Wraps one B2cs object under the JSON key b2cs, which gives the final_b2cs_report field its extra
 * level of nesting.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinalB2csReport {

    @SerializedName("b2cs")
    @Expose
    private B2cs b2cs;

    public B2cs getB2cs() {
        return b2cs;
    }

    public void setB2cs(B2cs b2cs) {
        this.b2cs = b2cs;
    }

}
