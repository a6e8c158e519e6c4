/*
 * Lists ingredient search results from a product table, showing each record's name and quantity
 * and a label for its unit. onBindViewHolder turns a short unit code into that label. A tap on a
 * row passes its position to OnIngredientItemClickListener, which resolves it through getItemAt
 * against the same list. The list given to the constructor is held and changed in place by setData
 * and filter, and each of them ends with notifyDataSetChanged so that positions and rows stay in
 * step.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.IngredientFromProductTable.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchIngredientFromProductTableAdapter extends RecyclerView.Adapter<SearchIngredientFromProductTableAdapter.MyViewHolder> {

    Context mContext;

    ArrayList<Record> ingredientListAdapter;

    SearchIngredientFromProductTableAdapter.OnIngredientItemClickListener clickListener;

    /**
     * The cast requires an ArrayList, and the list isn't copied, so later changes made by setData
     * and filter reach the caller's list too.
     */
    public SearchIngredientFromProductTableAdapter(Context mContext, List<Record> product_list, SearchIngredientFromProductTableAdapter.OnIngredientItemClickListener clickListener) {
        this.mContext = mContext;
        this.ingredientListAdapter = (ArrayList<Record>) product_list;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public SearchIngredientFromProductTableAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_ingredient_recycler_view, parent, false);
        SearchIngredientFromProductTableAdapter.MyViewHolder viewHolder = new SearchIngredientFromProductTableAdapter.MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchIngredientFromProductTableAdapter.MyViewHolder holder, final int position) {
        // Every text view is set on each bind, including the unit below, so nothing from a
        // recycled row carries over.
        final Record product = ingredientListAdapter.get(position);

        holder.product_name.setText(product.getProductName());

        holder.stock_textview.setText(product.getQuantity());

        String unit = null;

        // A null getIsMeasurable() or getMeasureUnit() shows no unit. A
        // unit appears only for measurable items whose unit code isn't "NA". Codes compare
        // case-insensitively, so "k" and "K" both give "Kg".
        if ("Y".equalsIgnoreCase(product.getIsMeasurable()) &&
                product.getMeasureUnit() != null && !product.getMeasureUnit().equalsIgnoreCase("NA")){

            // Only the codes K, L, U, GM and M are mapped, and each is compared as a whole code.
            // For example, "KG" matches none of them and leaves unit null.
            if (product.getMeasureUnit().equalsIgnoreCase("K")){
                unit = "Kg";
            }else if (product.getMeasureUnit().equalsIgnoreCase("L")){
                unit = "Liter";
            }else if (product.getMeasureUnit().equalsIgnoreCase("U")){
                unit = "Unit";
            }else if (product.getMeasureUnit().equalsIgnoreCase("GM")){
                unit = "Gram";
            }else if (product.getMeasureUnit().equalsIgnoreCase("M")){
                unit = "Meter";
            }
        }
        // An unlisted unit code, or an item that shows no unit, leaves unit null, which clears
        // the unit a recycled row may still show.
        holder.unit_textview.setText(unit);

        // The captured position refers to the current list. It stays valid because every change to
        // the list calls notifyDataSetChanged, which rebinds all rows.
        holder.itemParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(position);

            }
        });
    }

    /**
     * A null list counts as empty here rather than failing, although setData and filter still need
     * it to be non-null.
     */
    @Override
    public int getItemCount() {
        if (ingredientListAdapter != null) {
            return ingredientListAdapter.size();
        }
        return 0;
    }

    /**
     * Caches the four row views once per inflated row so that binding only sets their contents.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParentLayout;
        TextView unit_textview;
        TextView stock_textview;
        TextView product_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemParentLayout = itemView.findViewById(R.id.itemParentLayout);
            stock_textview = itemView.findViewById(R.id.ingredient_search_stock);
            unit_textview = itemView.findViewById(R.id.ingredient_search_unit);
            product_name = itemView.findViewById(R.id.ingredient_search_product_name);
        }
    }

    // Empties the list; no matching items are added back.
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        ingredientListAdapter.clear();
        notifyDataSetChanged();
    }

    public interface OnIngredientItemClickListener {
        void onClick(int position);
    }

    /**
     * Clears first, so the argument must not be the list the adapter already holds, or the result
     * is empty.
     */
    public void setData(ArrayList<Record> productArrayList) {
        ingredientListAdapter.clear();
        ingredientListAdapter.addAll(productArrayList);
        notifyDataSetChanged();
    }

    /**
     * Indexes the same list the rows show; a position outside 0 to getItemCount() - 1 throws
     * IndexOutOfBoundsException.
     */
    public Record getItemAt(int position){
        return ingredientListAdapter.get(position);
    }


}
