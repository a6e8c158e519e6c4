/*
 * Gson-mapped request that is built only through its constructor and read through getters. It
 * carries a shop id, a role id, a list of GetAccessTab Record entries and a URL under the keys
 * shopId, roleId, tabList and url.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateRoleTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record;

import java.util.ArrayList;

public class Info {


    @SerializedName("shopId")
    @Expose
    private String shopId;
    @SerializedName("roleId")
    @Expose
    private String roleId;
    @SerializedName("tabList")
    @Expose
    private ArrayList<Record> tabList;
    @SerializedName("url")
    @Expose
    private String url;

    public String getShopId() {
        return shopId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<Record> getTabList() {
        return tabList;
    }

    /**
     * The urlHomePage argument is what goes out under url. tabList is stored by reference, so
     * later changes the caller makes to that list appear when this object is serialized.
     */
    public Info(String shopId, String roleId, ArrayList<Record> tabList, String urlHomePage) {
        this.shopId = shopId;
        this.roleId = roleId;
        this.tabList = tabList;
        this.url = urlHomePage;
    }



}
