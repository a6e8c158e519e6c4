/*
 * Single entry point that the request wrappers implement, with their arguments passed as untyped
 * varargs.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.network;

public interface Service {

    void hitWebService(Object... objects);

}
