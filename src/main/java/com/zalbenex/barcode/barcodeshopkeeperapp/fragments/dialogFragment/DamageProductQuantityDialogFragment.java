/*
 * Lets the user change the quantity of one PosProducts item and returns the updated item to the
 * host activity. getInstance puts the product into arguments as a Serializable, and onCreate reads
 * it back. onCreateView prefills the field with either the measured quantity or the piece count
 * and wires the confirm and dismiss buttons. Confirm parses the text, writes it into the product
 * and calls onEditQuantityDone before dismissing. onAttach requires the host to implement
 * OnClickListener.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;

public class DamageProductQuantityDialogFragment extends DialogFragment {
    EditText damageProductQuantityEditText;
    Button button;
    PosProducts posProducts;
    OnClickListener onClickListener;
    /**
     * Last parsed or defaulted quantity, overwritten on every confirm.
     */
    float  changeQty=0;
    ImageButton dismissDamageProductEditQuantity;
    String productQuantity;
    static DamageProductQuantityDialogFragment INSTANCE;

    public interface OnClickListener {
        void onEditQuantityDone(PosProducts product);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL,android.R.style.Theme_Holo_Dialog_NoActionBar);
        if(getArguments()!=null) {
            // Read here so the product is ready before onCreateView uses it to prefill the field.
            posProducts = (PosProducts) getArguments().getSerializable("posProducts");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.damage_product_quantity_dialog_fragment,container);
        damageProductQuantityEditText=view.findViewById(R.id.damageproductquantity);
        button=view.findViewById(R.id.damageproductbutton);
        dismissDamageProductEditQuantity=view.findViewById(R.id.dismissdamageproductqtyedit);


        // Measurable items, flagged "Y" with a unit other than "NA", edit needQuantity; all other
        // items edit the whole-item count.
        if(posProducts.getIsMeasurable().equals("Y")&&!posProducts.getMeasureUnit().equals("NA")) {
            damageProductQuantityEditText.setText(Float.toString(posProducts.getNeedQuantity()));
        }else{
            damageProductQuantityEditText.setText(Float.toString(posProducts.getCount()));
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unparsable text is rejected: nothing is submitted and the dialog stays open.
                if (!TextUtils.isEmpty(damageProductQuantityEditText.getText())) {
                    try {
                        changeQty = Float.parseFloat(damageProductQuantityEditText.getText().toString());
                    } catch (NumberFormatException exp) {
                        exp.printStackTrace();
                        return;
                    }
                }else{
                    // An emptied field falls back to the product's current value, so confirming it
                    // keeps the edited quantity as it was.
                    if(posProducts.getIsMeasurable().equals("Y")&&!posProducts.getMeasureUnit().equals("NA")){
                        changeQty=posProducts.getNeedQuantity();
                    }else{
                        changeQty=posProducts.getCount();
                    }

                }

                // Measured item: "2.5" sets needQuantity to 2.5 and count to 1. Counted item:
                // "3.9" is truncated to count 3, and needQuantity is set to 1.
                if (!posProducts.getMeasureUnit().equalsIgnoreCase("NA") && posProducts.getIsMeasurable().equalsIgnoreCase("y")) {
                    posProducts.setNeedQuantity(changeQty);
                    posProducts.setCount(1);
                } else {
                    posProducts.setCount((int) (changeQty));
                    posProducts.setNeedQuantity(1f);
                }
                // Debug logs of the parsed value and the resulting count and quantity.
                Log.v("qty","is"+changeQty);

                Log.v("qty","is"+posProducts.getCount());
                Log.v("qty","is"+posProducts.getNeedQuantity());


                // The product from arguments, now changed, is passed back with both count and
                // needQuantity set.
                onClickListener.onEditQuantityDone(posProducts);
                dismiss();
            }
        });
        dismissDamageProductEditQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public static DamageProductQuantityDialogFragment getInstance(Context context, PosProducts posProducts) {
        DamageProductQuantityDialogFragment fragment = new DamageProductQuantityDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("posProducts",posProducts);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnClickListener or attaching throws.
        if(context instanceof OnClickListener){
            onClickListener=(OnClickListener)context;
        }else {
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
        }

    }

}
