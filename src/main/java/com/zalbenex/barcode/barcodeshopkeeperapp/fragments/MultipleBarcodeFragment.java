/*
 * Lists several product records that match one barcode and reports the one the user picks.
 * newInstance stores the list as a Serializable argument, onCreate reads it back, onAttach binds
 * the host as listener, and onCreateView hands both to MyItemRecyclerViewAdapter, which delivers
 * the choice. The list is read in onCreate through requireArguments, so the fragment has to be
 * built with newInstance or that call throws.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.Record;

import java.util.ArrayList;

/**
 * The products that share one scanned barcode, passed under the "data" argument. The chosen one
 * goes to the host, which must implement {@link OnListFragmentInteractionListener}.
 */
public class MultipleBarcodeFragment extends Fragment {

    /**
     * Cleared in onDetach so the fragment no longer refers to the host activity after leaving it.
     */
    private OnListFragmentInteractionListener mListener;
    private ArrayList<Record> records;

    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(Record item);
    }

    public MultipleBarcodeFragment() {
    }

    public static MultipleBarcodeFragment newInstance(ArrayList<Record> records) {
        MultipleBarcodeFragment fragment = new MultipleBarcodeFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle rather than a field so the list is restored when the system
        // recreates the fragment.
        args.putSerializable("data", records);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast: the "data" key holds the ArrayList<Record> put there by newInstance.
        records = (ArrayList<Record>) requireArguments().getSerializable("data");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
        RecyclerView list = view.findViewById(R.id.multiple_barcode_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // mListener is already set here because onAttach runs before onCreateView.
        list.setAdapter(new MyItemRecyclerViewAdapter(records, mListener, getContext()));
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
