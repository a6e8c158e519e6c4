/*
 * Request that sends one Info object under the JSON key info.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PasswordCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterRequest;

@SuppressWarnings("unused")
public class RequestForPassword extends MasterRequest
{

    /**
     * This Info is the class in this package, because no import names another one.
     */
    @SerializedName("info")
    @Expose
    private Info info;

    public RequestForPassword(Info info)
    {
        this.info = info;
    }
}
