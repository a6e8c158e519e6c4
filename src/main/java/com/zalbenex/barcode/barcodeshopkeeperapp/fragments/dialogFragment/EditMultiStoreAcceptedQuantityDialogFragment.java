/*
 * Dialog for one line of a multi-store order: it shows the product name and ordered quantity,
 * prefills the accepted quantity and any reject reason, and on Done checks the accepted quantity
 * before handing it and the reason to the host through OnUpdateReason. The product and its list
 * position are set by getInstance and passed back unchanged, so the host can update the matching
 * row. onAttach rejects any host that does not implement the interface.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetailForAccept.MultiStoreOrder;

/**
 * Lets the receiving store set the quantity it accepts of one ordered product, with a reason for
 * what it rejects. The hosting activity gets the values through OnUpdateReason.
 */
public class EditMultiStoreAcceptedQuantityDialogFragment extends DialogFragment {

    /**
     * Set directly on the instance by getInstance, not through the arguments Bundle; position is
     * only handed back to the host.
     */
    MultiStoreOrder product;
    int position;
    OnUpdateReason listener;
    EditText acceptedQuantityEditText, rejectReasonEditText;

    public EditMultiStoreAcceptedQuantityDialogFragment() {
    }

    public static EditMultiStoreAcceptedQuantityDialogFragment getInstance(Context context, int position, MultiStoreOrder product) {
        EditMultiStoreAcceptedQuantityDialogFragment fragment = new EditMultiStoreAcceptedQuantityDialogFragment();
        fragment.position = position;
        fragment.product = product;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the Holo dialog theme without an action bar instead of the default DialogFragment
        // look.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_multistore_accepted_quantity, container, false);
        TextView productName = view.findViewById(R.id.multistore_edit_product_name);
        TextView orderedQuantity = view.findViewById(R.id.multistore_edit_ordered_quantity);
        acceptedQuantityEditText = view.findViewById(R.id.multistore_edit_accepted_quantity);
        rejectReasonEditText = view.findViewById(R.id.multistore_edit_reject_reason);
        Button doneButton = view.findViewById(R.id.multistore_edit_done);
        ImageButton dismissButton = view.findViewById(R.id.multistore_edit_dismiss);

        productName.setText(product.getProductName());
        orderedQuantity.setText("Ordered: " + product.getQuantity());
        // Prefilled from the product's current accepted quantity as text.
        acceptedQuantityEditText.setText(product.getAcceptedQuantity());
        if (product.getRejectReason() != null) {
            rejectReasonEditText.setText(product.getRejectReason());
        }
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accepted = acceptedQuantityEditText.getText().toString().trim();
                float acceptedQuantity;
                try {
                    // Empty or non-numeric text such as "abc" fails here and keeps the dialog open
                    // with an error on the field.
                    acceptedQuantity = Float.parseFloat(accepted);
                } catch (NumberFormatException e) {
                    acceptedQuantityEditText.setError("Enter the accepted quantity");
                    return;
                }
                float ordered;
                try {
                    // If the ordered quantity cannot be parsed, it is set equal to the accepted
                    // value, so only the lower bound of zero is then checked.
                    ordered = Float.parseFloat(product.getQuantity());
                } catch (Exception e) {
                    ordered = acceptedQuantity;
                }
                // The allowed range is 0 up to the ordered quantity inclusive: with 5 ordered, 5
                // and 2.5 pass, while 6 and -1 are rejected with the same message.
                if (acceptedQuantity < 0 || acceptedQuantity > ordered) {
                    acceptedQuantityEditText.setError("Accepted quantity cannot be more than the ordered quantity");
                    return;
                }
                // Passes the trimmed text rather than the parsed float, so the host gets the value
                // as typed, for example "2.50"; the reject reason may be empty.
                listener.updateRejectReason(product, position, accepted, rejectReasonEditText.getText().toString().trim());
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof OnUpdateReason)) {
            throw new RuntimeException("OnUpdateReason not implemented in context");
        }
        // onAttach runs before onCreateView, so the Done handler has a listener once it can be
        // clicked.
        listener = (OnUpdateReason) context;
    }

    public interface OnUpdateReason {
        /**
         * The third argument receives the accepted quantity from the Done handler.
         */
        void updateRejectReason(MultiStoreOrder productDetail, int position, String pendingQuantity, String rejectedReason);
    }
}
