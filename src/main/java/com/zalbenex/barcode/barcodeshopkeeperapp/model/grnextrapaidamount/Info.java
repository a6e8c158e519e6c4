/*
 * Query values naming a shop and a distributor, both strings. Gson sends them under "shopId" and
 * "distributorId" and, by default, leaves out whichever is still null.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.grnextrapaidamount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("distributorId")
    @Expose
    private String distributorId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

}
