package com.zalbenex.barcode.barcodeshopkeeperapp.constants;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;

import java.util.HashMap;

/**
 * Request headers for the services. Each call returns a new mutable map, because callers and
 * RestClient put further entries into it (RestClient adds Accept, Content-Type and clientId).
 */
public class Headers {

    // The store and key UserSessions keeps the login's web key under (UserSessions.WEB_KEY).
    private static final String WEB_KEY = "webkey";

    /**
     * Headers for calls made before or without a session (login, password check, get-info).
     */
    public HashMap<String, String> setDefaultHeaders() {
        return new HashMap<String, String>();
    }

    /**
     * Headers for calls made in a session: the web key the login stored is sent as Authorization.
     */
    public HashMap<String, String> setGetInfoHeaders() {
        HashMap<String, String> headers = setDefaultHeaders();
        SharedPreferences pref =
                PreferenceManager.getDefaultSharedPreferences(ShopkeeperApplication.shopkeeperApplication);
        String webKey = pref.getString(WEB_KEY, null);
        if (webKey != null) {
            headers.put("Authorization", webKey);
        }
        return headers;
    }
}
