/*
 * Holds the order Info; with no annotations, Gson writes it under the field name "info".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrder;

public class MultiStoreOrderRequest {

    private Info info;

    public void setInfo(Info info) {
        this.info = info;
    }

}
