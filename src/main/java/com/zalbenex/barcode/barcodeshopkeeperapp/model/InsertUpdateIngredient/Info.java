/*
 * Write-only payload for inserting or updating an ingredient link: callers fill it through
 * setters, and Gson reads the private fields by reflection when it builds the JSON, so the class
 * needs no getters.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertUpdateIngredient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    /**
     * Sent as a string; under Gson's default settings a field left null is omitted from the JSON
     * rather than written as null.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("ingredientCatalogId")
    @Expose
    private String ingredientCatalogId;
    @SerializedName("ingredientQuantity")
    @Expose
    private String ingredientQuantity;
    /**
     * A string, not a boolean, so the value is sent quoted, exactly as the caller set it.
     */
    @SerializedName("isActive")
    @Expose
    private String isActive;

    public void setId(String id) {
        this.id = id;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setIngredientCatalogId(String ingredientCatalogId) {
        this.ingredientCatalogId = ingredientCatalogId;
    }

    public void setIngredientQuantity(String ingredientQuantity) {
        this.ingredientQuantity = ingredientQuantity;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

}
