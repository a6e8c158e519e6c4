/*
 * Holds a customer's name, mobile number, billing amount and shop id, each written by Gson under
 * the key in its @SerializedName; RegisterUser nests this object under "info". None of the values
 * is checked here.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.RegisterUserOnCounter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * The billing amount is a string, e.g. "250.00", so any numeric check or rounding has to
     * happen before setBillingAmount is called.
     */
    @SerializedName("billingAmount")
    @Expose
    private String billingAmount;
    @SerializedName("shopId")
    @Expose
    private String shopId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBillingAmount() {
        return billingAmount;
    }

    public void setBillingAmount(String billingAmount) {
        this.billingAmount = billingAmount;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

}
