/*
 * Wraps a response listing a kitchen product's ingredients: an ingredientStatus string plus the
 * "ingredientProduct" array, which Gson turns into IngredientProduct objects in array order.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

import java.util.List;

public class SpecificKotProductResponse extends MasterResponse {
    @SerializedName("ingredientStatus")
    @Expose
    private String ingredientStatus;
    /**
     * Stays null, not empty, when the key is missing or null, so callers must check for null
     * before iterating; an empty JSON array gives an empty list.
     */
    @SerializedName("ingredientProduct")
    @Expose
    private List<IngredientProduct> ingredientProduct = null;

    public String getIngredientStatus() {
        return ingredientStatus;
    }

    public void setIngredientStatus(String ingredientStatus) {
        this.ingredientStatus = ingredientStatus;
    }

    public List<IngredientProduct> getIngredientProduct() {
        return ingredientProduct;
    }

    public void setIngredientProduct(List<IngredientProduct> ingredientProduct) {
        this.ingredientProduct = ingredientProduct;
    }

}
