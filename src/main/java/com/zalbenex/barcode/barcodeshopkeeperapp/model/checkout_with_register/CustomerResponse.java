/*
 * Gson-bound response object that adds customer details, order identifiers, tax and cashback
 * totals, a credit note, a GST breakdown and loyalty usage to the fields inherited from
 * MasterResponse. It runs no logic: each accessor reads or replaces one field, so the nested
 * GstDetail and CreditNote objects are reached through their getters and may be null when the JSON
 * leaves them out. Many amounts that CartProduct keeps as numbers are Strings here, so the same
 * key, such as t_amout or responseCode, has a different Java type in the two classes.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public  class CustomerResponse extends MasterResponse {

    @SerializedName("kotNumber")
    @Expose
    private String kotNumber;


    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * The Java name is plural, but the key is the singular creditNote and the field holds one
     * CreditNote, not a list.
     */
    @SerializedName("creditNote")
    @Expose
    private CreditNote creditNotes = null;
    @SerializedName("authId")
    @Expose
    private String authId;
    /**
     * The key gstno binds to a field with a capitalised name; the setter relies on the case
     * difference to assign it without this.
     */
    @SerializedName("gstno")
    @Expose
    private String CustomerGstNo;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("gst_exclusive")
    @Expose
    private String gst_exclusive;

    @SerializedName("s_tax")
    @Expose
    private String s_tax;

    /**
     * Nested GstDetail with its inclusive and notInclusive parts; the explicit null initializer
     * matches Java's default, so there is no breakdown until Gson or setGstDetail supplies one.
     */
    @SerializedName("gst_detail")
    @Expose
    private GstDetail gstDetail = null;

    /**
     * The amounts below are kept as String, so a JSON number is turned into its text form on
     * reading, and any arithmetic needs parsing first.
     */
    @SerializedName("t_amout")
    @Expose
    private String tAmout;

    @SerializedName("saved_amount")
    @Expose
    private String savedAmount;

    @SerializedName("cashback_amount")
    @Expose
    private String cashbackAmount;

    /**
     * isScratchCard and the two counters that follow it are Integer, unlike the String amounts
     * around them, so a fractional JSON value for any of them fails deserialisation.
     */
    @SerializedName("is_scratch_card")
    @Expose
    private Integer isScratchCard;

    @SerializedName("cashback_discount")
    @Expose
    private String cashbackDiscount;

    @SerializedName("total_saved_amount")
    @Expose
    private String totalSavedAmount;

    @SerializedName("delivery_charge")
    @Expose
    private Integer deliveryCharge;

    @SerializedName("cashback_discount_percentage")
    @Expose
    private Integer cashbackDiscountPercentage;

    /**
     * These six fields have no annotations; with Gson's default naming policy they bind to keys
     * spelled like the field names, including the capitalised Applied_spllitCashBAck, and the
     * cashback ones are String here while CartProduct holds them as Float.
     */
    private String applied_cashback;
    private String Applied_spllitCashBAck;
    private String applied_super_cashback;
    private String total;
    private String discount;
    private String revenue;

    @SerializedName("orderId")
    @Expose
    private String orderId;

    /**
     * String, so a numeric code such as 200 arrives as "200" and must be compared as text or
     * parsed.
     */
    @SerializedName("responseCode")
    @Expose
    private String responseCode;


    public String getApplied_cashback() {
        return applied_cashback;
    }

    public void setApplied_cashback(String applied_cashback) {
        this.applied_cashback = applied_cashback;
    }

    public String getApplied_spllitCashBAck() {
        return Applied_spllitCashBAck;
    }

    public void setApplied_spllitCashBAck(String applied_spllitCashBAck) {
        Applied_spllitCashBAck = applied_spllitCashBAck;
    }

    public String getApplied_super_cashback() {
        return applied_super_cashback;
    }

    public void setApplied_super_cashback(String applied_super_cashback) {
        this.applied_super_cashback = applied_super_cashback;
    }

    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Its field, maxDisc, is declared further down; Java lets a method use a field declared later
     * in the class.
     */
    public String getMaxDisc() {
        return maxDisc;
    }

    public void setMaxDisc(String maxDisc) {
        this.maxDisc = maxDisc;
    }

    @SerializedName("max_disc")
    @Expose
    private String maxDisc;

    @SerializedName("cashback_available")
    @Expose
    private String cashbackAvailable;

    /**
     * discountPercentage and count are unannotated; count is a boxed Integer and stays null until
     * something sets it.
     */
    private String discountPercentage;
    private Integer count;

    @SerializedName("updateName")
    @Expose
    private String updateName;

    /**
     * Primitive int, so an absent key leaves 0.
     */
    @SerializedName("userId")
    @Expose
    private int userId;

    @SerializedName("customer_address")
    @Expose
    private String customer_address;

    @SerializedName("customer_name")
    @Expose
    private String customer_name;



    @SerializedName("user_shoping_info")
    @Expose
    private UserShopingInfo userShopingInfo;

    /**
     * Both loyalty fields are primitives: a missing key gives 0 and 0.0, which looks the same as
     * an explicit zero usage.
     */
    @SerializedName("loyaltyNoteId")
    @Expose
    private int loyaltyNoteId;

    @SerializedName("loyaltyAmountUsed")
    @Expose
    private float loyaltyAmountUsed;

    public int getLoyaltyNoteId() {
        return loyaltyNoteId;
    }

    public void setLoyaltyNoteId(int loyaltyNoteId) {
        this.loyaltyNoteId = loyaltyNoteId;
    }

    public float getLoyaltyAmountUsed() {
        return loyaltyAmountUsed;
    }

    public void setLoyaltyAmountUsed(float loyaltyAmountUsed) {
        this.loyaltyAmountUsed = loyaltyAmountUsed;
    }

    @SerializedName("shop_name")
    @Expose
    private String shopName;

    @SerializedName("lendingNotes")
    @Expose
    private Object lendingNotes;

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }



    /**
     * Returns the single CreditNote or null; the reference is handed out directly, so changes made
     * to the returned object show through this response.
     */
    public CreditNote getCreditNotes() {
        return creditNotes;
    }

    public void setCreditNotes(CreditNote creditNotes) {
        this.creditNotes = creditNotes;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGst_exclusive() {
        return gst_exclusive;
    }

    public void setGst_exclusive(String gst_exclusive) {
        this.gst_exclusive = gst_exclusive;
    }

    public String getS_tax() {
        return s_tax;
    }

    public void setS_tax(String s_tax) {
        this.s_tax = s_tax;
    }

    public GstDetail getGstDetail() {
        return gstDetail;
    }

    public void setGstDetail(GstDetail gstDetail) {
        this.gstDetail = gstDetail;
    }

    /**
     * The t after get is lowercase, unlike CartProduct's getTAmout; both bind to the key t_amout.
     */
    public String gettAmout() {
        return tAmout;
    }

    public void settAmout(String tAmout) {
        this.tAmout = tAmout;
    }

    public String getSavedAmount() {
        return savedAmount;
    }

    public void setSavedAmount(String savedAmount) {
        this.savedAmount = savedAmount;
    }

    public String getCashbackAmount() {
        return cashbackAmount;
    }

    public void setCashbackAmount(String cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public Integer getIsScratchCard() {
        return isScratchCard;
    }

    public void setIsScratchCard(Integer isScratchCard) {
        this.isScratchCard = isScratchCard;
    }

    public String getCashbackDiscount() {
        return cashbackDiscount;
    }

    public void setCashbackDiscount(String cashbackDiscount) {
        this.cashbackDiscount = cashbackDiscount;
    }

    public String getTotalSavedAmount() {
        return totalSavedAmount;
    }

    public void setTotalSavedAmount(String totalSavedAmount) {
        this.totalSavedAmount = totalSavedAmount;
    }

    public Integer getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(Integer deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public Integer getCashbackDiscountPercentage() {
        return cashbackDiscountPercentage;
    }

    public void setCashbackDiscountPercentage(Integer cashbackDiscountPercentage) {
        this.cashbackDiscountPercentage = cashbackDiscountPercentage;
    }

    public String getCashbackAvailable() {
        return cashbackAvailable;
    }

    public void setCashbackAvailable(String cashbackAvailable) {
        this.cashbackAvailable = cashbackAvailable;
    }

    /**
     * Boxes the primitive field, so it never returns null.
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * Unboxes its argument, so passing null throws a NullPointerException and leaves userId
     * unchanged.
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }


    /**
     * Returns whatever Gson built for lendingNotes: by default a map, list, Double, String,
     * Boolean or null, depending on the JSON.
     */
    public Object getLendingNotes() {
        return lendingNotes;
    }

    public void setLendingNotes(Object lendingNotes) {
        this.lendingNotes = lendingNotes;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }


    /**
     * Null when the user_shoping_info key is absent or holds null.
     */
    public UserShopingInfo getUserShopingInfo() {
        return userShopingInfo;
    }

    public void setUserShopingInfo(UserShopingInfo userShopingInfo) {
        this.userShopingInfo = userShopingInfo;
    }

    public String getKotNumber() {
        return kotNumber;
    }

    public void setKotNumber(String kotNumber) {
        this.kotNumber = kotNumber;
    }

    public String getCustomerGstNo() {
        return CustomerGstNo;
    }

    public void setCustomerGstNo(String customerGstNo) {
        CustomerGstNo = customerGstNo;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
