/*
 * Query parameters for an ingredient lookup: a shop id and a product id. Both are strings, and
 * default Gson omits either one when it is never set.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("productId")
    @Expose
    private String productId;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

}
