/*
 * Wraps one Hsn object under the JSON key hsn, so final_hsn_report nests one level deeper.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinalHsnReport {

    @SerializedName("hsn")
    @Expose
    private Hsn hsn;

    public Hsn getHsn() {
        return hsn;
    }

    public void setHsn(Hsn hsn) {
        this.hsn = hsn;
    }

}
