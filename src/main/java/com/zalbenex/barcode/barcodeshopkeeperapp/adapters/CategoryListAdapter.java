/*
 * Shows shop categories as cards with their names, and tapping a card passes that category's id to
 * the OnCategoryClickListener. The list comes from the constructor and can be replaced with
 * setData, which rebinds every row. A null list gives zero rows.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.MyViewHolder> {

    List<Record> categoryList;
    OnCategoryClickListener onCategoryClickListener;
    Context context;

    public CategoryListAdapter(Context context, List<Record> categoryList, OnCategoryClickListener onCategoryClickListener) {
        this.context = context;
        this.categoryList = categoryList;
        this.onCategoryClickListener = onCategoryClickListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_recycler_view, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryListAdapter.MyViewHolder holder, int position) {



        // Final so the click listener below can capture the record bound to this row.
        final Record record = categoryList.get(position);
        holder.categoryNameTextView.setText( record.getName());

        holder.cardView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
               // Passes only the category id string, not the record.
               onCategoryClickListener.onCategoryClick(record.getCategoryId());
            }


        });



    }

    @Override
    public int getItemCount() {
        if ( categoryList != null ){
            return categoryList.size();

        }
        return 0;
    }

    /**
     * Keeps the given list reference and redraws all rows, because no item-level change is
     * reported.
     */
    public void setData(List<Record> arrayList){
        this.categoryList = arrayList;
        notifyDataSetChanged();
    }

    public interface OnCategoryClickListener{
        void onCategoryClick(String categoryId);
    }

    /**
     * Finds the name text, card and image views once per inflated row; binding only sets the name
     * and the click listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView categoryNameTextView;
        CardView cardView;
        ImageView imageView;
        String imageUrl;

        public MyViewHolder(View view) {
            super(view);
            categoryNameTextView = view.findViewById(R.id.billingcategoryname);
            cardView = view.findViewById(R.id.favoriteproductcardlayout);
            imageView = view.findViewById(R.id.categoryimage);

        }
    }
}
