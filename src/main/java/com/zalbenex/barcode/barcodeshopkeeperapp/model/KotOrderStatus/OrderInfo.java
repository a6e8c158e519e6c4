/*
 * Represents one order's status summary as Gson parses it: an id, an ingredient status string,
 * several int counters, a kotCategoryId and kotCount, and two lists of line items typed as
 * IngredientProduct and AllOrderProduct. The counters are primitive ints, so a missing or null key
 * reads as 0. The String and List fields read as null in that case.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable
{

    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("ingredientStatus")
    @Expose
    private String ingredientStatus;
    /**
     * These keys are capitalized and matched case-sensitively; a value that is not an integer,
     * such as "5a", makes Gson fail the whole parse instead of defaulting to 0.
     */
    @SerializedName("Total")
    @Expose
    private int total;

    @SerializedName("PendingCount")
    @Expose
    private int pendingCount;
    @SerializedName("AcceptedCount")
    @Expose
    private int acceptedCount;
    @SerializedName("DoneCount")
    @Expose
    private int doneCount;
    @SerializedName("CompleteNowCount")
    @Expose
    private int completeNowCount;
    @SerializedName("kotCategoryId")
    @Expose
    private String kotCategoryId;

    /**
     * The kot_count value is a String while the other counts are ints, so it cannot be added to or
     * compared with them until it is parsed.
     */
    @SerializedName("kot_count")
    @Expose
    private String kotCount;

    public String getKotCount() {
        return kotCount;
    }

    public void setKotCount(String kotCount) {
        this.kotCount = kotCount;
    }

    /**
     * Both lists start null and stay null when the key is absent, so callers must check before
     * iterating. The getter and setter hand over the same list object, so edits made through the
     * returned list show up in this OrderInfo.
     */
    @SerializedName("ingredientProduct")
    @Expose
    private List<IngredientProduct> ingredientProduct = null;
    @SerializedName("AllOrderProduct")
    @Expose
    private List<AllOrderProduct> allOrderProduct = null;


    public String getIngredientStatus() {
        return ingredientStatus;
    }

    public void setIngredientStatus(String ingredientStatus) {
        this.ingredientStatus = ingredientStatus;
    }

    public List<IngredientProduct> getIngredientProduct() {
        return ingredientProduct;
    }

    public void setIngredientProduct(List<IngredientProduct> ingredientProduct) {
        this.ingredientProduct = ingredientProduct;
    }

    public List<AllOrderProduct> getAllOrderProduct() {
        return allOrderProduct;
    }

    public void setAllOrderProduct(List<AllOrderProduct> allOrderProduct) {
        this.allOrderProduct = allOrderProduct;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public int getAcceptedCount() {
        return acceptedCount;
    }

    public void setAcceptedCount(int acceptedCount) {
        this.acceptedCount = acceptedCount;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public int getCompleteNowCount() {
        return completeNowCount;
    }

    public void setCompleteNowCount(int completeNowCount) {
        this.completeNowCount = completeNowCount;
    }

    public String getKotCategoryId() {
        return kotCategoryId;
    }

    public void setKotCategoryId(String kotCategoryId) {
        this.kotCategoryId = kotCategoryId;
    }
}
