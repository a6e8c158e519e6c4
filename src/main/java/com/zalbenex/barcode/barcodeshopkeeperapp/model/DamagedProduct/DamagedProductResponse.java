/*
 * Declares a subclass of MasterResponse that adds no fields or methods of its own.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.DamagedProduct;

import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class DamagedProductResponse extends MasterResponse{

}
