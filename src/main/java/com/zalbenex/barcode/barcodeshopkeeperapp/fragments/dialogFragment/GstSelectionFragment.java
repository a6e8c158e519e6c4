/*
 * Shows a dialog listing GST rates for one Record and hands the chosen rate back to the hosting
 * activity. getInstance puts the record into the arguments bundle. onCreateView reads it back, and
 * onViewCreated passes its current GST to GstGrnAdapter, which calls onItemgstItemClick when a row
 * is tapped. That callback writes the rate into the record, passes the record to the listener
 * captured in onAttach, and closes the dialog.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.GstGrnAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record;

public class GstSelectionFragment extends DialogFragment implements GstGrnAdapter.GstClickListner {

    //Notifies the host when a GST rate is selected on this screen
    public interface OnGstClickListener {
        void onGstSelectedListener(Record record);
    }



    /*
     * OVERRIDE Methods
     * LIFE CYCLE Methods
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {
        View dlgView = inflater.inflate(R.layout.edit_grn_gst_fragment, containerView);
        if (getArguments() != null) {
            // The key "record" must match the one written in getInstance; without arguments
            // grnRecord stays as it was.
            grnRecord = (Record) getArguments().getSerializable("record");
        }
        return dlgView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so grnRecord has already been read from the arguments here.
        GstGrnAdapter gstGrnAdapter = new GstGrnAdapter(this, getContext(),grnRecord.getGst());
        gstRecyclerView = view.findViewById(R.id.gstRecyclerView);
        ImageButton dissmissDialog = view.findViewById(R.id.dissmissDialog);
        dissmissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        gstRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(gstRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        gstRecyclerView.addItemDecoration(dividerItemDecoration);
        gstRecyclerView.setHasFixedSize(true);
        // Stable ids let RecyclerView keep row identity across adapter updates, provided the
        // adapter returns real ids from getItemId.
        gstGrnAdapter.setHasStableIds(true);
        gstRecyclerView.setAdapter(gstGrnAdapter);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Taps outside the window do not close it, so the close button and a rate selection remain
        // the usual ways out; the back key still cancels by default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /*
     * LIFE CYCLE Methods
     * OVERRIDE Methods
     * */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnGstClickListener, or attaching fails at once with a
        // RuntimeException.
        if (context instanceof OnGstClickListener) {
            onClickListener = (OnGstClickListener) context;
        } else {
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
        }
    }


    /*
     * CUSTOM Methods
     * INSTANCE Methods
     * */

    //Last instance created by getInstance
    static GstSelectionFragment INSTANCE;

    Dialog dialog;
    OnGstClickListener onClickListener;
    RecyclerView gstRecyclerView;

    private Record grnRecord;

    /**
     * Storing the record in the arguments bundle lets the framework restore it when it recreates
     * the fragment.
     */
    public static GstSelectionFragment getInstance(Context context, Record record) {
        INSTANCE = new GstSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("record", record);
        INSTANCE.setArguments(bundle);
        return INSTANCE;
    }

    //Instances are created through getInstance
    public GstSelectionFragment() {

    }

    @Override
    public void onItemgstItemClick(String gst) {
        // The tapped rate arrives as text and is parsed, so "18" becomes 18; text that is not an
        // integer throws NumberFormatException. The record is updated before the listener is told,
        // so the listener receives the new rate.
        grnRecord.setGst(Integer.valueOf(gst));
        onClickListener.onGstSelectedListener(grnRecord);
        getDialog().dismiss();
    }
}
