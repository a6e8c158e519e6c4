/*
 * Shows multi-store orders as a RecyclerView list, one row per record with its invoice id and a
 * status label. Each row tap hands the tapped position and the whole current list to the supplied
 * MultiStoreOrderClickListener, so the listener chooses what to do with the order. setData swaps
 * in a new list and redraws every row.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetail.Record;

import java.util.List;

public class  MultiStoreOrderAdapter extends RecyclerView.Adapter<MultiStoreOrderAdapter.MyViewHolder> {
    Context context;
    MultiStoreOrderClickListener multiStoreOrderClickListener;
    /**
     * Read at bind time and by getItemCount, so whatever list setData last stored is the one rows
     * and clicks see.
     */
    List<Record> orderList;

    public MultiStoreOrderAdapter(Context context, List<Record> orderList, MultiStoreOrderClickListener multiStoreOrderClickListener)
    {
        this.context = context;
        this.orderList = orderList;
        this.multiStoreOrderClickListener = multiStoreOrderClickListener;
    }

    @Override
    public MultiStoreOrderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.multistore_order_adapter, parent, false);
        MultiStoreOrderAdapter.MyViewHolder viewHolder = new MultiStoreOrderAdapter.MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MultiStoreOrderAdapter.MyViewHolder holder, final int position) {
        // The position must be within the list size, which RecyclerView keeps in step with
        // getItemCount.
        final Record record = orderList.get(position);

        holder.invoiceId_Textview.setText("InvoiceId - " + record.getInvoiceId());
        // The status text is compared with "0", ignoring case: "0" shows "New", and any other
        // value, such as "1", shows "Completed".
        if(record.getStatus().equalsIgnoreCase("0")) {
            holder.multistoreorder_Textview.setText("New");
        }
        else
            holder.multistoreorder_Textview.setText("Completed");

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when this row was bound, plus the adapter's list at
                // click time, so the listener can index into that same list.
                multiStoreOrderClickListener.acceptOrderList(position, orderList);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return orderList != null ? orderList.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout linearLayout;
        TextView invoiceId_Textview;
        TextView multistoreorder_Textview;

        public MyViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.multistoreorderdetail_layout);
            invoiceId_Textview = itemView.findViewById(R.id.invoiceid);

            multistoreorder_Textview = itemView.findViewById(R.id.multistoreorderstatus);
        }
    }

    public void setData(List<Record> list) {
        this.orderList = list;
        // Signals a full data change, so every visible row is rebound from the new list.
        notifyDataSetChanged();
    }


    public interface MultiStoreOrderClickListener {
        /**
         * Gets the tapped row's index and the list it indexes into.
         */
        void acceptOrderList(int position, List<Record> multiOrderList);
    }
}
