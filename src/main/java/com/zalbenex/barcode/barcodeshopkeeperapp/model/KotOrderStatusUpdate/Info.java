/*
 * Holds one kitchen-order status change: order, KOT category id and name, ingredient status and
 * shop, each a String left null until its setter runs. No field carries a serialized-name
 * annotation, so any JSON mapping uses these Java field names.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatusUpdate;

public class Info {
    private String orderId;
    private String kotCategoryId;
    private String ingredientStatus;
    private String shopId;

    public String getKotCategoryName() {
        return kotCategoryName;
    }

    public void setKotCategoryName(String kotCategoryName) {
        this.kotCategoryName = kotCategoryName;
    }

    /**
     * Declared below its accessors; Java resolves instance fields regardless of position, so the
     * getter and setter above still use this field.
     */
    private String kotCategoryName;


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getKotCategoryId() {
        return kotCategoryId;
    }

    public void setKotCategoryId(String kotCategoryId) {
        this.kotCategoryId = kotCategoryId;
    }

    public String getIngredientStatus() {
        return ingredientStatus;
    }

    public void setIngredientStatus(String ingredientStatus) {
        this.ingredientStatus = ingredientStatus;
    }


    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

}
