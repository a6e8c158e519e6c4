package com.zalbenex.barcode.barcodeshopkeeperapp.model.CategoryKotUpdate;

import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

/**
 * <p>
 * This class is the CategoryKotUpdate response parser.
 */

public class CategoryKotUpdateResponse extends MasterResponse {
}
