/*
 * Gson model of one expense row with an accessor pair for every field. UpdateExpensesRequest wraps
 * it under "info". UpdateExpensesResponse returns the month's rows as GetShopExpenses Records, not
 * as this class, so edited rows come back in a different type.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An edited (or deactivated) expense row. DatabaseHelper.updateShopExpense writes it to the
 * expenses table under the same column names.
 */
public class Info {

    @SerializedName("expenseId")
    @Expose
    private String expenseId;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * empId is a boxed Integer, so an unset employee id is null, omitted by Gson's default
     * settings, rather than 0.
     */
    @SerializedName("empId")
    @Expose
    private Integer empId;
    @SerializedName("expenseType")
    @Expose
    private String expenseType;
    /**
     * flag and isActive are strings, not booleans, so their allowed values are whatever the caller
     * and receiver agree on; this class does not check them.
     */
    @SerializedName("flag")
    @Expose
    private String flag;
    /**
     * amount is a Float with about seven significant digits; for example 123456.78 is held as
     * 123456.78125, so large sums lose their last decimals.
     */
    @SerializedName("amount")
    @Expose
    private Float amount;
    /**
     * dateEntered is a free string; no date format is applied or checked here.
     */
    @SerializedName("dateEntered")
    @Expose
    private String dateEntered;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("paidTo")
    @Expose
    private String paidTo;
    @SerializedName("comments")
    @Expose
    private String comments;
    /**
     * The JSON key is capitalised "IsActive" while the field and accessors say isActive; only the
     * key's spelling matters on the wire.
     */
    @SerializedName("IsActive")
    @Expose
    private String isActive;
    /**
     * isUpdated keeps a lower-case key, unlike "IsActive", so the two keys do not share one naming
     * style.
     */
    @SerializedName("isUpdated")
    @Expose
    private String isUpdated;

    public String getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(String expenseId) {
        this.expenseId = expenseId;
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

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public String getDateEntered() {
        return dateEntered;
    }

    public void setDateEntered(String dateEntered) {
        this.dateEntered = dateEntered;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaidTo() {
        return paidTo;
    }

    public void setPaidTo(String paidTo) {
        this.paidTo = paidTo;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(String isUpdated) {
        this.isUpdated = isUpdated;
    }
}
