/*
 * Declares a MasterResponse subclass with no members of its own.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.FavoriteProduct;

import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class FavoriteProductResponse extends MasterResponse{
}
