/*
 * Adds no fields of its own, so it carries only what MasterResponse declares.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PrinterSettings;

import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

@SuppressWarnings("unused")
public class PrinterSettingsResponse extends MasterResponse
{

}
