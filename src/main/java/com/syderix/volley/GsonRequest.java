/*
 * Sends an HTTP request whose JSON body comes from a Gson-serialized request object, optionally
 * merged with extra key/value pairs, and parses the JSON reply into a given class. Volley calls
 * getHeaders and getBody to build the request, then parseNetworkResponse to turn raw bytes into a
 * typed result, which deliverResponse passes to the listener. The target class and request object
 * are fixed at construction.
 */
package com.syderix.volley;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class GsonRequest<T, K> extends JsonRequest<T> {

    private final Gson mGson;
    private final Class<T> mClassType;
    private final Map<String, String> mHeaders;
    private final Response.Listener<T> mListener;
    /**
     * Object serialized by Gson into the request body; its fields become the top-level JSON
     * properties.
     */
    private final K classRequest;
    /**
     * Extra pairs merged into the body after the request object; stays null unless the HashMap
     * constructor is used.
     */
    private HashMap hashMapRequest = null;

    /**
     * Make a request and return a parsed object from JSON.
     *
     * @param url
     *            URL of the request to make
     * @param classType
     *            Relevant class object, for Gson's reflection
     * @param headers
     *            Map of request headers
     */
    public GsonRequest(int method, String url, Class<T> classType, Map<String, String> headers, K classRequest,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Passes no body string because getBody builds the bytes itself.
        super(method, url, null, listener, errorListener);

        mGson = new GsonBuilder().setExclusionStrategies().create();
        mClassType = classType;
        mHeaders = headers;
        this.mListener = listener;
        this.classRequest = classRequest;
    }

    public GsonRequest(int method, String url, K classRequest, Class<T> classType, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        // Headers are left null, so getHeaders falls back to Volley's default unless a subclass
        // overrides it.
        this(method, url, classType, null, classRequest, listener, errorListener);
    }

    public GsonRequest(int method, String url, K classRequest, Class<T> classType,
                       HashMap hashMap, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {

        this(method, url, classType, null, classRequest, listener, errorListener);
        this.hashMapRequest = hashMap;
    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeaders != null ? mHeaders : super.getHeaders();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse networkResponse) {

        String responseString = null;

        try {
            // Decodes with the charset named in the Content-Type header, defaulting to UTF-8.
            responseString = new String(networkResponse.data,
                    HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));


            // A zero-length body yields a success with a null result rather than a parse error.
            if (networkResponse != null && networkResponse.data != null && networkResponse.data.length != 0) {
                return Response.success(mGson.fromJson(responseString, mClassType),
                        HttpHeaderParser.parseCacheHeaders(networkResponse));

            }

            return Response.success(null,
                    HttpHeaderParser.parseCacheHeaders(networkResponse));

        } catch (UnsupportedEncodingException e) {
            Log.v("MyException", "UnsupportedEncodingException");
            return Response.error(new ParseError(e));

        } catch (JsonSyntaxException ex) {
            // Malformed JSON or a mismatch with the target class becomes a ParseError, which
            // reaches the error listener.
            Log.v("MyException", "JsonSyntaxException");
            System.out.println("Exception = " + ex);
            return Response.error(new ParseError(ex));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        return super.parseNetworkError(volleyError);
    }

    @Override
    public String getBodyContentType() {
        // Declared without a charset parameter; getBody encodes the bytes as UTF-8.
        return "application/json";
    }

    @Override
    public byte[] getBody() {
        try {
            String jsonRequest = null;
            byte[] requestBody = null;
            jsonRequest = this.classRequest == null ? null : mGson.toJson(this.classRequest);
            // The round trip through toJson and fromJson gives a mutable JsonObject that extra
            // properties can be added to.
            JsonObject jsonObject = mGson.fromJson(jsonRequest, JsonObject.class);


            if (hashMapRequest != null) {
                JSONObject tempJson = new JSONObject(hashMapRequest);
                Iterator<String> elements = tempJson.keys();
                String key;

                while (elements.hasNext()) {
                    key = elements.next();

                    // Only Integer, String and Boolean values are copied, and Long, Double or
                    // nested values are skipped. For example, request {"a":1} with map {b="x",
                    // c=2.5} gives {"a":1,"b":"x"}, and a key that matches an existing field
                    // replaces that field's value.
                    if (tempJson.get(key) instanceof Integer) {
                        jsonObject.addProperty(key, (Number) tempJson.get(key));

                    } else if (tempJson.get(key) instanceof String) {
                        jsonObject.addProperty(key, (String) tempJson.get(key));

                    } else if (tempJson.get(key) instanceof Boolean) {
                        jsonObject.addProperty(key, (Boolean) tempJson.get(key));
                    }
                }
            }

            jsonRequest = jsonObject.toString();

            requestBody = jsonRequest == null ? null : jsonRequest.getBytes("utf-8");
            return requestBody;

        } catch (Exception e) {
            // Any exception is printed and a null body is returned, so the request goes out with
            // no body.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void deliverResponse(T response) {

        // Runs on Volley's delivery thread, the main thread by default, and may pass null when the
        // reply body was empty.
        mListener.onResponse(response);
    }

}
