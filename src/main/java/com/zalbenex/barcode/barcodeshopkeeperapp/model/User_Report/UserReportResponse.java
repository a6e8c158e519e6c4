/*
 * Adds no fields, so it carries only what MasterResponse declares.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.User_Report;

import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class UserReportResponse extends MasterResponse {
}
