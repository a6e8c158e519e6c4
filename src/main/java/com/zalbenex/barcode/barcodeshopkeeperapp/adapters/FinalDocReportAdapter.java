/*
 * A RecyclerView adapter that always reports zero items, so RecyclerView never asks it to create
 * or bind a row. Its holder looks up the same free_product_info view ids as the holder in
 * FreeProductInfoAdapter, so it expects that layout.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;

public class FinalDocReportAdapter extends RecyclerView.Adapter<FinalDocReportAdapter.MyViewHolder> {
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With a count of zero, RecyclerView calls neither onCreateViewHolder nor
        // onBindViewHolder.
        return 0;
    }

    /**
     * The name, category, prices, barcode, active flag, stock and purchase-price views and the
     * layout are found by id when the holder is built.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name_TextView,category_TextView, mrp_TextView,sp_TextView,barcode_TextView,isActive_TextView,pp_TextView,added_From_TextView,time_TextView,stock_TextView;
        LinearLayout productinfoLayout;
        ImageButton edit_Product_ImageButton,delete_Product_ImageButton;
        public MyViewHolder(View itemView) {
            super(itemView);
            name_TextView = (TextView) itemView.findViewById(R.id.free_product_info_name);
            category_TextView = (TextView) itemView.findViewById(R.id.free_product_info_category);
            mrp_TextView = (TextView) itemView.findViewById(R.id.free_product_info_mrp);
            sp_TextView = (TextView) itemView.findViewById(R.id.free_product_info_sp);
            barcode_TextView = (TextView) itemView.findViewById(R.id.free_product_info_barcode);
            isActive_TextView = (TextView) itemView.findViewById(R.id.free_product_info_isactive);
            stock_TextView = (TextView) itemView.findViewById(R.id.free_product_info_stock);
            productinfoLayout = (LinearLayout) itemView.findViewById(R.id.freeproductinfo);
            pp_TextView=(TextView)itemView.findViewById(R.id.free_product_info_pp);
        }
    }
}
