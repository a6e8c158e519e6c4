/*
 * Holds one home delivery order as received: the Order, its UserInfo and a list of Product lines,
 * all read through getters. It is Serializable, and Java serialization of it also requires each
 * referenced Order, UserInfo and Product to be serializable.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public class History implements Serializable {

    @SerializedName("order")
    @Expose
    private Order order;
    @SerializedName("userInfo")
    @Expose
    private UserInfo userInfo;
    @SerializedName("product")
    @Expose
    private ArrayList<Product> product = null;

    public Order getOrder() {
        return order;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ArrayList<Product> getProduct() {
        return product;
    }

}
