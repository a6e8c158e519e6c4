/*
 * Holds the customer fields for a user update, which Gson writes under userId, name and address.
 * Name and address can only be set, not read back.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.update_pos_user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    /**
     * Boxed Integer, so an unset id stays null, and with Gson's default settings a null field is
     * left out of the JSON.
     */
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
