/*
 * Wraps a settlement report response: it extends MasterResponse and adds the per-employee
 * OrderDetail rows plus shop-wide counts and totals, each bound by Gson from the key in its
 * @SerializedName. All totals use boxed Integer and Double, so an absent key leaves the field
 * null, and unboxing such a getter's result into a primitive throws NullPointerException.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

import java.util.List;

public class SettlementResponse extends MasterResponse {

    /**
     * Stays null, not an empty list, when the response has no "order_detail" key, so code that
     * iterates it needs a null check.
     */
    @SerializedName("order_detail")
    @Expose
    private List<OrderDetail> orderDetail = null;
    @SerializedName("no_of_billing")
    @Expose
    private Integer noOfBilling;
    @SerializedName("total_price_by_shop")
    @Expose
    private Double totalPriceByShop;
    /**
     * Gson matches keys literally, so this field fills only while the server sends exactly this
     * spelling.
     */
    @SerializedName("total_collaction_price_by_shop")
    @Expose
    private Double totalCollactionPriceByShop;

    /**
     * Has no annotations, so Gson fills it only from a key named "totaldiscount", and not at all
     * under expose-only exclusion; otherwise it is set through settotaldiscount.
     */
    private Double totaldiscount;

    @SerializedName("total_profit_by_shop")
    @Expose
    private Double totalProfitByShop;

    /**
     * The end date is kept as raw text; no parsing or format check happens here.
     */
    @SerializedName("endDate")
    @Expose
    private String endDate;

    @SerializedName("total_due_sum")
    @Expose
    private Double totalDueSum;

    @SerializedName("total_selling_price_by_shop")
    @Expose
    private Double totalSellingPriceByShop;

    public List<OrderDetail> getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(List<OrderDetail> orderDetail) {
        this.orderDetail = orderDetail;
    }

    public Integer getNoOfBilling() {
        return noOfBilling;
    }

    public void setNoOfBilling(Integer noOfBilling) {
        this.noOfBilling = noOfBilling;
    }

    public Double getTotalPriceByShop() {
        return totalPriceByShop;
    }

    public void setTotalPriceByShop(Double totalPriceByShop) {
        this.totalPriceByShop = totalPriceByShop;
    }

    public Double getTotalCollactionPriceByShop() {
        return totalCollactionPriceByShop;
    }

    public Double getTotaldiscount() {
        return totaldiscount;
    }

    public void settotaldiscount(Double discount) {
        this.totaldiscount = discount;
    }

    public void setTotalCollactionPriceByShop(Double totalCollactionPriceByShop) {
        this.totalCollactionPriceByShop = totalCollactionPriceByShop;
    }

    public Double getTotalProfitByShop() {
        return totalProfitByShop;
    }

    public void setTotalProfitByShop(Double totalProfitByShop) {
        this.totalProfitByShop = totalProfitByShop;
    }


    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Double getTotalDueSum() {
        return totalDueSum;
    }

    public void setTotalDueSum(Double totalDueSum) {
        this.totalDueSum = totalDueSum;
    }


    public Double getTotalSellingPriceByShop() {
        return totalSellingPriceByShop;
    }

    public void setTotalSellingPriceByShop(Double totalSellingPriceByShop) {
        this.totalSellingPriceByShop = totalSellingPriceByShop;
    }
}
