/*
 * Mutable holder for one Integer id; with no Gson annotations, Gson's default naming uses the
 * field name "Id" as the key.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnExtraPaidTransactionInfo;

public class Info {

    private Integer Id;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        this.Id = id;
    }

}
