/*
 * Gson model of shop account settings sent inside UpdateAccountInfo. Several flags are single
 * chars while the other settings are strings, and each accessor only reads or writes its field.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;

    public char getIsUserNameSearch() {
        return isUserNameSearch;
    }

    public void setIsUserNameSearch(char isUserNameSearch) {
        this.isUserNameSearch = isUserNameSearch;
    }

    /**
     * Gson writes a char as a one-character string. When reading, it throws JsonSyntaxException
     * for a string of any other length. An unset char holds the value zero and is still written,
     * because primitive fields are always serialized.
     */
    @SerializedName("isUserNameSearch")
    @Expose
    private char isUserNameSearch;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public char getCreditModel() {
        return creditModel;
    }

    public void setCreditModel(char creditModel) {
        this.creditModel = creditModel;
    }

    @SerializedName("creditModel")
    @Expose
    private char creditModel;

    /**
     * The accessors are named SkipMobile, but the field and its JSON key are skipNumber, so the
     * value travels under "skipNumber".
     */
    public char getSkipMobile() {
        return skipNumber;
    }

    public void setSkipMobile(char skipMobile) {
        this.skipNumber = skipMobile;
    }

    @SerializedName("skipNumber")
    @Expose
    private char skipNumber;

    public char getProductAddedWhileBilling() {
        return productAddedWhileBilling;
    }

    public void setProductAddedWhileBilling(char productAddedWhileBilling) {
        this.productAddedWhileBilling = productAddedWhileBilling;
    }

    /**
     * The key starts with a capital P, and Gson matching is case-sensitive, so a lowercase
     * "productAddedWhileBilling" key would not fill this field.
     */
    @SerializedName("ProductAddedWhileBilling")
    @Expose
    private char productAddedWhileBilling;

    public char getDisableShop() {
        return disableShop;
    }

    public void setDisableShop(char disableShop) {
        this.disableShop = disableShop;
    }

    @SerializedName("disable_shop")
    @Expose
    private char disableShop;

    public String getDisableReason() {
        return disableReason;
    }

    public void setDisableReason(String disableReason) {
        this.disableReason = disableReason;
    }

    /**
     * This String reason sits beside the char disable_shop flag. Nothing here ties the two
     * together, so setting one leaves the other unchanged.
     */
    @SerializedName("disable_reason")
    @Expose
    private String disableReason;

    public String getPrintGst() {
        return printGst;
    }

    public void setPrintGst(String printGst) {
        this.printGst = printGst;
    }

    @SerializedName("printGst")
    @Expose
    private String printGst;

    public String getEditMrpSpOnBilling() {
        return editMrpSpOnBilling;
    }

    public void setEditMrpSpOnBilling(String editMrpSpOnBilling) {
        this.editMrpSpOnBilling = editMrpSpOnBilling;
    }

    @SerializedName("editMrpSpOnBilling")
    @Expose
    private String editMrpSpOnBilling;

    public String getLowQuantityBilling() {
        return lowQuantityBilling;
    }

    public void setLowQuantityBilling(String lowQuantityBilling) {
        this.lowQuantityBilling = lowQuantityBilling;
    }

    @SerializedName("low_quantity_billing")
    @Expose
    private String lowQuantityBilling;


}
