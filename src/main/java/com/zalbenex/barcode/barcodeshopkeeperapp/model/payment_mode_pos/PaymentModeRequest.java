/*
 * Wraps an Info payload in a request type derived from MasterRequest; the no-argument constructor
 * leaves info null until setInfo is called.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos;

import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterRequest;

public class PaymentModeRequest extends MasterRequest{
    Info info;

    public PaymentModeRequest(Info info) {
        this.info = info;
    }

    public PaymentModeRequest() {

    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }
}
