/*
 * Holds one expense entry as read from JSON: ids for expense, shop and employee, the employee
 * name, type, flag, amount, date, payment mode, payee, comments and three status fields. Every
 * field is a String, so amount and date need parsing by callers. The class implements Serializable
 * with a fixed serialVersionUID, so instances can pass through Java serialization as well as Gson
 * mapping.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Record implements Serializable {

    /**
     * Held constant so earlier serialized forms still load after compatible field changes; a new
     * value makes older streams fail to load.
     */
    private final static long serialVersionUID = 1L;

    @SerializedName("expenseId")
    @Expose
    private String expenseId;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("empId")
    @Expose
    private String empId;
    /**
     * The JSON key is "name", but the field and accessors say empName. Renaming the Java side is
     * harmless; changing the key string breaks the mapping.
     */
    @SerializedName("name")
    @Expose
    private String empName;
    @SerializedName("expenseType")
    @Expose
    private String expenseType;
    /**
     * A String flag whose values are not interpreted anywhere in this class.
     */
    @SerializedName("flag")
    @Expose
    private String flag;
    /**
     * Kept as text. Converting with Double.parseDouble or BigDecimal is left to callers and throws
     * NumberFormatException on empty or malformed values.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * The date stays in whatever text format the JSON uses; no parsing or validation happens here.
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
     * IsActive and Action begin with a capital letter while isUpdated does not. Gson matches keys
     * case-sensitively, so each string must stay exactly as written.
     */
    @SerializedName("IsActive")
    @Expose
    private String isActive;
    @SerializedName("isUpdated")
    @Expose
    private String isUpdated;
    @SerializedName("Action")
    @Expose
    private String action;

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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

}
