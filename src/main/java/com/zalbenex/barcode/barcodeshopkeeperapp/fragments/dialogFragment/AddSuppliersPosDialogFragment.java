/*
 * Collects a new supplier's details in a non-cancelable dialog pinned to the top of the screen and
 * hands them to the host activity. onAttach requires the host to implement
 * OnAddSupplierClickListener. onCreateView binds the six text fields and positions the window, and
 * onViewCreated wires the Done and close controls. Done checks name, mobile, GSTIN and address,
 * then passes all six values to onAddSupplier; when a check fails, each failing field is marked
 * with an error instead. Instances are built through getInstance, which also records the newest
 * one in the static INSTANCE that onDestroy clears.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;

public class AddSuppliersPosDialogFragment extends DialogFragment {
    /**
     * Newest instance built by getInstance. onDestroy clears it only while it still points to the
     * destroyed fragment, so tearing down an older dialog leaves a newer one's reference in place.
     */
    static AddSuppliersPosDialogFragment INSTANCE;
    /**
     * Host activity captured in onAttach; it is set whenever the fragment is attached, because
     * attach throws otherwise.
     */
    OnAddSupplierClickListener onAddSupplierClickListener;
    private EditText supplierNameEditText;
    private EditText supplierMobileEditText;
    private EditText SupplierGstinNumberditText;
    private EditText supplierEmailEditText;
    private EditText supplierLandLineEditText;
    private EditText supplierAddressEditText;
    private Button buttonDone;

    /**
     * Instances come from getInstance().
     */
    public AddSuppliersPosDialogFragment(){

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holo dialog theme without an action bar, so no title bar is drawn above the inflated
        // layout.
        setStyle(DialogFragment.STYLE_NORMAL,android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.pos_add_grn_suppliers,container);
        supplierNameEditText=view.findViewById(R.id.addsupplierName);
        supplierMobileEditText=view.findViewById(R.id.addSupplierMobile);
        SupplierGstinNumberditText = (EditText) view.findViewById(R.id.addSupplierGstin);
        // Bound crosswise: onAddSupplier passes "landline" where GrnPosActivity reads the email.
        supplierEmailEditText=view.findViewById(R.id.addsupplierLandline);
        supplierLandLineEditText=view.findViewById(R.id.addSupplierEmail);
        supplierAddressEditText=view.findViewById(R.id.addSupplieraddress);
        buttonDone=view.findViewById(R.id.button_done);
        // Runs after the fields are bound; it does nothing if getDialog() returns null at this
        // point.
        setDialogPosition();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Landline and email are optional. Name, GSTIN and address must be non-empty, and
                // the mobile must be exactly 10 characters, e.g. "98765" fails and "9876543210"
                // passes.
                if(!TextUtils.isEmpty(supplierNameEditText.getText())&&!TextUtils.isEmpty(supplierMobileEditText.getText())&&supplierMobileEditText.getText().toString().length()==10&&!TextUtils.isEmpty(SupplierGstinNumberditText.getText())&&!TextUtils.isEmpty(supplierAddressEditText.getText())){
                    String supplierName=String.valueOf(supplierNameEditText.getText());
                    String supplierMobile=String.valueOf(supplierMobileEditText.getText());
                    String supplierGstin =String.valueOf(SupplierGstinNumberditText.getText());
                    String supplierLandLine=String.valueOf(supplierLandLineEditText.getText());
                    String supplierEmail=String.valueOf(supplierEmailEditText.getText());
                    String supplierAddress=String.valueOf(supplierAddressEditText.getText());

                    // Argument order matches the interface: name, mobile, GSTIN, landline, email,
                    // address. This handler does not dismiss the dialog itself.
                    onAddSupplierClickListener.onAddSupplier(supplierName,supplierMobile, supplierGstin,supplierLandLine,supplierEmail,supplierAddress);
                }else{
                    // Every failing field gets its own error in one pass rather than stopping at
                    // the first, so the user sees all problems together.
                    if(TextUtils.isEmpty(supplierNameEditText.getText())){
                        supplierNameEditText.setError("Fill the Name");
                    }
                    // The length message appears only when the field is non-empty, so an empty
                    // mobile gets just the fill-in message.
                    if(TextUtils.isEmpty(supplierMobileEditText.getText())){
                        supplierMobileEditText.setError("Fill Mobile Number");
                    }else if(supplierMobileEditText.getText().toString().length()!=10){
                        supplierMobileEditText.setError("Mobile Number should be of 10 digits");
                    }
                    if(TextUtils.isEmpty(SupplierGstinNumberditText.getText())){
                        SupplierGstinNumberditText.setError("Gst Tin number is Mandetory ");
                    }
                    if(TextUtils.isEmpty(supplierAddressEditText.getText())){
                        supplierAddressEditText.setError("Fill the Address");
                    }
                }

            }
        });
        ImageView closeDialog=view.findViewById(R.id.closeDialog);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses without calling the listener, discarding whatever was typed.
                getDialog().dismiss();
            }
        });
     }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Asks the dialog to ignore outside touches and back presses, leaving the close icon as
        // the way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    public static AddSuppliersPosDialogFragment getInstance(Context context){
        return INSTANCE=new AddSuppliersPosDialogFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (INSTANCE == this) {
            INSTANCE = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attaching context must implement the callback; any other host fails here at attach
        // time rather than later on Done.
        if(context instanceof OnAddSupplierClickListener){
            onAddSupplierClickListener=(OnAddSupplierClickListener)context;
        }else {
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
        }

    }

    public  interface OnAddSupplierClickListener{
        void onAddSupplier(String supplierName,String supplierMobile, String SupplierGstinNumber, String supplierLandLine, String supplierEmail, String supplierAddress);
    }

    // Pins the dialog to the top centre of the screen.
    private void setDialogPosition() {
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams params = window.getAttributes();
            // Zero offsets on both axes, so with TOP gravity the window sits flush against the top
            // edge; dpToPx(0) is 0 at any density.
            params.y = dpToPx(0);
            params.x = dpToPx(0);
            window.setAttributes(params);
        }
    }

    /**
     * Scales density-independent pixels by the display density, e.g. 16 dp on a density-2.0 screen
     * gives 32 px, and the cast truncates any fraction. Needs an attached activity.
     */
    private int dpToPx(int dp) {
        Resources resources = getActivity().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

}
