/*
 * Maps invoice values from the JSON keys shopname, bill, stax and finalbill onto string fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.tax;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InVoiceDetail {

    @SerializedName("shopname")
    @Expose
    private String shopname;
    @SerializedName("bill")
    @Expose
    private String bill;
    @SerializedName("stax")
    @Expose
    private String stax;
    /**
     * All amounts are strings, so nothing here checks that bill, stax and finalbill are numeric or
     * agree with each other, and callers must parse them before doing arithmetic.
     */
    @SerializedName("finalbill")
    @Expose
    private String finalbill;

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getStax() {
        return stax;
    }

    public void setStax(String stax) {
        this.stax = stax;
    }

    public String getFinalbill() {
        return finalbill;
    }

    public void setFinalbill(String finalbill) {
        this.finalbill = finalbill;
    }
}
