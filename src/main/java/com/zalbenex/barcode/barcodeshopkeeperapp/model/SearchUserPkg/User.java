/*
 * Gson maps name, mobile and address to keys of the same name, but the gstNo field to "gst_no", so
 * that field is the only one whose Java name and JSON key differ.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One customer found by the search. DatabaseHelper.searchCustomer fills it from the user table
 * (name, mobile, address, gst_no).
 */
public class User {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * The Java name can change freely; the "gst_no" string must stay as it is, or the value stays
     * null on reading and goes out under another key.
     */
    @SerializedName("gst_no")
    @Expose
    private String gstNo;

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

    public String getGstNo() {
        return gstNo;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }
}
