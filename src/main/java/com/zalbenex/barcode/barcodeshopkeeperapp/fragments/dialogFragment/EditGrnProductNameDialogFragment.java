/*
 * Offers two actions on one GRN product record passed in through getInstance: delete it or edit
 * its name. Delete hands the record to the hosting activity through OnGrnProductClickListener,
 * which onAttach requires the host to implement, and then closes the dialog. Edit opens
 * EditProductNameDialogFragmentGrn for the same record through the fragment manager and closes
 * this dialog, so the renaming itself happens in that second dialog.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record;

public class EditGrnProductNameDialogFragment extends DialogFragment {
    /**
     * Most recent instance built by getInstance; each call replaces it.
     */
    static EditGrnProductNameDialogFragment INSTANCE;
    private Button delete_button;
    private Button editName_button;
    OnGrnProductClickListener onGrnProductClickListener;
    /**
     * A listener supplied from outside through setListnerForUpdate, rather than taken from the
     * host in onAttach.
     */
    EditProductNameDialogFragmentGrn.OnProductnameClickListener productnameClickListener;
    /**
     * Record read from the "record" argument; it stays null when the fragment has no arguments.
     */
    private Record grnProduct;

    /**
     * The second dialog, created again on each edit click.
     */
    EditProductNameDialogFragmentGrn editProductNameDialogFragmentGrn;

    public void setListnerForUpdate(EditProductNameDialogFragmentGrn.OnProductnameClickListener productnameClickListener) {
        this.productnameClickListener = productnameClickListener;
    }

    public EditGrnProductNameDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.edit_grn_product_name_dialog_fragment, container, false);
        delete_button = (Button) itemView.findViewById(R.id.delete_button);
        editName_button = (Button) itemView.findViewById(R.id.editName_button);
        if (getArguments() != null) {
            grnProduct = (Record) getArguments().getSerializable("record");
        }
        return itemView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        delete_button.setOnClickListener(view1 -> {
                Log.v("DELETE_MY", "called");
            // Passes the record from the arguments as it is; the host carries out the deletion.
            onGrnProductClickListener.deleteGrnProduct(grnProduct);
            getDialog().dismiss();
        });

        editName_button.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick (View view){
                // Shows the second dialog with this fragment's manager under the "dialog" tag
                // before dismissing this one; show commits the transaction.
                editProductNameDialogFragmentGrn = EditProductNameDialogFragmentGrn.getInstance(getContext(), grnProduct);
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                editProductNameDialogFragmentGrn.show(fragmentTransaction, "dialog");
                getDialog().dismiss();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement OnGrnProductClickListener, or attaching throws a
        // RuntimeException.
        if (!(context instanceof OnGrnProductClickListener)) {
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
        }
        onGrnProductClickListener = (OnGrnProductClickListener) context;
    }

    /**
     * Stores the record as a Serializable under "record", the key that onCreateView reads back.
     */
    public static EditGrnProductNameDialogFragment getInstance(Context context, Record record) {
        INSTANCE = new EditGrnProductNameDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("record", record);
        INSTANCE.setArguments(bundle);
        return INSTANCE;
    }

    /**
     * Hosts implement both methods, though only deleteGrnProduct is called from this dialog.
     */
    public interface OnGrnProductClickListener {
        void updateGrnProductName(Record record);

        void deleteGrnProduct(Record record);
    }
}
