/*
 * Collects one settlement covering several distributor transactions at once: amount due, subtotal,
 * payment mode, cheque number, the staff, distributor and shop ids, and the list of transaction
 * records being settled. Every field is bound by @SerializedName, and the entries use the Record
 * type from the GrnDistributorTransactionPosInfo package, so they share that model's JSON shape.
 * RequestMultipleSettle wraps a filled instance under "info".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.MultipleTransactionSettle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.Record;

import java.util.List;

public class Info {
    /**
     * Amounts are primitive floats: a missing key reads as 0, and decimal values are approximated,
     * so 0.1 is held as roughly 0.100000001.
     */
    @SerializedName("dueAmount")
    @Expose
    private float dueAmount;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("ChequeNo")
    @Expose
    private String ChequeNo;
    /**
     * The Java field is singular but the JSON key is the plural "transactions"; renaming the field
     * keeps the wire format, changing the annotation does not.
     */
    @SerializedName("transactions")
    @Expose
    private List<Record> transaction = null;
    @SerializedName("subtotal")
    @Expose
    private float subtotal;
    @SerializedName("staffId")
    @Expose
    private String staffId;
    @SerializedName("distributorId")
    @Expose
    private String distributorId;
    @SerializedName("shopId")
    @Expose
    private String shopId;

    public float getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(float total) {
        this.dueAmount = total;
    }

    public String getChequeNo() {
        return ChequeNo;
    }

    /**
     * The field name ChequeNo differs in case from the parameter chequeNo, so the assignment needs
     * no this. prefix and nothing is shadowed.
     */
    public void setChequeNo(String chequeNo) {
        ChequeNo = chequeNo;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public List<Record> getTransaction() {
        return transaction;
    }

    public void setTransaction(List<Record> transaction) {
        this.transaction = transaction;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(float subtotal) {
        this.subtotal = subtotal;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }


}
