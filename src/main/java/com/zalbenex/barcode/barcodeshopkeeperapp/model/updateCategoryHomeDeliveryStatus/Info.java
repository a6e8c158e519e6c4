/*
 * Pairs a category id with a homeDelivery value, both strings bound to JSON keys of the same name.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.updateCategoryHomeDeliveryStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    /**
     * No set of allowed values is enforced here, and a default Gson leaves a null field out of the
     * JSON it writes, so an unset homeDelivery is omitted rather than sent as null.
     */
    @SerializedName("homeDelivery")
    @Expose
    private String homeDelivery;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getHomeDelivery() {
        return homeDelivery;
    }

    public void setHomeDelivery(String homeDelivery) {
        this.homeDelivery = homeDelivery;
    }
}
