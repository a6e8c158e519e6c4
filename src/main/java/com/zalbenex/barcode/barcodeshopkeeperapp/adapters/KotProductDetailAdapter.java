/*
 * Lists the ingredient products of one KOT, with each name and a quantity followed by a unit
 * label. setData replaces the list and redraws all rows.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotProduct.IngredientProduct;

import java.util.List;

public class KotProductDetailAdapter extends RecyclerView.Adapter<KotProductDetailAdapter.MyViewHolder> {

    Context context;
    List<IngredientProduct> kotProductList;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView productName_Textview, productQuantity_Textview;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            productName_Textview = (TextView) itemView.findViewById(R.id.productnamekotdetail);
            productQuantity_Textview = (TextView) itemView.findViewById(R.id.productnquantitykotdetail);

        }
    }

    public KotProductDetailAdapter(Context context, List<IngredientProduct> kotProductList) {
        this.context = context;
        this.kotProductList = kotProductList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.kot_product_detail_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final IngredientProduct ingredientProduct = kotProductList.get(position);

        holder.productName_Textview.setText(ingredientProduct.getProductName());

        // Needs a non-null measure unit. "NA", matched ignoring case, shows the bare quantity.
        // Other codes are matched exactly, so quantity 500 with "GM" reads "500 Gram", and an
        // unknown or lower-case code gets "U".
        if (ingredientProduct.getMeasureUnit().equalsIgnoreCase("NA")) {
            holder.productQuantity_Textview.setText(String.valueOf(ingredientProduct.getQuantity()));
        } else {
            String measurngUnitname = ingredientProduct.getMeasureUnit();
            String name = "U";
            if (measurngUnitname.equals("K")) {
                name = "Kg";
            } else if (measurngUnitname.equals("L")) {
                name = "Ltr";
            } else if (measurngUnitname.equals("GM")) {
                name = "Gram";
            } else if (measurngUnitname.equals("M")) {
                name = "M";
            } else {
                name = "U";
            }
            // The quantity is joined by string concatenation, so it appears in its default string
            // form with the unit label after one space.
            holder.productQuantity_Textview.setText(ingredientProduct.getQuantity() + " " + name);

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding never runs before data is set.
        if (kotProductList != null) {
            return kotProductList.size();
        } else
            return 0;
    }

    public void setData(List<IngredientProduct> kotProductList) {
        // Stores the given list itself, so later changes the caller makes to it show only after
        // another notify call.
        this.kotProductList = kotProductList;
        notifyDataSetChanged();
    }
}
