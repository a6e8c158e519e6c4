/*
 * Line item of a checkout request carrying quantity, prices, discount, weight, measurement flag
 * and unit, barcode, category and employee id, plus product name, shop and transaction fields.
 * Annotated fields map to their SerializedName keys, and the rest use the field names as keys.
 * Implementing Serializable lets a Product go through Java serialization, which works because
 * every field is a String, Float or int.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.CheckoutRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Product implements Serializable {


    /**
     * Quantity is a Float, so fractional amounts such as 1.5 can be held, and it is null when not
     * set.
     */
    @SerializedName("quantity")
    @Expose
    private Float quantity;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("selling_price")
    @Expose
    private String sellingPrice;
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("isMeasurable")
    @Expose
    private String isMeasurable;
    /**
     * The JSON key and the field both start with a capital M, unlike the other keys.
     */
    @SerializedName("MeasureUnit")
    @Expose
    private String MeasureUnit;
    @SerializedName("barcode_id")
    @Expose
    private String barcodeId;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    /**
     * Primitive int, so a missing empId stays 0 rather than null and cannot signal absence.
     */
    @SerializedName("empId")
    @Expose
    private int empId;

    public int getEmpId() {
        return empId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getBarcodeId() {
        return barcodeId;
    }

    public void setBarcodeId(String barcodeId) {
        this.barcodeId = barcodeId;
    }

    /**
     * These fields lack SerializedName, so their keys are the field names as spelled, e.g. shop_id
     * and transection_type.
     */
    private String productName;
    private String rouge;
    private String shop_id;
    private String transection_type;
    private String processed_type;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * isMeasurable is a String, not a boolean, so callers compare its text rather than test a
     * flag.
     */
    public String getIsMeasurable() {
        return isMeasurable;
    }

    public void setIsMeasurable(String isMeasurable) {
        this.isMeasurable = isMeasurable;
    }

    public String getMeasureUnit() {
        return MeasureUnit;
    }

    /**
     * The parameter starts with a lowercase letter, so it does not shadow MeasureUnit and the
     * plain assignment writes the field.
     */
    public void setMeasureUnit(String measureUnit) {
        MeasureUnit = measureUnit;
    }

    public String getProcessed_type() {
        return processed_type;
    }

    public void setProcessed_type(String processed_type) {
        this.processed_type = processed_type;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getRouge() {
        return rouge;
    }

    public void setRouge(String rouge) {
        this.rouge = rouge;
    }

    public String getTransection_type() {
        return transection_type;
    }

    public void setTransection_type(String transection_type) {
        this.transection_type = transection_type;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
