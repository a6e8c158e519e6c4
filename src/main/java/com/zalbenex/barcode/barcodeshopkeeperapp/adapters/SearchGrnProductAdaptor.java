/*
 * Shows GRN product search results in a RecyclerView, one search_product_recycler_view row per
 * record, with its name, selling price and MRP. The adapter holds the caller's list itself rather
 * than a copy, so setData and filter change that shared list and then call notifyDataSetChanged to
 * rebind every row. A tap on a row reports only its position to OnGrnItemClickListener. The
 * listener then looks the record up through getItemAt, which reads the same list the row was bound
 * from.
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchGrnProductAdaptor extends RecyclerView.Adapter<SearchGrnProductAdaptor.MyViewHolder>{

    Context mContext;
    ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record> grnProductListAdapter;
    SearchGrnProductAdaptor.OnGrnItemClickListener onGrnItemClickListener;

    /**
     * The list must be an ArrayList because of the cast, and it isn't copied, so the caller and
     * the adapter share one object. A null list gives zero rows in getItemCount, but setData and
     * filter both dereference it.
     */
    public SearchGrnProductAdaptor(Context mContext, SearchGrnProductAdaptor.OnGrnItemClickListener onGrnItemClickListener,
                                   List<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record> grn_Product_list) {
        this.mContext = mContext;
        this.onGrnItemClickListener = onGrnItemClickListener;
        this.grnProductListAdapter = (ArrayList<Record>) grn_Product_list;

    }

    @NonNull
    @Override
    public SearchGrnProductAdaptor.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_product_recycler_view, parent, false);
        SearchGrnProductAdaptor.MyViewHolder viewHolder = new SearchGrnProductAdaptor.MyViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchGrnProductAdaptor.MyViewHolder holder, final int position) {

        // Rows are recycled, so every view set here overwrites what an earlier record left in the
        // holder.
        final com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record record = grnProductListAdapter.get(position);

        holder.product_name.setText(record.getProductName());

        holder.sp_textview.setText(record.getSellingPrice());
        holder.mrp_textview.setText(record.getMrp());

        // The position is fixed at bind time. It stays correct because every list change goes
        // through notifyDataSetChanged, which rebinds all rows with fresh positions.
        holder.itemParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGrnItemClickListener.onClickGrnProduct(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (grnProductListAdapter != null) {
            return grnProductListAdapter.size();
        }

        return 0;
    }

    /**
     * Looks up the row's views once per inflated row, so binding doesn't search the view tree each
     * time.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParentLayout;
        TextView mrp_textview;
        TextView sp_textview;
        TextView product_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemParentLayout = itemView.findViewById(R.id.itemParentLayout);
            mrp_textview = itemView.findViewById(R.id.search_mrp);
            sp_textview = itemView.findViewById(R.id.search_sp);
            product_name = itemView.findViewById(R.id.search_product_name);
        }
    }

    // Empties the list; no matching items are added back.
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        grnProductListAdapter.clear();
        notifyDataSetChanged();
    }

    public interface OnGrnItemClickListener {
        void onClickGrnProduct(int position);
    }

    /**
     * Clears before copying in, so the argument must be a different list from the one held;
     * passing the held list leaves the adapter empty.
     */
    public void setData(ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record> grn_Product_list) {
        grnProductListAdapter.clear();
        grnProductListAdapter.addAll(grn_Product_list);
        notifyDataSetChanged();
    }

    /**
     * Reads the same list the rows were bound from; a position outside 0 to getItemCount() - 1
     * throws IndexOutOfBoundsException.
     */
    public com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record getItemAt(int position){
        return grnProductListAdapter.get(position);
    }


}
