/*
 * Describes a product line that Gson fills from JSON and writes back to JSON, with extra fields
 * that tie free or offer items to a parent product. Scalar product data, such as prices, tax
 * fields, barcode and quantity, sits beside linkage fields: parent position, child position,
 * parent barcode, free-product key and barcode, and a nested FreeProducts object. Several linkage
 * fields carry @SerializedName but not @Expose, so a Gson instance built with
 * excludeFieldsWithoutExposeAnnotation() skips them in both directions, while a default Gson still
 * maps them. Because it implements Serializable, an instance can be passed whole through Java
 * serialization, for example in an Android Bundle.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization covers every non-transient field here, including the nested freeProducts
 * object, so that object must be serializable too when a populated instance is written.
 */
public class GrnProductWithFree implements Serializable {

    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    @SerializedName("cess")
    @Expose
    private String cess;

    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("distributorId")
    @Expose
    private String distributorId;

    /**
     * Kept as a raw string exactly as the JSON carries it; nothing here parses or checks its
     * format.
     */
    @SerializedName("exp_time")
    @Expose
    private String exp_time;

    /**
     * Boxed, so a response without "gst" leaves it null, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("gst")
    @Expose
    private Integer gst;

    @SerializedName("hsnNo")
    @Expose
    private String hsnNo;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("mrp")
    @Expose
    private String mrp;

    @SerializedName("primaryPP")
    @Expose
    private Float primaryPP;

    @SerializedName("purchasePrice")
    @Expose
    private Float purchasePrice;

    @Expose
    private String weight;

    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;

    /**
     * The JSON key is "quantity" while the accessors are getCount/setCount; it is a primitive
     * float, so a missing key gives 0 and fractional quantities fit.
     */
    @SerializedName("quantity")
    @Expose
    private float count;

    @SerializedName("barcode")
    @Expose
    private String barcode;

    @SerializedName("productName")
    @Expose
    private String productName;

    @SerializedName("alertOnProductQuantity")
    @Expose
    private Integer alertOnProductQuantity;

    /**
     * A string flag kept as sent; the sibling database entity gives the same column a default of
     * 'N'.
     */
    @SerializedName("free")
    @Expose
    private String free;

    @SerializedName("freeProductBarcode")
    private String freeProductBarcode;

    @SerializedName("transactionId")
    @Expose
    private Integer transactionId;

    @SerializedName("freeProductKey")
    private String freeProductKey;


    @SerializedName("rouge")
    private String rouge;

    /**
     * The field name differs from its JSON key "parentPosition". As a primitive long it reads 0
     * when the key is missing, which the getter cannot tell apart from a real 0.
     */
    @SerializedName("parentPosition")
    private long parentProduct;

    /**
     * Kept as a string under the key "childPosition"; the matching database column defaults to
     * '-1'.
     */
    @SerializedName("childPosition")
    private String childPosition;

    @SerializedName("parentBarcode")
    private String parentBarcode;

    @SerializedName("isOffer")
    private String isOffer;

    @SerializedName("isOfferOnProduct")
    @Expose
    private String isOfferOnProduct;

    @SerializedName("freeProducts")
    private FreeProducts freeProducts;

    /**
     * Has no Gson annotations, so a default Gson still maps it under the key "measureUnit", while
     * an expose-only Gson ignores it.
     */
    private String measureUnit;

    /**
     * Appears only in this class and not in the database entity, so it is lost when a line is
     * copied field by field into that entity.
     */
    public Integer getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public String getFreeProductBarcode() {
        return freeProductBarcode;
    }

    public void setFreeProductBarcode(String freeProductBarcode) {
        this.freeProductBarcode = freeProductBarcode;
    }

    public String getIsOffer() {
        return isOffer;
    }

    public void setIsOffer(String isOffer) {
        this.isOffer = isOffer;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Reads the value stored under the JSON key "quantity".
     */
    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getExp_time() {
        return exp_time;
    }

    public void setExp_time(String exp_time) {
        this.exp_time = exp_time;
    }

    public String getDistributorId() {
        return distributorId;
    }
    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    /**
     *
     * @return
     *     The barcode
     */
    public String getBarcode() {
        return barcode;
    }

    /**
     *
     * @param barcode
     *     The barcode
     */
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     *
     * @return
     *     The productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     *
     * @param productName
     *     The productName
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Float getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(Float purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public Float getPrimaryPP() {
        return primaryPP;
    }

    public void setPrimaryPP(Float primaryPP) {
        this.primaryPP = primaryPP;
    }

    public Integer getGst() {
        return gst;
    }

    public void setGst(Integer gst) {
        this.gst = gst;
    }

    public String getHsnNo() {
        return hsnNo;
    }

    public void setHsnNo(String hsnNo) {
        this.hsnNo = hsnNo;
    }


    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    /**
     *
     * @return
     *     The sellingPrice
     */
    public String getSellingPrice() {
        return sellingPrice;
    }

    /**
     *
     * @param sellingPrice
     *     The sellingPrice
     */
    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    /**
     *
     * @return
     *     The categoryId
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     *
     * @param categoryId
     *     The categoryId
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     *
     * @return
     *     The cess
     */
    public String getCess() {
        return cess;
    }

    /**
     *
     * @param cess
     *     The cess
     */
    public void setCess(String cess) {
        this.cess = cess;
    }

    /**
     *
     * @return
     *     The alertOnProductQuantity
     */
    public Integer getAlertOnProductQuantity() {
        return alertOnProductQuantity;
    }

    /**
     *
     * @param alertOnProductQuantity
     *     The alertOnProductQuantity
     */
    public void setAlertOnProductQuantity(Integer alertOnProductQuantity) {
        this.alertOnProductQuantity = alertOnProductQuantity;
    }

    /**
     *
     * @return
     *     The rouge
     */
    public String getRouge() {
        return rouge;
    }

    /**
     *
     * @param rouge
     *     The rouge
     */
    public void setRouge(String rouge) {
        this.rouge = rouge;
    }

    public String getIsOfferOnProduct() {
        return isOfferOnProduct;
    }

    public void setIsOfferOnProduct(String isOfferOnProduct) {
        this.isOfferOnProduct = isOfferOnProduct;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getFreeProductKey() {
        return freeProductKey;
    }

    public void setFreeProductKey(String freeProductKey) {
        this.freeProductKey = freeProductKey;
    }

    /**
     * Returns the value read from the JSON key "parentPosition".
     */
    public long getParentProduct() {
        return parentProduct;
    }

    public void setParentProduct(long parentProduct) {
        this.parentProduct = parentProduct;
    }

    public String getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(String childPosition) {
        this.childPosition = childPosition;
    }

    public String getParentBarcode() {
        return parentBarcode;
    }

    public void setParentBarcode(String parentBarcode) {
        this.parentBarcode = parentBarcode;
    }

    public FreeProducts getFreeProducts() {
        return freeProducts;
    }

    public void setFreeProducts(FreeProducts freeProducts) {
        this.freeProducts = freeProducts;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
