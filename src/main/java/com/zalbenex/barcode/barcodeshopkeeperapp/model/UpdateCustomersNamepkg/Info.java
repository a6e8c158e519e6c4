/*
 * Gson payload keyed by "authId" with a customer's name, address and GST number, setters only.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateCustomersNamepkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("authId")
    @Expose
    private String authId;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("customerAddress")
    @Expose
    private String customerAddress;
    @SerializedName("customerGstNumber")
    @Expose
    private String customerGstNumber;

    /**
     * Any of these four left unset stays null, and Gson's default settings drop it. The receiver
     * then sees the key missing rather than an empty value, so call every setter that should be
     * sent.
     */
    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setCustomerGstNumber(String customerGstNumber) {
        this.customerGstNumber = customerGstNumber;
    }
}
