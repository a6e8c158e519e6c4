/*
 * Bundles a shop's loyalty settings under the JSON keys written in each @SerializedName, and
 * SetUpLoyalityForShop in this package nests it under its info key.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.setLoyaltyPkg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * The numeric settings are primitive ints, so any key missing from the JSON leaves 0, which
     * cannot be told apart from a configured 0.
     */
    @SerializedName("Min_Point_To_Redeem")
    @Expose
    private int minPointToRedeem;
    @SerializedName("Min_Amt_To_Redeem_LP")
    @Expose
    private int minAmtToRedeemLP;
    @SerializedName("Reward_Amount_Key")
    @Expose
    private int rewardAmountKey;
    @SerializedName("Reward_Point_Value")
    @Expose
    private int rewardPointValue;
    @SerializedName("Redeem_Point_Key")

    @Expose
    private int redeemPointKey;
    @SerializedName("Redeem_Amount_Value")
    @Expose
    private int redeemAmountValue;
    /**
     * IsActive and Lastdate_To_Redeem_LP travel as strings, and this class does no parsing or
     * format checking of their content.
     */
    @SerializedName("IsActive")
    @Expose
    private String isActive;
    @SerializedName("Lastdate_To_Redeem_LP")
    @Expose
    private String lastdateToRedeemLP;
    /**
     * Carries no Gson annotations, so a default Gson maps it under the key expiryDate, while a
     * Gson built with excludeFieldsWithoutExposeAnnotation leaves it out of both the JSON it
     * writes and the JSON it parses.
     */
    private String expiryDate;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getMinPointToRedeem() {
        return minPointToRedeem;
    }

    /**
     * Like every setter here, it stores the value unchecked, so negative or zero thresholds pass
     * through as given.
     */
    public void setMinPointToRedeem(int minPointToRedeem) {
        this.minPointToRedeem = minPointToRedeem;
    }

    public int getMinAmtToRedeemLP() {
        return minAmtToRedeemLP;
    }

    public void setMinAmtToRedeemLP(int minAmtToRedeemLP) {
        this.minAmtToRedeemLP = minAmtToRedeemLP;
    }

    public int getRewardAmountKey() {
        return rewardAmountKey;
    }

    public void setRewardAmountKey(int rewardAmountKey) {
        this.rewardAmountKey = rewardAmountKey;
    }

    public int getRewardPointValue() {
        return rewardPointValue;
    }

    public void setRewardPointValue(int rewardPointValue) {
        this.rewardPointValue = rewardPointValue;
    }

    public int getRedeemPointKey() {
        return redeemPointKey;
    }

    public void setRedeemPointKey(int redeemPointKey) {
        this.redeemPointKey = redeemPointKey;
    }

    public int getRedeemAmountValue() {
        return redeemAmountValue;
    }

    public void setRedeemAmountValue(int redeemAmountValue) {
        this.redeemAmountValue = redeemAmountValue;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getLastdateToRedeemLP() {
        return lastdateToRedeemLP;
    }

    public void setLastdateToRedeemLP(String lastdateToRedeemLP) {
        this.lastdateToRedeemLP = lastdateToRedeemLP;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
