/*
 * One element of the records list in ResponseAllRegistered: a name, mobile number, amount and
 * creation time, all strings exactly as Gson reads them. Amount and createdTime are never parsed
 * here, so totalling or sorting by them needs a conversion first; any key missing from a row
 * leaves its field null.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.RegisteredUserZone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("createdTime")
    @Expose
    private String createdTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

}
