/*
 * Gson payload of a "shopId" and a "categoryId", each with a getter and setter.
 * TopSellingProductsRequest nests it under "info".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * categoryId is a String, so an unset category stays null and is left out of the JSON rather
     * than sent as empty.
     */
    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
