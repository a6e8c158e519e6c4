/*
 * Holds one ingredient of a product, read from the ingredient reply. It is also reused as the
 * "products" entries of the Info in Ingredient_Stock_Product, so it is serialized back out. Only
 * ingredientCatalogId and ingredientQuantity have setters, so those two are the values code can
 * change before it is sent again.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @SerializedName("ingredientId")
    @Expose
    private int ingredientId;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("ingredientCatalogId")
    @Expose
    private String ingredientCatalogId;
    /**
     * Primitive float, so a missing value reads as 0.0, and the field is always written when sent.
     */
    @SerializedName("ingredientQuantity")
    @Expose
    private float ingredientQuantity;
    /**
     * The key is "MeasureUnit" with a capital M, matched case-sensitively.
     */
    @SerializedName("MeasureUnit")
    @Expose
    private String measureUnit;

    public int getIngredientId() {
        return ingredientId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getIngredientCatalogId() {
        return ingredientCatalogId;
    }

    public void setIngredientCatalogId(String ingredientCatalogId) {
        this.ingredientCatalogId = ingredientCatalogId;
    }

    public float getIngredientQuantity() {
        return ingredientQuantity;
    }

    public void setIngredientQuantity(float ingredientQuantity) {
        this.ingredientQuantity = ingredientQuantity;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

}
