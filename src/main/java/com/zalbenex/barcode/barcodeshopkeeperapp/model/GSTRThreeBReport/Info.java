/*
 * Carries the payload nested under "info" by GSTRThreeBRequest: shopId, month and rouge as
 * Strings, each mapped to a JSON key of the same name.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("rouge")
    @Expose
    private String rouge;

    /**
     * shopId has a setter but no getter. Gson reads the field itself when serializing, so calling
     * setShopId is enough for the value to appear in the request JSON.
     */
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getRouge() {
        return rouge;
    }

    public void setRouge(String rouge) {
        this.rouge = rouge;
    }

}
