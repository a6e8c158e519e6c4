/*
 * Read-mostly Gson model parsed from the "history" list of PerdaySubscriptionResponse. Each item
 * carries an id, address, mobile, status string and its Product lines. Only orderStatus can be
 * changed after parsing.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One daily sub-order of a subscription with its customer and products.
 */
public class History {

    /**
     * Both the JSON key and the getter use the spelling "ordreId"; JSON that sends "orderId"
     * instead leaves this field null.
     */
    @SerializedName("ordreId")
    @Expose
    private String ordreId;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * orderStatus is the one field with a setter, so it can be changed locally after parsing while
     * the rest stay as received.
     */
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    /**
     * product is null, not an empty list, when the key is missing, so iterate only after a null
     * check.
     */
    @SerializedName("product")
    @Expose
    private List<Product> product = null;

    public String getOrdreId() {
        return ordreId;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<Product> getProduct() {
        return product;
    }
}
