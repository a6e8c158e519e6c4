/*
 * Shows a list of GrnExtraPaidTransactionInfo records in a RecyclerView, with a button that
 * dismisses the dialog. The list comes in through the constructor and is kept only in a field, not
 * in the arguments or saved state. It therefore lives exactly as long as this fragment instance.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SettleExtraPaidGrnAdaptor;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnExtraPaidTransactionInfo.Record;

import java.util.List;

/**
 * Read-only list of the GRN invoices settled against an extra paid amount, or of the transactions
 * of one settlement, with a close button.
 */
public class SettleExtraPaidGrnDialogFragment extends DialogFragment {

    private List<Record> grnExtraPaidTransactionList;

    /**
     * Used by the fragment manager when it re-creates the dialog; the list is then null.
     */
    public SettleExtraPaidGrnDialogFragment() {
    }

    /**
     * Callers pass the records here; the adapter receives this list directly in onCreateView.
     */
    public SettleExtraPaidGrnDialogFragment(List<Record> grnExtraPaidTransactionList) {
        this.grnExtraPaidTransactionList = grnExtraPaidTransactionList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the window the Holo dialog theme without an action bar, like the other dialogs
        // here.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.settle_extra_paid_grn_dialog, container, false);
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.settledGrnRecyclerView);
        ImageButton closeButton = (ImageButton) itemView.findViewById(R.id.closeSettledGrnDialog);
        // A vertical list, one row per record.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new SettleExtraPaidGrnAdaptor(grnExtraPaidTransactionList));
        closeButton.setOnClickListener(v -> dismiss());
        // Re-created by the fragment manager, the dialog has lost its list and closes.
        if (savedInstanceState != null && grnExtraPaidTransactionList == null) {
            dismiss();
        }
        return itemView;
    }
}
