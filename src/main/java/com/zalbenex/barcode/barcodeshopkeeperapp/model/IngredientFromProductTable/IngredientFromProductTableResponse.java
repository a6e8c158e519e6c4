/*
 * Holds a Gson-parsed reply made of the inherited MasterResponse members plus one nested
 * IngredientDetail object, read from the "ingredient_detail" key and reached through a plain
 * getter and setter.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.IngredientFromProductTable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class IngredientFromProductTableResponse extends MasterResponse
{
    /**
     * Stays null when the key is absent or JSON null.
     */
    @SerializedName("ingredient_detail")
    @Expose
    private IngredientDetail ingredientDetail;

    public IngredientDetail getIngredientDetail() {
        return ingredientDetail;
    }

    public void setIngredientDetail(IngredientDetail ingredientDetail) {
        this.ingredientDetail = ingredientDetail;
    }
}
