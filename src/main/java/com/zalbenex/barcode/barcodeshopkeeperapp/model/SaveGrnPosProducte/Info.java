/*
 * Holds one goods-receipt entry: shop, employee, distributor, invoice number and date, totals,
 * payment details and the received items as GrnProductWithFree objects. RequestForSveGrn nests it
 * under "info". Apart from the Integer empId and the product list, every field is a string passed
 * through unchanged.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.GrnProductWithFree;
import java.util.List;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * Integer rather than int, so an unset employee stays null and, with Gson's default settings,
     * is left out of the JSON instead of being sent as 0.
     */
    @SerializedName("empId")
    @Expose
    private Integer empId;
    @SerializedName("distributorId")
    @Expose
    private String distributorId;
    @SerializedName("invoiceNo")
    @Expose
    private String invoiceNo;
    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;
    /**
     * total, taxable and paid are independent strings; nothing here derives total from the
     * products or paid from total, so the caller has to keep them consistent.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("taxable")
    @Expose
    private String taxable;
    @SerializedName("paid")
    @Expose
    private String paid;
    @SerializedName("payment")
    @Expose
    private String payment;
    /**
     * May stay null; nothing in this class ties it to the payment value.
     */
    @SerializedName("chequeNo")
    @Expose
    private String chequeNo;
    /**
     * Starts null; the element type comes from the GetGrnPosProduct package, so changes to
     * GrnProductWithFree change this JSON as well.
     */
    @SerializedName("products")
    @Expose
    private List<GrnProductWithFree> products = null;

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

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTaxable() {
        return taxable;
    }

    public void setTaxable(String taxable) {
        this.taxable = taxable;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public List<GrnProductWithFree> getProducts() {
        return products;
    }

    public void setProducts(List<GrnProductWithFree> products) {
        this.products = products;
    }

}
