/*
 * Offers a return action and a delete action for one cart line of `PosProducts`, and reports the
 * choice to the host activity. `getInstance` serialises the product into the arguments. `onCreate`
 * restores it, and `onViewCreated` labels and wires the two actions. Return negates the line's
 * quantity in place and passes the same object back. Delete asks for confirmation in a separate
 * `AlertDialog` before calling the host. The host must implement `OnProductClickListener`.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;

public class ReturnDamageProductDialogFragment extends DialogFragment {
    static ReturnDamageProductDialogFragment INSTANCE;
    TextView returnTextView;
    LinearLayout return_product;
    LinearLayout deleteProduct;
    PosProducts product;
    OnProductClickListener onProductClickListener;

    public ReturnDamageProductDialogFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
        // The product is read here, so it exists before `onViewCreated` dereferences it; without
        // arguments it stays null.
        if (getArguments() != null) {
            product = (PosProducts) getArguments().getSerializable("object");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.return_damage_product_fragment, container,false);
        returnTextView = (TextView) view.findViewById(R.id.returndamageproduct);
        return_product=(LinearLayout) view.findViewById(R.id.returndamageproductlayout);
        deleteProduct=(LinearLayout)view.findViewById(R.id.deletedamageproduct);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
       // A negative selling price is labelled "Cancel Return", and any other price "Return".
       if(product.getSellingPrice()<0){
           returnTextView.setText("Cancel Return");
       }else{
           returnTextView.setText("Return");

       }
        return_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open-stock items ("y" in any case) track a float quantity, and other items an
                // integer count; only that field has its sign flipped. For example, a count of 3
                // becomes -3, and returning it again restores 3.
                if(product.getOpenStock().equalsIgnoreCase("y")){
                    float needquantity=-product.getNeedQuantity();
                    product.setNeedQuantity(needquantity);
                    onProductClickListener.returndamageProduct(product);
                }else{
                    int count=-product.getCount();
                     product.setCount(count);
                    onProductClickListener.returndamageProduct(product);
                }

                // Closes only after the host has received the mutated product.
                getDialog().dismiss();
            }
        });
     deleteProduct.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             // The confirmation is its own `AlertDialog`, so it stays visible after this fragment
             // is dismissed below; the delete callback runs only on "Yes".
             new AlertDialog.Builder(getContext())
                     .setTitle("Delete ?")
                     .setMessage("You  want to delete "+product.getProductName()+ " from cart")
                     .setPositiveButton("Yes", (dialog1, whichButton) -> {
                         onProductClickListener.deletecartdamageProduct(product);
                         dialog1.dismiss();
                     }).setNegativeButton("No",
                         (dialog12, whichButton) -> dialog12.dismiss()).show();
             getDialog().dismiss();
         }
     });
    }
    /**
     * Each call replaces the static `INSTANCE`; the product travels under the "object" key that
     * `onCreate` reads.
     */
    public static ReturnDamageProductDialogFragment getInstance(Context context, PosProducts product){
        INSTANCE=new ReturnDamageProductDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("object",product);
        INSTANCE.setArguments(bundle);
        return INSTANCE;
    }
    public interface OnProductClickListener {
        void returndamageProduct(PosProducts product);
        void deletecartdamageProduct(PosProducts product);

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host receives both actions, so it must implement the listener or attaching throws.
        if(context instanceof OnProductClickListener){
            onProductClickListener=(OnProductClickListener)context;
        }else{
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
        }
    }
}
