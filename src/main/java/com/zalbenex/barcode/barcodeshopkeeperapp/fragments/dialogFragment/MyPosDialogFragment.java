/*
 * Shows a small action menu for one cart product at a point sidebar-aligned on the billing screen,
 * offering rename, return and delete. getInstance puts the product into the arguments,
 * onCreateView reads it back, and onViewCreated wires the three actions. Return and delete are
 * reported to the host activity, which must implement OnProductClickListener; rename opens
 * EditProductNameDialogFragment. Every action closes this dialog.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.BillingPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.StoreBillingPosActivity;

public class MyPosDialogFragment extends DialogFragment {

    private Button editName_button;
    private Button done_button;
    private ImageButton clearProduct;
    private PosProducts product;
    private Button cancel_button;
    private TextView returnTextView;
    private LinearLayout return_product, deleteProduct;
    OnProductClickListener onProductClickListener;
    EditProductNameDialogFragment.OnProductnameClickListener onProductnameClickListener;
    EditProductNameDialogFragment editProductNameDialogFragment;

    /**
     * Holds the fragment created most recently by getInstance; each call replaces it.
     */
    static MyPosDialogFragment INSTANCE;

    /**
     * Stores a rename listener; nothing in this class passes it on when the rename dialog is
     * opened.
     */
    public void setListnerForUpdate(EditProductNameDialogFragment.OnProductnameClickListener onProductnameClickListener) {
        this.onProductnameClickListener = onProductnameClickListener;
    }


    public MyPosDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_dialog_fragment, container, false);
        return_product = view.findViewById(R.id.return_button);
        returnTextView = view.findViewById(R.id.returntext);
        editName_button = view.findViewById(R.id.editName_button);
        deleteProduct = view.findViewById(R.id.delete);

        // Places the dialog 180 dp down from the top, at a left offset taken from the billing
        // screen's layout width.
        setDialogPosition();

        // The product must come from getInstance's "object" argument; onViewCreated reads it
        // without a null check.
        if (getArguments() != null) {
            product = (PosProducts) getArguments().getSerializable("object");
            return view;
        } else {
            return view;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // A negative selling price makes the action label read "Cancel Return" instead of
        // "Return".
        if (product.getSellingPrice() < 0) {
            returnTextView.setText("Cancel Return");
        } else {
            returnTextView.setText("Return");
        }


        editName_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the rename dialog in a new transaction and then closes this menu.
                editProductNameDialogFragment = EditProductNameDialogFragment.getInstance(getContext(), product);
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                editProductNameDialogFragment.show(fragmentTransaction, "dialog");
                getDialog().dismiss();
            }
        });

        // Returning a product negates its quantity (open stock) or count
        return_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open-stock items ("y", any case) flip the sign of their needed quantity, and
                // other items flip the sign of their count. For example, 3 becomes -3, and a
                // second return turns it back into 3.
                if (product.getOpenStock().equalsIgnoreCase("y")) {
                    float needquantity = -product.getNeedQuantity();
                    product.setNeedQuantity(needquantity);
                    onProductClickListener.returnProduct(product);

                } else {
                    int count = -product.getCount();
                    product.setCount(count);
                    onProductClickListener.returnProduct(product);
                }
                getDialog().dismiss();
            }
        });

        deleteProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Yes/No confirmation stands on its own, so this menu is dismissed straight
                // away while the confirmation stays on screen; only Yes reports the deletion.
                new AlertDialog.Builder(getContext())
                        .setTitle("Delete ?")
                        .setMessage("You  want to delete " + product.getProductName() + " from cart")
                        .setPositiveButton("Yes", (dialog, whichButton) -> {
                            onProductClickListener.deletecartProduct(product);
                            dialog.dismiss();
                        })
                        .setNegativeButton("No", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
                getDialog().dismiss();
            }
        });


    }


    private void setDialogPosition() {

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.y = dpToPx(180);
            // Uses BillingPosActivity's width unless it is 0, in which case
            // StoreBillingPosActivity's width is used.
            wlp.x = (BillingPosActivity.widthOfLayout == 0) ? StoreBillingPosActivity.widthOfLayout : BillingPosActivity.widthOfLayout;
            window.setAttributes(wlp);
        }
    }

    /**
     * Converts dp to pixels for the current screen, e.g. 180 dp at density 2 gives 360 px.
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Packs the product into the fragment arguments under "object", where onCreateView looks for
     * it.
     */
    public static MyPosDialogFragment getInstance(Context context, PosProducts product) {
        INSTANCE = new MyPosDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("object", product);
        INSTANCE.setArguments(args);
        return INSTANCE;
    }


    public interface OnProductClickListener {
        void deletecartProduct(PosProducts posProducts);

        void returnProduct(PosProducts posProducts);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnProductClickListener throws at once, so
        // return and delete always have a listener.
        if (context instanceof OnProductClickListener) {
            onProductClickListener = (OnProductClickListener) context;
        } else {
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");

        }
    }




}
