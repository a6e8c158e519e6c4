/*
 * Settlement payload carrying distributor, invoice, transaction, shop and employee identifiers
 * plus due, paid and total amounts. It is filled through setters only and read back solely by
 * Gson. The amount types are mixed: due and total are strings, while paid is a float.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.grnsettleextrapaidamount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("distributorId")
    @Expose
    private String distributorId;
    @SerializedName("dueAmount")
    @Expose
    private String dueAmount;
    @SerializedName("grnTransactionId")
    @Expose
    private String grnTransactionId;
    @SerializedName("invoiceNo")
    @Expose
    private String invoiceNo;
    /**
     * Primitive float, so it always appears in the JSON, as 0.0 if setPaid was never called. Unset
     * string fields, by contrast, are left out by default.
     */
    @SerializedName("paid")
    @Expose
    private float paid;
    @SerializedName("payment")
    @Expose
    private String payment;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * Boxed Integer, so an unset employee id stays null and is omitted rather than sent as 0.
     */
    @SerializedName("empId")
    @Expose
    private Integer empId;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public void setGrnTransactionId(String grnTransactionId) {
        this.grnTransactionId = grnTransactionId;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setPaid(float paid) {
        this.paid = paid;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

}
