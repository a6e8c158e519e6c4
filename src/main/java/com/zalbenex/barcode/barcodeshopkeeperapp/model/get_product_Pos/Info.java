/*
 * Carries a product name, barcode, shop id and last-digit value between JSON and code through
 * Gson, plus a billing flag that has no JSON annotations. Gson builds objects through the empty
 * constructor. Other code can use the five-argument one instead, and setters can change any field
 * afterwards.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("productname")
    @Expose
    private String productname;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * The key keeps the spelling barcodelastdegit, so a JSON key spelled any other way leaves this
     * field null.
     */
    @SerializedName("barcodelastdegit")
    @Expose
    private String barcodelastdegit;

    private String productAddedWhileBilling;

    /**
     * The five-argument constructor does not set this, so it stays null until Gson fills it or
     * setLowQuantityBilling is called.
     */
    @SerializedName("low_quantity_billing")
    @Expose
    private String low_quantity_billing;

    public Info() {
    }

    public Info(String productname, String barcode, String shopId, String barcodelastdegit, String productAddedWhileBilling) {
        super();
        this.productname = productname;
        this.barcode = barcode;
        this.shopId = shopId;
        this.barcodelastdegit = barcodelastdegit;
        this.productAddedWhileBilling = productAddedWhileBilling;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getBarcodelastdegit() {
        return barcodelastdegit;
    }

    public void setBarcodelastdegit(String barcodelastdegit) {
        this.barcodelastdegit = barcodelastdegit;
    }

    public String getProductAddedWhileBilling() {
        return productAddedWhileBilling;
    }

    public void setProductAddedWhileBilling(String productAddedWhileBilling) {
        this.productAddedWhileBilling = productAddedWhileBilling;
    }

    public String getLowQuantityBilling() {
        return low_quantity_billing;
    }

    public void setLowQuantityBilling(String low_quantity_billing) {
        this.low_quantity_billing = low_quantity_billing;
    }

}
