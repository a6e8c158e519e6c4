/*
 * Holds one cart or order line item as a plain data object that Gson fills from JSON and writes
 * back to it, with each annotated field bound to the key named in its SerializedName. Nothing in
 * the class computes or checks a value: every method only reads or replaces one field, so totals,
 * discounts and tax figures arrive already worked out and must be parsed by whoever uses them.
 * Money and quantity fields mix text, boxed numbers and primitives, and the type decides what a
 * missing key becomes: null for String, Float and Integer fields, 0 for the primitive float
 * fields.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartProduct {

    /**
     * Here the JSON key and the field name match, but renaming the field keeps the key on the
     * wire, because Gson reads and writes the SerializedName value rather than the field name.
     */
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    /**
     * Bound to the snake_case key barcode_id while the Java name is camelCase; the same split
     * applies to selling_price, shop_name and the other underscore keys below.
     */
    @SerializedName("barcode_id")
    @Expose
    private String barcodeId;
    @SerializedName("pid")
    @Expose
    private String pid;
    /**
     * Boxed Float, so an item whose JSON lacks quantity reads back as null, and unboxing that in
     * arithmetic throws a NullPointerException; fractional values such as 0.25 are kept rather
     * than truncated.
     */
    @SerializedName("quantity")
    @Expose
    private Float quantity;
    /**
     * Discount and price amounts are held as text; Gson's String adapter also accepts a bare JSON
     * number, so both "12.50" and 12.5 load, and the caller must parse the string before
     * calculating with it.
     */
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("selling_price")
    @Expose
    private String sellingPrice;

    @SerializedName("empId")
    @Expose
    private String empId;
    @SerializedName("isAdded")
    @Expose
    private String isAdded;

    /**
     * The three applied cashback amounts are boxed Float and stay null, not 0, when their key is
     * absent.
     */
    @SerializedName("applied_cashback")
    @Expose
    private Float applied_cashback;

    /**
     * The capitalised field name matches its key exactly; because it differs in case from the
     * setter's parameter, the setter can assign it without this.
     */
    @SerializedName("Applied_spllitCashBAck")
    @Expose
    private Float Applied_spllitCashBAck;

    @SerializedName("applied_super_cashback")
    @Expose
    private Float applied_super_cashback;

    @SerializedName("free")
    @Expose
    private String free;

    @SerializedName("isReturn")
    @Expose
    private String isReturn;

    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("shop_name")
    @Expose
    private String shopName;

    @SerializedName("orderId")
    @Expose
    private String orderId;

    /**
     * Gson reads these Integer fields through JsonReader.nextInt, so a value with a fractional
     * part such as 12.5 fails deserialisation with a JsonSyntaxException instead of being rounded;
     * the same holds for saved_amount, cashback_amount and the other Integer keys below.
     */
    @SerializedName("t_amout")
    @Expose
    private Integer tAmout;

    @SerializedName("saved_amount")
    @Expose
    private Integer savedAmount;

    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly without the setters; they have no annotations either, so Gson binds them under
     * their own names, such as hsn_number, unless the Gson instance requires Expose.
     */
    String hsn_number;
    /**
     * Primitive float: an absent key leaves 0, so a zero purchase price, GST percentage or cess
     * value looks the same as one that was never sent.
     */
    float purchase_price;
    String gst_type;
    float gst_percentage;
    private float cess_percentage;
    private float cessAmount;

    @SerializedName("revenue")
    @Expose
    private Float revenue;

    @SerializedName("cashback_amount")
    @Expose
    private Integer cashbackAmount;

    @SerializedName("is_scratch_card")
    @Expose
    private Integer isScratchCard;

    @SerializedName("cashback_discount")
    @Expose
    private Integer cashbackDiscount;

    @SerializedName("total_saved_amount")
    @Expose
    private Integer totalSavedAmount;

    /**
     * Kept on each line item as an Integer, while CustomerResponse holds its own responseCode as a
     * String.
     */
    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;

    @SerializedName("total")
    @Expose
    private Float total;

    @SerializedName("gst_exclusive")
    @Expose
    private Float gstExclusive;


    @SerializedName("s_tax")
    @Expose
    private String sTax;

    @SerializedName("delivery_charge")
    @Expose
    private Integer deliveryCharge;

    @SerializedName("discountPercentage")
    @Expose
    private String discountPercentage;

    @SerializedName("max_disc")
    @Expose
    private String maxDisc;

    @SerializedName("cashback_discount_percentage")
    @Expose
    private Integer cashbackDiscountPercentage;

    @SerializedName("cashback_available")
    @Expose
    private Integer cashbackAvailable;

    /**
     * Declared as Object, so Gson builds whatever shape the JSON holds, by default a map for an
     * object, a list for an array, a Double for a number, or a String or Boolean; callers must
     * check the runtime type before casting.
     */
    @SerializedName("lendingNotes")
    @Expose
    private Object lendingNotes;

    @SerializedName("isMeasurable")
    @Expose
    private String isMeasurable;

    @SerializedName("MeasureUnit")
    @Expose
    private String MeasureUnit;

    /**
     * The fields from timestamp through shopid carry no annotations; with Gson's default naming
     * policy they map to keys spelled exactly like the field names.
     */
    private String timestamp;

    private String cartId;

    private String processed_type;

    private String state;

    private String action;

    private String authId;

    /**
     * shopid and shop_id further down are two separate fields with separate accessors; setting one
     * leaves the other unchanged, and each maps to its own JSON key.
     */
    private String shopid;

    @SerializedName("weight")
    @Expose
    private String weight;

    private String transection_type;

    /**
     * Package-private like hsn_number, so code in this package can change it without going through
     * its setter.
     */
    String isDiscount;

    private String shop_id;

    @SerializedName("kotCategoryName")
    @Expose
    private String kotCategoryName;
    @SerializedName("kotCategoryId")
    @Expose
    private String kotCategoryId;
    /**
     * rouge and productCatelogId are unannotated, so when Gson binds them it uses these exact
     * spellings as keys.
     */
    private String rouge;
    private String productCatelogId;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    /**
     * The getter names keep the underscore of their fields, as in getCess_percentage; this one
     * returns 0 rather than null when the value was never set.
     */
    public float getCess_percentage() {
        return cess_percentage;
    }

    public void setCess_percentage(float cess_percentage) {
        this.cess_percentage = cess_percentage;
    }

    public float getCessAmount() {
        return cessAmount;
    }

    public void setCessAmount(float cessAmount) {
        this.cessAmount = cessAmount;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public String getHsn_number() {
        return hsn_number;
    }

    public void setHsn_number(String hsn_number) {
        this.hsn_number = hsn_number;
    }

    public float getPurchase_price() {
        return purchase_price;
    }

    public void setPurchase_price(float purchase_price) {
        this.purchase_price = purchase_price;
    }

    public String getGst_type() {
        return gst_type;
    }

    public void setGst_type(String gst_type) {
        this.gst_type = gst_type;
    }

    public float getGst_percentage() {
        return gst_percentage;
    }

    public void setGst_percentage(float gst_percentage) {
        this.gst_percentage = gst_percentage;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(String isAdded) {
        this.isAdded = isAdded;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The getter and setter spell the property TAmout, but the JSON key stays t_amout, because it
     * comes from the field's SerializedName and not from these method names.
     */
    public Integer getTAmout() {
        return tAmout;
    }

    public void setTAmout(Integer tAmout) {
        this.tAmout = tAmout;
    }

    public Integer getSavedAmount() {
        return savedAmount;
    }

    public void setSavedAmount(Integer savedAmount) {
        this.savedAmount = savedAmount;
    }

    public Float getRevenue() {
        return revenue;
    }

    public void setRevenue(Float revenue) {
        this.revenue = revenue;
    }

    public Integer getCashbackAmount() {
        return cashbackAmount;
    }

    public void setCashbackAmount(Integer cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public Integer getIsScratchCard() {
        return isScratchCard;
    }

    public void setIsScratchCard(Integer isScratchCard) {
        this.isScratchCard = isScratchCard;
    }

    public Integer getCashbackDiscount() {
        return cashbackDiscount;
    }

    public void setCashbackDiscount(Integer cashbackDiscount) {
        this.cashbackDiscount = cashbackDiscount;
    }

    public Integer getTotalSavedAmount() {
        return totalSavedAmount;
    }

    public void setTotalSavedAmount(Integer totalSavedAmount) {
        this.totalSavedAmount = totalSavedAmount;
    }

    public Float getTotal() {
        return total;
    }

    public void setTotal(Float total) {
        this.total = total;
    }

    public Float getGstExclusive() {
        return gstExclusive;
    }

    public void setGstExclusive(Float gstExclusive) {
        this.gstExclusive = gstExclusive;
    }

    public String getSTax() {
        return sTax;
    }

    public void setSTax(String sTax) {
        this.sTax = sTax;
    }

    public Integer getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(Integer deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getMaxDisc() {
        return maxDisc;
    }

    public void setMaxDisc(String maxDisc) {
        this.maxDisc = maxDisc;
    }

    public Integer getCashbackDiscountPercentage() {
        return cashbackDiscountPercentage;
    }

    public void setCashbackDiscountPercentage(Integer cashbackDiscountPercentage) {
        this.cashbackDiscountPercentage = cashbackDiscountPercentage;
    }

    public Integer getCashbackAvailable() {
        return cashbackAvailable;
    }

    public void setCashbackAvailable(Integer cashbackAvailable) {
        this.cashbackAvailable = cashbackAvailable;
    }

    /**
     * Returns the same object Gson built or the caller set; null means the key was absent or held
     * null.
     */
    public Object getLendingNotes() {
        return lendingNotes;
    }

    public void setLendingNotes(Object lendingNotes) {
        this.lendingNotes = lendingNotes;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getBarcodeId() {
        return barcodeId;
    }

    public void setBarcodeId(String barcodeId) {
        this.barcodeId = barcodeId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * May return null, so callers that multiply quantity by a parsed price need a null check
     * first.
     */
    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Returns the raw text as received; no trimming, parsing or currency handling happens here.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public Float getApplied_cashback() {
        return applied_cashback;
    }

    public void setApplied_cashback(Float applied_cashback) {
        this.applied_cashback = applied_cashback;
    }

    public Float getApplied_spllitCashBAck() {
        return Applied_spllitCashBAck;
    }

    public void setApplied_spllitCashBAck(Float applied_spllitCashBAck) {
        Applied_spllitCashBAck = applied_spllitCashBAck;
    }

    public Float getApplied_super_cashback() {
        return applied_super_cashback;
    }

    public void setApplied_super_cashback(Float applied_super_cashback) {
        this.applied_super_cashback = applied_super_cashback;
    }

    public String getTransection_type() {
        return transection_type;
    }

    public void setTransection_type(String transection_type) {
        this.transection_type = transection_type;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getIsMeasurable() {
        return isMeasurable;
    }

    public void setIsMeasurable(String isMeasurable) {
        this.isMeasurable = isMeasurable;
    }

    public String getMeasureUnit() {
        return MeasureUnit;
    }

    /**
     * The field MeasureUnit is capitalised, so the parameter measureUnit does not shadow it, and
     * no this is needed.
     */
    public void setMeasureUnit(String measureUnit) {
        MeasureUnit = measureUnit;
    }

    public String getProcessed_type() {
        return processed_type;
    }

    public void setProcessed_type(String processed_type) {
        this.processed_type = processed_type;
    }

    /**
     * Reads shop_id, not the shopid field that getShopid returns.
     */
    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }


    public String getKotCategoryName() {
        return kotCategoryName;
    }

    public void setKotCategoryName(String kotCategoryName) {
        this.kotCategoryName = kotCategoryName;
    }

    public String getKotCategoryId() {
        return kotCategoryId;
    }

    public void setKotCategoryId(String kotCategoryId) {
        this.kotCategoryId = kotCategoryId;
    }

    public String getRouge() {
        return rouge;
    }

    public void setRouge(String rouge) {
        this.rouge = rouge;
    }

    public String getProductCatelogId() {
        return productCatelogId;
    }

    public void setProductCatelogId(String productCatelogId) {
        this.productCatelogId = productCatelogId;
    }



}
