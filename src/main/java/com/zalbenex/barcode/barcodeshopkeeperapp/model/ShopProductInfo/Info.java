package com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page (offset) of the shop's products of one type ("all", "expiry", "addedWhileBilling"...);
 * date is used by the expiry report.
 */
public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("offset")
    @Expose
    private Integer offset;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("date")
    @Expose
    private String date;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
