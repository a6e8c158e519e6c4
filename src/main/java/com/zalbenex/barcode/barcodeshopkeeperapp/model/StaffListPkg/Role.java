/*
 * Gson model of one role, tying a numeric role id to a shop id, a role name and a first-page
 * value. The last two use snake_case JSON keys.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Role {
    /**
     * The only constructor takes all four values in field order, so code that builds a Role must
     * supply each one.
     */
    public Role(int roleId, String shopId, String roleName,String firstPage) {
        this.roleId = roleId;
        this.shopId = shopId;
        this.roleName = roleName;
        this.firstPage = firstPage;

    }

    /**
     * A primitive int, so a role read without a "roleId" key holds 0 rather than null.
     */
    @SerializedName("roleId")
    @Expose
    private int roleId;

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getFirstPage() {
        return firstPage;
    }

    public void setFirstPage(String firstPage) {
        this.firstPage = firstPage;
    }

    @SerializedName("shopId")
    @Expose
    private String shopId;

    @SerializedName("role_name")
    @Expose
    private String roleName;

    @SerializedName("first_page")
    @Expose
    private String firstPage;


}
