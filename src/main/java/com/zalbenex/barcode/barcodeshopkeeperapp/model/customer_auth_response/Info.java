/*
 * Although it is named Info, this type is read from a reply: it extends MasterResponse and adds
 * the "userId", "userName" and "authId" values that Gson reads.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.customer_auth_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class Info extends MasterResponse {

    /**
     * Boxed Integer, so it is null when the reply has no "userId"; unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("authId")
    @Expose
    private String authId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

}
