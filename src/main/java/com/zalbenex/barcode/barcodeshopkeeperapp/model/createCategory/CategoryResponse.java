/*
 * Declares no fields of its own, so it exposes only what MasterResponse declares.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.createCategory;

import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class CategoryResponse extends MasterResponse {

}
