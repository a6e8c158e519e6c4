/*
 * Declares no fields of its own, so the reply is read entirely through MasterResponse.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ReminderMassage;

import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;

public class ReminderMessageResponse extends MasterResponse {
}
