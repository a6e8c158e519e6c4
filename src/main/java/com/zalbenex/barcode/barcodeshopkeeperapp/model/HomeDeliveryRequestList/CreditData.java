/*
 * Empty Serializable class with no fields, state or behaviour.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList;

import java.io.Serializable;

public class CreditData implements Serializable {


}
