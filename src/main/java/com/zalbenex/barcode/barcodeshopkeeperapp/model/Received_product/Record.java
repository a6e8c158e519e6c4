/*
 * One received product with its title and original price, both held as text.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Received_product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @SerializedName("productTitle")
    @Expose
    private String productTitle;
    /**
     * Text, so "99.50" must be parsed before any arithmetic. The field is null when the key is
     * absent.
     */
    @SerializedName("originalPrice")
    @Expose
    private String originalPrice;

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

}
