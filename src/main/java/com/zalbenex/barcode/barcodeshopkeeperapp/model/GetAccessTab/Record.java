/*
 * Describes one access tab in a JSON response that Gson reads. Each private field is filled from
 * the key named in its @SerializedName, and the getters and setters let screens read it or change
 * it afterwards.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    /**
     * Filled from the key "access_tabId", which mixes an underscore with camel case, so the field
     * can be renamed but the string must match the response exactly.
     */
    @SerializedName("access_tabId")
    @Expose
    private String accessTabId;
    @SerializedName("access_tab_name")
    @Expose
    private String accessTabName;
    /**
     * The key is capitalised "Flag"; a response without it leaves this primitive at 0 rather than
     * null.
     */
    @SerializedName("Flag")
    @Expose
    private int flag;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     *
     * @return
     *     The url
     */
    public String getUrl() {
        return url;
    }

    /**
     *
     * @param url
     *     The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     *
     * @return
     *     The accessTabName
     */
    public String getAccessTabName() {
        return accessTabName;
    }

    /**
     *
     * @param accessTabName
     *     The access_tab_name
     */
    public void setAccessTabName(String accessTabName) {
        this.accessTabName = accessTabName;
    }

    /**
     *
     * @return
     *     The accessTabId
     */
    public String getAccessTabId() {
        return accessTabId;
    }

    /**
     *
     * @param accessTabId
     *     The access_tabId
     */
    public void setAccessTabId(String accessTabId) {
        this.accessTabId = accessTabId;
    }


    public int getFlag() {
        return flag;
    }

    /**
     *
     * @param flag
     *     The Flag
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

}
