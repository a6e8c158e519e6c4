/*
 * Shows a dialog of four radio-button reasons for disabling the shop, carrying a status character
 * from getInstance through the fragment arguments. When the user checks a reason, that button's
 * label and the status are passed to the hosting activity through OnDisableShopClickListener, and
 * the dialog closes. The host must implement that interface, since onAttach rejects any other
 * context, and the check handler depends on the listener that onAttach sets. The dismiss button
 * also closes the dialog, but touches outside it do not.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;

public class DisableShopReasonHomeDeliveryDialogFragment extends DialogFragment {
   /**
    * Most recent instance built by getInstance; each call replaces it.
    */
   static DisableShopReasonHomeDeliveryDialogFragment INSTANCE;
   /**
    * Label text of the last checked reason button, as passed to the listener.
    */
   String reasonForShopClosed;
     private ImageButton dismissDialog;
    private RadioGroup radioGroup;
    private RadioButton reason1RadioButton;
    private RadioButton reason2RadioButton;
    private RadioButton reason3RadioButton;
    private RadioButton reason4RadioButton;
    OnDisableShopClickListener onDisableShopClickListener;
    /**
     * Status character read from the "Status" argument and handed back unchanged with the chosen
     * reason.
     */
    char statusreason;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Holo no-action-bar dialog theme gives a window with no title bar above the custom
        // layout.
        setStyle(DialogFragment.STYLE_NORMAL,android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.disable_shop_reason_dialog_fragment,container);
        dismissDialog=(ImageButton)view.findViewById(R.id.dismissDialogView);
        radioGroup=(RadioGroup)view.findViewById(R.id.disableshopReason);
        reason1RadioButton=(RadioButton)view.findViewById(R.id.reason1);
        reason2RadioButton=(RadioButton)view.findViewById(R.id.reason2);
        reason3RadioButton=(RadioButton)view.findViewById(R.id.reason3);
        reason4RadioButton=(RadioButton)view.findViewById(R.id.reason4);

        // Arguments exist when the dialog is built through getInstance; without them statusreason
        // keeps its field default.
        if (getArguments()!=null){
            statusreason=getArguments().getChar("Status");

        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dismissDialog.setOnClickListener(v -> dismiss());
        // Each case reads the label of the checked button, so the reason sent is whatever text the
        // layout shows. For example, checking reason2 sends reason2's label with statusreason and
        // then closes the dialog. A change to any id outside these four cases does nothing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {

                switch (id){
                    case R.id.reason1:
                        reasonForShopClosed=reason1RadioButton.getText().toString();
                        onDisableShopClickListener.onDisableShopReasonSelectedListener(reasonForShopClosed,statusreason);
                        getDialog().dismiss();
                       break;

                    case R.id.reason2:
                        reasonForShopClosed=reason2RadioButton.getText().toString();
                        onDisableShopClickListener.onDisableShopReasonSelectedListener(reasonForShopClosed,statusreason);
                        getDialog().dismiss();
                        break;
                    case R.id.reason3:
                        reasonForShopClosed=reason3RadioButton.getText().toString();
                        onDisableShopClickListener.onDisableShopReasonSelectedListener(reasonForShopClosed,statusreason);
                        getDialog().dismiss();
                        break;

                    case R.id.reason4:
                        reasonForShopClosed=reason4RadioButton.getText().toString();
                        onDisableShopClickListener.onDisableShopReasonSelectedListener(reasonForShopClosed,statusreason);
                        getDialog().dismiss();
                        break;
                }

            }
        });



    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog =super.onCreateDialog(savedInstanceState);
        // Taps outside the dialog do not close it, so it closes through a reason choice or the
        // dismiss button; the back key is not blocked here.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The hosting context must implement OnDisableShopClickListener, or attaching fails with a
        // RuntimeException before any reason can be chosen.
        if (!(context instanceof OnDisableShopClickListener)) {
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
        }
        onDisableShopClickListener = (OnDisableShopClickListener) context;
    }



    public interface OnDisableShopClickListener{
        /**
         * Receives the chosen reason label and the status character that was passed to
         * getInstance.
         */
        void onDisableShopReasonSelectedListener(String reason, char statusreason);
    }

    /**
     * Builds a new dialog, stores it in INSTANCE and packs the status under the "Status" key that
     * onCreateView reads back; the caller still has to show it.
     */
    public static DisableShopReasonHomeDeliveryDialogFragment getInstance(Context context, char statusreason) {
        INSTANCE=new DisableShopReasonHomeDeliveryDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putChar("Status",statusreason);
        INSTANCE.setArguments(bundle);
        return INSTANCE;
    }
}
