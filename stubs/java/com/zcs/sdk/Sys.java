/*
 * Stand-in for the ZCS payment terminal's printer SDK (com.zcs.sdk), which no package registry
 * serves and so can't be had. Only the members the app calls. No terminal is present: power,
 * init and device-info calls report an error.
 */
package com.zcs.sdk;

public class Sys {
    private int uartSpeed;

    public int getFirmwareVer(String[] version) {
        return Printer.NO_DEVICE;
    }

    public int sysPowerOn() {
        return Printer.NO_DEVICE;
    }

    public int sysPowerOff() {
        return Printer.NO_DEVICE;
    }

    public void setUartSpeed(int speed) {
        uartSpeed = speed;
    }

    public int getCurSpeed() {
        return uartSpeed;
    }

    public int sdkInit() {
        return Printer.NO_DEVICE;
    }

    public int setDeviceBaudRate() {
        return Printer.NO_DEVICE;
    }

    public int getDeviceInfo(byte[] info, byte[] length) {
        return Printer.NO_DEVICE;
    }

    public int setDeviceInfo(byte[] info, int length) {
        return Printer.NO_DEVICE;
    }

    public static ConnectTypeEnum getConnectType() {
        return ConnectTypeEnum.NONE;
    }
}
