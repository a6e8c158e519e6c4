/*
 * Pairs an "id" with a "status", both strings, mapped by Gson from the JSON keys of the same
 * names; each is null when its key is absent.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartKotId {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
