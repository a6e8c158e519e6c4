/*
 * Stand-in for the ZCS payment terminal's printer SDK (com.zcs.sdk), which no package registry
 * serves and so can't be had. Only the members the app calls. No terminal printer is present:
 * the status and the start of a print report an error and nothing is printed.
 */
package com.zcs.sdk;

import com.zcs.sdk.print.PrnStrFormat;

public class Printer {
    /** Returned by every call: no terminal printer is attached. */
    static final int NO_DEVICE = -1;

    public int getPrinterStatus() {
        return NO_DEVICE;
    }

    public int setPrintAppendString(String text, PrnStrFormat format) {
        return NO_DEVICE;
    }

    public int setPrintStart() {
        return NO_DEVICE;
    }
}
