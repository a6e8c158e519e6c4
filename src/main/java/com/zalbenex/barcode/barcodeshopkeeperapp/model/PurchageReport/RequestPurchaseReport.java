/*
 * Outer request for the purchase report, holding the query under the JSON key "info".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestPurchaseReport {

    @SerializedName("info")
    @Expose
    private Info info;

    public RequestPurchaseReport() {
    }

    /**
     * Lets the query be supplied at construction. The no-argument form leaves info null until
     * setInfo is called.
     */
    public RequestPurchaseReport(Info info) {
        this.info = info;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

}
