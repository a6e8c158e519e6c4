/*
 * A single name/value pair for a product lookup: which column to match and the text to match in
 * it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Field {

    /**
     * Which column to search: "productName" or "barcode".
     */
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The text matched against the column that name selects.
     */
    @SerializedName("value")
    @Expose
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
