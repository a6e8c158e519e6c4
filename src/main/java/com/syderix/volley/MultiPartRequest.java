/*
 * Builds a Volley POST whose body is multipart form data assembled by hand in memory, then parses
 * the JSON reply into the requested class with Gson. getBodyContentType and getBody share one
 * per-instance boundary string, so the header announces exactly the separator the body uses. The
 * body holds every text part, then every file part read whole from its local path, then the
 * closing boundary. A successful parse reaches the caller through deliverResponse, and parse
 * failures become a ParseError.
 */
package com.syderix.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * Volley POST with a hand-built multipart/form-data body: one part per text field and one per
 * file (read from its local path), parsed with Gson into responseClass like GsonRequest.
 */
public class MultiPartRequest<T> extends Request<T> {

    private final Gson mGson = new Gson();
    private final Map<String, String> mHeaders;
    private final Class<T> mResponseClass;
    private final Response.Listener<T> mListener;
    private final Map<String, String> mTextParts;
    private final Map<String, String> mFileParts;
    /**
     * Fixed once per request instance from the clock at creation, so a reading of 123 gives
     * volley123; both the content type and every separator line in the body reuse this same value.
     */
    private final String boundary = "volley" + System.currentTimeMillis();

    public MultiPartRequest(String url, Map<String, String> headers, Class<T> responseClass,
                            Response.Listener<T> listener, Response.ErrorListener errorListener,
                            Map<String, String> textParts, Map<String, String> fileParts) {
        super(Method.POST, url, errorListener);
        mHeaders = headers;
        mResponseClass = responseClass;
        mListener = listener;
        mTextParts = textParts;
        mFileParts = fileParts;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null header map falls back to Volley's default headers rather than sending none.
        return mHeaders != null ? mHeaders : super.getHeaders();
    }

    @Override
    public String getBodyContentType() {
        // Appends the same boundary the body writes, so the receiver can find where each part
        // starts and ends.
        return AppConstant.CONTENT_TYPE_MULTIPART_DATA + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Either map may be null, and that group of parts is then skipped; with both null the
            // body is only the closing boundary line.
            if (mTextParts != null) {
                for (Map.Entry<String, String> part : mTextParts.entrySet()) {
                    write(out, AppConstant.TWO_HYPHENS + boundary + AppConstant.LINE_FEED);
                    write(out, AppConstant.REQUEST_CONTENT_DISPOSITION_FORM_DATA_NAME + part.getKey() + "\""
                            + AppConstant.LINE_FEED);
                    write(out, AppConstant.LINE_FEED);
                    write(out, part.getValue() + AppConstant.LINE_FEED);
                }
            }
            if (mFileParts != null) {
                for (Map.Entry<String, String> part : mFileParts.entrySet()) {
                    // Only the file's name goes into the part header; the full path is used just
                    // to open and read the file.
                    File file = new File(part.getValue());
                    write(out, AppConstant.TWO_HYPHENS + boundary + AppConstant.LINE_FEED);
                    write(out, AppConstant.REQUEST_CONTENT_DISPOSITION_FORM_DATA_NAME + part.getKey()
                            + AppConstant.FILE_NAME + file.getName() + "\"" + AppConstant.LINE_FEED);
                    write(out, AppConstant.REQUEST_CONTENT_TRANSFER_ENCODING + AppConstant.LINE_FEED);
                    write(out, AppConstant.LINE_FEED);
                    // Reads the entire file into the in-memory body, so the request grows by the
                    // file's size; a missing file makes FileInputStream throw
                    // FileNotFoundException, which the catch below turns into
                    // IllegalStateException.
                    copy(file, out);
                    write(out, AppConstant.LINE_FEED);
                }
            }
            // The closing boundary has two hyphens after it as well as before, and it must come
            // after every part.
            write(out, AppConstant.TWO_HYPHENS + boundary + AppConstant.TWO_HYPHENS + AppConstant.LINE_FEED);
        } catch (IOException e) {
            // Volley hands an exception thrown here to the error listener.
            throw new IllegalStateException("multipart body not built: " + e.getMessage(), e);
        }
        return out.toByteArray();
    }

    private static void copy(File file, ByteArrayOutputStream out) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Closing in finally releases the file even when a read fails partway through.
            in.close();
        }
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        // Every piece of text, field names, values and file names alike, is encoded with the one
        // AppConstant charset.
        out.write(text.getBytes(AppConstant.CHAR_SET));
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response headers; a name Java does not support raises
            // UnsupportedEncodingException, an IOException, which is why IOException is caught
            // below.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(mGson.fromJson(json, mResponseClass),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException | JsonSyntaxException e) {
            // Unreadable JSON or an unsupported charset becomes a ParseError for the error
            // listener instead of an uncaught exception.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }
}
