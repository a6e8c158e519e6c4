/*
 * Reads a reply made of the inherited MasterResponse members plus one id string from the
 * "catelogId" key, with a plain getter and setter.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.InserAddedProductPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class InsertAddedProductResponse extends MasterResponse
{
    @SerializedName("catelogId")
    @Expose
    private String catelogId;

    public String getCatelogId() {
        return catelogId;
    }

    public void setCatelogId(String catelogId) {
        this.catelogId = catelogId;
    }
}
