/*
 * Gson model for a staff-list response, adding two nested objects, read from the "allStaff" and
 * "Roles" keys, to the fields inherited from MasterResponse.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class EmpRecord extends MasterResponse {
    @SerializedName("allStaff")
    @Expose
    private AllStaff allStaff;

    /**
     * Gson matches keys case-sensitively, so only a capitalised "Roles" key fills this field.
     */
    @SerializedName("Roles")
    @Expose
    private Roles roles;

      public AllStaff getAllStaff() {
        return allStaff;
    }

    public void setAllStaff(AllStaff allStaff) {
        this.allStaff = allStaff;
    }

    public Roles getRoles() {
        return roles;
    }

    public void setRoles(Roles roles) {
        this.roles = roles;
    }

}
