/*
 * Request payload nested under "info" by SupplierRequest, sending a name and a shopId as Strings.
 * A null name is omitted from the JSON under default Gson settings.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("shopId")
    @Expose
    private String shopId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

}
