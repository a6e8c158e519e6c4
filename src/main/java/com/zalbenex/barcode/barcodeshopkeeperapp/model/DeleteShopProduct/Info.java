/*
 * Holds a product catalog id and a shop id, which Gson maps to productCatelogId and shopId. Each
 * field has a getter and a setter.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    /**
     * The JSON key keeps the spelling Catelog, and renaming it would change the wire format.
     */
    @SerializedName("productCatelogId")
    @Expose
    private String productCatelogId;
    @SerializedName("shopId")
    @Expose
    private String shopId;

    public String getProductCatelogId() {
        return productCatelogId;
    }

    public void setProductCatelogId(String productCatelogId) {
        this.productCatelogId = productCatelogId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

}
