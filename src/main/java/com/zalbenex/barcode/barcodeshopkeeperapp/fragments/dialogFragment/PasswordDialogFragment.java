/*
 * Collects the shop password and reports the outcome to the host through onPasswordSubmit. The
 * submitted flag links the two outcomes. Submit sets it before dismissing, so the onDismiss that
 * follows stays silent; any other dismissal finds it false and calls onCancel once. The listener
 * is set in getInstance and again in onAttach, so a fragment the framework re-creates gets it back
 * from its new host.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;

/**
 * Asks for the shop password before a loyalty change. A submit hands the password to the host; a
 * cancel, back or outside tap tells the host once, so it can undo the toggle that opened this.
 */
public class PasswordDialogFragment extends DialogFragment {
    onPasswordSubmit listener;
    /**
     * Set on a valid submit and on the first onCancel, so the host hears about a closing at most
     * once.
     */
    boolean submitted = false;

    public interface onPasswordSubmit {
        void onPaswordSubmit(String passwordSubmit);

        void onCancel();
    }

    public static PasswordDialogFragment getInstance(Context context) {
        PasswordDialogFragment fragment = new PasswordDialogFragment();
        if (context instanceof onPasswordSubmit) fragment.listener = (onPasswordSubmit) context;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof onPasswordSubmit) listener = (onPasswordSubmit) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.password_dialog_fragment, container, false);
        final EditText passwordEdit = view.findViewById(R.id.passwordEdit);
        Button submitButton = view.findViewById(R.id.passwordSubmit);
        Button cancelButton = view.findViewById(R.id.passwordCancel);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordEdit.getText().toString();
                // An empty field shows an error on the input and keeps the dialog open; no
                // callback fires.
                if (TextUtils.isEmpty(password)) {
                    passwordEdit.setError("Enter password");
                    return;
                }
                submitted = true;
                listener.onPaswordSubmit(password);
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; onDismiss then reports the cancel to the host.
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Back press, outside tap and the cancel button all end here, so onCancel covers each of
        // them.
        if (!submitted && listener != null) {
            submitted = true;
            listener.onCancel();
        }
    }
}
