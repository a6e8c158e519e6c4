/*
 * Declares no members, so an instance carries no data at all.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.InvoiceReport;

public class InvoiceDetail
{
}
