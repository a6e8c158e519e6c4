/*
 * Callback contract with three hooks: a clicked view, a request to edit a billing item's selling
 * price, and a product response handed to onMultipleBarcode.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.view.View;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.BillingItem;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.ProductResponse;

public interface BillingListener  {

    void onItemClick(View v);
    void sellingPriceEdit(BillingItem billingItem);
    void onMultipleBarcode(ProductResponse productResponse);
}
