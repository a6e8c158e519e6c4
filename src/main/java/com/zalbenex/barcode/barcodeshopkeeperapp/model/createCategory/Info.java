/*
 * Category fields sent to the server: a parent id, a name, a shop id, a description and a
 * home-delivery value. Each one is read and written through accessors and serialized by Gson under
 * the keys shown.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.createCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    /**
     * Boxed Integer, so a category with no parent can leave it null, and by default Gson then
     * omits the key.
     */
    @SerializedName("parentCategoryId")
    @Expose
    private Integer parentCategoryId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Kept as a string; the accepted values are decided by the code that sets it, not here.
     */
    @SerializedName("homeDelivery")
    @Expose
    private String homeDelivery;

    public Integer getParentCategoryId() {
        return parentCategoryId;
    }

    /**
     * The setter name has a lower-case p after "set", unlike the getter, so callers must use
     * exactly setparentCategoryId.
     */
    public void setparentCategoryId(Integer parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHomeDelivery() {
        return homeDelivery;
    }

    public void setHomeDelivery(String homeDelivery) {
        this.homeDelivery = homeDelivery;
    }

}
