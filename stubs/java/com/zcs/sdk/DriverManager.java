/*
 * Stand-in for the ZCS payment terminal's printer SDK (com.zcs.sdk), which no package registry
 * serves and so can't be had. It holds only the members the app calls. It behaves as a phone or
 * tablet without that terminal: there is no device behind it, so every call reports an error and
 * nothing is printed.
 */
package com.zcs.sdk;

public class DriverManager {
    private static final DriverManager INSTANCE = new DriverManager();
    private final Printer printer = new Printer();
    private final Sys sys = new Sys();

    private DriverManager() {
    }

    public static DriverManager getInstance() {
        return INSTANCE;
    }

    public Printer getPrinter() {
        return printer;
    }

    public Sys getBaseSysDevice() {
        return sys;
    }
}
