/*
 * Gson model of a supplier's id, name, mobile, GSTIN, email, landline and address, all strings
 * under same-named keys. SupplierDetailResponse carries a list of these under "records".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One supplier (distributor). DatabaseHelper.getAllNames fills it from supplier_detail.
 */
public class Record {

    @SerializedName("supplierId")
    @Expose
    private String supplierId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Both the key and the field are "GSTIN" in capitals, and getGSTIN and setGSTIN keep that
     * case; a lower-case "gstin" in the JSON would not bind.
     */
    @SerializedName("GSTIN")
    @Expose
    private String GSTIN;
    /**
     * email and landLine have setters but no getters, so they can be filled and serialized but not
     * read back through this class.
     */
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("landLine")
    @Expose
    private String landLine;
    /**
     * address is a single free string; this class does not split it into lines or parts.
     */
    @SerializedName("address")
    @Expose
    private String address;

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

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
        return GSTIN;
    }

    public void setGSTIN(String GSTIN) {
        this.GSTIN = GSTIN;
    }

    public void setEmail(String email) {
        this.email = email;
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
}
