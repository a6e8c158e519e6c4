/*
 * Gson model of one staff member: id, name, mobile, password, shop, active state, admin flag, role
 * id and role name. StaffDetail nests it under "info". Every field has a setter, and all but
 * stafId and shopId also have a getter. Its JSON keys match those of StaffListPkg.Staff, so one
 * staff object in JSON maps onto either class.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffDetailPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A staff member to create or update. adminFlag and roleId are plain ints, so they read 0 until
 * set.
 */
public class Info {

    /**
     * The key is spelled "stafId" like the field; with no getter, an id set here cannot be read
     * back through this class.
     */
    @SerializedName("stafId")
    @Expose
    private String stafId;
    /**
     * The field is named nmae but Gson writes it under "name", and the accessors getNmae and
     * setNmae keep the field's spelling.
     */
    @SerializedName("name")
    @Expose
    private String nmae;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("active")
    @Expose
    private String active;
    /**
     * Because adminFlag is a primitive, Gson writes "admin_flag" on every serialization, as 0 when
     * unset, whereas unset String fields are null and left out by default.
     */
    @SerializedName("admin_flag")
    @Expose
    private int adminFlag;
    /**
     * roleId is sent under the key "role", the same key Staff uses for its role field, so both
     * classes carry the role id in one slot.
     */
    @SerializedName("role")
    @Expose
    private int roleId;
    /**
     * roleName travels under "role_name" with an underscore, unlike the camel-case Java name.
     */
    @SerializedName("role_name")
    @Expose
    private String roleName;

    public void setStafId(String stafId) {
        this.stafId = stafId;
    }

    public String getNmae() {
        return nmae;
    }

    public void setNmae(String nmae) {
        this.nmae = nmae;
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

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
