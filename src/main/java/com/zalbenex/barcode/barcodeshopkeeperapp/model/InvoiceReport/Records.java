/*
 * Models one invoice report row whose JSON keys contain spaces, such as "Store NCIN" and "Total
 * Selling Price". Every value, including totals and quantities, is kept as a String. It offers
 * getters only and no setters, so its fields are filled only by reflection such as Gson's.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.InvoiceReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Records {
    /**
     * The key contains a space, so a JSON key "StoreNCIN" without it would leave this field null.
     */
    @SerializedName("Store NCIN")
    @Expose
    private String storencin;
    /**
     * A String, unlike the Float total in FinalReoprt, so parse it before adding.
     */
    @SerializedName("Total")
    @Expose
    private String total;
    @SerializedName("Store Name")
    @Expose
    private String storename;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("Invoice No")
    @Expose
    private String invoiceNo;
    @SerializedName("Product Name")
    @Expose
    private String productName;
    @SerializedName("Barcode")
    @Expose
    private String barcode;
    /**
     * Quantity as text. Gson's String adapter also turns a bare JSON number into its text.
     */
    @SerializedName("Quantity")
    @Expose
    private String quantity;
    @SerializedName("Price")
    @Expose
    private String price;

    @SerializedName("Time")
    @Expose
    private String time;

    @SerializedName("SP")
    @Expose
    private String sp;
    /**
     * The key "Total Selling Price" has spaces, while FinalReoprt reads "TotalSellingPrice"
     * instead.
     */
    @SerializedName("Total Selling Price")
    @Expose
    private String totalsp;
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
    @SerializedName("Instant Discount")
    @Expose
    private String instantDiscount;
    @SerializedName("Other Unit Of Product")
    @Expose
    private String otherunit;
    @SerializedName("Salesman Name")
    @Expose
    private String salesmanName;
    /**
     * return is a Java keyword, so the key "Return" is bound to returnn.
     */
    @SerializedName("Return")
    @Expose
    private String returnn;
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
     * Returns the raw text or null, with no parsing here.
     */
    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getSp() {
        return sp;
    }

    public String getTotalsp() {
        return totalsp;
    }

    public String getCp() {
        return cp;
    }

    public String getTotal() {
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

    public String getInstantDiscount() {
        return instantDiscount;
    }

    public String getOtherunit() {
        return otherunit;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public String getReturnn() {
        return returnn;
    }



    public String getDate() {
        return date;
    }

    /**
     * Returns time as sent, and nothing combines it with date.
     */
    public String getTime() {
        return time;
    }


}
