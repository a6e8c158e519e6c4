/*
 * Extends MasterResponse with the "printer_detail" JSON object, which Gson parses into a
 * PrinterDetail. When that key is absent, getPrinterDetail returns null.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

@SuppressWarnings("ALL")

public class ShopContactOnReceiptResponse extends MasterResponse {

    @SerializedName("printer_detail")
    @Expose
    private PrinterDetail printerDetail;

    public PrinterDetail getPrinterDetail() {
        return printerDetail;
    }

    public void setPrinterDetail(PrinterDetail printerDetail) {
        this.printerDetail = printerDetail;
    }
}
