/*
 * Holds one transaction entry from GrnDistributorTransactionResponse: ids, invoice number,
 * distributor id and name, billing date, total and due amount as Strings, an Integer status, a
 * settledId and an int isSelected. It is Serializable and also mapped by Gson, so every field,
 * isSelected included, travels both ways.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Record implements Serializable {

    /**
     * Fixed so Java serialization keeps accepting streams written before compatible field changes.
     */
    private final static long serialVersionUID = 1L;

    /**
     * The key is "Id" with a capital I, and "billing_Date" below mixes an underscore with a
     * capital letter. Gson matches keys case-sensitively, so these strings must stay exact.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("grnTransactionId")
    @Expose
    private String grnTransactionId;
    @SerializedName("grnInvoiceNo")
    @Expose
    private String grnInvoiceNo;
    @SerializedName("distributorId")
    @Expose
    private String distributorId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("billing_Date")
    @Expose
    private String billingDate;
    @SerializedName("total")
    @Expose
    private String total;
    /**
     * total and dueAmount are both Strings, so checking one against the other, for example whether
     * anything remains due, requires parsing both first.
     */
    @SerializedName("dueAmount")
    @Expose
    private String dueAmount;
    /**
     * Boxed, so it is null when the key is absent; its values are not interpreted in this class.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("settledId")
    @Expose
    private String settledId;
    @SerializedName("isSelected")
    @Expose
    private int isSelected;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getGrnTransactionId() {
        return grnTransactionId;
    }

    public void setGrnTransactionId(String grnTransactionId) {
        this.grnTransactionId = grnTransactionId;
    }

    public String getGrnInvoiceNo() {
        return grnInvoiceNo;
    }

    public void setGrnInvoiceNo(String grnInvoiceNo) {
        this.grnInvoiceNo = grnInvoiceNo;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSettledId() {
        return settledId;
    }

    public void setSettledId(String settledId) {
        this.settledId = settledId;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

}
