/*
 * Response holding a list of Distributor entries and a count, on top of what MasterResponse
 * carries.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

import java.util.List;

@SuppressWarnings("unused")
public class PrnProductResponse extends MasterResponse {

    /**
     * Null until it is set or filled from JSON.
     */
    @SerializedName("distributor")
    @Expose
    private List<Distributor> distributor = null;

    /**
     * Set from the JSON count key alone. Nothing here keeps it equal to the distributor list's
     * size.
     */
    @SerializedName("count")
    @Expose
    private Integer count;

    public PrnProductResponse() {
    }

    public List<Distributor> getDistributor() {
        return distributor;
    }

    public void setDistributor(List<Distributor> distributor) {
        this.distributor = distributor;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

}
