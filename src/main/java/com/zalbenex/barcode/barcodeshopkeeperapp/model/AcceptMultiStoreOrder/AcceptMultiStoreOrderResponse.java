/*
 * Accept-multi-store-order response that adds no fields beyond MasterResponse.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.AcceptMultiStoreOrder;

import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class AcceptMultiStoreOrderResponse extends MasterResponse {
}
