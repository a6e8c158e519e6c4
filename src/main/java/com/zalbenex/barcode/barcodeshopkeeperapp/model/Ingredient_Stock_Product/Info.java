/*
 * Sends a shop id together with a list of Ingredient Record objects under "products". Gson writes
 * each record's exposed fields, including ids, quantity and unit.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient_Stock_Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.Record;
import java.util.List;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("products")
    @Expose
    private List<Record> products = null;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setProducts(List<Record> products) {
        this.products = products;
    }

}
