/*
 * Holds the shopId and owner keys Gson sends inside GetAllRoles.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("owner")
    @Expose
    private String owner;

    /**
     * Sets only the shop id; owner stays null until setOwner is called, and Gson then omits it by
     * default.
     */
    public Info(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

}
