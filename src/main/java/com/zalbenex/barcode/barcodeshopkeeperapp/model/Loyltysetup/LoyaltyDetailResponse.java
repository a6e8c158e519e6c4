/*
 * Loyalty detail reply: MasterResponse's fields plus a count and this package's Record rows.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.Loyltysetup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import java.util.List;

public class LoyaltyDetailResponse extends MasterResponse {

    /**
     * Boxed, so it is null when "count" is absent.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Null, not an empty list, when "records" is missing.
     */
    @SerializedName("records")
    @Expose
    private List<Record> records = null;

    public Integer getCount() {
        return count;
    }

    public List<Record> getRecords() {
        return records;
    }

}
