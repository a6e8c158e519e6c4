/*
 * Shows PRN product search results, Distributor records, in search_product_recycler_view rows,
 * each with the product's name, selling price and MRP. The adapter keeps the caller's list by
 * reference, and setData and filter modify it before notifyDataSetChanged rebinds all rows. A
 * tapped row reports only its position to OnPrnItemClickListener, and getItemAt turns that
 * position back into the Distributor from the same list.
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchPrnProductAdapter extends RecyclerView.Adapter<SearchPrnProductAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor> prnProductListAdapter;
    SearchPrnProductAdapter.OnPrnItemClickListener onPrnItemClickListener;

    /**
     * The cast requires an ArrayList. The adapter and the caller then share the list, so a null
     * list shows zero rows but makes setData and filter throw.
     */
    public SearchPrnProductAdapter(Context mContext, SearchPrnProductAdapter.OnPrnItemClickListener onPrnItemClickListener,
                                   List<com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor> prn_Product_list) {
        this.mContext = mContext;
        this.onPrnItemClickListener = onPrnItemClickListener;
        this.prnProductListAdapter = (ArrayList<Distributor>) prn_Product_list;

    }

    @NonNull
    @Override
    public SearchPrnProductAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_product_recycler_view, parent, false);
        SearchPrnProductAdapter.MyViewHolder viewHolder = new SearchPrnProductAdapter.MyViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchPrnProductAdapter.MyViewHolder holder, final int position) {

        // Every field is set on each bind, so a recycled holder never keeps an earlier record's
        // text.
        final Distributor record = prnProductListAdapter.get(position);

        holder.product_name.setText(record.getProductName());

        holder.sp_textview.setText(record.getSellingPrice());
        holder.mrp_textview.setText(record.getMrp());

        // The position is captured when the row is bound, and it matches getItemAt because every
        // list change is followed by notifyDataSetChanged.
        holder.itemParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrnItemClickListener.onClickPrnProduct(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (prnProductListAdapter != null) {
            return prnProductListAdapter.size();
        }

        return 0;
    }

    /**
     * Finds the row's views once when the holder is created, and reuses them for every record
     * bound to it.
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
        prnProductListAdapter.clear();
        notifyDataSetChanged();
    }

    public interface OnPrnItemClickListener {
        void onClickPrnProduct(int position);
    }

    /**
     * Clears and then copies, so the argument has to be a separate list; passing the held one
     * would empty it.
     */
    public void setData(ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor> prn_Product_list) {
        prnProductListAdapter.clear();
        prnProductListAdapter.addAll(prn_Product_list);
        notifyDataSetChanged();
    }

    /**
     * Uses the list the rows were bound from; positions must lie in 0 to getItemCount() - 1, or
     * ArrayList throws IndexOutOfBoundsException.
     */
    public com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor getItemAt(int position){
        return prnProductListAdapter.get(position);
    }
}
