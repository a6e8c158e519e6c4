/*
 * Each row is a CheckBox inflated from category_pop_item, and each check change writes
 * selectedItems at that row's position. The choices therefore live in the array, not in the
 * recycled views. The array is sized from the list at construction and indexed the same way.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;

import java.util.List;

/**
 * Multi-select list of category names for CreateCategory's pop-up. The host reads
 * selectedItems[i] for each name after "Save".
 */
public class Category_pop_adapter extends BaseAdapter {

    private final Context context;
    private final List<String> items;
    /**
     * Runs parallel to items: selectedItems[i] is the state of items.get(i), and every entry
     * starts false.
     */
    public boolean[] selectedItems;

    public Category_pop_adapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        this.selectedItems = new boolean[items.size()];
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so every part of the row is reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.category_pop_item, parent, false);
        }
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.categorypopcheckbox);
        // The listener is cleared first, so setting the recycled row's state does not toggle
        // another position.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(items.get(position));
        checkBox.setChecked(selectedItems[position]);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is the final parameter captured at bind time. The listener is replaced
                // on each bind, so it always matches the row's current item.
                selectedItems[position] = isChecked;
            }
        });
        return convertView;
    }
}
