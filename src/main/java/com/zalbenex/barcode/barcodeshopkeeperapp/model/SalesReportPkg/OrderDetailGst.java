/*
 * Holds the GST form of order_detail. Here "productWiseArray" is a single object that splits
 * entries into inclusive and notInclusive lists, not an array.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetailGst {

    @SerializedName("productWiseArray")
    @Expose
    private ProductWiseArrayGst productWiseArray ;

    public ProductWiseArrayGst getProductWiseArray() {
        return productWiseArray;
    }

    public void setProductWiseArray(ProductWiseArrayGst productWiseArray) {
        this.productWiseArray = productWiseArray;
    }
}
