/*
 * Edits a credit customer's name and address in a non-cancelable dialog and reports them to the
 * host activity. getInstance stores the current values as arguments and records the new fragment
 * in the static INSTANCE. onCreateView binds the views and reads those arguments, and
 * onViewCreated prefills the fields and wires submit and close. Submit requires both fields to be
 * non-empty, calls updateCustomerNameAndAddress and dismisses; the close button dismisses without
 * reporting. onAttach requires the host to implement OnCreditClickListener.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;

public class CreditPosDialogFragment extends DialogFragment  {
    static CreditPosDialogFragment INSTANCE ;
    OnCreditClickListener onCreditClickListener;
    private EditText customer_Name_EditText;
    private EditText customer_Address_EditText;
    private Button submitbtn;
    private ImageButton dismissDialogImageButton;
    /**
     * Prefill values read from arguments in onCreateView and copied into the fields in
     * onViewCreated; null when absent, which shows as empty text.
     */
    String customer_Name,customer_Address;
    public CreditPosDialogFragment(){

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL,android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clear only when this fragment is still the recorded one, so destroying an older dialog
        // does not drop a newer one.
        if(INSTANCE==this){
            INSTANCE=null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.credit_dialog_fragment, container, false);
        customer_Name_EditText=view.findViewById(R.id.customer_name);
        customer_Address_EditText=view.findViewById(R.id.customer_address);
        submitbtn=view.findViewById(R.id.credit_submit_button);
        dismissDialogImageButton=view.findViewById(R.id.customerdetaildismissdialogImageButton);
       // Arguments exist only when the fragment is built through getInstance; otherwise the fields
       // start empty.
       if(getArguments()!=null){
            customer_Address=getArguments().getString("customerAddress");
            customer_Name=getArguments().getString("customerName");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        customer_Address_EditText.setText(customer_Address);
        customer_Name_EditText.setText(customer_Name);
        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must be non-empty; otherwise the click does nothing and no error is
                // shown.
                if(!TextUtils.isEmpty(customer_Name_EditText.getText())&&!TextUtils.isEmpty(customer_Address_EditText.getText())){
                    String customerName=customer_Name_EditText.getText().toString();
                    String customerAddress=customer_Address_EditText.getText().toString();
                    onCreditClickListener.updateCustomerNameAndAddress(customerName,customerAddress);
                    getDialog().dismiss();
                }

            }
        });
        dismissDialogImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                // Passes the activity to Util.hideKeyboard after dismissing; the submit path does
                // not make this call.
                Util.hideKeyboard(getActivity());
            }
        });
    }

    public void dismissDialogFragment(){
        getDialog().dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Asks the dialog to ignore outside touches and back presses, so editing ends through
        // submit or the close button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    public interface OnCreditClickListener{
        void updateCustomerNameAndAddress(String customerName,String customerAddress);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the callback or attaching throws.
        if(context instanceof OnCreditClickListener){
            onCreditClickListener=(OnCreditClickListener)context;
        }else {
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
        }
    }
    /**
     * The keys written here must match the ones read in onCreateView. The address comes before the
     * name in the parameter list.
     */
    public static CreditPosDialogFragment getInstance(Context context,String customerAddress,String customerName){
        INSTANCE=new CreditPosDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putString("customerAddress",customerAddress);
        bundle.putString("customerName",customerName);
        INSTANCE.setArguments(bundle);
        return INSTANCE;
    }
}
