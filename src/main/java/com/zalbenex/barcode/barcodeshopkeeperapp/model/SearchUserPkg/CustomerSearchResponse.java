/*
 * Adds the matching customers, read from the "users" key, to MasterResponse.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import java.util.ArrayList;

public class CustomerSearchResponse extends MasterResponse {

    /**
     * Declared as ArrayList, so Gson builds an ArrayList directly; null when the reply has no
     * "users" key.
     */
    @SerializedName("users")
    @Expose
    private ArrayList<User> users = null;

    public ArrayList<User> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<User> users) {
        this.users = users;
    }
}
