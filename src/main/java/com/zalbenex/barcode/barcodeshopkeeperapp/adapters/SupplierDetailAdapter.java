/*
 * Lists supplier records with name, address, GSTIN and mobile, and reports a tap on a row's layout
 * to the SupplierClickListner given to the constructor. The list starts null and arrives later
 * through setSuppliers, which rebinds every row. Until then the count is zero. Item ids are hashes
 * of each supplier id.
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.Record;

import java.util.ArrayList;

public class SupplierDetailAdapter extends RecyclerView.Adapter  <SupplierDetailAdapter.MyViewHolder>{

    /**
     * Null until setSuppliers is called; it is held by reference, not copied.
     */
    ArrayList<Record> supplierDetails;
    SupplierClickListner supplierClickListner ;

    public SupplierDetailAdapter(SupplierClickListner supplierClickListner) {
        this.supplierClickListner = supplierClickListner;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supplier_detail_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {



        // Declared final so the listener below captures this row's record.
        final Record supplier =   supplierDetails.get(position);
        holder.nameSupplierView.setText(supplier.getName());
        holder.addressSupplierVeiw.setText(supplier.getAddress());
        holder.gstSuppierView.setText(supplier.getGSTIN());
        holder.mobileView.setText(supplier.getMobile());
        // A new listener is set on every bind, so a recycled holder reports the record it now
        // shows, not an earlier one.
        holder.supplierDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                supplierClickListner.onSupplierClick(supplier);
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, so onBindViewHolder is never reached before
        // setSuppliers.
        if (supplierDetails!=null){
            return supplierDetails.size();
        }
        return 0;
    }

    public  void setSuppliers(ArrayList<Record> suppliers){
        this.supplierDetails = suppliers ;
        // Whole-set notification: every visible row is rebound.
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameSupplierView, mobileView, addressSupplierVeiw, gstSuppierView;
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

    public  interface SupplierClickListner{
        void onSupplierClick(Record record);
    }

    @Override
    public long getItemId(int position) {
        // getSupplierId must return a non-null object here; equal supplier ids give equal item
        // ids, while distinct ids can share a hash.
        return supplierDetails.get(position).getSupplierId().hashCode();
    }
}
