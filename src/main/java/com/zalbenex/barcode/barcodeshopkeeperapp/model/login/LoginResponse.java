/*
 * Holds everything the login reply returns about the shop and the signed-in user. That covers
 * identity and contact strings, many settings carried as strings, a few char and int values, and
 * lists of payment modes, access tabs, kotId entries, billing seller details and child shops. It
 * has getters only, so Gson fills the private fields reflectively and the rest of the app only
 * reads them, alongside the inherited MasterResponse fields. Absent keys leave object fields null
 * and primitive fields at zero, which callers cannot tell apart from a real zero.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GstBillingSellersDetail.businessBillingSellerDetails;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;
import java.util.List;

public class LoginResponse extends MasterResponse {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * Dates arrive as raw strings; nothing here parses or checks their format.
     */
    @SerializedName("shoplastdate")
    @Expose
    private String shoplastdate;
    @SerializedName("todaydate")
    @Expose
    private String todaydate;
    /**
     * Settings such as this one are kept as strings, and their meaning depends on the values
     * callers compare them against, which this class does not define.
     */
    @SerializedName("kotflag")
    @Expose
    private String kotflag;
    @SerializedName("shoptdr")
    @Expose
    private String shoptdr;
    @SerializedName("shopgst")
    @Expose
    private String shopgst;
    @SerializedName("zoneId")
    @Expose
    private String zoneId;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("webkey")
    @Expose
    private String webkey;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("shopGstNo")
    @Expose
    private String shopGstNo;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * A char field: Gson reads it from a JSON value whose text is exactly one character and throws
     * JsonSyntaxException for longer or empty text. If the key is absent, it stays the null
     * character (char value 0).
     */
    @SerializedName("creditModel")
    @Expose
    private char creditModel;
    /**
     * Follows the same char rules as creditModel.
     */
    @SerializedName("skipNumber")
    @Expose
    private char skipNumber;
    @SerializedName("isUserNameSearch")
    @Expose
    private String isUserNameSearch;
    @SerializedName("shopCode")
    @Expose
    private String shopCode;
    /**
     * The JSON key "payment_mode" differs from the field name, so keep the annotation if the field
     * is renamed.
     */
    @SerializedName("payment_mode")
    @Expose
    private List<PaymentModeRecord> paymentModeRecordList = null;
    /**
     * Like the other lists here, null rather than empty when its key is missing.
     */
    @SerializedName("accessTabs")
    @Expose
    private List<AccessTab> accessTabs = null;
    @SerializedName("printerSize")
    @Expose
    private String printerSize;
    @SerializedName("productAddedWhileBilling")
    @Expose
    private String productAddedWhileBilling;
    @SerializedName("disableShop")
    @Expose
    private String disableShop;
    @SerializedName("homeDelivery")
    @Expose
    private String homeDelivery;
    @SerializedName("ingredient")
    @Expose
    private String ingredient;
    @SerializedName("printGst")
    @Expose
    private String printGst;
    @SerializedName("editMrpSpOnBilling")
    @Expose
    private String editMrpSpOnBilling;
    @SerializedName("createStaffFlag")
    @Expose
    private String createStaffFlag;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("kotId")
    @Expose
    private List<KotId> kotId = null;
    @SerializedName("roge")
    @Expose
    private String roge;
    @SerializedName("loyalty")
    @Expose
    private String loyalty;
    @SerializedName("reminder")
    @Expose
    private String reminder;
    @SerializedName("fssaiNumber")
    @Expose
    private String fssaiNumber;
    @SerializedName("gstBilling")
    @Expose
    private String gstBilling;
    /**
     * The field shares its name with its lower-case element type businessBillingSellerDetails;
     * Java resolves each name by context, so the declaration compiles as written.
     */
    @SerializedName("businessBillingSellerDetails")
    @Expose
    private List<businessBillingSellerDetails> businessBillingSellerDetails = null;
    @SerializedName("lowQuantityBilling")
    @Expose
    private String lowQuantityBilling;
    @SerializedName("multiStore")
    @Expose
    private String multiStore;
    @SerializedName("multiStoreChildShop")
    @Expose
    private List<MultiStoreChildShop> multiStoreChildShop = null;
    @SerializedName("editProduct")
    @Expose
    private String editProduct;
    @SerializedName("shopisoffline")
    @Expose
    private String shopisoffline;
    /**
     * Primitive int, so an absent "admin_flag" reads as 0, indistinguishable from an explicit 0.
     */
    @SerializedName("admin_flag")
    @Expose
    private int admin_flag;
    /**
     * Boxed, so unlike admin_flag and staffRoleId it is null when absent; unboxing it without a
     * check throws NullPointerException.
     */
    @SerializedName("staffId")
    @Expose
    private Integer staffId;
    /**
     * Primitive like admin_flag, so an absent key reads as 0.
     */
    @SerializedName("staffRoleId")
    @Expose
    private int staffRoleId;

    public String getShopId() {
        return shopId;
    }

    public String getShoplastdate() {
        return shoplastdate;
    }

    public String getTodaydate() {
        return todaydate;
    }

    public String getKotflag() {
        return kotflag;
    }

    public String getShoptdr() {
        return shoptdr;
    }

    public String getShopgst() {
        return shopgst;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWebkey() {
        return webkey;
    }

    public String getName() {
        return name;
    }

    public String getShopGstNo() {
        return shopGstNo;
    }

    public String getAddress() {
        return address;
    }

    public char getCreditModel() {
        return creditModel;
    }

    public char getSkipNumber() {
        return skipNumber;
    }

    public String getIsUserNameSearch() {
        return isUserNameSearch;
    }

    public String getShopCode() {
        return shopCode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this
     * response; it may be null.
     */
    public List<PaymentModeRecord> getPaymentModeRecordList() {
        return paymentModeRecordList;
    }

    public List<AccessTab> getAccessTabs() {
        return accessTabs;
    }

    public String getPrinterSize() {
        return printerSize;
    }

    public String getProductAddedWhileBilling() {
        return productAddedWhileBilling;
    }

    public String getDisableShop() {
        return disableShop;
    }

    public String getHomeDelivery() {
        return homeDelivery;
    }

    public String getIngredient() {
        return ingredient;
    }

    public String getPrintGst() {
        return printGst;
    }

    public String getEditMrpSpOnBilling() {
        return editMrpSpOnBilling;
    }

    public String getCreateStaffFlag() {
        return createStaffFlag;
    }

    public String getPassword() {
        return password;
    }

    public List<KotId> getKotId() {
        return kotId;
    }

    public String getRoge() {
        return roge;
    }

    public String getLoyalty() {
        return loyalty;
    }

    public String getReminder() {
        return reminder;
    }

    public String getFssaiNumber() {
        return fssaiNumber;
    }

    public String getGstBilling() {
        return gstBilling;
    }

    public List<businessBillingSellerDetails> getBusinessBillingSellerDetails() {
        return businessBillingSellerDetails;
    }

    public String getLowQuantityBilling() {
        return lowQuantityBilling;
    }

    public String getMultiStore() {
        return multiStore;
    }

    public List<MultiStoreChildShop> getMultiStoreChildShop() {
        return multiStoreChildShop;
    }

    public String getEditProduct() {
        return editProduct;
    }

    public String getShopisoffline() {
        return shopisoffline;
    }

    public int getAdmin_flag() {
        return admin_flag;
    }

    public Integer getStaffId() {
        return staffId;
    }

    public int getStaffRoleId() {
        return staffRoleId;
    }

}
