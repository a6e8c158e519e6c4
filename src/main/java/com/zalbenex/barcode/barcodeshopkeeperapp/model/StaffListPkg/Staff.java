/*
 * Gson model of one staff login using the same JSON keys as StaffDetailPkg.Info: "stafId", "name",
 * "mobile", "shopId", "password", "active", "admin_flag", "role" and "role_name". An object
 * serialized from one class can therefore be parsed into the other. AllStaff holds a list of these
 * under "records".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One staff login. DatabaseHelper.getAllStaff fills it from multiLogin joined with roles.
 */
public class Staff {

    @SerializedName("stafId")
    @Expose
    private String stafId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * shopId has a setter but no getter, so the shop id goes out in the JSON but cannot be read
     * back through this class.
     */
    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("active")
    @Expose
    private String active;
    /**
     * adminFlag likewise has only a setter; as an int it reads 0 when the key is absent and is
     * always written, even if never set.
     */
    @SerializedName("admin_flag")
    @Expose
    private int adminFlag;
    /**
     * role holds the numeric role id and role_name its name string; they are set independently, so
     * changing one does not update the other.
     */
    @SerializedName("role")
    @Expose
    private int role;
    @SerializedName("role_name")
    @Expose
    private String role_name;

    public String getStafId() {
        return stafId;
    }

    public void setStafId(String stafId) {
        this.stafId = stafId;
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

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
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

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }
}
