/*
 * History reply: MasterResponse's fields plus one Record per past order, each holding an invoice
 * id and a status. The setter lets a caller replace the parsed list with another list without
 * parsing the reply again.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import java.util.List;

public class MultiStoreOrderHistoryResponse extends MasterResponse {

    /**
     * Null when the reply has no "records" key.
     */
    @SerializedName("records")
    @Expose
    private List<Record> records = null;

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

}
