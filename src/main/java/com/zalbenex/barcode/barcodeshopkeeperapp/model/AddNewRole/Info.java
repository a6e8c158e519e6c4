/*
 * Holds the role name, shop id and description, set only through the constructor with no getters,
 * so only reflection such as Gson's reads them, under the keys role_name, shopId and description.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.AddNewRole;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {
    @SerializedName("role_name")
    @Expose
   private String role_name;
    @SerializedName("shopId")
    @Expose
   private String shopId;
    @SerializedName("description")
    @Expose
   private String description;

    public Info(String role_name, String shopId, String description) {
        this.role_name = role_name;
        this.shopId = shopId;
        this.description = description;
    }
}
