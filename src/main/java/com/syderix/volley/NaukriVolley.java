package com.syderix.volley;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * Process-wide holder of one Volley RequestQueue and one ImageLoader sharing that queue.
 */
public class NaukriVolley {
    /**
     * Log or request TAG
     */
    public static final String TAG = "VolleyPatterns";

    /**
     * Global request queue for Volley
     */
    private RequestQueue requestQueue;

    /**
     * A singleton instance for easy access in other places
     */
    private static NaukriVolley instance;

    /**
     * Global image loader backed by a bitmap LRU cache
     */
    private ImageLoader imageLoader;

    private NaukriVolley(Context applicationContext) {
        initialize(applicationContext);
    }

    /**
     * Lazily created and not synchronized, so the first call should come from one thread. Later
     * calls ignore their context, and the first one is kept.
     */
    public static NaukriVolley getInstance(Context context) {
        if (instance == null) {
            instance = new NaukriVolley(context);
        }
        return instance;
    }

    private void initialize(Context context) {
        // create the request queue and the image loader up front
        requestQueue = Volley.newRequestQueue(context);

        imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue != null) {
            return requestQueue;
        } else {
            throw new IllegalStateException("RequestQueue is not initialized");
        }
    }

    public ImageLoader getImageLoader() {
        if (imageLoader != null) {
            return imageLoader;
        } else {
            throw new IllegalStateException("ImageLoader is not initialized");
        }
    }

    /**
     * Requests tagged here can be cancelled together through cancelPendingRequests with the same
     * tag.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);

        VolleyLog.d("Adding request to queue: %s", req.getUrl());

        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // always use the default tag
        req.setTag(TAG);

        getRequestQueue().add(req);
    }

    /**
     * Cancels every queued or in-flight request that carries this tag.
     */
    public void cancelPendingRequests(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
