/*
 * Mirrors one loyalty settings row from the server, each field bound by @SerializedName to a
 * case-sensitive JSON key such as "Min_Point_To_Redeem", so a key spelled differently leaves its
 * field at the default. Only loyaltyID is numeric; every threshold, reward, redeem, flag and date
 * value is kept as a String, so any arithmetic or date comparison needs parsing first. The class
 * does no validation.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Loyltysetup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    /**
     * A primitive int, so a missing LoyaltyID key leaves 0 rather than null, and a caller cannot
     * tell an absent id from a zero one.
     */
    @SerializedName("LoyaltyID")
    @Expose
    private int loyaltyID;
    @SerializedName("ShopId")
    @Expose
    private String shopId;
    /**
     * Gson's String handling accepts a JSON number here as well as a quoted value, so 10 and "10"
     * both arrive as the text "10".
     */
    @SerializedName("Min_Point_To_Redeem")
    @Expose
    private String minPointToRedeem;
    @SerializedName("Min_Amt_To_Redeem_LP")
    @Expose
    private String minAmtToRedeemLP;
    /**
     * This reward pair and the redeem pair below are stored exactly as received; no rate between
     * key and value is computed in this class.
     */
    @SerializedName("Reward_Amount_Key")
    @Expose
    private String rewardAmountKey;
    @SerializedName("Reward_Point_Value")
    @Expose
    private String rewardPointValue;
    @SerializedName("Redeem_Point_Key")
    @Expose
    private String redeemPointKey;
    @SerializedName("Redeem_Amount_Value")
    @Expose
    private String redeemAmountValue;
    /**
     * Held as text, so a check for activity must compare strings; a JSON boolean true would arrive
     * as "true".
     */
    @SerializedName("IsActive")
    @Expose
    private String isActive;
    /**
     * This date and the three below are raw strings with no parsing, so their format is whatever
     * the server sends and a malformed value shows up only where it is read.
     */
    @SerializedName("Lastdate_To_Redeem_LP")
    @Expose
    private String lastdateToRedeemLP;
    @SerializedName("ActivationDate")
    @Expose
    private String activationDate;
    @SerializedName("DeactivationDate")
    @Expose
    private String deactivationDate;
    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;

    public int getLoyaltyID() {
        return loyaltyID;
    }

    public void setLoyaltyID(int loyaltyID) {
        this.loyaltyID = loyaltyID;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getMinPointToRedeem() {
        return minPointToRedeem;
    }

    public void setMinPointToRedeem(String minPointToRedeem) {
        this.minPointToRedeem = minPointToRedeem;
    }

    public String getMinAmtToRedeemLP() {
        return minAmtToRedeemLP;
    }

    public void setMinAmtToRedeemLP(String minAmtToRedeemLP) {
        this.minAmtToRedeemLP = minAmtToRedeemLP;
    }

    public String getRewardAmountKey() {
        return rewardAmountKey;
    }

    public void setRewardAmountKey(String rewardAmountKey) {
        this.rewardAmountKey = rewardAmountKey;
    }

    public String getRewardPointValue() {
        return rewardPointValue;
    }

    public void setRewardPointValue(String rewardPointValue) {
        this.rewardPointValue = rewardPointValue;
    }

    public String getRedeemPointKey() {
        return redeemPointKey;
    }

    public void setRedeemPointKey(String redeemPointKey) {
        this.redeemPointKey = redeemPointKey;
    }

    public String getRedeemAmountValue() {
        return redeemAmountValue;
    }

    public void setRedeemAmountValue(String redeemAmountValue) {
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

    public String getActivationDate() {
        return activationDate;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public String getDeactivationDate() {
        return deactivationDate;
    }

    public void setDeactivationDate(String deactivationDate) {
        this.deactivationDate = deactivationDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

}
