/*
 * Maps a child shop id and name from JSON through Gson, each a String that stays null when its key
 * is absent.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MultiStoreChildShop {
    @SerializedName("childShopId")
    @Expose
    private String childShopId;
    @SerializedName("childShopName")
    @Expose
    private String childShopName;

    public String getChildShopId() {
        return childShopId;
    }

    public void setChildShopId(String childShopId) {
        this.childShopId = childShopId;
    }

    public String getChildShopName() {
        return childShopName;
    }

    public void setChildShopName(String childShopName) {
        this.childShopName = childShopName;
    }
}
