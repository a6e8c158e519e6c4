/*
 * Holds the shop id and the list of products sent inside FavoriteProductRequest.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.FavoriteProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import java.util.List;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * The list items are the PosProducts entity type, so each item's JSON follows that entity's
     * own field mapping, and changes to the entity alter this request body.
     */
    @SerializedName("products")
    @Expose
    private List<PosProducts> products = null;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public List<PosProducts> getProducts() {
        return products;
    }

    public void setProducts(List<PosProducts> products) {
        this.products = products;
    }

}
