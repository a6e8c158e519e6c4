/*
 * Amount paid through each payment channel for one order, nested inside Order and serialized along
 * with it. Every value is a String, so amounts must be parsed before they are added or compared. A
 * channel missing from the JSON stays null and should be checked before parsing. This class shares
 * its simple name with the PaymentModes in the payment-mode package, which is a different response
 * type, so imports must pick the right package.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentModes implements Serializable {

    /**
     * Each channel key maps to one field, and a channel with no key in the JSON remains null.
     */
    @SerializedName("cash")
    @Expose
    private String cash;
    @SerializedName("card")
    @Expose
    private String card;
    @SerializedName("paytm")
    @Expose
    private String paytm;
    @SerializedName("googlePay")
    @Expose
    private String googlePay;
    @SerializedName("phonePe")
    @Expose
    private String phonePe;
    @SerializedName("swiggy")
    @Expose
    private String swiggy;
    @SerializedName("zomato")
    @Expose
    private String zomato;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getPaytm() {
        return paytm;
    }

    public void setPaytm(String paytm) {
        this.paytm = paytm;
    }

    public String getGooglePay() {
        return googlePay;
    }

    public void setGooglePay(String googlePay) {
        this.googlePay = googlePay;
    }

    public String getPhonePe() {
        return phonePe;
    }

    public void setPhonePe(String phonePe) {
        this.phonePe = phonePe;
    }

    public String getSwiggy() {
        return swiggy;
    }

    public void setSwiggy(String swiggy) {
        this.swiggy = swiggy;
    }

    public String getZomato() {
        return zomato;
    }

    public void setZomato(String zomato) {
        this.zomato = zomato;
    }

}
