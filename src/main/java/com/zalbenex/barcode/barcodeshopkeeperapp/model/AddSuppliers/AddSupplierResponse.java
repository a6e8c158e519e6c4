package com.zalbenex.barcode.barcodeshopkeeperapp.model.AddSuppliers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

/**
 * <p>
 * This class is the response parser for the add supplier api.
 */

public class AddSupplierResponse extends MasterResponse {

    /**
     * Read from the "distributorId" key; it stays null when the reply omits that key, so check
     * before use.
     */
    @SerializedName("distributorId")
    @Expose
    private String distributorId;

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }
}
