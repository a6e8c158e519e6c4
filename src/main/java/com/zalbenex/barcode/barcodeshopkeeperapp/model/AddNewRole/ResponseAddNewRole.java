/*
 * Extends MasterResponse with the roleId and role_name keys returned when a role is created; Gson
 * fills these alongside whatever fields MasterResponse declares, mapping role_name to the
 * camel-case roleName field.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.AddNewRole;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class ResponseAddNewRole extends MasterResponse {

    @SerializedName("roleId")
    @Expose
    private String roleId;
    @SerializedName("role_name")
    @Expose
    private String roleName;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

}
