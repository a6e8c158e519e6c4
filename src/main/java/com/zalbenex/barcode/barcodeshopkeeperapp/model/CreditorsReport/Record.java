/*
 * One row of the creditors report, combining an order's credit amount and flag with customer,
 * employee and shop name. Gson fills it from keys in mixed case: order keys are camel case, while
 * customer and employee keys start with a capital. Each SerializedName maps its key to a lower
 * camel-case field. Every value, including the amount and the yes/no style values, is held as a
 * String, so callers parse or compare text themselves.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditorsReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @SerializedName("orderId")
    @Expose
    private String orderId;
    /**
     * creditAmount is text, so any arithmetic on it needs parsing first, and a null or blank value
     * must be handled before that.
     */
    @SerializedName("creditAmount")
    @Expose
    private String creditAmount;
    @SerializedName("creditFlag")
    @Expose
    private String creditFlag;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Customer keys begin with Cust and a capital letter; the JSON names must match case exactly
     * for Gson to fill these fields.
     */
    @SerializedName("CustName")
    @Expose
    private String custName;
    @SerializedName("CustEmail")
    @Expose
    private String custEmail;
    @SerializedName("CustMobile")
    @Expose
    private String custMobile;
    @SerializedName("CustAddress")
    @Expose
    private String custAddress;
    @SerializedName("EmployeeName")
    @Expose
    private String employeeName;
    @SerializedName("EmployeeMobile")
    @Expose
    private String employeeMobile;
    /**
     * EmployeeActiveOrNot and IsAdmin arrive as strings, so any check on them compares text rather
     * than a boolean.
     */
    @SerializedName("EmployeeActiveOrNot")
    @Expose
    private String employeeActiveOrNot;
    @SerializedName("IsAdmin")
    @Expose
    private String isAdmin;
    /**
     * shopName uses a lower camel-case key, unlike the capitalised customer and employee keys
     * above it.
     */
    @SerializedName("shopName")
    @Expose
    private String shopName;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getCreditFlag() {
        return creditFlag;
    }

    public void setCreditFlag(String creditFlag) {
        this.creditFlag = creditFlag;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustEmail() {
        return custEmail;
    }

    public void setCustEmail(String custEmail) {
        this.custEmail = custEmail;
    }

    public String getCustMobile() {
        return custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public String getCustAddress() {
        return custAddress;
    }

    public void setCustAddress(String custAddress) {
        this.custAddress = custAddress;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeMobile() {
        return employeeMobile;
    }

    public void setEmployeeMobile(String employeeMobile) {
        this.employeeMobile = employeeMobile;
    }

    public String getEmployeeActiveOrNot() {
        return employeeActiveOrNot;
    }

    public void setEmployeeActiveOrNot(String employeeActiveOrNot) {
        this.employeeActiveOrNot = employeeActiveOrNot;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

}
