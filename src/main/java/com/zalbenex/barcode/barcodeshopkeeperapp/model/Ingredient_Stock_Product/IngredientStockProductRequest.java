/*
 * Wraps the package's Info, a shop id and a product list, under the JSON key "info" for the
 * ingredient stock request.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient_Stock_Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IngredientStockProductRequest {

    @SerializedName("info")
    @Expose
    private Info info;

    public void setInfo(Info info) {
        this.info = info;
    }

}
