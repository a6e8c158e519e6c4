/*
 * Request body for the role listing call, built through its constructor from an Info whose shop id
 * Gson writes under "info".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllRoles {

    @SerializedName("info")
    @Expose
    private Info info;

    public GetAllRoles(Info info) {
        this.info = info;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

}
