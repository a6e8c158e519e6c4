/*
 * Gives the top-level shape of one transaction as Gson builds it: an Order under "order", a
 * ShopInfo under "shopInfo" and Product entries under "products". Each field stays null when its
 * key is absent.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Recieved_order_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Txn {

    @SerializedName("order")
    @Expose
    private Order order;
    @SerializedName("shopInfo")
    @Expose
    private ShopInfo shopInfo;
    /**
     * The null initializer has no effect; the list is null, not empty, when the JSON has no
     * "products" key, so check getProducts() before looping.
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

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

}
