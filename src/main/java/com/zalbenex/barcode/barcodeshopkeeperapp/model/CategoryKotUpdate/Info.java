/*
 * Plain holder for the category id, KOT category id, KOT category name and shop id used in a
 * category KOT update.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.CategoryKotUpdate;

/**
 * <p>
 * This class is the CategoryKotUpdate request info.
 */

public class Info {


    /**
     * Unlike the other models, these fields have no SerializedName annotations, so a Gson
     * serializer with default naming uses the field names themselves as keys, e.g. kotCategoryId.
     */
    private String categoryId;
    private String kotCategoryId;
    private String kotCategoryName;
    private String shopId;


    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
