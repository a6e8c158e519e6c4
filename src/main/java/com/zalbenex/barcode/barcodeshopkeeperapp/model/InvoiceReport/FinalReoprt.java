/*
 * Holds one row of an invoice report as Gson maps it from JSON keys such as "StoreNCIN" and
 * "TotalSellingPrice". Six amounts are boxed Float and the rest are Strings, and every setter and
 * getter is a plain assignment or read with no checks. Unlike Records, whose keys contain spaces
 * and whose values are all Strings, this class has setters and a no-argument constructor, so rows
 * can also be built in code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.InvoiceReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinalReoprt {
    /**
     * Gson uses this empty no-argument constructor to create the instance before setting fields
     * from the JSON.
     */
    public FinalReoprt() {
    }

    public void setStorencin(String storencin) {
        this.storencin = storencin;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Boxed Float, so null is allowed. Unboxing a null into a primitive float throws
     * NullPointerException.
     */
    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    /**
     * Stored as String even though the selling-price total next to it is a Float, so callers must
     * parse it before doing sums.
     */
    public void setSp(String sp) {
        this.sp = sp;
    }

    public void setTotalsp(Float totalsp) {
        this.totalsp = totalsp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public void setTotal(Float total) {
        this.total = total;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setHsn(String hsn) {
        this.hsn = hsn;
    }

    public void setInstantDiscount(Float instantDiscount) {
        this.instantDiscount = instantDiscount;
    }

    public void setOtherunit(String otherunit) {
        this.otherunit = otherunit;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    /**
     * return is a Java keyword and can't name a field, so the JSON key "Return" is bound to
     * returnn.
     */
    public void setReturnn(Float returnn) {
        this.returnn = returnn;
    }


    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The fields come after the setters. Java allows this, and Gson binds by annotation, not by
     * position.
     */
    @SerializedName("StoreNCIN")
    @Expose
    private String storencin;
    /**
     * Gson reads a JSON number or a numeric string into this Float. A non-numeric string makes the
     * whole parse fail with JsonSyntaxException.
     */
    @SerializedName("Total")
    @Expose
    private Float total;

    @SerializedName("StoreName")
    @Expose
    private String storename;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("InvoiceNo")
    @Expose
    private String invoiceNo;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("Barcode")
    @Expose
    private String barcode;
    @SerializedName("Quantity")
    @Expose
    private Float quantity;
    @SerializedName("Price")
    @Expose
    private Float price;

    /**
     * Date and Time are separate String keys, and nothing here joins or parses them.
     */
    @SerializedName("Time")
    @Expose
    private String time;

    @SerializedName("SP")
    @Expose
    private String sp;
    /**
     * This key has no spaces, unlike the "Total Selling Price" key that Records reads.
     */
    @SerializedName("TotalSellingPrice")
    @Expose
    private Float totalsp;
    @SerializedName("CP")
    @Expose
    private String cp;
    @SerializedName("Subtotal")
    @Expose
    private String subtotal;
    @SerializedName("Category")
    @Expose
    private String category;
    @SerializedName("GST")
    @Expose
    private String gst;

    @SerializedName("HSN")
    @Expose
    private String hsn;
    /**
     * Float like the other amounts, so a missing key leaves null rather than 0.
     */
    @SerializedName("InstantDiscount")
    @Expose
    private Float instantDiscount;
    @SerializedName("OtherUnitOfProduct")
    @Expose
    private String otherunit;
    @SerializedName("SalesmanName")
    @Expose
    private String salesmanName;
    /**
     * Float read from the "Return" key, with the same null and parse rules as Total.
     */
    @SerializedName("Return")
    @Expose
    private Float returnn;
    @SerializedName("Date")
    @Expose
    private String date;



    public String getStorencin() {
        return storencin;
    }

    public String getStorename() {
        return storename;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getBarcode() {
        return barcode;
    }

    /**
     * May return null when the key was missing or JSON null.
     */
    public Float getQuantity() {
        return quantity;
    }

    public Float getPrice() {
        return price;
    }

    public String getSp() {
        return sp;
    }

    public Float getTotalsp() {
        return totalsp;
    }

    public String getCp() {
        return cp;
    }

    public Float getTotal() {
        return total;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getCategory() {
        return category;
    }

    public String getGst() {
        return gst;
    }

    public String getHsn() {
        return hsn;
    }

    public Float getInstantDiscount() {
        return instantDiscount;
    }

    public String getOtherunit() {
        return otherunit;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    /**
     * Returns the Float read from "Return", or null.
     */
    public Float getReturnn() {
        return returnn;
    }



    public String getDate() {
        return date;
    }

    /**
     * Returns time exactly as received, with no checks.
     */
    public String getTime() {
        return time;
    }


}
