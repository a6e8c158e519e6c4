/*
 * Receives the ingredientStatusToken string from a KOT status-update reply; Gson fills it from the
 * JSON key of that name and leaves it null when the key is absent.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatusUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {
    @SerializedName("ingredientStatusToken")
    @Expose
    private String ingredientStatusToken;

    public String getIngredientStatusToken() {
        return ingredientStatusToken;
    }

    public void setIngredientStatusToken(String ingredientStatusToken) {
        this.ingredientStatusToken = ingredientStatusToken;
    }

}
