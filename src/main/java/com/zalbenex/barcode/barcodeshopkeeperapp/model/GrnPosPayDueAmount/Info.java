/*
 * Payload for paying a due amount on a Grn transaction, sent by Gson inside
 * GrnpayDueAmountRequest. The money values dueAmount, paid, total and payment travel as strings,
 * while empId is a boxed Integer and extraPaid a primitive float. Under Gson's default settings
 * null fields are left out of the JSON, so strings and an empId that are never set simply vanish
 * from the body.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnPosPayDueAmount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("distributorId")
    @Expose
    private String distributorId;
    /**
     * Kept as a string, so Gson writes it quoted, e.g. "250.50" rather than the number 250.50.
     */
    @SerializedName("dueAmount")
    @Expose
    private String dueAmount;
    @SerializedName("grnTransactionId")
    @Expose
    private String grnTransactionId;
    @SerializedName("invoiceNo")
    @Expose
    private String invoiceNo;
    @SerializedName("paid")
    @Expose
    private String paid;
    @SerializedName("chequeNo")
    @Expose
    private String chequeNo;
    @SerializedName("payment")
    @Expose
    private String payment;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * Boxed, so an employee id that is never set is null and is omitted from the JSON rather than
     * sent as 0.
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
    /**
     * Primitive float, so it is always written: when setExtraPaid is never called, the body
     * carries "extraPaid": 0.0.
     */
    @SerializedName("extraPaid")
    @Expose
    private float extraPaid;

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public String getGrnTransactionId() {
        return grnTransactionId;
    }

    public void setGrnTransactionId(String grnTransactionId) {
        this.grnTransactionId = grnTransactionId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setExtraPaid(float extraPaid) {
        this.extraPaid = extraPaid;
    }

}
