/*
 * Filter for an ordered-details request, letting an order be looked up by order id, invoice,
 * mobile number or state for one shop, plus a paging offset. Under Gson's default settings, String
 * fields left null are left out of the JSON.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Ordered_details;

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
    @SerializedName("invoice")
    @Expose
    private String invoice;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * The key is spelled "offSet", not "offset" as in the other request Info classes, and the
     * server must expect this spelling. It is a primitive int, so it is always sent and defaults
     * to 0.
     */
    @SerializedName("offSet")
    @Expose
    private int offSet;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getOffSet() {
        return offSet;
    }

    public void setOffSet(int offSet) {
        this.offSet = offSet;
    }

}
