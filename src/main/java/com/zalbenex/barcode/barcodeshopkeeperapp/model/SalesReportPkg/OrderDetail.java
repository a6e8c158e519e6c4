/*
 * Wraps the per-product rows of a plain sales report, which Gson reads from the "productWiseArray"
 * key inside order_detail.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetail {

    /**
     * Stays null when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("productWiseArray")
    @Expose
    private List<ProductWiseArray> productWiseArray = null;

    public List<ProductWiseArray> getProductWiseArray() {
        return productWiseArray;
    }

    public void setProductWiseArray(List<ProductWiseArray> productWiseArray) {
        this.productWiseArray = productWiseArray;
    }

}
