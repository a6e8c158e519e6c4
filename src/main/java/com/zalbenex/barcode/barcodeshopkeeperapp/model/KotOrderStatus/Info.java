/*
 * Query for KOT order status: a shop id, a status token and a paging offset, set by the caller and
 * written by Gson.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("ingredientStatusToken")
    @Expose
    private String ingredientStatusToken;
    /**
     * A primitive int, so Gson writes it even when setOffSet is never called, sending 0; the
     * String fields are dropped when left null.
     */
    @SerializedName("offSet")
    @Expose
    private int offSet;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setIngredientStatusToken(String ingredientStatusToken) {
        this.ingredientStatusToken = ingredientStatusToken;
    }

    public void setOffSet(int offSet) {
        this.offSet = offSet;
    }

}
