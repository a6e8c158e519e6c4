/*
 * Holds loyalty values that Gson reads from JSON: a point value, two float amounts, an int
 * barrierPoint and a conditions string. It only stores them, and UserShopingInfo nests it under
 * the key loyaltyNotes.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyNotes {

    /**
     * All numeric fields are primitives, so a missing key leaves 0 rather than null, and there is
     * no way to tell that the key was absent.
     */
    @SerializedName("loyalty_point")
    @Expose
    private float loyaltyPoint;
    @SerializedName("normalizeAmount")
    @Expose
    private float normalizeAmount;
    @SerializedName("barrierAmount")
    @Expose
    private float barrierAmount;
    /**
     * An int, unlike the float fields around it, so only whole numbers fit here.
     */
    @SerializedName("barrierPoint")
    @Expose
    private int barrierPoint;
    @SerializedName("conditions")
    @Expose
    private String conditions;

    public float getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public void setLoyaltyPoint(float loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public float getNormalizeAmount() {
        return normalizeAmount;
    }

    public void setNormalizeAmount(float normalizeAmount) {
        this.normalizeAmount = normalizeAmount;
    }

    public float getBarrierAmount() {
        return barrierAmount;
    }

    public void setBarrierAmount(float barrierAmount) {
        this.barrierAmount = barrierAmount;
    }

    public int getBarrierPoint() {
        return barrierPoint;
    }

    public void setBarrierPoint(int barrierPoint) {
        this.barrierPoint = barrierPoint;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }
}
