/*
 * Empty request type; Gson serializes an instance as an empty JSON object.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.User_Report;

public class UserReportRequest {
}
