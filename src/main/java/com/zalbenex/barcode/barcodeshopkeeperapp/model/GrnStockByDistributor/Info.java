/*
 * Plain holder for a shop id, supplier id and offset. With no Gson annotations, Gson's default
 * naming uses the field names themselves as JSON keys, including the capital D in supplierID.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor;

public class Info {

    private String shopId;
    private String supplierID;
    private Integer offset;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }
}
