/*
 * Lets the user choose a paired Bluetooth printer from a spinner and saves the choice in
 * UserSessions. On Android 12 and later, the paired names are loaded in onCreate only when both
 * Bluetooth connect and scan permissions are granted; otherwise it requests the missing ones and
 * the list stays empty. The host activity must implement OnBluetoothClickListener; onAttach
 * enforces this. Submit saves the chosen name and passes it to the host. Closing while no printer
 * is saved sends the "N" marker to the host.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.BluetoothPrinter;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

import java.util.ArrayList;

public class SelectBlutoohPrinterNameDialogFragment extends DialogFragment {
    Button printerNameSubmitButton;
    Spinner bluetoothPrinterSpinner;
    ImageButton printerNameDismissDialog;
    static SelectBlutoohPrinterNameDialogFragment INSTANCE;
    /**
     * The host activity, set in onAttach; the submit and close buttons call it without a null
     * check.
     */
    OnBluetoothClickListener onBluetoothClickListener;
    String printerName;
    UserSessions userSessions;
    BluetoothPrinter bluetoothPrinter;
    /**
     * Paired device names shown in the spinner; stays empty when permissions are missing.
     */
    ArrayList pairedDeviceName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
        userSessions = new UserSessions(getActivity());
        bluetoothPrinter = new BluetoothPrinter();
        pairedDeviceName = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
                // Names are read only when both permissions are already granted.
                pairedDeviceName = bluetoothPrinter.getPairedDeviceName();
            } else {
                System.out.println("check thepermission");
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Each missing permission is requested separately through the host
                        // activity (codes 1 and 2); this instance keeps the empty list either way.
                        ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1);
                        System.out.println("check thepermissiongr");
                    }
                }
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.BLUETOOTH_SCAN}, 2);
                    }
                }
            }
        } else {
            pairedDeviceName = bluetoothPrinter.getPairedDeviceName();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_blutooth_printer_name_dialog_fragment, container);
        bluetoothPrinterSpinner = (Spinner) view.findViewById(R.id.bluetoothprinternamespinner);
        printerNameSubmitButton = (Button) view.findViewById(R.id.printernamesubmitbutton);
        printerNameDismissDialog = (ImageButton) view.findViewById(R.id.dismissprinternamedialogView);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.v("PRINTERNAME", userSessions.getBlutoothPrinterName());

        bluetoothPrinterSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning false lets the spinner still open after the keyboard is hidden.
                return false;
            }
        });

        ArrayAdapter dataAdapter = new ArrayAdapter(getContext(), R.layout.spinneritem, pairedDeviceName);
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        bluetoothPrinterSpinner.setAdapter(dataAdapter);
        // "N" marks that no printer has been saved yet; otherwise the spinner is preset to the
        // position BluetoothPrinter reports for the saved name.
        if (!userSessions.getBlutoothPrinterName().equalsIgnoreCase("N")) {
            int i = bluetoothPrinter.getPosition(userSessions.getBlutoothPrinterName());
            Log.v("PRINTERNAME", userSessions.getBlutoothPrinterName() + i);
            bluetoothPrinterSpinner.setSelection(i);
        }
        printerNameSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object selectedItem = bluetoothPrinterSpinner.getSelectedItem();
                // The selection is null when the list is empty, for example when permissions were
                // not granted.
                if (selectedItem == null) {
                    Toast.makeText(getContext(), "Please Select Your Printer Name", Toast.LENGTH_LONG).show();
                    return;
                }
                printerName = selectedItem.toString();
                Log.v("PRINTERNAME", printerName);
                // A "None" entry is rejected the same way as no selection.
                if (printerName.equalsIgnoreCase("None")) {
                    Toast.makeText(getContext(), "Please Select Your Printer Name", Toast.LENGTH_LONG).show();
                } else {
                    userSessions.setBlutoothPrinterName(printerName);
                    onBluetoothClickListener.onDialogSubmitprinterName(printerName);
                    dismiss();
                }
            }
        });
        printerNameDismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no printer has been saved, the host is told so with "N"; when one has, the
                // dialog just closes and the saved choice stays.
                if (userSessions.getBlutoothPrinterName().equalsIgnoreCase("N")) {
                    onBluetoothClickListener.onDialogCancelprinterName("N");
                    dismiss();
                } else {
                    dismiss();
                }
            }
        });
    }


    public static SelectBlutoohPrinterNameDialogFragment getInstance(Context context) {
        INSTANCE = new SelectBlutoohPrinterNameDialogFragment();
        return INSTANCE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so a newer instance created by
        // getInstance is not cleared.
        if (INSTANCE == this) {
            INSTANCE = null;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touches outside the dialog window go to the windows behind it instead of being consumed.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        return dialog;
    }


    public interface OnBluetoothClickListener {
        void onDialogSubmitprinterName(String printerName);

        void onDialogCancelprinterName(String no);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if ((context instanceof OnBluetoothClickListener)) {
            onBluetoothClickListener = (OnBluetoothClickListener) context;
        } else {
            // Failing fast here means the listener is non-null whenever the buttons can be
            // pressed.
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
        }
    }

}
