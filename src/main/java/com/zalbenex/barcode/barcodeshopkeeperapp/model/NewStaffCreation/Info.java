/*
 * Staff-creation payload: name, mobile number, password, shop id, an active flag and two int
 * codes, each with a getter and a setter. adminFlag and role are primitive ints, so Gson writes
 * them even when they were never set, sending 0, while a String left null is omitted under Gson's
 * default.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.NewStaffCreation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The staff name is set through setNmae, the name the staff form uses, and read through getName.
 */
public class Info {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * active is a String while adminFlag and role are ints, so callers pass it as text.
     */
    @SerializedName("active")
    @Expose
    private String active;
    /**
     * The snake_case key "admin_flag" comes from the annotation, not from the field name, so
     * renaming the Java field leaves the wire key unchanged.
     */
    @SerializedName("admin_flag")
    @Expose
    private int adminFlag;
    @SerializedName("role")
    @Expose
    private int role;

    public String getName() {
        return name;
    }

    public void setNmae(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public int getAdminFlag() {
        return adminFlag;
    }

    public void setAdminFlag(int adminFlag) {
        this.adminFlag = adminFlag;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

}
