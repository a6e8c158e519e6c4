package com.zalbenex.barcode.barcodeshopkeeperapp.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Offered when a bill cannot be printed because no printer is connected. The bill stays pending
 * with the billing screen, which prints it if a printer is attached while this dialog is open
 * (and closes the dialog). "Continue without printing" tells the screen to drop the pending bill.
 */
public class BillWithoutPrinting extends DialogFragment {

    public interface clickListnerNoPrint {
        void onSkipBill();
    }

    private clickListnerNoPrint listener;

    public static BillWithoutPrinting newInstance() {
        return new BillWithoutPrinting();
    }

    /**
     * Hosts set the listener right after show(); the button reads it when clicked.
     */
    public void setLisener(clickListnerNoPrint listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(requireActivity())
                .setTitle("Printer not connected")
                .setMessage("The bill could not be printed. Connect the printer to print it, or continue without printing.")
                .setPositiveButton("Continue without printing", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onSkipBill();
                        }
                        dismiss();
                    }
                })
                .create();
    }
}
