/*
 * Lists the ingredients of one product, showing each ingredient's name, its quantity scaled by a
 * multiplier given at construction, and a readable unit. Each row has a delete button that asks
 * for confirmation and then hands the ingredient id and row position to the host's listener. Each
 * row also has an edit button that opens the insert/update dialog, pre-filled with the row's
 * values and the adapter's ingredient category id. setData swaps the whole list.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.InsertUpdateProductIngrediantsDialogfragment;

import java.util.List;

public class IngredientAdapter extends RecyclerView.Adapter<IngredientAdapter.MyViewHolder> {

    Context context;
    List<com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.Record> ingredientList;
    /**
     * Multiplier applied to each ingredient quantity before display, fixed for the adapter's
     * lifetime.
     */
    float quantity;
    IngredientAdapter.productIngredientOnClickListener productIngredientOnClickListener;
    FragmentManager fragmentManager;
    String ingredientCategoryId;
    public IngredientAdapter(Context context, List<com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.Record> ingredientList, float quantity, IngredientAdapter.productIngredientOnClickListener productIngredientOnClickListener, FragmentManager fragmentManager, String ingredientCategoryId) {
        this.context = context;
        this.ingredientList = ingredientList;
        this.quantity = quantity;
        this.productIngredientOnClickListener = productIngredientOnClickListener;
        this.fragmentManager=fragmentManager;
        this.ingredientCategoryId=ingredientCategoryId;
    }
    @Override
    public IngredientAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        View view=layoutInflater.inflate(R.layout.ingrediant_adapter,parent,false);
        IngredientAdapter.MyViewHolder myViewHolder=new IngredientAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(IngredientAdapter.MyViewHolder holder, final int position) {
        final com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.Record record=ingredientList.get(position);
        holder.ingredient_Name_TextView.setText(record.getProductName());
        // Shown to two decimals in the default locale; for example, quantity 0.25 with multiplier
        // 4 shows 1.00.
        holder.ingredient_Quantity_TextView.setText(String.format("%.2f",(record.getIngredientQuantity()*quantity)));
        String unit=null;
        // Maps measure-unit codes case-insensitively to labels; a code other than K, L, U, GM or M
        // leaves unit null. A null code makes equalsIgnoreCase throw.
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
       // The adapter does not remove the row itself; the row stays until the host changes the
       // list, for example through setData.
       holder.delete_Product_Ingredient_ImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context)
                        .setTitle("Are you sure?")
                        .setMessage("You Want to delete Ingredient.")
                        .setPositiveButton("Yes", (dialog, which) -> {
                            // Position is the value captured when the row was bound, not re-read
                            // at click time.
                            productIngredientOnClickListener.deleteIngredient(record.getIngredientId(),position);
                            dialog.dismiss();
                        })
                        .setNegativeButton("No", (dialog, which) -> dialog.dismiss()).show();
            }
        });
        holder.edit_Product_Ingredient_ImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The dialog gets the record's unscaled quantity, so it edits the stored value
               // rather than the multiplied one shown in the row.
               InsertUpdateProductIngrediantsDialogfragment insertUpdateProductIngrediantsDialogfragment=InsertUpdateProductIngrediantsDialogfragment.getInstance(context,record.getProductId(),record.getIngredientId(),record.getProductName(),record.getIngredientQuantity(),record.getMeasureUnit(),ingredientCategoryId);
                FragmentTransaction transaction=fragmentManager.beginTransaction();
                insertUpdateProductIngrediantsDialogfragment.show(transaction,"dialog");
            }
        });
    }

    @Override
    public int getItemCount() {
            if(ingredientList!=null){
                // Logs the size at verbose level on every call, and RecyclerView calls this often.
                Log.v("ingredients","getcount"+ingredientList.size());
                return  ingredientList.size();
            }
        return 0;
    }
    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setData(List<com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.Record> ingredientList) {
        this.ingredientList=ingredientList;
        this.notifyDataSetChanged();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView ingredient_Name_TextView,ingredient_Quantity_TextView,ingredient_Unit_TextView;
        ImageButton edit_Product_Ingredient_ImageButton,delete_Product_Ingredient_ImageButton;
        public MyViewHolder(View view) {
            super(view);
            ingredient_Name_TextView = (TextView) view.findViewById(R.id.ingredientname);
            ingredient_Quantity_TextView = (TextView) view.findViewById(R.id.ingredientquantity);
            ingredient_Unit_TextView=(TextView) view.findViewById(R.id.ingredientunit);
            delete_Product_Ingredient_ImageButton=(ImageButton) itemView.findViewById(R.id.deleteproductingredient);
            edit_Product_Ingredient_ImageButton=(ImageButton) itemView.findViewById(R.id.editproductingredient);

        }
    }
    /**
     * Implemented by the host screen. deleteIngredient receives the ingredient id and the adapter
     * position of the tapped row.
     */
    public interface productIngredientOnClickListener {
        void editIngredient(int IngredientId);
        void deleteIngredient(int IngredientId, int Position);
    }
}
