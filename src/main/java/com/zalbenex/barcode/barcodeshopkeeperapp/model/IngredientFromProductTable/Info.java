/*
 * Query for ingredients drawn from the product table: shop id, category id and product name. The
 * name's key is lowercase "productname", not "productName", and Gson matches keys
 * case-sensitively.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.IngredientFromProductTable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("productname")
    @Expose
    private String productname;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

}
