/*
 * Response that adds a "products" list of this package's Product type to the MasterResponse
 * fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import java.util.List;

public class ProductResponse extends MasterResponse {

    /**
     * Null, not an empty list, when the key is absent, so check it before iterating.
     */
    @SerializedName("products")
    @Expose
    private List<Product> products = null;

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

}
