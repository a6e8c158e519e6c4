/*
 * Request payload nested under "info" by GrnPosProductRequest, carrying shopId, distributorId,
 * barcode and productName as Strings.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("distributorId")
    @Expose
    private String distributorId;
    /**
     * Any of these fields may be left unset. With default Gson settings a null field is omitted
     * from the JSON, so the receiving side sees the key missing rather than set to null.
     */
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("productName")
    @Expose
    private String productName;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

}
