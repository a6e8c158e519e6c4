/*
 * Adds no members, so the reply exposes only what MasterResponse declares.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient_Stock_Product;

import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class IngredientStockProductResponse extends MasterResponse
{
}
