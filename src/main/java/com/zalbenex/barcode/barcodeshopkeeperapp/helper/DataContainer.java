/*
 * Stores strings and a list of received-product records under caller-given keys in the app's
 * default SharedPreferences, writing each change with commit. The list is kept as Gson JSON and
 * rebuilt through a TypeToken so the element type survives erasure. Every instance reads the same
 * preferences through the static ShopkeeperApplication reference, not the context passed in.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.helper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Received_product.Record;

import java.lang.reflect.Type;
import java.util.List;

public class DataContainer extends Application {


    SharedPreferences.Editor editor;

    Context mCotext;

     SharedPreferences preferences;

    /**
     * Each field records the last key passed to its setter; the getters take the key as an
     * argument instead.
     */
    String PRODUCT_KEY, TASK, PRODUCT_LIST;

    public DataContainer(Context mContext) {

        mCotext = mContext;
        preferences = PreferenceManager
                .getDefaultSharedPreferences(ShopkeeperApplication.shopkeeperApplication);
        editor = preferences.edit();
    }

    public void putData(String key, String pro_id) {
        PRODUCT_KEY = key;
        editor.putString(key, pro_id);
        editor.commit();
    }

    public String getProId(String key) {
        String pro_id = preferences.getString(key, "not_available");
        return pro_id;
    }

    /**
     * Clears every key in the default preferences, not only those written here.
     */
    public void clearData() {

        editor.clear();
        editor.commit();
    }

    public void setTask(String key, String task) {
        TASK = key;
        editor.putString(key, task);
        editor.commit();
    }

    public String getTask(String key) {
        String task = preferences.getString(key, "INVALID");
        return task;
    }

    public void putList(List<Record> received_productList, String key) {

        PRODUCT_LIST = key;
        Gson gson = new Gson();
        String json = gson.toJson(received_productList);
        editor.putString(key, json);
        editor.commit();

    }

    public List<Record> getList(String key) {

        Gson gson = new Gson();
        // A missing key gives null json, and Gson returns null for it, so callers get null rather
        // than an empty list.
        String json = preferences.getString(key, null);
        Type type = new TypeToken<List<Record>>() {
        }.getType();

        List<Record> received_productList = gson.fromJson(json, type);

        return received_productList;
    }


}
