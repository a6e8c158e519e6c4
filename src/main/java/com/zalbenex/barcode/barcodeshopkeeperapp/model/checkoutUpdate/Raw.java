/*
 * Outer wrapper of a payment result: a "status" and a "mobile" string plus a nested "response"
 * object that Gson maps onto this package's Response class.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Raw {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Null when the JSON has no "response" key, so check it before reading its fields.
     */
    @SerializedName("response")
    @Expose
    private Response response;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

}
