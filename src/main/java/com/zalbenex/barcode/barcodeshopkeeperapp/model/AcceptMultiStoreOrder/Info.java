/*
 * Carries the fields Gson writes inside "info" when accepting a multi-store order: shop, invoice,
 * status, employee and a product list. The product list reuses the MultiStoreOrder items from the
 * order-detail model. Each field maps to the JSON key named in its SerializedName, and a null
 * field is left out of the output under Gson's default settings.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.AcceptMultiStoreOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetailForAccept.MultiStoreOrder;
import java.util.List;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("invoiceId")
    @Expose
    private String invoiceId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * empId is an Integer, so it serializes as a JSON number, unlike the string ids beside it.
     */
    @SerializedName("empId")
    @Expose
    private Integer empId;
    @SerializedName("products")
    @Expose
    private List<MultiStoreOrder> products = null;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public List<MultiStoreOrder> getProducts() {
        return products;
    }

    public void setProducts(List<MultiStoreOrder> products) {
        this.products = products;
    }

}
