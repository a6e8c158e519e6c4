/*
 * Builds Volley requests with a common set of JSON headers and adds them to one shared request
 * queue. Most send methods wrap their arguments in a JsonObjectRequest or GsonRequest whose
 * getHeaders runs createHeaders, set the timeout and caching, and queue the request under a tag
 * that cancelService can cancel by.
 */
package com.syderix.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RestClient {

    private NaukriVolley naukriVolley;
    private Context context;

    public RestClient(Context context) {
        this.context = context;
        // The queue holder is a lazily created singleton, so only the context from the first call
        // anywhere sets up the queue.
        naukriVolley = NaukriVolley.getInstance(context);
    }

    public void sendJSONObjectRequest(int method, String url, JSONObject jsonObjectRequest,
                                      final Map<String, String> headers,
                                      Response.Listener<JSONObject> responseListener,
                                      Response.ErrorListener errorListener) {

        JsonObjectRequest request = new JsonObjectRequest(method, url, jsonObjectRequest, responseListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Runs each time Volley reads the headers, adding the JSON and clientId entries to
                // the caller's map.
                return createHeaders(headers);
            }
        };

        // Queued under the default tag "VolleyPatterns".
        naukriVolley.addToRequestQueue(request);
    }


    //for All bodies
    public <K, T> void sendGSONRequest(int method, String url, K request, Class<T> cls,
                                       final Map<String, String> headers,
                                       Response.Listener<T> responseListener,
                                       Response.ErrorListener errorListener) {

        GsonRequest<T, K> gsonRequest = new GsonRequest<T, K>(method, url, request, cls, responseListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> requestHeaders = createHeaders(headers);
                // Only this overload adds Connection: close, so the server drops the connection
                // after replying.
                requestHeaders.put("Connection", "close");

                return requestHeaders;
            }
        };
        // 20-second timeout, zero retries and a backoff multiplier of 0, so a slow or failed call
        // is reported once and never resent.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 0.0F));

        // Responses are neither stored in nor read from Volley's cache.
        gsonRequest.setShouldCache(false);
        naukriVolley.addToRequestQueue(gsonRequest);
    }


    //for bodies containing hashmap
    public <K, T> void sendGSONRequest(int method, String url, K request, Class<T> cls,
                                       final Map<String, String> headers, HashMap hashMap,
                                       Response.Listener<T> responseListener,
                                       Response.ErrorListener errorListener) {

        // The map is merged into the JSON body after the request object, keeping only Integer,
        // String and Boolean values.
        GsonRequest<T, K> gsonRequest = new GsonRequest<T, K>(method, url, request, cls, hashMap,
                responseListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return createHeaders(headers);
            }
        };
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 0.0F));

        gsonRequest.setShouldCache(false);
        naukriVolley.addToRequestQueue(gsonRequest);
    }

    public <K, T> void sendGSONRequest(int method, String url, K request, Class<T> cls,
                                       final Map<String, String> headers,
                                       Response.Listener<T> responseListener,
                                       Response.ErrorListener errorListener, String TAG) {

        GsonRequest<T, K> gsonRequest = new GsonRequest<T, K>(method, url, request, cls, responseListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return createHeaders(headers);
            }
        };
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 0.0F));

        gsonRequest.setShouldCache(false);
        // A null or empty tag falls back to the default tag.
        naukriVolley.addToRequestQueue(gsonRequest, TAG);
    }

    public <T> void sendMultipartRequest(String url, Class<T> responseClassType, final Map<String, String> headers,
                                         Response.ErrorListener errorListener,
                                         Response.Listener<T> listener,
                                         Map<String, String> textParts, Map<String, String> fileParts) {

        // Headers are passed unchanged rather than through createHeaders, and this method sets no
        // retry policy or cache flag.
        MultiPartRequest<T> multipartRequest =
                new MultiPartRequest<T>(url, headers, responseClassType, listener,
                        errorListener, textParts, fileParts);

        naukriVolley.addToRequestQueue(multipartRequest);
    }

    /**
     * Adds Accept, Content-Type and clientId to the given map in place, overwriting those keys,
     * and returns it. A null or empty map is replaced by a new HashMap first, so put never runs on
     * an empty immutable map such as Collections.emptyMap().
     */
    private Map<String, String> createHeaders(Map<String, String> headers) {

        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap<String, String>();
        }
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");

        String clientId = "YOUR_CLIENT_ID";
        headers.put("clientId", clientId);

        return headers;
    }

    /**
     * Cancels every pending request with this tag; requests sent without a tag carry
     * "VolleyPatterns", so passing that value cancels them.
     */
    public void cancelService(String TAG) {
        if (naukriVolley != null) {
            naukriVolley.cancelPendingRequests(TAG);
        }
    }

}
