/*
 * Holds a shop id, a start date, an end date and an order type, all strings written under their
 * JSON keys; SettlementRequest nests it under "info".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Report period and shop; order_type is set only for the online (home delivery) report.
 */
public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * The dates pass through unparsed, so nothing here ensures startDate falls before endDate.
     */
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    /**
     * Keeps the underscore in both field and key; when left null, Gson's default output omits it.
     */
    @SerializedName("order_type")
    @Expose
    private String order_type;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }
}
