/*
 * Carries a shop's receipt print settings as Gson maps them from JSON: contact lines, terms and
 * thank-you text, three footer texts, and on/off flags for printed details, headers, footers, KOT
 * printing and printer type. Each of the 27 values is a private String bound by @SerializedName,
 * with one plain getter and setter. No constructor is declared, so instances come from the
 * implicit no-argument one, and any key missing from the payload stays null.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("composition")
    @Expose
    private String composition;
    @SerializedName("contact1")
    @Expose
    private String contact1;
    @SerializedName("contact2")
    @Expose
    private String contact2;
    /**
     * Flags are Strings, so Gson stores a JSON number or boolean as its text, e.g. 1 becomes "1"
     * and true becomes "true". Checks must compare that text, and a flag absent from the payload
     * is null rather than any off value.
     */
    @SerializedName("gstno_flag")
    @Expose
    private String gstnoFlag;
    @SerializedName("fssaiNo_flag")
    @Expose
    private String fssaiNoFlag;
    @SerializedName("address_flag")
    @Expose
    private String addressFlag;
    @SerializedName("mrp_flag")
    @Expose
    private String mrpFlag;
    @SerializedName("sp_flag")
    @Expose
    private String spFlag;
    @SerializedName("tnc_content")
    @Expose
    private String tncContent;
    @SerializedName("thankyou_msg")
    @Expose
    private String thankyouMsg;
    @SerializedName("pname_wrap_flag")
    @Expose
    private String pnameWrapFlag;
    @SerializedName("contact_flag")
    @Expose
    private String contactFlag;
    @SerializedName("yousaved_flag")
    @Expose
    private String yousavedFlag;

    /**
     * The key and field names differ here: "header_1_flag" lands in headerOneOnOff and
     * "header_2_flag" in headerTwoOnOff. Trace a payload value by its key, not by its field name.
     */
    @SerializedName("header_1_flag")
    @Expose
    private String headerOneOnOff;

    @SerializedName("header_2_flag")
    @Expose
    private String headerTwoOnOff;

    /**
     * The footer keys switch to camelCase, unlike the snake_case keys above, so no single key
     * style can be assumed when adding a field.
     */
    @SerializedName("footerOne")
    @Expose
    private String footerOne;

    @SerializedName("footerTwo")
    @Expose
    private String footerTwo;

    @SerializedName("footerThree")
    @Expose
    private String footerThree;

    @SerializedName("footerOneOnOff")
    @Expose
    private String footerOneOnOff;

    @SerializedName("footerTwoOnOff")
    @Expose
    private String footerTwoOnOff;

    @SerializedName("footerThreeOnOff")
    @Expose
    private String footerThreeOnOff;

    /**
     * These field names keep the key's underscores, which is why the accessors are getKot_print
     * and getPrinter_type.
     */
    @SerializedName("kot_print")
    @Expose
    private String kot_print;

    @SerializedName("printer_type")
    @Expose
    private String printer_type;

    @SerializedName("policy_flag")
    @Expose
    private String policyFlag;

    @SerializedName("billTag_flag")
    @Expose
    private String billTagFlag;

    /**
     * The "printGst" key is separate from "gstno_flag", so the two values are read into two
     * independent fields.
     */
    @SerializedName("printGst")
    @Expose
    private String printGst;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getContact1() {
        return contact1;
    }

    public void setContact1(String contact1) {
        this.contact1 = contact1;
    }

    public String getContact2() {
        return contact2;
    }

    public void setContact2(String contact2) {
        this.contact2 = contact2;
    }

    public String getGstnoFlag() {
        return gstnoFlag;
    }

    public void setGstnoFlag(String gstnoFlag) {
        this.gstnoFlag = gstnoFlag;
    }

    public String getAddressFlag() {
        return addressFlag;
    }

    public void setAddressFlag(String addressFlag) {
        this.addressFlag = addressFlag;
    }

    public String getMrpFlag() {
        return mrpFlag;
    }

    public void setMrpFlag(String mrpFlag) {
        this.mrpFlag = mrpFlag;
    }

    public String getSpFlag() {
        return spFlag;
    }

    public void setSpFlag(String spFlag) {
        this.spFlag = spFlag;
    }

    public String getTncContent() {
        return tncContent;
    }

    public void setTncContent(String tncContent) {
        this.tncContent = tncContent;
    }

    public String getThankyouMsg() {
        return thankyouMsg;
    }

    public void setThankyouMsg(String thankyouMsg) {
        this.thankyouMsg = thankyouMsg;
    }

    public String getPnameWrapFlag() {
        return pnameWrapFlag;
    }

    public void setPnameWrapFlag(String pnameWrapFlag) {
        this.pnameWrapFlag = pnameWrapFlag;
    }

    public String getContactFlag() {
        return contactFlag;
    }

    public void setContactFlag(String contactFlag) {
        this.contactFlag = contactFlag;
    }

    public String getYousavedFlag() {
        return yousavedFlag;
    }

    public void setYousavedFlag(String yousavedFlag) {
        this.yousavedFlag = yousavedFlag;
    }

    public String getPolicyFlag() {
        return policyFlag;
    }

    public void setPolicyFlag(String policyFlag) {
        this.policyFlag = policyFlag;
    }

    public String getBillTagFlag() {
        return billTagFlag;
    }

    public void setBillTagFlag(String billTagFlag) {
        this.billTagFlag = billTagFlag;
    }

    public String getPrintGst() {
        return printGst;
    }

    public void setPrintGst(String printGst) {
        this.printGst = printGst;
    }

    public String getFooterOne() {
        return footerOne;
    }

    public void setFooterOne(String footerOne) {
        this.footerOne = footerOne;
    }

    public String getFooterTwo() {
        return footerTwo;
    }

    public void setFooterTwo(String footerTwo) {
        this.footerTwo = footerTwo;
    }

    public String getFooterThree() {
        return footerThree;
    }

    public void setFooterThree(String footerThree) {
        this.footerThree = footerThree;
    }

    public String getFooterOneOnOff() {
        return footerOneOnOff;
    }

    public void setFooterOneOnOff(String footerOneOnOff) {
        this.footerOneOnOff = footerOneOnOff;
    }

    public String getFooterTwoOnOff() {
        return footerTwoOnOff;
    }

    public void setFooterTwoOnOff(String footerTwoOnOff) {
        this.footerTwoOnOff = footerTwoOnOff;
    }

    public String getFooterThreeOnOff() {
        return footerThreeOnOff;
    }

    public void setFooterThreeOnOff(String footerThreeOnOff) {
        this.footerThreeOnOff = footerThreeOnOff;
    }

    public String getKot_print() {
        return kot_print;
    }

    public void setKot_print(String kot_print) {
        this.kot_print = kot_print;
    }

    public String getComposition() {
        return composition;
    }

    public void setComposition(String composition) {
        this.composition = composition;
    }

    public String getFssaiNoFlag() {
        return fssaiNoFlag;
    }

    public void setFssaiNoFlag(String fssaiNoFlag) {
        this.fssaiNoFlag = fssaiNoFlag;
    }

    public String getPrinter_type() {
        return printer_type;
    }

    public void setPrinter_type(String printer_type) {
        this.printer_type = printer_type;
    }

    /**
     * Accessors follow the field name, not the key, so the "header_1_flag" value is read through
     * getHeaderOneOnOff.
     */
    public String getHeaderOneOnOff() {
        return headerOneOnOff;
    }

    public void setHeaderOneOnOff(String headerOneOnOff) {
        this.headerOneOnOff = headerOneOnOff;
    }

    public String getHeaderTwoOnOff() {
        return headerTwoOnOff;
    }

    public void setHeaderTwoOnOff(String headerTwoOnOff) {
        this.headerTwoOnOff = headerTwoOnOff;
    }

}
