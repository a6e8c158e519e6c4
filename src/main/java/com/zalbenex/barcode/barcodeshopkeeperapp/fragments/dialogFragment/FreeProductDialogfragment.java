/*
 * Shows a confirmation dialog for a free product offered with a parent product, and hands the
 * product to the host activity when the user accepts. getInstance stores the offer Record and the
 * parent product name in the arguments. onViewCreated reads them back, fills in the name, price
 * and an offer description, and wires the add and cancel buttons. The host must implement
 * FreeProductDialogFragmentListener, which onAttach enforces, because the add button reports
 * through it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.Record;

public class FreeProductDialogfragment extends DialogFragment {
    private static FreeProductDialogfragment INSTANCE;
    TextView descriptionView, productNameView, mrpView;
    Button addButton, cancelButton;
    FreeProductDialogFragmentListener freeProductDialogFragmentListener;

    /**
     * The record and parent name travel in the arguments bundle and are read back in onViewCreated
     * rather than held in fields.
     */
    public static FreeProductDialogfragment getInstance(Record product, String parentProductName) {
        INSTANCE = new FreeProductDialogfragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("record", product);
        bundle.putString("parentName", parentProductName);
        INSTANCE.setArguments(bundle);
        return INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.free_product_dialog_fragment, container);

        productNameView = view.findViewById(R.id.productName);
        mrpView = view.findViewById(R.id.productMrp);
        addButton = view.findViewById(R.id.add_button);
        cancelButton = view.findViewById(R.id.cancel_button);
        descriptionView = view.findViewById(R.id.descriptionView);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read without a null check, so this dialog is expected to be built through
        // getInstance.
        final Record product = (Record) getArguments().getSerializable("record");
        String parentProductName = getArguments().getString("parentName");

        productNameView.setText(product.getProductName());
        // The description is filled only when both the parent name and the parent barcode are
        // present. Otherwise the layout's own text stays.
        if (parentProductName != null && product.getParentBarcode() != null)
            descriptionView.setText(product.getProductName() + "( "+product.getBarcode()+") is FREE on purchase of " + product.getOfferPerProduct() + " quantity of " + parentProductName+" ("+product.getParentBarcode()+")");
        mrpView.setText(product.getPrice());
        // Sets the selling price of the instance read from the arguments to 0 before any click, so
        // the listener receives it with a zero selling price.
        product.setSellingPrice("0");
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freeProductDialogFragmentListener.onAddFreeProduct(product);
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Takes the host activity as the listener, and fails at attach time if it lacks the interface.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            freeProductDialogFragmentListener = (FreeProductDialogFragmentListener) context;

        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnListItemSelectedListener");
        }
    }

    public interface FreeProductDialogFragmentListener {
        void onAddFreeProduct(Record product);
    }
}
