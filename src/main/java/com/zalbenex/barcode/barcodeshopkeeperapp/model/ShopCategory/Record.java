/*
 * Holds one shop category as Gson reads it from or writes it to JSON, with every value kept as a
 * String, including ids, flags and the creation time. Gson reaches the private fields by
 * reflection through their @SerializedName keys, not through the accessors, and any key missing
 * from the payload leaves its field null. The empty constructor serves deserialization, and the
 * twelve-argument one builds a record in code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")

public class Record {

    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    /**
     * This key is "Name" with a capital N, and keys match case-sensitively, so a payload sending
     * "name" leaves this field null.
     */
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("categoryDescription")
    @Expose
    private String categoryDescription;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * Gson reads a JSON number or boolean into a String field as its text, so 1 arrives as "1" and
     * true as "true". Any test on these flag values therefore compares strings.
     */
    @SerializedName("boost")
    @Expose
    private String boost;
    @SerializedName("discountEnable")
    @Expose
    private String discountEnable;
    @SerializedName("homeDelivery")
    @Expose
    private String homeDelivery;
    /**
     * Keys mix spellings and styles, as "genric_id" and "parent_categoryID" show, so copy each one
     * exactly from the payload.
     */
    @SerializedName("genric_id")
    @Expose
    private String genricId;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("isImage")
    @Expose
    private String isImage;
    @SerializedName("createdTime")
    @Expose
    private String createdTime;
    @SerializedName("parent_categoryID")
    @Expose
    private String parent_categoryID;

    public String getParent_categoryID() {
        return parent_categoryID;
    }

    public Record() {
    }

    /**
     * The parameter order differs from the field order: parent_categoryID and boost come second
     * and third, and homeDelivery precedes discountEnable. All twelve are Strings, so a swapped
     * argument still compiles.
     */
    public Record(String categoryId, String parent_categoryID, String boost, String name, String categoryDescription, String shopId, String homeDelivery, String discountEnable, String genricId, String image, String isImage, String createdTime) {
        this.categoryId = categoryId;
        this.parent_categoryID = parent_categoryID;
        this.boost = boost;
        this.name = name;
        this.categoryDescription = categoryDescription;
        this.shopId = shopId;
        this.homeDelivery = homeDelivery;
        this.discountEnable = discountEnable;
        this.genricId = genricId;
        this.image = image;
        this.isImage = isImage;
        this.createdTime = createdTime;
    }

    public void setParent_categoryID(String parent_categoryID) {
        this.parent_categoryID = parent_categoryID;
    }

    public String getDiscountEnable() {
        return discountEnable;
    }

    public void setDiscountEnable(String discountEnable) {
        this.discountEnable = discountEnable;
    }

    public String getIsImage() {
        return isImage;
    }

    public void setIsImage(String isImage) {
        this.isImage = isImage;
    }

    public String getBoost() {
        return boost;
    }

    public void setBoost(String boost) {
        this.boost = boost;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getHomeDelivery() {
        return homeDelivery;
    }

    public void setHomeDelivery(String homeDelivery) {
        this.homeDelivery = homeDelivery;
    }

    public String getGenricId() {
        return genricId;
    }

    public void setGenricId(String genricId) {
        this.genricId = genricId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

}
