/*
 * Feeds a spinner with access-tab records, showing each tab name with its first letter
 * capitalized. It holds the caller's list by reference, and getItem returns the tab name string
 * for a position.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class CustomeSpinnerSelectHomePage extends BaseAdapter {
    Context context;
    int flags[];
    LayoutInflater inflter;

    ArrayList<Record> accessTabArrayList;

    public CustomeSpinnerSelectHomePage(Context applicationContext, ArrayList<Record> accessTabArrayList) {
        this.context = applicationContext;

        this.accessTabArrayList=accessTabArrayList;

        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return accessTabArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the raw name, not the capitalized text shown in the row.
        return accessTabArrayList.get(i).getAccessTabName();
    }

    @Override
    public long getItemId(int i) {
        // The id is the record's hashCode.
        return accessTabArrayList.get(i).hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new view on every call and ignores the recycled view that is passed in.
        view = inflter.inflate(R.layout.custom_spinner_items, null);

        TextView names = (TextView) view.findViewById(R.id.textView);
        String chars = StringUtils.capitalize(accessTabArrayList.get(i).getAccessTabName());
        names.setText(chars);
        return view;
    }
}
