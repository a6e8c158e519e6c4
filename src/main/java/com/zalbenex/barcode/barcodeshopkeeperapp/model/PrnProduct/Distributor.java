/*
 * Holds one product line in two roles. It is a Gson-mapped search result, and it is also a Room
 * row in the table prn_product. So one object can go from a response into the local table and back
 * into a request with no conversion. Room takes column names from the Java field names, while Gson
 * uses the @SerializedName keys, so the two can differ. Fields marked @NonNull become NOT NULL
 * columns, and inserting a row with any of them null fails.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product received from a distributor, as found by the PRN product search, and one line of
 * the purchase return (PRN) cart kept in Room.
 */
@Entity(tableName = "prn_product")
public class Distributor implements Serializable {

    /**
     * Boxed so it can be null. With autoGenerate, Room treats a null id as unset and assigns a new
     * rowid on insert. The row then keeps that id for later updates and deletes.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Stored in a column named count but read and written as "quantity" in JSON. Renaming the
     * field renames the column, which needs a Room migration.
     */
    @NonNull
    @SerializedName("quantity")
    @Expose
    private Integer count;

    @SerializedName("grnNo")
    @Expose
    private String grnNo;

    @SerializedName("invoiceNo")
    @Expose
    private String invoiceNo;

    @SerializedName("distributorId")
    @Expose
    private String distributorId;

    @SerializedName("shopId")
    @Expose
    private String shopId;

    @NonNull
    @SerializedName("barcode")
    @Expose
    private String barcode;

    @NonNull
    @SerializedName("productName")
    @Expose
    private String productName;

    /**
     * Nullable, unlike primaryPP, so a row can lack this price while still carrying the primary
     * one.
     */
    @SerializedName("purchasePrice")
    @Expose
    private Float purchasePrice;

    /**
     * The SQL default '0' only fills the column when an insert or migration leaves it out. Room's
     * generated insert names every column, so a null discount is stored as null, not '0'.
     */
    @ColumnInfo(defaultValue = "'0'")
    @SerializedName("discount")
    @Expose
    private String discount;

    /**
     * An Integer, while mrp, sellingPrice and cess are strings. Gson must find a value it can read
     * as an int under "gst", or parsing fails.
     */
    @NonNull
    @SerializedName("gst")
    @Expose
    private Integer gst;

    @NonNull
    @SerializedName("hsnNo")
    @Expose
    private String hsnNo;

    /**
     * Kept as text, like sellingPrice and cess, so callers parse it before any arithmetic.
     */
    @NonNull
    @SerializedName("mrp")
    @Expose
    private String mrp;

    @NonNull
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;

    @NonNull
    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    @NonNull
    @SerializedName("cess")
    @Expose
    private String cess;

    /**
     * Free text. No date format is checked here.
     */
    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;

    @SerializedName("transactionId")
    @Expose
    private String transactionId;

    /**
     * Non-null Float, so Room maps it to a NOT NULL column and every inserted row must carry a
     * value.
     */
    @NonNull
    @SerializedName("primaryPP")
    @Expose
    private Float primaryPP;

    /**
     * No-argument constructor used to create instances before filling them. Room fills fields
     * through the setters, and Gson sets them by reflection.
     */
    public Distributor() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the boxed value. Unboxing it into an int throws if an object built outside Room
     * never had its count set.
     */
    @NonNull
    public Integer getCount() {
        return count;
    }

    public void setCount(@NonNull Integer count) {
        this.count = count;
    }

    public String getGrnNo() {
        return grnNo;
    }

    public void setGrnNo(String grnNo) {
        this.grnNo = grnNo;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @NonNull
    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(@NonNull String barcode) {
        this.barcode = barcode;
    }

    @NonNull
    public String getProductName() {
        return productName;
    }

    public void setProductName(@NonNull String productName) {
        this.productName = productName;
    }

    public Float getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(Float purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    @NonNull
    public Integer getGst() {
        return gst;
    }

    public void setGst(@NonNull Integer gst) {
        this.gst = gst;
    }

    @NonNull
    public String getHsnNo() {
        return hsnNo;
    }

    public void setHsnNo(@NonNull String hsnNo) {
        this.hsnNo = hsnNo;
    }

    @NonNull
    public String getMrp() {
        return mrp;
    }

    public void setMrp(@NonNull String mrp) {
        this.mrp = mrp;
    }

    @NonNull
    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(@NonNull String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    @NonNull
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(@NonNull String categoryId) {
        this.categoryId = categoryId;
    }

    @NonNull
    public String getCess() {
        return cess;
    }

    public void setCess(@NonNull String cess) {
        this.cess = cess;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @NonNull
    public Float getPrimaryPP() {
        return primaryPP;
    }

    public void setPrimaryPP(@NonNull Float primaryPP) {
        this.primaryPP = primaryPP;
    }
}
