/*
 * Edits a customer's name, address and GSTIN in three text fields filled from the arguments given
 * to getInstance. Each field has its own clear button, and cancel just closes the dialog. Done
 * reports the edited values to the hosting activity through OnCustiomerNameClickListener only when
 * the name is non-empty and at least one value differs from its original. The host must implement
 * that interface, as onAttach enforces. The dialog window is centred while the view is created.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;

public class EditCustomerNameDialogFragment extends DialogFragment {

    /**
     * Most recent instance built by getInstance; each call replaces it.
     */
    static EditCustomerNameDialogFragment INSTANCE;
    EditText customerNameView,customerAddressView,customerGstinView;
    private ImageButton clearCustomerName,clearCustomerAddress,clearCustomerGstin;
    private Button done_button, cancel_button;
    OnCustiomerNameClickListener onCustiomerNameClickListener;
    /**
     * Original values from the arguments, used both to fill the fields and to detect changes on
     * done.
     */
    private String userName, userAddress,userGstin;

    /**
     * An empty public constructor lets the framework recreate the fragment; values arrive through
     * arguments instead.
     */
    public EditCustomerNameDialogFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.edit_customer_name_layout, container, false);
        customerNameView = (EditText) itemView.findViewById(R.id.editCustomerName);
        clearCustomerName = (ImageButton) itemView.findViewById(R.id.clear_clear_name_button);
        customerAddressView=(EditText)itemView.findViewById(R.id.editcustomeraddress);
        clearCustomerAddress=(ImageButton)itemView.findViewById(R.id.clearaddressbutton);
        customerGstinView=(EditText)itemView.findViewById(R.id.editCustomergstinnumber);
        clearCustomerGstin=(ImageButton)itemView.findViewById(R.id.clear_gstin_button);
        done_button = (Button) itemView.findViewById(R.id.btn_done);
        cancel_button = (Button) itemView.findViewById(R.id.cacel);


        // Runs during view creation and changes nothing if the fragment has no dialog at that
        // point.
        setDialogPosition();


        // Without arguments the three originals stay null, the fields start empty, and any
        // non-empty name counts as a change.
        if (getArguments() != null) {
            userName = getArguments().getString("customerName");
            userAddress=getArguments().getString("customerAddress");
            userGstin=getArguments().getString("customerGstNo");
        }









        return itemView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are filled here from the values that onCreateView read out of the arguments.
        customerNameView.setText(userName);
        customerAddressView.setText(userAddress);
        customerGstinView.setText(userGstin);

        clearCustomerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerNameView.setText("");
            }
        });

        clearCustomerAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerAddressView.setText("");
            }
        });

        clearCustomerGstin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerGstinView.setText("");
            }
        });

        done_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name closes the dialog without calling the listener, so edits to the
                // address and GSTIN are dropped as well.
                if (customerNameView.getText() != null && !TextUtils.isEmpty(customerNameView.getText())) {
                    String changed =  String.valueOf(customerNameView.getText());
                    String changedAddress=String.valueOf(customerAddressView.getText());
                    String changedGstNo=String.valueOf(customerGstinView.getText());
                    // Each original is trimmed and compared to the new text ignoring case, but the
                    // new text is not trimmed; a null original or any difference triggers the
                    // update. For example, original "abc " against typed "ABC" counts as
                    // unchanged, while typed "abc " against original "abc" counts as changed.
                    if (userName == null || !userName.trim().equalsIgnoreCase(changed)
                            ||userAddress==null||!userAddress.trim().equalsIgnoreCase(changedAddress)||userGstin==null||!userGstin.trim().equalsIgnoreCase(changedGstNo)) {
                        // All three values are sent together, even when only one of them changed.
                        onCustiomerNameClickListener.updateCustomerName(changed,changedAddress,changedGstNo);
                    }
                    getDialog().dismiss();
                } else {
                    getDialog().dismiss();
                }


            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
    }


    /**
     * Centres the dialog's window; the layout attributes are read and then set back as they are.
     */
    private void setDialogPosition() {
        if (getDialog() != null) {


            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);


            WindowManager.LayoutParams wlp = window.getAttributes();

            window.setAttributes(wlp);


        }
    }


    /**
     * Converts density-independent pixels to pixels using the activity's display metrics and drops
     * any fraction. For example, at a density of 1.5, 10 dp gives 15 px and 3 dp gives 4 px. It
     * needs an attached activity.
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


    public interface OnCustiomerNameClickListener {
        void updateCustomerName(String customername,String customerAddress,String customerGstNo);
    }

    /**
     * Stores the three originals under the keys that onCreateView reads.
     */
    public static EditCustomerNameDialogFragment getInstance(Context context, String customerName,String customerAddress, String customerGstNo) {
        INSTANCE = new EditCustomerNameDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("customerName", customerName);
        bundle.putString("customerAddress",customerAddress);
        bundle.putString("customerGstNo",customerGstNo);
        INSTANCE.setArguments(bundle);
        return INSTANCE;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement OnCustiomerNameClickListener, or attaching throws a
        // RuntimeException.
        if (!(context instanceof OnCustiomerNameClickListener)) {
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
        }
        onCustiomerNameClickListener = (OnCustiomerNameClickListener) context;
    }
}
