/*
 * Staff-insert reply: MasterResponse's fields plus one "response" string.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.NewStaffCreation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class InsertedResponse extends MasterResponse {

    /**
     * The new staff id, or the local insert's error text.
     */
    @SerializedName("response")
    @Expose
    private String response;

    public String getResponse() {
        return response;
    }

    /**
     * Lets code outside Gson fill response, so the object can be built directly as well as parsed.
     */
    public void setResponse(String response) {
        this.response = response;
    }

}
