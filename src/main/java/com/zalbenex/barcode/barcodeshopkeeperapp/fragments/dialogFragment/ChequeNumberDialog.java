/*
 * Asks for a cheque number and returns it through the listener passed to the constructor.
 * onViewCreated wires the submit button, which forwards non-empty text to updateChequeNumber and
 * closes the dialog, and a close button that only dismisses. If the fragment has no listener, as
 * after the no-argument constructor, it dismisses itself before wiring anything.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;

public class ChequeNumberDialog extends DialogFragment {
    OnButtonClickListener buttonClickListener;
    public interface OnButtonClickListener{
        void updateChequeNumber(String chequeNumber);
    }
    // For the fragment manager's re-creation, after which the dialog has no listener and closes.
    public ChequeNumberDialog(){
    }

    /**
     * Normal entry point; the listener is held only in this field and is not stored in arguments.
     */
    public ChequeNumberDialog(OnButtonClickListener buttonClickListener){
        this.buttonClickListener=buttonClickListener;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL,android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cheque_number_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a listener the submit button could not deliver a result, so nothing is wired.
        if (buttonClickListener == null) {
            dismiss();
            return;
        }

        EditText chequeNumberText=view.findViewById(R.id.chequeNumberText);
        Button submitbtn=view.findViewById(R.id.chequeNumber_submit_button);
        ImageButton closeDialog=view.findViewById(R.id.closeDialog);
        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is ignored silently: no error is shown and the dialog stays open.
                if(!TextUtils.isEmpty(chequeNumberText.getText())){
                    String chequeNumber=chequeNumberText.getText().toString();
                    buttonClickListener.updateChequeNumber(chequeNumber);
                    getDialog().dismiss();
                }

            }
        });
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
    }

    public void dismissDialogFragment(){
        // Lets the host close the dialog from code; the dialog must already have been created.
        getDialog().dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}
