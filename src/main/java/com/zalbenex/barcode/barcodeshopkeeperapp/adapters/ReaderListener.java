/*
 * Callback for ReaderAdapter cards: it receives the tapped view on a click, and a product response
 * for multiple barcodes.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.view.View;

import com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.ProductResponse;

public interface ReaderListener {
    public void onItemClick(View v);
    public void onMultipleBarcode(ProductResponse productResponse);
}
