/*
 * Outgoing seller details for GST billing: company, address, bank account and tax numbers tied to
 * a shopId. All are plain strings with setters only, filled in code and read by Gson. The keys
 * here are camelCase "gstNo" and "ifsCode", whereas businessBillingSellerDetails reads "GSTNo" and
 * "IFSCode". Because Gson matches keys case-sensitively, JSON written from one class does not fill
 * those two fields of the other.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GstBillingSellersDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("companyName")
    @Expose
    private String companyName;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("bankBranch")
    @Expose
    private String bankBranch;
    @SerializedName("ifsCode")
    @Expose
    private String ifsCode;
    @SerializedName("gstNo")
    @Expose
    private String gstNo;
    @SerializedName("shopId")
    @Expose
    private String shopId;

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public void setIfsCode(String ifsCode) {
        this.ifsCode = ifsCode;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

}
