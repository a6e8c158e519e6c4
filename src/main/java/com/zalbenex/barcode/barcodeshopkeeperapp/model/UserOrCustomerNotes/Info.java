/*
 * Query values for a notes lookup: a shop id, a state, a mobile number and an offset. They are
 * filled only through setters and read back only by Gson when the enclosing request is serialized.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shop_id")
    @Expose
    private String shop_id;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Boxed so an unset offset stays null; by default Gson leaves null fields out of the JSON
     * instead of sending 0.
     */
    @SerializedName("offSet")
    @Expose
    private Integer offSet;

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOffSet(Integer offSet) {
        this.offSet = offSet;
    }
}
