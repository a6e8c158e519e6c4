/*
 * Holds one bill line as Gson-mapped fields with plain getters and setters and no checks. Prices,
 * weight and the flags stay as text, and only the quantity is numeric. A screen can fill it
 * through the setters or Gson can fill it from JSON, and it is then read back field by field when
 * the receipt is built.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.tax;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One bill line handed to CheckoutActivity as the Serializable "productDetails" extra and printed
 * by PrinterFormate. quantity is a count, or for measurable items an amount per weight.
 */
public class TaxDetails implements Serializable {

    @SerializedName("productname")
    @Expose
    private String productname;
    @SerializedName("sellingprice")
    @Expose
    private String sellingprice;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * The only numeric field. The prices and weight are strings, which the receipt code turns into
     * numbers with Float.parseFloat, so a non-numeric value fails there and not here.
     */
    @SerializedName("quantity")
    @Expose
    private float quantity;
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * The receipt code treats "Y" as measurable, and only together with a measureUnit other than
     * "NA" is the line priced per weight.
     */
    @SerializedName("isMeasurable")
    @Expose
    private String isMeasurable;
    /**
     * The JSON key is the capitalised "MeasureUnit", so payloads must use that case even though
     * the field name is lower camel case.
     */
    @SerializedName("MeasureUnit")
    @Expose
    private String measureUnit;

    public String getProductname() {
        return productname;
    }

    public String getSellingprice() {
        return sellingprice;
    }

    public String getPrice() {
        return price;
    }

    public float getQuantity() {
        return quantity;
    }

    public String getWeight() {
        return weight;
    }

    public String getIsMeasurable() {
        return isMeasurable;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }
    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setSellingprice(String sellingprice) {
        this.sellingprice = sellingprice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setIsMeasurable(String isMeasurable) {
        this.isMeasurable = isMeasurable;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }
}
