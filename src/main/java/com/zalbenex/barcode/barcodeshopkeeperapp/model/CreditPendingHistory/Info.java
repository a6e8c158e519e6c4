/*
 * Holds the filter values sent inside CreditPendingHistoryRequest: shop id, offset, a start and
 * end date, and a type.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditPendingHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * offset is a boxed Integer, so leaving it unset yields null, which Gson omits by default
     * instead of sending 0.
     */
    @SerializedName("offset")
    @Expose
    private Integer offset;
    /**
     * Dates are sent as plain strings and no format is checked here, so the caller must supply the
     * format the server expects.
     */
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("type")
    @Expose
    private String type;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
