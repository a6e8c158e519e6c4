package com.zalbenex.barcode.barcodeshopkeeperapp.model.AllUserReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

import java.util.List;

/**
 * <p>
 * This class is a response parser model for the all user report.
 */

public class AllUserReportResponse extends MasterResponse {

    /**
     * Filled from "users_detail", not "records", so renaming the field keeps the JSON key. It is
     * null, not an empty list, when the key is absent.
     */
    @SerializedName("users_detail")
    @Expose
    private List<AllUserRecord> records = null;

    public List<AllUserRecord> getRecords() {
        return records;
    }

    public void setRecords(List<AllUserRecord> records) {
        this.records = records;
    }

}
