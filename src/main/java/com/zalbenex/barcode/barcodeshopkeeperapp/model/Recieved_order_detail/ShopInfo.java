/*
 * Carries only a shop name, read from the "name" key; Txn nests it under "shopInfo", and Gson
 * skips any other keys in that object.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Recieved_order_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopInfo {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
