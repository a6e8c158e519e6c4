package com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One line of a POS cart; cartId names the cart (1-4, tables from 100, the return cart, -1 for
 * damaged and -2 for favourite products). sellingPrice and price are per unit, so the line total
 * is sellingPrice × count × needQuantity. Free offer lines carry free "Y" and the catalogue id of
 * their parent line in parentCatelogId.
 */
@Entity(tableName = "pos_products")
public class PosProducts implements Serializable {

    @PrimaryKey(autoGenerate = true)
    private Integer id;

    @NonNull
    private String productCatelogId;

    @NonNull
    private String shopId;

    private String productId;

    @NonNull
    private String categoryId;

    @NonNull
    private String productName;

    @NonNull
    private String barcode;

    @NonNull
    private Integer count;

    private int cartId;

    @NonNull
    private Float price;

    @NonNull
    private Float sellingPrice;

    private Float purchasePrice;

    private String discount;

    private Float stock;

    private String description;

    @ColumnInfo(defaultValue = "'N'")
    private String openStock;

    private String weight;

    private String isMeasurable;

    private String measureUnit;

    private String gstPercent;

    private Integer alertOnProductQuantity;

    private String isAdded;

    private int empId;

    private String rouge;

    private String isOffer;

    private String offerProduct;

    @ColumnInfo(defaultValue = "'N'")
    private String free;

    private String parentCatelogId;

    @ColumnInfo(defaultValue = "'0'")
    private String hsn;

    @ColumnInfo(defaultValue = "'0'")
    private String image;

    private Float needQuantity;

    public PosProducts() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @NonNull
    public String getProductCatelogId() {
        return productCatelogId;
    }

    public void setProductCatelogId(@NonNull String productCatelogId) {
        this.productCatelogId = productCatelogId;
    }

    @NonNull
    public String getShopId() {
        return shopId;
    }

    public void setShopId(@NonNull String shopId) {
        this.shopId = shopId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @NonNull
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(@NonNull String categoryId) {
        this.categoryId = categoryId;
    }

    @NonNull
    public String getProductName() {
        return productName;
    }

    public void setProductName(@NonNull String productName) {
        this.productName = productName;
    }

    @NonNull
    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(@NonNull String barcode) {
        this.barcode = barcode;
    }

    @NonNull
    public Integer getCount() {
        return count;
    }

    public void setCount(@NonNull Integer count) {
        this.count = count;
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    @NonNull
    public Float getPrice() {
        return price;
    }

    public void setPrice(@NonNull Float price) {
        this.price = price;
    }

    @NonNull
    public Float getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(@NonNull Float sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    /**
     * Lets callers pass a literal such as 1 or 1f; Room uses the boxed setter above.
     */
    @Ignore
    public void setSellingPrice(float sellingPrice) {
        this.sellingPrice = sellingPrice;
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

    public Float getStock() {
        return stock;
    }

    public void setStock(Float stock) {
        this.stock = stock;
    }

    /**
     * Lets callers pass a literal such as 1 or 1f; Room uses the boxed setter above.
     */
    @Ignore
    public void setStock(float stock) {
        this.stock = stock;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOpenStock() {
        return openStock;
    }

    public void setOpenStock(String openStock) {
        this.openStock = openStock;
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
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getGstPercent() {
        return gstPercent;
    }

    public void setGstPercent(String gstPercent) {
        this.gstPercent = gstPercent;
    }

    public Integer getAlertOnProductQuantity() {
        return alertOnProductQuantity;
    }

    public void setAlertOnProductQuantity(Integer alertOnProductQuantity) {
        this.alertOnProductQuantity = alertOnProductQuantity;
    }

    public String getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(String isAdded) {
        this.isAdded = isAdded;
    }

    public int getEmpId() {
        return empId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public String getRouge() {
        return rouge;
    }

    public void setRouge(String rouge) {
        this.rouge = rouge;
    }

    public String getIsOffer() {
        return isOffer;
    }

    public void setIsOffer(String isOffer) {
        this.isOffer = isOffer;
    }

    public String getOfferProduct() {
        return offerProduct;
    }

    public void setOfferProduct(String offerProduct) {
        this.offerProduct = offerProduct;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getParentCatelogId() {
        return parentCatelogId;
    }

    public void setParentCatelogId(String parentCatelogId) {
        this.parentCatelogId = parentCatelogId;
    }

    public String getHsn() {
        return hsn;
    }

    public void setHsn(String hsn) {
        this.hsn = hsn;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Float getNeedQuantity() {
        return needQuantity;
    }

    public void setNeedQuantity(Float needQuantity) {
        this.needQuantity = needQuantity;
    }

    /**
     * Lets callers pass a literal such as 1 or 1f; Room uses the boxed setter above.
     */
    @Ignore
    public void setNeedQuantity(float needQuantity) {
        this.needQuantity = needQuantity;
    }
}
