/*
 * Stand-in for the ZCS payment terminal's printer SDK (com.zcs.sdk), which no package registry
 * serves and so can't be had. Only the values the app uses.
 */
package com.zcs.sdk.print;

public enum PrnTextStyle {
    NORMAL, BOLD
}
