/*
 * Holds one product line as four text fields, set and read through plain accessors; being
 * Serializable, an instance can be written to a Java object stream.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDelivery;

import java.io.Serializable;

public class Product implements Serializable {

    private String productName;
    /**
     * Count and both prices are text, so any arithmetic first needs parsing, for example "3" to 3.
     */
    private String itemCount;
    private String sellingPrice;
    private String originalPrice;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getItemCount() {
        return itemCount;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }
}
