/*
 * Gson model for the shop subscription details that SubscriptionResponse reads from "subs_detail".
 * Every field is a String mapped to a JSON key with the same spelling. Each accessor only reads or
 * writes its field, so nothing is parsed, checked or trimmed here, and dates, contact numbers and
 * notes reach callers exactly as the server sent them.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    /**
     * Every field is an object reference, so any key missing from the JSON leaves its field null,
     * and callers reading a value such as the address must handle null.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("gst")
    @Expose
    private String gst;
    /**
     * The numbered contact and notes values are separate keys rather than a list, so each extra
     * slot needs its own field, key and accessor pair.
     */
    @SerializedName("contact_1")
    @Expose
    private String contact_1;
    @SerializedName("contact_2")
    @Expose
    private String contact_2;
    @SerializedName("notes_1")
    @Expose
    private String notes_1;
    @SerializedName("notes_2")
    @Expose
    private String notes_2;
    @SerializedName("notes_3")
    @Expose
    private String notes_3;
    @SerializedName("notes_4")
    @Expose
    private String notes_4;
    @SerializedName("notes_5")
    @Expose
    private String notes_5;

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getSubscription_last_date() {
        return subscription_last_date;
    }

    public void setSubscription_last_date(String subscription_last_date) {
        this.subscription_last_date = subscription_last_date;
    }

    /**
     * Both dates stay strings with no format imposed here, so comparing them or counting days
     * remaining needs parsing by the caller.
     */
    @SerializedName("startdate")
    @Expose
    private String startdate;
    @SerializedName("subscription_last_date")
    @Expose
    private String subscription_last_date;

    public String getReseller_id() {
        return reseller_id;
    }

    public void setReseller_id(String reseller_id) {
        this.reseller_id = reseller_id;
    }

    /**
     * Read from "reseller_id"; null when the server leaves the key out.
     */
    @SerializedName("reseller_id")
    @Expose
    private String reseller_id;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getContact_1() {
        return contact_1;
    }

    public void setContact_1(String contact_1) {
        this.contact_1 = contact_1;
    }

    public String getContact_2() {
        return contact_2;
    }

    public void setContact_2(String contact_2) {
        this.contact_2 = contact_2;
    }

    public String getNotes_1() {
        return notes_1;
    }

    public void setNotes_1(String notes_1) {
        this.notes_1 = notes_1;
    }

    public String getNotes_2() {
        return notes_2;
    }

    public void setNotes_2(String notes_2) {
        this.notes_2 = notes_2;
    }

    public String getNotes_3() {
        return notes_3;
    }

    public void setNotes_3(String notes_3) {
        this.notes_3 = notes_3;
    }

    public String getNotes_4() {
        return notes_4;
    }

    public void setNotes_4(String notes_4) {
        this.notes_4 = notes_4;
    }

    public String getNotes_5() {
        return notes_5;
    }

    public void setNotes_5(String notes_5) {
        this.notes_5 = notes_5;
    }

}
