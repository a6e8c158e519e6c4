/*
 * Gson model for the purchase report reply. It carries a record count, an overall total price, an
 * invoice date and a single OrderDetail object, on top of the MasterResponse fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class PurchaseReportResponse extends MasterResponse {

    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * A boxed Double, so fractional totals such as 249.75 parse. It is null when the key is
     * absent.
     */
    @SerializedName("total_price")
    @Expose
    private Double total_price;
    /**
     * Holds a single object, not a list. A JSON array under order_detail would fail to parse.
     */
    @SerializedName("order_detail")
    @Expose
    private OrderDetail orderDetail;
    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public Double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(Double total_price) {
        this.total_price = total_price;
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

}
