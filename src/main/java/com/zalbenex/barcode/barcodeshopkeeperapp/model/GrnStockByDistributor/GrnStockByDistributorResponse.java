/*
 * Response that extends MasterResponse with one nested GrnStockDetail read from the JSON key
 * "grn_stock_detail". The field stays null when that key is absent.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class GrnStockByDistributorResponse extends MasterResponse {

    @SerializedName("grn_stock_detail")
    @Expose
    private GrnStockDetail grnStockDetail;

    public GrnStockDetail getGrnStockDetail() {
        return grnStockDetail;
    }

    public void setGrnStockDetail(GrnStockDetail grnStockDetail) {
        this.grnStockDetail = grnStockDetail;
    }

}
