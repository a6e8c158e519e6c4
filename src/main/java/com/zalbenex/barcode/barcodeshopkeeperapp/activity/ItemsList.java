/*
 * Shows the records stored under the PRODUCT_LIST key of a DataContainer in a list, through a
 * ListItemAdapter that reports item actions to the hosting activity. The host must implement
 * OnItemActionListener. A fragment is attached before it is created, so the cast in onAttach runs
 * before onCreate builds the adapter, and the adapter receives a non-null listener.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.helper.DataContainer;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Received_product.Record;

import java.util.List;

public class ItemsList extends ListFragment {

    List<Record> dataList;
    ListItemAdapter adapter;
    DataContainer dataContainer;

    OnItemActionListener mCallback;

    /**
     * Callbacks the host receives, each with the list position of the affected row.
     */
    public interface OnItemActionListener {
        void onItemSelected(int position);
        void onItemDelete(int position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataContainer=new DataContainer(getContext());
        dataList = dataContainer.getList("PRODUCT_LIST");
        adapter = new ListItemAdapter(getContext(), dataList,mCallback);
        setListAdapter(adapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            mCallback = (OnItemActionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    /**
     * Taps on a row are not handled here.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

    }
}
