/*
 * Groups a shop id with a list of AllProducts, written by Gson under "shopId" and "products".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AllInfo {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * Starts null; if it is never set, Gson's default output leaves out the "products" key instead
     * of sending an empty array.
     */
    @SerializedName("products")
    @Expose
    private List<AllProducts> products = null;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public List<AllProducts> getProducts() {
        return products;
    }

    public void setProducts(List<AllProducts> products) {
        this.products = products;
    }

}
