/*
 * Holds string constants for building HTTP requests: the method name, header names, content types,
 * the UTF-8 charset name, and the pieces of a multipart form body such as the boundary dashes, the
 * CRLF line ending and the Content-Disposition fragments.
 */
package com.syderix.volley;

public class AppConstant {
    public static final String REQUEST_CONTENT_TRANSFER_ENCODING = "Content-Transfer-Encoding: binary";
    public static final String TWO_HYPHENS = "--";

    public static final String REQUEST_TYPE_POST = "POST";
    public static final String REQUEST_HEADER_CONTENT_TYPE_KEY = "Content-Type";
    public static final String REQUEST_DATA = "RequestData";
    public static final String REQUEST_CONTENT_DISPOSITION_FORM_DATA_NAME = "Content-Disposition: form-data; name=\"";
    public static final String REQUEST_CONTENT = "Content";

    public static final String CONTENT_TYPE_TEXT = "com.futkr.barcode.barcodeshopkeeperapp.application/x-www-form-urlencoded";
    public static final String CONTENT_TYPE_MULTIPART_DATA = "multipart/form-data; boundary = ";
    public static final String CHAR_SET = "UTF-8";

    public static final String LINE_FEED = "\r\n";
    public static final String FILE_NAME = "\"; filename=\"";
}
