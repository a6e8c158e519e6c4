package com.zalbenex.barcode.barcodeshopkeeperapp.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Notice that the receipt printer is no longer connected, e.g. "Printer Disconnected" when the
 * USB printer is unplugged. The billing screens close it when a USB device is attached again.
 */
public class MyDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";

    public static MyDialogFragment newInstance(String title) {
        MyDialogFragment fragment = new MyDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments() != null ? getArguments().getString(ARG_TITLE) : null;
        return new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage("Please connect the printer to print bills.")
                .setPositiveButton("OK", null)
                .create();
    }
}
