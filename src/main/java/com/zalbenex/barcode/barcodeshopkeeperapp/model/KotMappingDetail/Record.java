/*
 * One mapping row read from the reply, pairing a category id with a KOT category's id and name. It
 * is read-only because Gson fills the private fields by reflection, so no setters are needed.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("kotCategoryId")
    @Expose
    private String kotCategoryId;
    @SerializedName("kotCategoryName")
    @Expose
    private String kotCategoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getKotCategoryId() {
        return kotCategoryId;
    }

    public String getKotCategoryName() {
        return kotCategoryName;
    }

}
