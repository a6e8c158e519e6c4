/*
 * Lists supplier details (name, mobile, address and GSTIN), one supplier_detail_layout row each.
 * Unlike the position-based adapters in this package, a tap passes the bound record itself to
 * SearchSupplierClickListner, so the listener needs no lookup. The list starts null, which gives
 * zero rows, and setSearchSuppliers swaps in the caller's list by reference before rebinding every
 * row.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record;

import java.util.ArrayList;

public class SearchSupplierDetailAdapter extends RecyclerView.Adapter<SearchSupplierDetailAdapter.MyViewHolder> {

    ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record> supplierDetails;

    SearchSupplierClickListner supplierClickListner;

    /**
     * No list is taken here; rows appear only after setSearchSuppliers is called.
     */
    public SearchSupplierDetailAdapter(SearchSupplierClickListner searchSupplierClickListner) {

        this.supplierClickListner =  searchSupplierClickListner;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supplier_detail_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The record is final so that the click listener below can capture it, and the tap reports
        // the record object rather than a position.
        final com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record record = supplierDetails.get(position);

        holder.nameSupplierView.setText(record.getName());
        holder.mobileView.setText(record.getMobile());
        holder.addressSupplierVeiw.setText(record.getAddress());
        holder.gstSuppierView.setText(record.getGSTIN());

        holder.supplierDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                supplierClickListner.onSearchSupplierClick(record);
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list, as before the first setSearchSuppliers call, counts as zero rows.
        if (supplierDetails != null){
            return supplierDetails.size();
        }
        return 0;
    }

    /**
     * Caches the four text views and the clickable layout of one row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameSupplierView;
        TextView addressSupplierVeiw;
        TextView mobileView;
        TextView gstSuppierView;
        LinearLayout supplierDetailLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            nameSupplierView = itemView.findViewById(R.id.supplierName);
            mobileView = itemView.findViewById(R.id.supplierMobile);
            gstSuppierView = itemView.findViewById(R.id.supplierGstNo);
            addressSupplierVeiw = itemView.findViewById(R.id.supplierAddress);
            supplierDetailLayout = itemView.findViewById(R.id.supplierDetailLayout);
        }
    }

    /**
     * Keeps a reference, not a copy, so changes the caller later makes to that list are not
     * announced to RecyclerView until a notify method is called again.
     */
    public void setSearchSuppliers(ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record> supplierDetails){

        this.supplierDetails = supplierDetails;
        notifyDataSetChanged();
    }

    /**
     * Derives the row id from the hash of the supplier id. RecyclerView consults getItemId only
     * when stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {

        return supplierDetails.get(position).getSupplierId().hashCode();
    }

    public interface SearchSupplierClickListner{

        void onSearchSupplierClick(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record supplierDetail);
    }
}
