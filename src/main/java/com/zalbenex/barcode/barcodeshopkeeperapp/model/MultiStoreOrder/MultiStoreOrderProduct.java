/*
 * One product line for a multi-store order, filled through setters and serialized by Gson. No
 * field carries @SerializedName, so under Gson's default naming each JSON key is the Java field
 * name itself, and renaming a field changes the wire format.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrder;

public class MultiStoreOrderProduct {

    private String barcode;
    private String pid;
    private String productName;
    private String categoryId;
    /**
     * Purchase price and quantity are boxed Floats, so a line that is never given them keeps null,
     * and Gson's defaults leave them out of the JSON; every other value is a String sent exactly
     * as set.
     */
    private Float purchasePrice;
    private Float quantity;
    private String gst;
    private String productType;
    private String hsnNo;
    private String discount;
    private String mrp;
    private String sellingPrice;
    private String rouge;
    private String measureUnit;
    private String weight;

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setPurchasePrice(Float purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setHsnNo(String hsnNo) {
        this.hsnNo = hsnNo;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setRouge(String rouge) {
        this.rouge = rouge;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

}
