/*
 * Holds checkout data as a flat, mutable set of fields read and written through getters and
 * setters, with no validation or derived values. Callers may set fields in any order, and every
 * getter returns exactly what was last stored. Some fields are boxed and others primitive, so
 * whether an unset value reads as null or 0 depends on the field's declared type. Gson maps it to
 * JSON, and only some fields carry @Expose.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Info {

    /**
     * An explicit null, which is the same as Java's default; the list exists only once setProduct
     * is called or Gson reads a product key.
     */
    private List<CartProduct> product = null;
    private String action;
    private String mobile;
    /**
     * authId and auth_id are separate fields with separate accessors. Writing one leaves the other
     * unchanged, and under default naming each one is written under its own spelling.
     */
    private long authId;
    private long auth_id;
    /**
     * Boxed, so it stays null until set. The primitive floats declared further down read 0 when
     * unset instead.
     */
    private Float totalAmount;
    /**
     * Both setUserId overloads write to this int, and getUserId boxes it, so the getter never
     * returns null.
     */
    private int userId;
    private String cartId;
    private String transection_type;
    private Integer empId;
    @Expose
    @SerializedName("pt")
    private String pt;

    public String getPt() {
        return pt;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    /**
     * Every new Info starts with androidPos. Gson keeps that value when the JSON has no clintType
     * key, because it builds the object through the implicit no-argument constructor.
     */
    @Expose
    @SerializedName("clintType")
    private String clintType = "androidPos";

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Not annotated; under default naming it maps to the key kotId.
     */
    private List<CartKotId> kotId;
    @Expose
    @SerializedName("customerName")
    private String customerName;
    @Expose
    @SerializedName("original_invoice")
    private String original_invoice;
    @Expose
    @SerializedName("isShowName")
    private String isShowName;
    @Expose
    @SerializedName("isUpdateName")
    private String isUpdateName;
    /**
     * The JSON key is shop_id, although the Java field is shopId.
     */
    @Expose
    @SerializedName("shop_id")
    private  String shopId;
    @Expose
    @SerializedName("updated_user")
    private  String updated_user;
    /**
     * The primitive numeric fields from here down default to 0 and can never hold null, so 0 and
     * "not given" can't be told apart.
     */
    private float saved;
    private float savedPercentage;
    /**
     * A whole number, unlike savedPercentage, which is a float.
     */
    private int discountPercentage;
    private float total_purchase_price;
    private String tAmout;
    private String timestamp;
    private String statusToken;
    private float discount;
    private float total;
    private int s_tax;
    private float org_amount;
    /**
     * An explicit null, which is the same as Java's default; it is set only through setGstDetail
     * or by Gson.
     */
    private GstDetail gstDetail = null;
    private String gst_exclusive;
    private String state;
    private String billingType;

    public float getSaved() {
        return saved;
    }

    public void setSaved(float saved) {
        this.saved = saved;
    }

    public float getSavedPercentage() {
        return savedPercentage;
    }

    public void setSavedPercentage(float savedPercentage) {
        this.savedPercentage = savedPercentage;
    }

    public int getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(int discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public float getTotal_purchase_price() {
        return total_purchase_price;
    }

    public void setTotal_purchase_price(float total_purchase_price) {
        this.total_purchase_price = total_purchase_price;
    }

    public String getStatusToken() {
        return statusToken;
    }

    public void setStatusToken(String statusToken) {
        this.statusToken = statusToken;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public int getS_tax() {
        return s_tax;
    }

    public void setS_tax(int s_tax) {
        this.s_tax = s_tax;
    }

    public float getOrg_amount() {
        return org_amount;
    }

    public void setOrg_amount(float org_amount) {
        this.org_amount = org_amount;
    }

    public String getOriginal_invoice() {
        return original_invoice;
    }

    public void setOriginal_invoice(String original_invoice) {
        this.original_invoice = original_invoice;
    }

    public String getClintType() {
        return clintType;
    }

    public void setClintType(String clintType) {
        this.clintType = clintType;
    }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getCustomerName() {
                    return customerName;
                }

                public void setCustomerName(String customerName) {
                    this.customerName = customerName;
                }

                public String getIsShowName() {
                    return isShowName;
                }

                public void setIsShowName(String isShowName) {
                    this.isShowName = isShowName;
                }

                public String getIsUpdateName() {
                    return isUpdateName;
                }

                public void setIsUpdateName(String isUpdateName) {
                    this.isUpdateName = isUpdateName;
                }

                public String getUpdated_user() {
                    return updated_user;
                }

                public void setUpdated_user(String updated_user) {
                    this.updated_user = updated_user;
                }

                public String gettAmout() {
        return tAmout;
    }

    public void settAmout(String tAmout) {
        this.tAmout = tAmout;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public GstDetail getGstDetail() {
        return gstDetail;
    }

    public void setGstDetail(GstDetail gstDetail) {
        this.gstDetail = gstDetail;
    }

    public String getGst_exclusive() {
        return gst_exclusive;
    }

    public void setGst_exclusive(String gst_exclusive) {
        this.gst_exclusive = gst_exclusive;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getShopId() {
        return shopId;
    }

    public long getAuthId() {
        return authId;
    }
    public long getAuth_id() {
        return auth_id;
    }
    public void setAuth_id(long auth_id) {
        this.auth_id = auth_id;
    }
    public void setAuthId(long authId) {
        this.authId = authId;
    }
    /**
     * Returns the int field boxed, so the result is never null.
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException. A plain int argument
     * picks the int overload instead.
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Returns the stored list itself rather than a copy, so the caller's edits show up in this
     * Info.
     */
    public List<CartProduct> getProduct() {
        return product;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list change this Info too.
     */
    public void setProduct(List<CartProduct> product) {
        this.product = product;
    }

    public String getTransection_type() {
        return transection_type;
    }

    public void setTransection_type(String transection_type) {
        this.transection_type = transection_type;
    }

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public List<CartKotId> getKotId() {
        return kotId;
    }

    public void setKotId(List<CartKotId> kotId) {
        this.kotId = kotId;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }


}
