/*
 * Holds one product's price and tax figures as floats plus an hsn string, in a plain holder with
 * no Gson annotations.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.shivamCheckOut;

public class SearchProductBypid {
    /**
     * No setter checks ranges, so negative or zero amounts are stored as given.
     */
    float gstpercent;
    float price;
    float sp;
    float cess;
    String hsn;

    /**
     * The parameter order differs from the field order because hsn comes third, before sp and
     * cess, so positional calls must follow (gstpercent, price, hsn, sp, cess).
     */
    public SearchProductBypid(float gstpercent, float price, String hsn,float sp,float cess) {
        this.gstpercent = gstpercent;
        this.price = price;
        this.hsn = hsn;
        this.sp = sp;
        this.cess = cess;
    }

    public float getSp() {
        return sp;
    }

    public void setSp(float sp) {
        this.sp = sp;
    }

    public float getCess() {
        return cess;
    }

    public void setCess(float cess) {
        this.cess = cess;
    }

    public float getGstpercent() {
        return gstpercent;
    }

    public void setGstpercent(float gstpercent) {
        this.gstpercent = gstpercent;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getHsn() {
        return hsn;
    }

    public void setHsn(String hsn) {
        this.hsn = hsn;
    }
}
