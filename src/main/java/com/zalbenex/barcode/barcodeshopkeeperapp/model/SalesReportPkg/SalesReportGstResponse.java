/*
 * Top-level reply for a GST sales report, read by Gson. Month and total_price sit beside
 * order_detail, which leads through OrderDetailGst to the inclusive and notInclusive lists.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class SalesReportGstResponse extends MasterResponse {

    @SerializedName("month")
    @Expose
    private String month;
    /**
     * A boxed Double that stays null when absent, so unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("total_price")
    @Expose
    private Double total_price;
    @SerializedName("order_detail")
    @Expose
    private OrderDetailGst orderDetail;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public OrderDetailGst getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailGst orderDetail) {
        this.orderDetail = orderDetail;
    }

    public Double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(Double total_price) {
        this.total_price = total_price;
    }
}
