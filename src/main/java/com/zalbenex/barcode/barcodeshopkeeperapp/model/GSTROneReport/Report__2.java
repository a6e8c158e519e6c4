/*
 * Maps the single document-summary object that FinalDocReport holds under "report". It has four
 * String fields and one Integer, each tied to a JSON key that contains spaces or dots.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Report__2 {

    @SerializedName("Nature of Document")
    @Expose
    private String natureOfDocument;
    @SerializedName("Sr. No. From")
    @Expose
    private String srNoFrom;
    @SerializedName("Sr. No. To")
    @Expose
    private String srNoTo;
    @SerializedName("Total Number")
    @Expose
    private String totalNumber;
    /**
     * This is the only numeric field here; Gson fills it from a JSON number, and boxing lets it
     * stay null when the key is missing. The serial bounds and totalNumber remain Strings that
     * callers must parse.
     */
    @SerializedName("Cancelled")
    @Expose
    private Integer cancelled;

    public String getNatureOfDocument() {
        return natureOfDocument;
    }

    public void setNatureOfDocument(String natureOfDocument) {
        this.natureOfDocument = natureOfDocument;
    }

    public String getSrNoFrom() {
        return srNoFrom;
    }

    public void setSrNoFrom(String srNoFrom) {
        this.srNoFrom = srNoFrom;
    }

    public String getSrNoTo() {
        return srNoTo;
    }

    public void setSrNoTo(String srNoTo) {
        this.srNoTo = srNoTo;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public Integer getCancelled() {
        return cancelled;
    }

    public void setCancelled(Integer cancelled) {
        this.cancelled = cancelled;
    }

}
