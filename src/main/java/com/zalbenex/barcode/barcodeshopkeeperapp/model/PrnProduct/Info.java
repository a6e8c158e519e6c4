/*
 * Search criteria for the PRN product lookup: product, distributor and shop identifiers, each sent
 * as a string under its own JSON key. Fields left unset stay null. With Gson's default settings,
 * null fields are left out of the JSON rather than written as null.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("distributorId")
    @Expose
    private String distributorId;
    @SerializedName("shopId")
    @Expose
    private String shopId;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

}
