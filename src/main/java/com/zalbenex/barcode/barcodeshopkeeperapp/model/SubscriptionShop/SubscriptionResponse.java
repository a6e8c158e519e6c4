/*
 * Gson response wrapper that adds one subscription Detail, read from the "subs_detail" key, to the
 * fields inherited from MasterResponse.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class SubscriptionResponse extends MasterResponse {
    /**
     * Null when the response carries no "subs_detail" object.
     */
    @SerializedName("subs_detail")
    @Expose
    private Detail subscriptionDetail;

    public Detail getSubscriptionDetail() {
        return subscriptionDetail;
    }

    public void setSubscriptionDetail(Detail subscriptionDetail) {
        this.subscriptionDetail = subscriptionDetail;
    }
}
