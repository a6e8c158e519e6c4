/*
 * Carries a loyalty id and an active flag, which Gson maps to the keys LoyaltyID and IsActive.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.DeactiveLoyltyPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {
    @SerializedName("LoyaltyID")
    @Expose
    private int loyaltyID;
    /**
     * Kept as a String rather than a boolean, so the flag is sent as exactly the text it was set
     * to.
     */
    @SerializedName("IsActive")
    @Expose
    private String isActive;

    /**
     * This is the only constructor, so code that builds an instance must pass both values.
     */
    public Info(int loyaltyID, String isActive) {
        this.loyaltyID = loyaltyID;
        this.isActive = isActive;

    }

    public int getLoyaltyID() {
        return loyaltyID;
    }

    public void setLoyaltyID(int loyaltyID) {
        this.loyaltyID = loyaltyID;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

}
