/*
 * Holds six GST-related fields with getters and setters, and no logic. It has no Gson annotations,
 * so default naming maps each field to a key spelled exactly like it, and a Gson that requires
 * @Expose would skip every field.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register;

public class shivamGst_Detail {

    private String gstshow;
    /**
     * A boxed Integer, so getGstpercent returns null until it is set. setGstpercent takes an int,
     * so it can never put null back.
     */
    private Integer gstpercent;
    private String gstinproductdisplay;
    private String isinclusiveproduct;
    private String sno;
    private String shopid;


    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getGstshow() {
        return gstshow;
    }

    public void setGstshow(String gstshow) {
        this.gstshow = gstshow;
    }

    public String getGstinproductdisplay() {
        return gstinproductdisplay;
    }

    public void setGstinproductdisplay(String gstinproductdisplay) {
        this.gstinproductdisplay = gstinproductdisplay;
    }

    public String getIsinclusiveproduct() {
        return isinclusiveproduct;
    }

    public void setIsinclusiveproduct(String isinclusiveproduct) {
        this.isinclusiveproduct = isinclusiveproduct;
    }

    public Integer getGstpercent() {
        return gstpercent;
    }

    public void setGstpercent(int gstpercent) {
        this.gstpercent = gstpercent;
    }
}
