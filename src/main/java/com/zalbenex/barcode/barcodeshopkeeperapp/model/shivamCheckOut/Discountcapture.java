/*
 * Groups a cart's product list with its total amount and total discount as floats, in a plain
 * holder without Gson annotations.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.shivamCheckOut;

import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;

import java.util.List;

public class Discountcapture {
    /**
     * Float totals pick up binary rounding error; for example, adding 0.1f ten times gives
     * 1.0000001f, not exactly 1.0f.
     */
    float totalamount,totaldiscount;
    /**
     * The constructor and setter keep the list reference they are given, not a copy, so later
     * changes the caller makes to that list show through getCartProductList.
     */
    List<CartProduct>cartProductList;

    public Discountcapture(float totalamount, float totaldiscount, List<CartProduct> cartProductList) {
        this.totalamount = totalamount;
        this.totaldiscount = totaldiscount;
        this.cartProductList = cartProductList;
    }

    public float getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(float totalamount) {
        this.totalamount = totalamount;
    }

    public float getTotaldiscount() {
        return totaldiscount;
    }

    public void setTotaldiscount(float totaldiscount) {
        this.totaldiscount = totaldiscount;
    }

    public List<CartProduct> getCartProductList() {
        return cartProductList;
    }

    public void setCartProductList(List<CartProduct> cartProductList) {
        this.cartProductList = cartProductList;
    }
}
