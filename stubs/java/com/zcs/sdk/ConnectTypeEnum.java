/*
 * Stand-in for the ZCS payment terminal's printer SDK (com.zcs.sdk), which no package registry
 * serves and so can't be had. The app only reads the value; NONE means no terminal.
 */
package com.zcs.sdk;

public enum ConnectTypeEnum {
    NONE
}
