/*
 * Declares an empty class with no fields or methods.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.helper;

public class LedController
{
}
