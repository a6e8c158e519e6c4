/*
 * Seller billing details as read back from the server; Gson fills the fields by reflection, and
 * the class offers only getters. The keys "GSTNo" and "IFSCode" are uppercase and matched
 * case-sensitively, so a reply using "gstNo" would leave getGSTNo() returning null.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GstBillingSellersDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class businessBillingSellerDetails {

    @SerializedName("companyName")
    @Expose
    private String companyName;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("GSTNo")
    @Expose
    private String GSTNo;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("bankBranch")
    @Expose
    private String bankBranch;
    @SerializedName("IFSCode")
    @Expose
    private String IFSCode;
    /**
     * Kept as a string, so leading zeros in an account number survive, and a JSON number is
     * converted to text by Gson.
     */
    @SerializedName("accountNo")
    @Expose
    private String accountNo;

    public String getCompanyName() {
        return companyName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getGSTNo() {
        return GSTNo;
    }

    public String getAddress() {
        return address;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getIFSCode() {
        return IFSCode;
    }

    public String getAccountNo() {
        return accountNo;
    }

}
