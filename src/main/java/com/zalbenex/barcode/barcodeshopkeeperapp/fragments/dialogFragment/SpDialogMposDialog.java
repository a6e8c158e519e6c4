/*
 * Declares a dialog fragment subclass that adds no fields or behaviour.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import androidx.fragment.app.DialogFragment;

public class SpDialogMposDialog extends DialogFragment {

}
