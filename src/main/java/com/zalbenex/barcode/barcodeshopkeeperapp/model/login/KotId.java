/*
 * Maps a JSON object with a kot category id and name, both Strings, through Gson; either stays
 * null when its key is missing.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KotId {

    /**
     * The id is a String here, unlike the int tabId in AccessTab.
     */
    @SerializedName("kotCategoryId")
    @Expose
    private String kotCategoryId;
    @SerializedName("kotCategoryName")
    @Expose
    private String kotCategoryName;

    public String getKotCategoryId() {
        return kotCategoryId;
    }

    public void setKotCategoryId(String kotCategoryId) {
        this.kotCategoryId = kotCategoryId;
    }

    public String getKotCategoryName() {
        return kotCategoryName;
    }

    public void setKotCategoryName(String kotCategoryName) {
        this.kotCategoryName = kotCategoryName;
    }


}
