/*
 * An empty public class with no fields, methods or behaviour.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.CustomViews;

public class FuttkrSpinner {
}
