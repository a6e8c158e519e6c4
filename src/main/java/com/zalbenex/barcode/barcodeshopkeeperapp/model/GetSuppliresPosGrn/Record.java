/*
 * Holds one supplier entry from SupplierResponse: id, name, mobile, GSTIN, landline, email and
 * address, all Strings mapped by Gson. An entry can also be built by hand through the
 * seven-argument constructor.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
    @SerializedName("GSTIN")
    @Expose
    private String gSTIN;
    @SerializedName("landLine")
    @Expose
    private String landLine;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Needed once another constructor exists: Gson uses a no-argument constructor when one is
     * present, and callers can then fill fields through setters.
     */
    public Record() {
    }

    /**
     * Arguments are positional, and mobile comes second, before name, which differs from the field
     * order. Swapping them silently stores a phone number as the name, since both are Strings.
     */
    public Record(String supplierId, String mobile, String name, String gSTIN, String landLine, String email, String address) {
        this.supplierId = supplierId;
        this.mobile = mobile;
        this.name = name;
        this.gSTIN = gSTIN;
        this.landLine = landLine;
        this.email = email;
        this.address = address;
    }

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
        return gSTIN;
    }

    public void setGSTIN(String gSTIN) {
        this.gSTIN = gSTIN;
    }

    public String getLandLine() {
        return landLine;
    }

    public void setLandLine(String landLine) {
        this.landLine = landLine;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
