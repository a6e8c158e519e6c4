/*
 * Request body nesting this package's Info under the JSON key "info", with both a getter and a
 * setter.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerRequest {

    @SerializedName("info")
    @Expose
    private Info info;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

}
