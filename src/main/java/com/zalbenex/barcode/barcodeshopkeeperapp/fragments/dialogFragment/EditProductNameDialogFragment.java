/*
 * Lets the cashier edit one POS cart line's product name. getInstance puts the PosProducts into
 * the argument bundle under "object". onCreateView reads it back after inflating the views, and
 * onViewCreated prefills the field and wires the buttons. onAttach requires the host context to
 * implement OnProductnameClickListener. Done edits the product and passes it to that listener;
 * cancel and clear never touch the product.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;

/**
 * Renames one POS cart line. The new name is written into the product and handed to the host
 * activity, which updates the cart row.
 */
public class EditProductNameDialogFragment extends DialogFragment {

    /**
     * Points at the fragment most recently built by getInstance; each call replaces it.
     */
    static EditProductNameDialogFragment INSTANCE;
    private EditText productNameView;
    private ImageButton clearProductName;
    private Button done_button, cancel_button;
    /**
     * Taken from the host context in onAttach; the done handler calls it without a null check and
     * relies on onAttach having succeeded.
     */
    OnProductnameClickListener onProductnameClickListener;
    private PosProducts product;

    public EditProductNameDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.edit_product_name_layout, container, false);
        productNameView = (EditText) itemView.findViewById(R.id.editProductName);
        clearProductName = (ImageButton) itemView.findViewById(R.id.clear_product_name_button);
        done_button = (Button) itemView.findViewById(R.id.product_name_done);
        cancel_button = (Button) itemView.findViewById(R.id.product_name_cancel);
        // Arguments are only absent when the fragment is built without getInstance; product then
        // stays null, the field starts empty and done just closes the dialog.
        if (getArguments() != null) {
            product = (PosProducts) getArguments().getSerializable("object");
        }
        return itemView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (product != null) {
            productNameView.setText(product.getProductName());
        }
        // Clearing empties only the text field; the product keeps its name until done is pressed.
        clearProductName.setOnClickListener(v -> productNameView.setText(""));
        cancel_button.setOnClickListener(v -> dismiss());
        done_button.setOnClickListener(v -> {
            // A blank name closes the dialog without changing the line.
            String newName = String.valueOf(productNameView.getText()).trim();
            // For example "  Tea  " is saved as "Tea", while "   " trims to empty and is skipped.
            if (product != null && !TextUtils.isEmpty(newName)) {
                product.setProductName(newName);
                onProductnameClickListener.updateProductName(product);
            }
            dismiss();
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host without the callback fails at attach time with a RuntimeException instead of
        // later, when done is pressed.
        if (!(context instanceof OnProductnameClickListener)) {
            throw new RuntimeException("OnProductnameClickListener not implemented in context");
        }
        onProductnameClickListener = (OnProductnameClickListener) context;
    }

    public static EditProductNameDialogFragment getInstance(Context context, PosProducts product) {
        INSTANCE = new EditProductNameDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", product);
        INSTANCE.setArguments(bundle);
        return INSTANCE;
    }

    public interface OnProductnameClickListener {
        void updateProductName(PosProducts posProducts);
    }
}
