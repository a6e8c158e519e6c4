/*
 * Shows a list of product records, passed in as a serializable argument under the key "data", and
 * forwards the user's choices to the host activity. onCreate reads the records, and onAttach
 * requires the host to implement OnListFragmentInteractionListener. onCreateView then wires the
 * cancel and new-product buttons to that listener and gives both the records and the listener to
 * the row adapter.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.MyProductSameNameRecyclerViewAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record;

import java.util.ArrayList;

public class MultipleProductFragment extends Fragment {


    /**
     * Set from the host in onAttach, which throws if the host does not implement the interface.
     */
    private OnListFragmentInteractionListener mListener;
    /**
     * Stays null when the fragment was created without arguments, and is passed to the adapter as
     * it is.
     */
    private ArrayList<Record> arrayList;

    public MultipleProductFragment() {
    }


    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            arrayList = (ArrayList<Record>) getArguments().getSerializable("data");
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener){
            mListener = (OnListFragmentInteractionListener) context;
        }else {throw new RuntimeException(context.toString()+"must Implement OnListFragmentIntractionListener");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_products_samename, container, false);
        AppCompatButton cancel_button =(AppCompatButton)view.findViewById(R.id.cancel_button);
        AppCompatButton newProductButton =(AppCompatButton)view.findViewById(R.id.newProduct_button);

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast fallback is reached only when mListener is null; onAttach either sets
                // it or throws.
                if(mListener!=null) {
                    mListener.onCancelButton();
                }else {
                    Toast.makeText(getContext(),"Implement OnListFragmentInteraction Listener", Toast.LENGTH_SHORT).show();
                }
            }
        });

        newProductButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null) {
                    mListener.onNewProductButton();
                }else {
                    Toast.makeText(getContext(),"Implement OnListFragmentInteraction Listener", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Set the adapter
        Context context = view.getContext();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
       // reverseLayout is true, so the first record is drawn at the bottom and later records stack
       // above it.
       RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(),
               RecyclerView.VERTICAL,true);
        recyclerView.setLayoutManager(mLayoutManager);
        // The listener is passed to the adapter, which receives the row selections.
        recyclerView.setAdapter(new MyProductSameNameRecyclerViewAdapter(getContext(), arrayList, mListener));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),DividerItemDecoration.VERTICAL);
      recyclerView.addItemDecoration(dividerItemDecoration);


        return view;
    }



    /**
     * Implemented by the host activity. onListFragmentInteraction receives a chosen record, while
     * the other two methods match the cancel and new-product buttons.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(Record item);
        void onCancelButton();
        void onNewProductButton();
    }
}
