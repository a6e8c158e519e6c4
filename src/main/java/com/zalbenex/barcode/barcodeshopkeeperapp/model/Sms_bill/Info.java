/*
 * Gson payload naming an order, a shop, a mobile number, a shop name and a revenue, all as strings
 * under same-named keys. Each field has only a setter, so the class is built and serialized, and
 * SendSms nests it under "info".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Sms_bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("shop_name")
    @Expose
    private String shop_name;
    /**
     * revenue is a String, so any number formatting, such as the decimal places, is fixed by the
     * caller before setRevenue.
     */
    @SerializedName("revenue")
    @Expose
    private String revenue;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }
}
