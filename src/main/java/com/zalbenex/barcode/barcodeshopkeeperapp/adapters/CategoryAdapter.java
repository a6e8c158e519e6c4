/*
 * Lists shop categories with name, description and a switch that is on when home delivery is "Y".
 * Each view holder is itself the switch's listener and hands the switch to the
 * CategoryClickListener when it is toggled. The row position travels on the switch as a tag, so
 * the receiver can find the category from the view alone. The list is given at construction and
 * must not be null.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {
    Context myContext;
    CategoryClickListener listener;
    /**
     * getItemCount calls size on this list without a null check.
     */
    ArrayList<Record> categoryStatusArrayList;


    /**
     * The raw ArrayList is assigned unchecked, so any element that is not a Record fails with
     * ClassCastException when its row is bound.
     */
    public CategoryAdapter(Context context, ArrayList arrayList,CategoryClickListener listener) {

        this.myContext=context;
        this.categoryStatusArrayList=arrayList;
        this.listener = listener;


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.MyViewHolder holder, int position) {


            Record category=categoryStatusArrayList.get(position);

            holder.categoryNameView.setText(category.getName());
            holder.categoryDiscription.setText(category.getCategoryDescription());

        // A recycled holder still has its listener attached from the previous bind, so setting the
        // switch for this row would otherwise report a toggle.
        holder.categorystatusButton.setOnCheckedChangeListener(null);
        // The home-delivery flag must be non-null; any value other than "Y", in any letter case,
        // turns the switch off.
        if(category.getHomeDelivery().equalsIgnoreCase("Y"))
        {
            // The listener is detached while binding, so setChecked here does not call it.
            holder.categorystatusButton.setChecked(true);
        }
        else
        {
            holder.categorystatusButton.setChecked(false);
        }

        // The row position is stored on the switch so the listener can find the category from the
        // view alone. The listener is attached again only after the tag is set.
        holder.categorystatusButton.setTag(R.id.item_pos, position);
        holder.categorystatusButton.setOnCheckedChangeListener(holder);

    }

    @Override
    public int getItemCount() {
        return categoryStatusArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener
    {

        TextView categoryNameView,categoryDiscription;
        SwitchCompat categorystatusButton;


        public MyViewHolder(View itemView) {
            super(itemView);

            categoryNameView = (TextView) itemView.findViewById(R.id.categoryNameView);

            categorystatusButton=(SwitchCompat) itemView.findViewById(R.id.categoryStatusButton);
            categoryDiscription=(TextView) itemView.findViewById(R.id.categoryDescription);

            // Also attached once here; binding detaches and reattaches it around each setChecked.
            categorystatusButton.setOnCheckedChangeListener(this);




        }

        /**
         * Only the category switch is forwarded. The new checked state is not passed on, so the
         * receiver reads it, and the position tag, from the button.
         */
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            switch (compoundButton.getId()) {
                case R.id.categoryStatusButton:
                    listener.onItemClick(compoundButton);

                default:
                    break;
            }

        }

    }

    /**
     * Receives the toggled switch as a plain View.
     */
    public interface CategoryClickListener {
        void onItemClick(View v);
    }
}
