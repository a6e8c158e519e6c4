/*
 * Query for the home delivery list. Unlike the other payloads here, the shop key is "shop_id" with
 * an underscore.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shop_id")
    @Expose
    private String shop_id;
    /**
     * Primitive int, so it is always sent and is 0 when setOffSet was never called.
     */
    @SerializedName("offSet")
    @Expose
    private int offSet;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setOffSet(int offSet) {
        this.offSet = offSet;
    }

}
