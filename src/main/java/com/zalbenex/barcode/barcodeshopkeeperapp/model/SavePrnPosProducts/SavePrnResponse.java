/*
 * Adds nothing to MasterResponse; it only gives this reply its own type.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts;

import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class SavePrnResponse extends MasterResponse {
}
