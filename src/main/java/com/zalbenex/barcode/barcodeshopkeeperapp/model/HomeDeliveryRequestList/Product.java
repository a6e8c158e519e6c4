/*
 * Holds one product line of a home delivery order, filled by Gson and exposed only through
 * getters. Every value is a string, including quantity, prices, weight and isMeasurable. Numeric
 * work therefore needs parsing, e.g. Float.parseFloat(getSellingPrice()), which throws
 * NumberFormatException on empty or non-numeric text. The class is Serializable, so it can travel
 * inside a serialized History.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Product implements Serializable {

    @SerializedName("productTitle")
    @Expose
    private String productTitle;
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;
    @SerializedName("originalPrice")
    @Expose
    private String originalPrice;
    /**
     * A string, so a JSON number such as 2 arrives as "2"; Gson converts numbers to text for
     * String fields.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("isMeasurable")
    @Expose
    private String isMeasurable;
    @SerializedName("measureUnit")
    @Expose
    private String measureUnit;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("barcode")
    @Expose
    private String barcode;

    public String getProductTitle() {
        return productTitle;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getIsMeasurable() {
        return isMeasurable;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public String getWeight() {
        return weight;
    }

    public String getBarcode() {
        return barcode;
    }

}
