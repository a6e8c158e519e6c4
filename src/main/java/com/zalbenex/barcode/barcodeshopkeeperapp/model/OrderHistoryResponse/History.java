/*
 * One entry of the order-history list, grouping an order with its shop, its customer and the
 * products sold.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class History {

    @SerializedName("order")
    @Expose
    private Order order;
    @SerializedName("shopInfo")
    @Expose
    private ShopInfo shopInfo;
    @SerializedName("user")
    @Expose
    private User user;
    /**
     * Stays null when the response has no "products" key, so callers must null-check before
     * iterating instead of assuming an empty list.
     */
    @SerializedName("products")
    @Expose
    private List<Product> products = null;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

}
