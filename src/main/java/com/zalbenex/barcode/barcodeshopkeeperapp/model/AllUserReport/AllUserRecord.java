/*
 * One user row of the all-user report, with userId, name, mobile and address mapped to JSON keys
 * of the same names. Every value is a String, so ids and phone numbers stay as text. Callers
 * needing a number must convert it themselves and handle null for any key the reply leaves out.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.AllUserReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllUserRecord {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("address")
    @Expose
    private String address;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
