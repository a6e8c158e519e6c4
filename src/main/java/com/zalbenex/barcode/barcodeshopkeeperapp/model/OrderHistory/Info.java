/*
 * JSON filter for an order-history request, turned into JSON by Gson. Each field is written under
 * the key given in its @SerializedName, so a field can be renamed in Java without changing the
 * wire format.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * Boxed Integer, so an unset offset stays null, and Gson's default settings leave null fields
     * out of the JSON entirely rather than sending 0.
     */
    @SerializedName("offset")
    @Expose
    private Integer offset;
    @SerializedName("orderDate")
    @Expose
    private String orderDate;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The key is snake_case, unlike the camelCase keys beside it, so it must match the server's
     * spelling exactly.
     */
    @SerializedName("payment_type")
    @Expose
    private String payment_type;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

}
