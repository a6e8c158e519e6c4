/*
 * Ingredient insert or update reply that adds a count to MasterResponse.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertUpdateIngredient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class InsertUpdateIngredientResponse extends MasterResponse {

    /**
     * Boxed Integer, so it is null when the reply omits "count", and unboxing that null to int
     * throws.
     */
    @SerializedName("count")
    @Expose
    private Integer count;

    public Integer getCount() {
        return count;
    }

}
