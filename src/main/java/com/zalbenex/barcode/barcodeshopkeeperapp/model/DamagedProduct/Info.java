/*
 * Holds a catalog id, a quantity, an employee id and a shop id in a mutable bean with one getter
 * and one setter per field. It has no Gson annotations, so a serializer would use the Java field
 * names as its keys.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.DamagedProduct;

public class Info {

    private String productCatalogId;
    /**
     * A float, so fractional quantities fit; it stays 0 until the setter is called.
     */
    private float quantity;
    private int empId;
    private String shopId;

    public String getProductCatalogId() {
        return productCatalogId;
    }

    public void setProductCatalogId(String productCatalogId) {
        this.productCatalogId = productCatalogId;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public int getEmpId() {
        return empId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
