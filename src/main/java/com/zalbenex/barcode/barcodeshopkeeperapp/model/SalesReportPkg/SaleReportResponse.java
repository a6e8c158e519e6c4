/*
 * Top-level reply for a plain sales report. On top of what MasterResponse carries, Gson fills
 * month, total_price and order_detail, whose ProductWiseArray rows hold the per-product data.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class SaleReportResponse extends MasterResponse {

    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("total_price")
    @Expose
    private Double total_price;
    /**
     * Shares the "order_detail" key with SalesReportGstResponse but maps it to OrderDetail. The
     * reply must be parsed with the class whose shape matches it.
     */
    @SerializedName("order_detail")
    @Expose
    private OrderDetail orderDetail;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public Double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(Double total_price) {
        this.total_price = total_price;
    }
}
