/*
 * Shows the product lines of one multi-store order: name, barcode, category, MRP, selling price,
 * purchase price, stock quantity and accepted quantity. Category names are not part of each item.
 * They are looked up by parent category id in the static categoryList of
 * MultiStoreOrderHistoryProductActivity, so that list has to be filled before rows bind. The
 * accepted quantity column is forced to "0" while the item's status is "0".
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.MultiStoreOrderHistoryProductActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistoryProductDetail.MultiStoreOrder;

import java.util.List;

public class  MultiStoreOrderHistoryProductAdapter extends RecyclerView.Adapter<MultiStoreOrderHistoryProductAdapter.MyViewHolder> {
    Context context;
    /**
     * The list can be null, in which case no rows are shown. It is replaced through setData.
     */
    List<MultiStoreOrder> orderList;

    public MultiStoreOrderHistoryProductAdapter(Context context, List<MultiStoreOrder> orderList) {
        this.context = context;
        this.orderList = orderList;
    }


    @Override
    public MultiStoreOrderHistoryProductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_store_order_history_product_adapter, parent, false);
        MultiStoreOrderHistoryProductAdapter.MyViewHolder viewHolder = new MultiStoreOrderHistoryProductAdapter.MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MultiStoreOrderHistoryProductAdapter.MyViewHolder holder,  final int position) {
        // The position comes from RecyclerView and stays below getItemCount.
        MultiStoreOrder multiStoreOrder = orderList.get(position);

        holder.name_TextView.setText(multiStoreOrder.getProductName());
        holder.barcode_TextView.setText(multiStoreOrder.getBarcode());
        // The id is turned into a display name at every bind, so a category added later to the
        // shared list shows up on the next rebind.
        holder.category_TextView.setText(categoryName(multiStoreOrder.getParentCategoryId()));
        // The price and quantity getters are passed straight to setText, so each returns text
        // rather than a number.
        holder.mrp_TextView.setText(multiStoreOrder.getMrp());
        holder.sp_TextView.setText(multiStoreOrder.getSellingPrice());
        holder.pp_TextView.setText(multiStoreOrder.getPurchasePrice());
        // A status of "0" shows an accepted quantity of "0", whatever the stored value. Any other
        // status, including a null one, shows getAcceptedQuantity as it stands.
        if(multiStoreOrder.getStatus()!=null && multiStoreOrder.getStatus().equalsIgnoreCase("0"))
            holder.acceptedquantityTextView.setText("0");
        else
            holder.acceptedquantityTextView.setText(multiStoreOrder.getAcceptedQuantity());

        holder.stock_TextView.setText(multiStoreOrder.getQuantity());

    }

    @Override
    public int getItemCount() {
        return orderList != null ? orderList.size() : 0;
    }

    /**
     * Caches the row's views once per inflated layout, so binding needs no repeated findViewById
     * calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name_TextView;
        TextView category_TextView;
        TextView sp_TextView;
        TextView stock_TextView;
        LinearLayout productinfoLayout;
        TextView barcode_TextView;
        TextView mrp_TextView;
        TextView isActive_TextView;
        TextView time_TextView;
        TextView pp_TextView;
        TextView acceptedquantityTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            name_TextView = itemView.findViewById(R.id.product_info_name);
            category_TextView = itemView.findViewById(R.id.product_info_category);

            mrp_TextView = itemView.findViewById(R.id.product_info_mrp);
            sp_TextView = itemView.findViewById(R.id.product_info_sp);
            barcode_TextView = itemView.findViewById(R.id.product_info_barcode);
            stock_TextView = itemView.findViewById(R.id.product_info_stock);
            productinfoLayout=itemView.findViewById(R.id.productinfo);
            pp_TextView =itemView.findViewById(R.id.product_info_pp);
            acceptedquantityTextView = itemView.findViewById(R.id.acceptedquantitytextview);

        }
    }

    /**
     * Swaps the backing list and asks for every row to be redrawn.
     */
    public void setData(List<MultiStoreOrder> list) {
        this.orderList = list;
        notifyDataSetChanged();
    }

    /**
     * Scans the shared category list in order and returns the name of the first entry whose id
     * equals catergoryId, ignoring case. With no match the result is "NA". For example, a list
     * holding ids "3" and "7" with catergoryId "7" stops at the second entry and returns its name.
     * With catergoryId "9" the loop ends and "NA" comes back.
     */
    private String categoryName(String catergoryId)
    {
        String nameCategory = "NA";

        Log.i("categoryName", "");

        // The static list is read again on each pass, so its size and order are taken at call
        // time.
        for (int i = 0; i< MultiStoreOrderHistoryProductActivity.categoryList.size(); i++){


            if(MultiStoreOrderHistoryProductActivity.categoryList.get(i).getCategoryId().equalsIgnoreCase(catergoryId))
            {
                nameCategory = MultiStoreOrderHistoryProductActivity.categoryList.get(i).getName();
                Log.i("categoryName", "" +  MultiStoreOrderHistoryProductActivity.categoryList.get(i).getName());
                // Stops at the first match, so if ids repeat, the earlier entry's name wins.
                break;
            }

        }
        return nameCategory;
    }
}
