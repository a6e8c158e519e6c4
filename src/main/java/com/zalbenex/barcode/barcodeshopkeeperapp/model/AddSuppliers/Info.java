/*
 * Holds the supplier details Gson places under "info" in RequestAddSupplier: name, contacts,
 * GSTIN, address and the owning shop id. All values are strings, so the mobile and landline
 * numbers keep any leading zeros or spaces exactly as set.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.AddSuppliers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * The JSON key is upper-case GSTIN while the field is gSTIN, and getGSTIN and setGSTIN read
     * and write it; renaming the field must keep this SerializedName.
     */
    @SerializedName("GSTIN")
    @Expose
    private String gSTIN;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("landLine")
    @Expose
    private String landLine;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("shopId")
    @Expose
    private String shopId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGSTIN() {
        return gSTIN;
    }

    public void setGSTIN(String gSTIN) {
        this.gSTIN = gSTIN;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLandLine() {
        return landLine;
    }

    public void setLandLine(String landLine) {
        this.landLine = landLine;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

}
