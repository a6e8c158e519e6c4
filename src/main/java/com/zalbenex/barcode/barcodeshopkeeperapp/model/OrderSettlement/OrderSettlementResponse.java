/*
 * Settlement list response: on top of what MasterResponse carries, it holds the per-order
 * OrderDetail rows and two totals, unsettled and settled, read as doubles.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderSettlement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

import java.util.List;

@SuppressWarnings("unused")
public class OrderSettlementResponse extends MasterResponse {

    /**
     * Stays null, not empty, when the JSON has no order_detail key, so check for null before
     * iterating.
     */
    @SerializedName("order_detail")
    @Expose
    private List<OrderDetail> orderDetail = null;
    /**
     * The wire keys use the spelling sattled. The annotation strings must match the server
     * exactly, whatever the Java field is called.
     */
    @SerializedName("total_unsattled_amount")
    @Expose
    private double totalUnsettledAmount;
    @SerializedName("total_sattled_amount")
    @Expose
    private double totalSettledAmount;

    public List<OrderDetail> getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(List<OrderDetail> orderDetail) {
        this.orderDetail = orderDetail;
    }

    public double getTotalUnsettledAmount() {
        return totalUnsettledAmount;
    }

    public void setTotalUnsettledAmount(double totalUnsettledAmount) {
        this.totalUnsettledAmount = totalUnsettledAmount;
    }

    public double getTotalSettledAmount() {
        return totalSettledAmount;
    }

    public void setTotalSettledAmount(double totalSettledAmount) {
        this.totalSettledAmount = totalSettledAmount;
    }

}
