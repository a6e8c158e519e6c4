package com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import java.util.List;

/**
 * Category list of a shop. UserSessions stores the whole response as Gson JSON.
 */
public class ShopCategoryResponse extends MasterResponse {

    @SerializedName("records")
    @Expose
    private List<Record> records = null;

    public List<Record> getRecords() {
        return records;
    }
}
