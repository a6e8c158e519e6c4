/*
 * Request filter for order settlement: shop id, paging offset and a start and end date, sent by
 * Gson inside OrderSettlementRequest.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderSettlement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * Primitive int, so it is always written to the JSON, as 0 when never set.
     */
    @SerializedName("offset")
    @Expose
    private int offset;
    /**
     * Dates are passed through as text; no format or start-before-end check happens here.
     */
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

}
