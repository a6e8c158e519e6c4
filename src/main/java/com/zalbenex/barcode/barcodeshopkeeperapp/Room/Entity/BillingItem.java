package com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One product line of the phone billing cart. A line is keyed by its catalogue id; price,
 * original_price, count and needQuantity are kept as text, and the line total is
 * price × needQuantity.
 */
@Entity(tableName = "billing")
public class BillingItem {

    private Integer id;

    @NonNull
    private String productId;

    @NonNull
    private String product_title;

    @ColumnInfo(defaultValue = "'http://cdn.shopassets.example/images/common-images/image-not-found.png'")
    private String image;

    @NonNull
    private String price;

    @NonNull
    private String original_price;

    @NonNull
    private String count;

    private float discount;

    @NonNull
    private String barcode;

    private String cartId;

    private float weight;

    private String description;

    @NonNull
    private String openStock;

    @NonNull
    private String isMeasurable;

    private String measureUnit;

    @NonNull
    private String shopId;

    private String roundPrice;

    private String needQuantity;

    @NonNull
    private String categoryId;

    @PrimaryKey
    @NonNull
    private String productCatelogId;

    private String rouge;

    public BillingItem() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    public void setProductId(@NonNull String productId) {
        this.productId = productId;
    }

    @NonNull
    public String getProduct_title() {
        return product_title;
    }

    public void setProduct_title(@NonNull String product_title) {
        this.product_title = product_title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @NonNull
    public String getPrice() {
        return price;
    }

    public void setPrice(@NonNull String price) {
        this.price = price;
    }

    @NonNull
    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(@NonNull String original_price) {
        this.original_price = original_price;
    }

    @NonNull
    public String getCount() {
        return count;
    }

    public void setCount(@NonNull String count) {
        this.count = count;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    @NonNull
    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(@NonNull String barcode) {
        this.barcode = barcode;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @NonNull
    public String getOpenStock() {
        return openStock;
    }

    public void setOpenStock(@NonNull String openStock) {
        this.openStock = openStock;
    }

    @NonNull
    public String getIsMeasurable() {
        return isMeasurable;
    }

    public void setIsMeasurable(@NonNull String isMeasurable) {
        this.isMeasurable = isMeasurable;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    @NonNull
    public String getShopId() {
        return shopId;
    }

    public void setShopId(@NonNull String shopId) {
        this.shopId = shopId;
    }

    public String getRoundPrice() {
        return roundPrice;
    }

    public void setRoundPrice(String roundPrice) {
        this.roundPrice = roundPrice;
    }

    public String getNeedQuantity() {
        return needQuantity;
    }

    public void setNeedQuantity(String needQuantity) {
        this.needQuantity = needQuantity;
    }

    @NonNull
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(@NonNull String categoryId) {
        this.categoryId = categoryId;
    }

    @NonNull
    public String getProductCatelogId() {
        return productCatelogId;
    }

    public void setProductCatelogId(@NonNull String productCatelogId) {
        this.productCatelogId = productCatelogId;
    }

    public String getRouge() {
        return rouge;
    }

    public void setRouge(String rouge) {
        this.rouge = rouge;
    }
}
