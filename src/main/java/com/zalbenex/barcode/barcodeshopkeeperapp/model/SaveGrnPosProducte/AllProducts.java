/*
 * Describes one product: barcode, category, stock count, three prices, unit, tax fields, expiry,
 * employee, alert level, discount, parent and rouge flag, every value a string under the JSON key
 * in its @SerializedName. Nothing is parsed or checked here, so numbers such as count, mrp or gst
 * travel as text, e.g. "12" or "18", and any arithmetic must convert them first. AllInfo carries a
 * list of these.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllProducts {

    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * A string keeps barcodes with leading zeros, e.g. "0012345", exactly as scanned.
     */
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    /**
     * Text, not a number: "5" and "5.0" are different values here, so parse before comparing
     * counts.
     */
    @SerializedName("count")
    @Expose
    private String count;
    /**
     * No relation between purchasePrice, mrp and sellingPrice is enforced in this class; each is
     * set on its own.
     */
    @SerializedName("purchasePrice")
    @Expose
    private String purchasePrice;
    @SerializedName("mrp")
    @Expose
    private String mrp;
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;
    @SerializedName("measureUnit")
    @Expose
    private String measureUnit;
    /**
     * gst, cess and discount are each stored as given; this class never combines them into a
     * price.
     */
    @SerializedName("gst")
    @Expose
    private String gst;
    @SerializedName("hsnNo")
    @Expose
    private String hsnNo;
    /**
     * Key and field are both "exp_time" with an underscore, unlike the camel-case keys around it;
     * changing the string breaks the mapping.
     */
    @SerializedName("exp_time")
    @Expose
    private String exp_time;
    /**
     * The key is "empid" in lower case, while the GRN Info uses "empId"; the two spellings are not
     * interchangeable.
     */
    @SerializedName("empid")
    @Expose
    private String empid;
    @SerializedName("alertOnProductQuantity")
    @Expose
    private String alertOnProductQuantity;
    @SerializedName("cess")
    @Expose
    private String cess;
    @SerializedName("discount")
    @Expose
    private String discount;
    /**
     * A plain string; no link to another AllProducts object is built here.
     */
    @SerializedName("parentProduct")
    @Expose
    private String parentProduct;
    /**
     * Shares the "rouge" key with the SalesReportPkg Info flag; its value is not checked in this
     * class.
     */
    @SerializedName("rouge")
    @Expose
    private String rouge;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getHsnNo() {
        return hsnNo;
    }

    public void setHsnNo(String hsnNo) {
        this.hsnNo = hsnNo;
    }

    public String getExp_time() {
        return exp_time;
    }

    public void setExp_time(String exp_time) {
        this.exp_time = exp_time;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getAlertOnProductQuantity() {
        return alertOnProductQuantity;
    }

    public void setAlertOnProductQuantity(String alertOnProductQuantity) {
        this.alertOnProductQuantity = alertOnProductQuantity;
    }

    public String getCess() {
        return cess;
    }

    public void setCess(String cess) {
        this.cess = cess;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getParentProduct() {
        return parentProduct;
    }

    public void setParentProduct(String parentProduct) {
        this.parentProduct = parentProduct;
    }

    public String getRouge() {
        return rouge;
    }

    public void setRouge(String rouge) {
        this.rouge = rouge;
    }

}
