/*
 * Gson maps each field to the key in its @SerializedName, and RequestForSavePrn nests the whole
 * object under "info". The returned items are typed as Distributor objects from the PrnProduct
 * package, so their JSON shape is defined there.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor;
import java.util.List;

/**
 * Body of a purchase return (PRN): the distributor, the staff member, the returned products,
 * their total and the invoice date. Offline, DatabaseHelper.prnactivity and prnTransaction read it.
 */
public class Info {

    @SerializedName("distributorId")
    @Expose
    private String distributorId;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * Integer, not int, so an unset empId stays null rather than 0.
     */
    @SerializedName("empId")
    @Expose
    private Integer empId;
    /**
     * Starts null; a return with no products set sends no "products" key under Gson's default
     * settings, not an empty list.
     */
    @SerializedName("products")
    @Expose
    private List<Distributor> products = null;
    /**
     * Supplied by the caller as text and never recomputed from the products.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public List<Distributor> getProducts() {
        return products;
    }

    public void setProducts(List<Distributor> products) {
        this.products = products;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }
}
