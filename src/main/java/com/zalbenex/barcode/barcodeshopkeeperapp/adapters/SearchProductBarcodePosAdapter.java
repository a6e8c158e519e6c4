/*
 * Shows product search results, each row with the product's name, selling price, MRP and stock
 * quantity, and a background colour that depends on whether an offer is present. Prices use a
 * per-weight format for measurable items with a unit code and a plain format otherwise. The held
 * list is the caller's own list: setData and filter change it in place and call
 * notifyDataSetChanged. A tap hands the row's position to OnItemClickListener, which resolves it
 * through getItemAt.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchProductBarcodePosAdapter extends RecyclerView.Adapter<SearchProductBarcodePosAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<Product> productListAdapter;


    OnItemClickListener clickListener;

    /**
     * The list must be an ArrayList because of the cast. It isn't copied, so the caller's list is
     * the one that setData and filter mutate.
     */
    public SearchProductBarcodePosAdapter(Context mContext, OnItemClickListener clickListener, List<Product> product_list) {
        this.mContext = mContext;
        this.productListAdapter = (ArrayList<Product>) product_list;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_product_recycler_view, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final Product product = productListAdapter.get(position);

        holder.product_name.setText(product.getProductName());


        String unit = null;

        // The per-weight format is used only when isActive is non-null, the item is measurable and
        // its unit isn't "NA". A null getIsMeasurable() or getMeasureUnit() uses the plain format.
        if (product.getIsActive() != null && "Y".equalsIgnoreCase(product.getIsMeasurable()) &&
                product.getMeasureUnit() != null && !product.getMeasureUnit().equalsIgnoreCase("NA")){

            // This mapping matches the ingredient adapter's except for "L", which gives "Ltr"
            // here.
            if (product.getMeasureUnit().equalsIgnoreCase("K")){
                unit = "Kg";
            }else if (product.getMeasureUnit().equalsIgnoreCase("L")){
                unit = "Ltr";
            }else if (product.getMeasureUnit().equalsIgnoreCase("U")){
                unit = "Unit";
            }else if (product.getMeasureUnit().equalsIgnoreCase("GM")){
                unit = "Gram";
            }else if (product.getMeasureUnit().equalsIgnoreCase("M")){
                unit = "Meter";
            }

            // Example: a selling price of 40.0, weight "500" and code "GM" give the Rs string
            // followed by " 40.0/ 500Gram". Weight and unit are joined with no space between them.
            String weight = product.getWeight();
            holder.sp_textview.setText(mContext.getResources().getString(R.string.Rs) +" "+ product.getSellingPrice() +"/ "+ weight + unit);

            holder.mrp_textview.setText(mContext.getResources().getString(R.string.Rs) + " " + product.getPrice() + "/ " + weight + unit);

        }else {
            // Float.toString always writes a decimal part, so a price of 40 shows as "40.0".
            holder.sp_textview.setText(mContext.getResources().getString(R.string.Rs)+" " + Float.toString(product.getSellingPrice()));
            holder.mrp_textview.setText(mContext.getResources().getString(R.string.Rs)+" " + Float.toString(product.getPrice()));
        }

        // The stock is set in both price branches, so every bound row refreshes its quantity.
        holder.stock_textview.setText(Float.toString(product.getQuantity()));





        holder.itemParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(position);

            }
        });

        // Each branch sets a colour, so a recycled row that was green is reset to white. The test
        // is case-sensitive: only "Y" gives green and "y" gives white, unlike the case-insensitive
        // measurable check above.
        if (product.getOffer_present()!= null){

            if (product.getOffer_present().equals("Y")){
                holder.itemParentLayout.setBackgroundColor(Color.GREEN);
            }
            else
            {
                holder.itemParentLayout.setBackgroundColor(Color.WHITE);
            }
        }
        else {
            holder.itemParentLayout.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        if (productListAdapter != null) {
            return productListAdapter.size();
        }
        return 0;
    }

    /**
     * Holds the five row views, looked up once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParentLayout;
        TextView mrp_textview;
        TextView sp_textview;
        TextView product_name;
        TextView stock_textview;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemParentLayout = itemView.findViewById(R.id.itemParentLayout);
            mrp_textview = itemView.findViewById(R.id.search_mrp);
            sp_textview = itemView.findViewById(R.id.search_sp);
            product_name = itemView.findViewById(R.id.search_product_name);
            stock_textview = (TextView) itemView.findViewById(R.id.search_stock);

        }
    }

    // Empties the list; no matching items are added back.
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        productListAdapter.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Clears before adding, so passing the list the adapter already holds would leave it empty.
     */
    public void setData(ArrayList<Product> productArrayList) {
        productListAdapter.clear();
        productListAdapter.addAll(productArrayList);
        notifyDataSetChanged();
    }


    /**
     * Indexes the same list the rows were bound from; a position outside 0 to getItemCount() - 1
     * throws IndexOutOfBoundsException.
     */
    public Product getItemAt(int position){
        return productListAdapter.get(position);
    }

}
