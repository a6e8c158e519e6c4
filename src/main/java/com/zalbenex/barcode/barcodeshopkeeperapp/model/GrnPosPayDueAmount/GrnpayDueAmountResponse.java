/*
 * Response type that adds no fields, so it carries only what MasterResponse declares.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnPosPayDueAmount;

import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class GrnpayDueAmountResponse extends MasterResponse {

}
