/*
 * Lists past multi-store orders, showing each invoice id and a pending or completed label. A row
 * tap opens MultiStoreOrderHistoryProductActivity for that invoice, passing the invoice id and raw
 * status as intent extras. The stored context both builds and starts that intent, so it must be
 * able to launch an activity. setData replaces the list and refreshes all rows.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.MultiStoreOrderHistoryProductActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistory.Record;

import java.util.List;

public class MultiStoreOrderHistoryAdapter extends RecyclerView.Adapter<MultiStoreOrderHistoryAdapter.MyViewHolder> {
    Context context;
    /**
     * Indexed by position in onBindViewHolder; a null list yields zero rows through getItemCount.
     */
    List<Record> multiStoreOrderHistory;

    public MultiStoreOrderHistoryAdapter(Context context, List<Record> multiStoreOrderHistory) {
        this.context = context;
        this.multiStoreOrderHistory = multiStoreOrderHistory;
    }


    @Override
    public MultiStoreOrderHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.multistore_order_history_adapter, parent, false);
        MultiStoreOrderHistoryAdapter.MyViewHolder viewHolder = new MultiStoreOrderHistoryAdapter.MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MultiStoreOrderHistoryAdapter.MyViewHolder holder, final int position) {
        final Record record = multiStoreOrderHistory.get(position);

        holder.invoiceId_Textview.setText("InvoiceId - " + record.getInvoiceId());
        // A status of "0" reads "Pending"; every other value reads "Completed". That differs from
        // the "New" wording of the open-order list.
        if(record.getStatus().equalsIgnoreCase("0")) {
            holder.multistoreorder_Textview.setText("Pending");
        }
        else
            holder.multistoreorder_Textview.setText("Completed");

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,MultiStoreOrderHistoryProductActivity.class);
                // The extra keys "invoiceId" and "status" must match the names the opened activity
                // reads. The status goes through unchanged, not as the displayed label.
                intent.putExtra("invoiceId", record.getInvoiceId());
                intent.putExtra("status", record.getStatus());
                // The record is the final local taken at bind time, so a tap opens the invoice
                // this row last displayed.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return multiStoreOrderHistory != null ? multiStoreOrderHistory.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout linearLayout;
        TextView invoiceId_Textview;
        TextView multistoreorder_Textview;

        public MyViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.multistoreorderhistory_layout);
            invoiceId_Textview = itemView.findViewById(R.id.invoiceid);

            multistoreorder_Textview = itemView.findViewById(R.id.multistoreorderhistorystatus);
        }
    }

    public void setData(List<Record> list) {
        this.multiStoreOrderHistory = list;
        // Rebinds all rows rather than diffing the old and new lists.
        notifyDataSetChanged();
    }
  
}
