/*
 * Holds a shop account's settings and contact details as Gson binds them from JSON, each field
 * filled from the key in its @SerializedName. Every field is a String, including ones that read as
 * times, amounts, percentages and on/off switches, so the class does no parsing and callers
 * convert and compare the raw text themselves. A key missing from the payload leaves its field
 * null. The getters and setters only read and write fields, with no defaults or checks.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    /**
     * Entry and exit times stay as raw strings, so any time arithmetic or format check is left to
     * the caller.
     */
    @SerializedName("entryTime")
    @Expose
    private String entryTime;
    @SerializedName("exitTime")
    @Expose
    private String exitTime;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Scan and the paytmEnable and isUserNameSearch switches that follow are stored as text, so a
     * check must match the exact value the server sends. Calling equals on a field left null by a
     * missing key throws NullPointerException, so the comparison is safer written with the
     * constant on the left.
     */
    @SerializedName("scan")
    @Expose
    private String scan;

    @SerializedName("paytmEnable")
    @Expose
    private String paytmEnable;

    @SerializedName("isUserNameSearch")
    @Expose
    private String isUserNameSearch;


    @SerializedName("name")
    @Expose
    private String name;


    /**
     * The discount, tax and charge values from here down to deliveryCharge are strings.
     * Double.parseDouble throws NullPointerException on a missing value and NumberFormatException
     * on empty or non-numeric text, so callers must guard before converting.
     */
    @SerializedName("scanDiscount")
    @Expose
    private String scanDiscount;
    @SerializedName("maxDiscount")
    @Expose
    private String maxDiscount;
    @SerializedName("hdgdiscount")
    @Expose
    private String hdgdiscount;
    @SerializedName("homeDelivery")
    @Expose
    private String homeDelivery;
    @SerializedName("tax")
    @Expose
    private String tax;
    @SerializedName("homeDeliveryDiscount")
    @Expose
    private String homeDeliveryDiscount;
    /**
     * Bound to the snake_case key "minimum_order", unlike its camelCase neighbours; key matching
     * is exact, so the annotation text must follow what the server sends.
     */
    @SerializedName("minimum_order")
    @Expose
    private String minimumOrder;
    @SerializedName("deliveryCharge")
    @Expose
    private String deliveryCharge;
    /**
     * isDeliveryEnable and creditModel are further text switches, and nothing here ties the
     * delivery settings to homeDelivery or deliveryCharge.
     */
    @SerializedName("isDeliveryEnable")
    @Expose
    private String isDeliveryEnable;
    @SerializedName("creditModel")
    @Expose
    private String creditModel;
    @SerializedName("skipNumber")
    @Expose
    private String skipNumber;
    /**
     * Bound to a key that starts with a capital letter; Gson is case-sensitive, so
     * "productAddedWhileBilling" in the payload would not fill this field.
     */
    @SerializedName("ProductAddedWhileBilling")
    @Expose
    private String productAddedWhileBilling;
    /**
     * The disable flag and its reason come from separate keys and are not linked here, so the
     * reason can be present or null whatever the flag's text.
     */
    @SerializedName("disable_shop")
    @Expose
    private String disableShop;
    @SerializedName("disable_reason")
    @Expose
    private String disableReason;
    @SerializedName("printGst")
    @Expose
    private String printGst;
    @SerializedName("editMrpSpOnBilling")
    @Expose
    private String editMrpSpOnBilling;

    /**
     * Another snake_case key; like every other field it stays null when absent.
     */
    @SerializedName("low_quantity_billing")
    @Expose
    private String lowQuantityBilling;

    /**
     * The accessors below only return or replace the stored text, so setting one value changes
     * nothing else in the object.
     */
    public String getIsUserNameSearch() {
        return isUserNameSearch;
    }

    public void setIsUserNameSearch(String isUserNameSearch) {
        this.isUserNameSearch = isUserNameSearch;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPaytmEnable() {
        return paytmEnable;
    }


    public void setPaytmEnable(String paytmEnable) {
        this.paytmEnable = paytmEnable;
    }


    public String getHomeDelivery() {
        return homeDelivery;
    }

    public void setHomeDelivery(String homeDelivery) {
        this.homeDelivery = homeDelivery;
    }

    public String getScan() {
        return scan;
    }

    public void setScan(String scan) {
        this.scan = scan;
    }


    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getExitTime() {
        return exitTime;
    }

    public void setExitTime(String exitTime) {
        this.exitTime = exitTime;
    }

    public String getScanDiscount() {
        return scanDiscount;
    }

    public void setScanDiscount(String scanDiscount) {
        this.scanDiscount = scanDiscount;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(String maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public String getHdgdiscount() {
        return hdgdiscount;
    }

    public void setHdgdiscount(String hdgdiscount) {
        this.hdgdiscount = hdgdiscount;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getHomeDeliveryDiscount() {
        return homeDeliveryDiscount;
    }

    public void setHomeDeliveryDiscount(String homeDeliveryDiscount) {
        this.homeDeliveryDiscount = homeDeliveryDiscount;
    }

    public String getMinimumOrder() {
        return minimumOrder;
    }

    public void setMinimumOrder(String minimumOrder) {
        this.minimumOrder = minimumOrder;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getIsDeliveryEnable() {
        return isDeliveryEnable;
    }

    public void setIsDeliveryEnable(String isDeliveryEnable) {
        this.isDeliveryEnable = isDeliveryEnable;
    }
    public String getCreditModel() {
        return creditModel;
    }

    public void setCreditModel(String creditModel) {
        this.creditModel = creditModel;
    }

    public String getSkipNumber() {
        return skipNumber;
    }

    public void setSkipNumber(String skipNumber) {
        this.skipNumber = skipNumber;
    }

    public String getProductAddedWhileBilling() {
        return productAddedWhileBilling;
    }

    public void setProductAddedWhileBilling(String productAddedWhileBilling) {
        this.productAddedWhileBilling = productAddedWhileBilling;
    }

    public String getDisableShop() {
        return disableShop;
    }

    public void setDisableShop(String disableShop) {
        this.disableShop = disableShop;
    }

    public String getDisableReason() {
        return disableReason;
    }

    public void setDisableReason(String disableReason) {
        this.disableReason = disableReason;
    }

    public String getPrintGst() {
        return printGst;
    }

    public void setPrintGst(String printGst) {
        this.printGst = printGst;
    }

    public String getEditMrpSpOnBilling() {
        return editMrpSpOnBilling;
    }

    public void setEditMrpSpOnBilling(String editMrpSpOnBilling) {
        this.editMrpSpOnBilling = editMrpSpOnBilling;
    }

    public String getLowQuantityBilling() {
        return lowQuantityBilling;
    }

    public void setLowQuantityBilling(String lowQuantityBilling) {
        this.lowQuantityBilling = lowQuantityBilling;
    }
}
