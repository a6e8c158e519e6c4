/*
 * Gson model for the info block of a product search by name or barcode. The annotated fields bind
 * to snake_case JSON keys, and the nested Field object holds the product data itself.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("open_stock")
    @Expose
    private String openStock;
    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("field")
    @Expose
    private Field field;
    private String searchFromMasterTable;

    public String getOpenStock() {
        return openStock;
    }

    public void setOpenStock(String openStock) {
        this.openStock = openStock;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Field getField() {
        return field;
    }

    public void setField(Field field) {
        this.field = field;
    }

    public String getSearchFromMasterTable() {
        return searchFromMasterTable;
    }

    public void setSearchFromMasterTable(String searchFromMasterTable) {
        this.searchFromMasterTable = searchFromMasterTable;
    }

}
