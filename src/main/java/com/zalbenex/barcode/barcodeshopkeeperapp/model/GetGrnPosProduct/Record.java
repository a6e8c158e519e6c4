/*
 * Room entity for the table grn_product, which Gson can also fill from the same JSON keys that
 * GrnProductWithFree uses. Room reads and writes each private field through its getter and setter
 * pair, so every column needs both methods. Fields marked @NonNull, and the primitive fields,
 * become NOT NULL columns, and SQLite rejects an insert where any of them is null. The @ColumnInfo
 * defaultValue entries go into the table schema as SQL DEFAULT clauses. Columns take their field
 * names unless renamed, so parentProduct is stored as parentPosition, which matches the JSON key.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets a loaded row be passed whole between Android components; the table name is
 * fixed by the annotation, so queries must use grn_product.
 */
@Entity(tableName = "grn_product")
public class Record implements Serializable{

    @NonNull
    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    @NonNull
    @SerializedName("cess")
    @Expose
    private String cess;

    /**
     * The quoted default makes the SQL default the text '0', matching the String type; it applies
     * when a row is written without this column.
     */
    @ColumnInfo(defaultValue = "'0'")
    @SerializedName("discount")
    @Expose
    private String discount;
    @NonNull
    @SerializedName("distributorId")
    @Expose
    private String distributorId;

    /**
     * The literal is a text default for rows written without an expiry; the value stays a string
     * and is never parsed here.
     */
    @ColumnInfo(defaultValue = "'2099-12-31'")
    @SerializedName("exp_time")
    @Expose
    private String exp_time;

    @NonNull
    @SerializedName("gst")
    @Expose
    private Integer gst;

    @NonNull
    @SerializedName("hsnNo")
    @Expose
    private String hsnNo;

    @NonNull
    @SerializedName("mrp")
    @Expose
    private String mrp;

    @NonNull
    private Float primaryPP;

    /**
     * An unquoted numeric default for a REAL column, unlike the quoted text defaults on the String
     * columns.
     */
    @ColumnInfo(defaultValue = "0")
    @SerializedName("purchasePrice")
    @Expose
    private Float purchasePrice;

    /**
     * Exposed but not renamed, so both the JSON key and the column are called "weight".
     */
    @Expose
    private String weight;

    /**
     * A nullable TEXT column with no Gson annotations, filled only by an explicit setMeasureUnit
     * call or by a default Gson reading "measureUnit".
     */
    private String measureUnit;

    public Float getPrimaryPP() {
        return primaryPP;
    }

    public void setPrimaryPP(Float primaryPP) {
        this.primaryPP = primaryPP;
    }

    @NonNull
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;

    /**
     * Gson reads this from "quantity", but Room names the column "count" after the field; as a
     * primitive float it is REAL NOT NULL and defaults to 0 in Java.
     */
    @SerializedName("quantity")
    @Expose
    private float count;

    @NonNull
    @SerializedName("barcode")
    @Expose
    private String barcode;

    @NonNull
    @SerializedName("productName")
    @Expose
    private String productName;

    @PrimaryKey(autoGenerate = true)
    private Integer id;

    /**
     * Text default '1'; it exists only on this entity, not on GrnProductWithFree.
     */
    @ColumnInfo(defaultValue = "'1'")
    @SerializedName("offerPerProduct")
    @Expose
    private String offerPerProduct;

    @SerializedName("alertOnProductQuantity")
    @Expose
    private Integer alertOnProductQuantity;

    /**
     * Text default 'N' for rows written without this flag; Gson reads it from "isOfferOnProduct".
     */
    @ColumnInfo(defaultValue = "'N'")
    @SerializedName("isOfferOnProduct")
    @Expose
    private String isOfferOnProduct;

    /**
     * Same text default 'N' as isOfferOnProduct, read from the JSON key "free".
     */
    @ColumnInfo(defaultValue = "'N'")
    @SerializedName("free")
    @Expose
    private String free;

    /**
     * Neither of these two link fields has Gson annotations, and both are plain nullable TEXT
     * columns that only a setter or a default Gson fills.
     */
    private String freeProductKey;
    private String parentBarcode;
    /**
     * Renamed so the column matches the JSON key "parentPosition" used by GrnProductWithFree; as a
     * primitive long it is INTEGER NOT NULL and reads 0 when unset.
     */
    @ColumnInfo(name = "parentPosition")
    private long parentProduct;
    /**
     * Text default '-1' for rows written without a child position; the field stays a String in
     * Java.
     */
    @ColumnInfo(defaultValue = "'-1'")
    private String childPosition;


    /**
     * An untyped nullable TEXT column with no Gson annotations; nothing here sets or reads it
     * except its accessors.
     */
    private String rouge;

    /**
     * Exists only in this entity and has no JSON mapping, so only setProductType fills it.
     */
    private String productType;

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

    /**
     *
     * @return
     *     The hsnNo
     */
    public String getHsnNo() {
        return hsnNo;
    }

    /**
     *
     * @param hsnNo
     *     The hsnNo
     */
    public void setHsnNo(String hsnNo) {
        this.hsnNo = hsnNo;
    }

    /**
     *
     * @return
     *     The mrp
     */
    public String getMrp() {
        return mrp;
    }

    /**
     *
     * @param mrp
     *     The mrp
     */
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

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    /**
     * Returns null for an object that was never inserted or loaded, and the generated row id once
     * Room has assigned one and it has been set back or read back.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public Float getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(Float purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public Integer getGst() {
        return gst;
    }

    public void setGst(Integer gst) {
        this.gst = gst;
    }

    public Integer getAlertOnProductQuantity() {
        return alertOnProductQuantity;
    }

    public void setAlertOnProductQuantity(Integer alertOnProductQuantity) {
        this.alertOnProductQuantity = alertOnProductQuantity;
    }

    public String getRouge() {
        return rouge;
    }

    public void setRouge(String rouge) {
        this.rouge = rouge;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getOfferPerProduct() {
        return offerPerProduct;
    }

    public void setOfferPerProduct(String offerPerProduct) {
        this.offerPerProduct = offerPerProduct;
    }

    public String getParentBarcode() {
        return parentBarcode;
    }

    /**
     * Returns the value stored in the parentPosition column.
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

    public void setParentBarcode(String parentBarcode) {
        this.parentBarcode = parentBarcode;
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
