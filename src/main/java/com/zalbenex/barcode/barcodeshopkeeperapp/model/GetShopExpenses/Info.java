/*
 * Request payload nested under "info" by GetShopExpensesRequest, sending shopId, month and
 * expenseId as Strings.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("month")
    @Expose
    private String month;
    /**
     * Sent alongside shopId and month. When it is left null, default Gson settings drop the key
     * from the request JSON.
     */
    @SerializedName("expenseId")
    @Expose
    private String expenseId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(String expenseId) {
        this.expenseId = expenseId;
    }

}
