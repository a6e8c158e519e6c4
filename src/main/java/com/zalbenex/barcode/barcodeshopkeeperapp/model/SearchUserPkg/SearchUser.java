/*
 * Takes its Info once, through the constructor, and Gson writes it under the "info" key.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchUser {

    @SerializedName("info")
    @Expose
    private Info info;

    public SearchUser(Info info) {
        this.info = info;
    }
}
