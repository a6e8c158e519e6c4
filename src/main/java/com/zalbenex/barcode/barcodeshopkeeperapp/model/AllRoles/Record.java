/*
 * One role entry from AllRolesResponse, with role id, shop id, role_name and first_page; the last
 * two are mapped to camel-case fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @SerializedName("roleId")
    @Expose
    private String roleId;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("role_name")
    @Expose
    private String roleName;
    @SerializedName("first_page")
    @Expose
    private String firstPage;

    /**
     * The no-argument form lets code create an empty record and fill it through the setters.
     */
    public Record() {
    }

    /**
     * Builds a record from three values in the order role id, shop id, role name; firstPage stays
     * null.
     */
    public Record(String roleId, String shopId, String roleName) {
        this.roleId = roleId;
        this.shopId = shopId;
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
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

}
