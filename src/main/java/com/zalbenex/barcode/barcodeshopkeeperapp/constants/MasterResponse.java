/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.constants;

public class MasterResponse {
}
