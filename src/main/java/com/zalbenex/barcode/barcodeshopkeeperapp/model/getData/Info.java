/*
 * Holds a shop id and a barcode as a plain mutable pair; both stay null until their setters are
 * called.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.getData;

public class Info {

    private String shopId;
    private String barcode;

    public void setShopId(String shopId) {
        this.shopId=shopId;
    }
    public void setBarcode(String barcode){

        this.barcode=barcode;
    }

    public String getShopId(){
        return shopId;
    }
    public String getBarcode(){
        return barcode;
    }
}
