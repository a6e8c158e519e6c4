/*
 * Carries every attribute of one new product as Gson-annotated fields. These cover its identity
 * (catalogue id, name, barcode, category, shop, employee), its pricing (price, selling, purchase,
 * discount), its stock and measurement (quantity, weight, measurable flag, unit, opening stock),
 * its tax (GST percent, HSN) and the remaining flags. It is filled through the setters and can be
 * wrapped in UploadRequest under "info" for serialisation. Every field except price is a string,
 * so numbers travel as text and the code that reads them does the parsing. No member checks its
 * value, so nulls and empty strings pass through unchanged.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A new product to add. DatabaseHelper.addProduct stores it offline; the JSON keys follow
 * updateData.Info.
 */
public class Info {

    /**
     * The field is named productId but its JSON key is "productCatelogId". Renaming the field
     * changes nothing on the wire, while changing the key changes the payload. There is a getter
     * but no setter, so only Gson parsing fills it; otherwise it stays null.
     */
    @SerializedName("productCatelogId")
    @Expose
    private String productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * Boxed Float and the one numeric field. It can be null, and Gson's default settings then
     * leave it out of the JSON instead of writing 0.
     */
    @SerializedName("price")
    @Expose
    private Float price;
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("purchaseprice")
    @Expose
    private String purchaseprice;
    /**
     * Quantity is text here while TaxDetails keeps it as a float, so it has to be converted when
     * values move between the two.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("empId")
    @Expose
    private String empId;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("isMeasurable")
    @Expose
    private String isMeasurable;
    /**
     * Capitalised key "MeasureUnit", the same key TaxDetails uses, so payloads must keep that
     * case.
     */
    @SerializedName("MeasureUnit")
    @Expose
    private String measureUnit;
    @SerializedName("openStock")
    @Expose
    private String openStock;
    @SerializedName("gstPercent")
    @Expose
    private String gstPercent;
    @SerializedName("hsn")
    @Expose
    private String hsn;
    @SerializedName("homeDelivery")
    @Expose
    private String homeDelivery;
    @SerializedName("isAdded")
    @Expose
    private String isAdded;
    @SerializedName("rouge")
    @Expose
    private String rouge;

    public String getProductId() {
        return productId;
    }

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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPurchaseprice() {
        return purchaseprice;
    }

    public void setPurchaseprice(String purchaseprice) {
        this.purchaseprice = purchaseprice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getIsMeasurable() {
        return isMeasurable;
    }

    public void setIsMeasurable(String isMeasurable) {
        this.isMeasurable = isMeasurable;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getOpenStock() {
        return openStock;
    }

    public void setOpenStock(String openStock) {
        this.openStock = openStock;
    }

    public String getGstPercent() {
        return gstPercent;
    }

    public void setGstPercent(String gstPercent) {
        this.gstPercent = gstPercent;
    }

    public String getHsn() {
        return hsn;
    }

    public void setHsn(String hsn) {
        this.hsn = hsn;
    }

    public String getHomeDelivery() {
        return homeDelivery;
    }

    public void setHomeDelivery(String homeDelivery) {
        this.homeDelivery = homeDelivery;
    }

    public String getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(String isAdded) {
        this.isAdded = isAdded;
    }

    public String getRouge() {
        return rouge;
    }

    public void setRouge(String rouge) {
        this.rouge = rouge;
    }
}
