package com.zalbenex.barcode.barcodeshopkeeperapp.model.GcmUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * All five values are Strings, so anything stored here is written as a quoted JSON string. Under
 * Gson's default settings a null field is left out of the output rather than written as null.
 */
public class Info {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("uniqueId")
    @Expose
    private String uniqueId;
    @SerializedName("authId")
    @Expose
    private String authId;
    @SerializedName("gcmId")
    @Expose
    private String gcmId;

    /**
     * @return The mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * @param mobile The mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * @return The shopId
     */
    public String getShopId() {
        return shopId;
    }

    /**
     * @param shopId The shopId
     */
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * @return The uniqueId
     */
    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * @param uniqueId The uniqueId
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * @return The authId
     */
    public String getAuthId() {
        return authId;
    }

    /**
     * @param authId The authId
     */
    public void setAuthId(String authId) {
        this.authId = authId;
    }

    /**
     * @return The gcmId
     */
    public String getGcmId() {
        return gcmId;
    }

    /**
     * @param gcmId The gcmId
     */
    public void setGcmId(String gcmId) {
        this.gcmId = gcmId;
    }

}
