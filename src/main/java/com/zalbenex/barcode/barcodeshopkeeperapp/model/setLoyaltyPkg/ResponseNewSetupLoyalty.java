/*
 * Extends MasterResponse with one field bound to the JSON key LoyaltyID, and because it is a boxed
 * Integer it stays null when that key is absent.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.setLoyaltyPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class ResponseNewSetupLoyalty extends MasterResponse{
    @SerializedName("LoyaltyID")
    @Expose
    private Integer loyaltyID;

    public Integer getLoyaltyID() {
        return loyaltyID;
    }

    public void setLoyaltyID(Integer loyaltyID) {
        this.loyaltyID = loyaltyID;
    }
}
