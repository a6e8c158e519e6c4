/*
 * Details of the shop that made an order, all held as Strings and filled by Gson from the shopInfo
 * object of a History entry. Any key missing from the response leaves its field null. Because the
 * class is Serializable, it can be carried between screens together with the order.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ShopInfo implements Serializable {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("gstNo")
    @Expose
    private String gstNo;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Plain text; no date format is parsed or checked here.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGstNo() {
        return gstNo;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
