/*
 * Mutable holder for one settledId. Because it is an Integer rather than an int, it stays null
 * until set.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSettleExtraAmountInfo;

public class Info {

    private Integer settledId;

    public Integer getSettledId() {
        return settledId;
    }

    public void setSettledId(Integer settledId) {
        this.settledId = settledId;
    }
}
