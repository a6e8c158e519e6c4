/*
 * Carries the body of a multi-store order: the employee placing it, a parent and child shop id,
 * and the product lines. Nothing is annotated, so serialization uses these field names, and
 * products stays null, not empty, until setProducts runs.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrder;

import java.util.List;

public class Info {
    /**
     * Boxed Integer, so an unset employee id stays null instead of 0.
     */
    private Integer empId;
    private String parentShopId;
    private String childShopId;
    private List<MultiStoreOrderProduct> products = null;

    public String getParentShopId() {
        return parentShopId;
    }

    public void setParentShopId(String parentShopId) {
        this.parentShopId = parentShopId;
    }

    public String getChildShopId() {
        return childShopId;
    }

    public void setChildShopId(String childShopId) {
        this.childShopId = childShopId;
    }

    public List<MultiStoreOrderProduct> getProducts() {
        return products;
    }

    public void setProducts(List<MultiStoreOrderProduct> products) {
        this.products = products;
    }

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

}
