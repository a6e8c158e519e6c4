/*
 * Declares an empty class with no fields or behaviour.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDelivery;

public class HomeDeliveryOrder {
}
