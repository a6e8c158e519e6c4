/*
 * Bundles a staff id, an active flag, a mobile number and a shop id, all set once through the
 * constructor and exposed to Gson under the keys shown.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteStaff;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {


    /**
     * The class has no getters or setters, so after construction the values are reachable only
     * through serialization or reflection.
     */
    public Info(String stafId, String active, String mobile, String shopId) {
        this.stafId = stafId;
        this.active = active;
        this.mobile = mobile;
        this.shopId = shopId;
    }

    @SerializedName("stafId")
    @Expose
    private String stafId;
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("shopId")
    @Expose
    private String shopId;

}
