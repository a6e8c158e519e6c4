/*
 * Read-only list of ingredients for a report. Each row shows the ingredient name, its quantity
 * times a multiplier fixed at construction, and a readable unit label, with no buttons or
 * callbacks; setData swaps the whole list and redraws it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;

import java.util.List;

public class IngredientReportAdapter extends RecyclerView.Adapter<IngredientReportAdapter.MyViewHolder> {

    Context context;
    List<com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.Record> ingredientList;
    /**
     * Multiplier applied to every ingredient quantity before display.
     */
    float quantity;

    public IngredientReportAdapter(Context context, List<com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.Record> ingredientList, float quantity) {
        this.context = context;
        this.ingredientList = ingredientList;
        this.quantity = quantity;
    }
    @Override
    public IngredientReportAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        View view=layoutInflater.inflate(R.layout.ingrediant_report_adapter,parent,false);
        IngredientReportAdapter.MyViewHolder myViewHolder=new IngredientReportAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(IngredientReportAdapter.MyViewHolder holder, int position) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.Record record=ingredientList.get(position);
        holder.ingredient_Name_TextView.setText(record.getProductName());
        // Two decimals in the default locale; for example, 1.5 times 3 shows 4.50.
        holder.ingredient_Quantity_TextView.setText(String.format("%.2f",(record.getIngredientQuantity()*quantity)));
        String unit=null;
        // Same case-insensitive code-to-label mapping as IngredientAdapter. Any other code leaves
        // unit null, and a null code makes equalsIgnoreCase throw.
        if(record.getMeasureUnit().equalsIgnoreCase("K")) {
            unit="Kg";
        }
        else if(record.getMeasureUnit().equalsIgnoreCase("L")) {
            unit="Liter";
        }
        else if(record.getMeasureUnit().equalsIgnoreCase("U")){
            unit="Unit";
        }
        else if(record.getMeasureUnit().equalsIgnoreCase("GM")){
            unit="Gram";
        }
        else if(record.getMeasureUnit().equalsIgnoreCase("M")) {
            unit="M";
        }
        holder.ingredient_Unit_TextView.setText(unit);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (ingredientList != null) {

                return ingredientList.size();

        }
        return 0;
    }
    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.Record> ingredientList) {

        this.ingredientList = ingredientList;

        this.notifyDataSetChanged();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView ingredient_Name_TextView,ingredient_Quantity_TextView,ingredient_Unit_TextView;
        public MyViewHolder(View view) {
            super(view);
            ingredient_Name_TextView = (TextView) view.findViewById(R.id.ingredientnamereport);
            ingredient_Quantity_TextView = (TextView) view.findViewById(R.id.ingredientquantityreport);
            ingredient_Unit_TextView=(TextView) view.findViewById(R.id.ingredientunitreport);

        }
    }
}
