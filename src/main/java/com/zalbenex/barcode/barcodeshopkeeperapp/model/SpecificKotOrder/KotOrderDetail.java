/*
 * Gson wrapper holding a "records" list of Record items, which stays null when the JSON has no
 * such key.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class KotOrderDetail {

    @SerializedName("records")
    @Expose
    private List<Record> records = null;

    public List<Record> getRecords() {
        return records;
    }
}
