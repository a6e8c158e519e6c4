/*
 * Describes one product record for Gson, mapping product, pricing, stock, offer and category
 * attributes to JSON keys. Every value except freeProduct is a string, and freeProduct holds a
 * nested OfferProduct. The getters and setters only copy values, with no parsing or validation.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OfferProductPkg.OfferProduct;

public class Info {

    /**
     * The Java name productId differs from its JSON key productCatelogId, so the JSON never
     * contains productId, and code reads and writes this field through getProductId and
     * setProductId.
     */
    @SerializedName("productCatelogId")
    @Expose
    private String productId;
    @SerializedName("shopId")
    @Expose
    private String shopId;
    /**
     * Numeric values such as price, quantity, weight, discount, sellingPrice and purchaseprice are
     * strings, so callers must parse them, and a missing key leaves null rather than 0.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("empId")
    @Expose
    private String empId;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;
    @SerializedName("purchaseprice")
    @Expose
    private String purchaseprice;
    /**
     * In the same way, isOffer maps to the JSON key offer_present, while its getter and setter
     * keep the isOffer naming.
     */
    @SerializedName("offer_present")
    @Expose
    private String isOffer;
    /**
     * Gson reads and writes this as a nested JSON object rather than a string. It stays null when
     * the key is absent, and a default Gson then leaves it out of the JSON it writes.
     */
    @SerializedName("freeProduct")
    @Expose
    private OfferProduct freeProduct;

    @SerializedName("alertOnProductQuantity")
    @Expose
    private String alertOnProductQuantity;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("hsn")
    @Expose
    private String hsn;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * The field IsActive starts with a capital letter to match its JSON key, so setIsActive can
     * assign it without this because the parameter name differs in case.
     */
    @SerializedName("IsActive")
    @Expose
    private String IsActive;
    @SerializedName("homeDelivery")
    @Expose
    private String homeDelivery;

    /**
     * Flag-like fields such as isAdded and isMeasurable are strings, and this class enforces no
     * allowed values, so comparisons must match whatever text the other side sends.
     */
    @SerializedName("isAdded")
    @Expose
    private String isAdded;

    @SerializedName("isMeasurable")
    @Expose
    private String isMeasurable;
    /**
     * MeasureUnit follows the same pattern, with the JSON key MeasureUnit and a setter whose
     * lowercase parameter measureUnit does not shadow the field.
     */
    @SerializedName("MeasureUnit")
    @Expose
    private String MeasureUnit;
    @SerializedName("openStock")
    @Expose
    private String openStock;
    private String gstPercent;
    private String rouge;

    public String getIsOffer() {
        return isOffer;
    }

    public void setIsOffer(String isOffer) {
        this.isOffer = isOffer;
    }

    public OfferProduct getFreeProduct() {
        return freeProduct;
    }

    public void setFreeProduct(OfferProduct freeProduct) {
        this.freeProduct = freeProduct;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(String isAdded) {
        this.isAdded = isAdded;
    }

    public String getPurchaseprice() {
        return purchaseprice;
    }

    public void setPurchaseprice(String purchaseprice) {
        this.purchaseprice = purchaseprice;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getHomeDelivery() {
        return homeDelivery;
    }

    public void setHomeDelivery(String homeDelivery) {
        this.homeDelivery = homeDelivery;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getIsMeasurable() {
        return isMeasurable;
    }

    public void setIsMeasurable(String isMeasurable) {
        this.isMeasurable = isMeasurable;
    }

    public String getMeasureUnit() {
        return MeasureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        MeasureUnit = measureUnit;
    }

    public String getOpenStock() {
        return openStock;
    }

    public void setOpenStock(String openStock) {
        this.openStock = openStock;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getGstPercent() {
        return gstPercent;
    }

    public void setGstPercent(String gstPercent) {
        this.gstPercent = gstPercent;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getAlertOnProductQuantity() {
        return alertOnProductQuantity;
    }

    public void setAlertOnProductQuantity(String alertOnProductQuantity) {
        this.alertOnProductQuantity = alertOnProductQuantity;
    }

    public String getHsn() {
        return hsn;
    }

    public void setHsn(String hsn) {
        this.hsn = hsn;
    }

    public String getRouge() {
        return rouge;
    }

    public void setRouge(String rouge) {
        this.rouge = rouge;
    }
}
