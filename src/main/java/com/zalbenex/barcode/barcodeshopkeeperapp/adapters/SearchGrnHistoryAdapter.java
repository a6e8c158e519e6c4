/*
 * Lists GRN transaction records, each showing the GRN id, distributor, invoice number, invoice
 * date, total and due amount. The list comes from the constructor or from setAdapterData.
 * onBindViewHolder formats the fields and wires two click targets. The row opens the transaction
 * through SearchGrnOnItemClickListener, and a pay button appears only for records with a nonzero
 * status and a positive due amount. The pay handler checks the due amount again before it asks the
 * listener to pay.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchGrnHistoryByGrnNumberDistributorName.Record;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Search GRN recycler View
 */

public class SearchGrnHistoryAdapter extends RecyclerView.Adapter<SearchGrnHistoryAdapter.MyViewHolder> {

    ArrayList<Record> searchGrnTransactionInfo_List;
    SearchGrnOnItemClickListener searchGrnOnItemClickListener;
    Context mContext;
    /**
     * Server dates arrive as year-month-day. They are shown as day, short month name and year, and
     * the month names follow the device's default locale because targetFormat sets none.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    DateFormat targetFormat = new SimpleDateFormat("d MMM yyyy");

    public SearchGrnHistoryAdapter(Context context, List<Record> searchGrnTransactionInfos, SearchGrnOnItemClickListener searchGrnOnItemClickListener) {
        this.mContext = context;
        // The cast requires an ArrayList or null; any other List type throws ClassCastException
        // here.
        this.searchGrnTransactionInfo_List = (ArrayList<Record>) searchGrnTransactionInfos;
        this.searchGrnOnItemClickListener = searchGrnOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_grn_transaction_history_recycler_view, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Record transactionInfo = searchGrnTransactionInfo_List.get(position);


        Date date = null;
        try {
            // When parsing fails, the date text is not set for this bind.
            date = originalFormat.parse(transactionInfo.getBillingDate());
            String formattedDate = targetFormat.format(date);
            holder.invoiceDate_Textview.setText(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.distributorName_Textview.setText(transactionInfo.getName());
        // A missing invoice number is shown as "0".
        if (transactionInfo.getGrnInvoiceNo() != null) {
            holder.invoiceNo_Textview.setText(transactionInfo.getGrnInvoiceNo());
        } else {
            holder.invoiceNo_Textview.setText("0");
        }

        holder.grnNumber_TextView.setText(transactionInfo.getGrnTransactionId());
        // The total and due amounts are parsed with Float.parseFloat and shown to two places, so
        // "1234.5" shows as "1234.50". Text that is not numeric throws during the bind.
        holder.total_Textview.setText(String.format("%.2f", Float.parseFloat(transactionInfo.getTotal())));
        // Status 0 shows a due of "0" and hides the pay button, whatever the stored due amount is.
        if (transactionInfo.getStatus() == 0) {
            holder.dueAmount_TextView.setText("0");
            holder.payNow.setVisibility(View.GONE);
        } else {
            if (Float.parseFloat(transactionInfo.getDueAmount()) > 0) {
                holder.payNow.setVisibility(View.VISIBLE);
            } else {
                holder.payNow.setVisibility(View.GONE);
            }
            holder.dueAmount_TextView.setText(String.format("%.2f", Float.parseFloat(transactionInfo.getDueAmount())));
        }

        holder.distributorTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transaction id fills both the grnId and the grnNumber arguments.
                searchGrnOnItemClickListener.onShowSearchgrnTransactionInfo(transactionInfo.getGrnTransactionId(), transactionInfo.getGrnTransactionId(), transactionInfo.getName());
            }
        });

        holder.payNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact text "0" gets the zero toast. "0.00" parses to 0, fails the
                // greater-than test and reaches the last toast.
                if (transactionInfo.getDueAmount().equalsIgnoreCase("0")) {
                    Toast.makeText(mContext, "Your due Amount Zero", Toast.LENGTH_SHORT).show();
                } else if (Float.parseFloat(transactionInfo.getDueAmount()) > 0) {
                    // The raw due and total strings are passed on without formatting.
                    searchGrnOnItemClickListener.onPaySearchgrndueAmount(transactionInfo.getDistributorId(), transactionInfo.getGrnTransactionId(),
                            transactionInfo.getGrnInvoiceNo(), transactionInfo.getDueAmount(), transactionInfo.getTotal());
                } else {
                    Toast.makeText(mContext, "Your due Amount is less than Zero", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (searchGrnTransactionInfo_List != null)
            return searchGrnTransactionInfo_List.size();
        return 0;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setAdapterData(ArrayList<Record> searchGrnTransactionInfo_List) {
        this.searchGrnTransactionInfo_List = searchGrnTransactionInfo_List;
        this.notifyDataSetChanged();
    }

    /**
     * Derives the row id from the hash code of the transaction id string; RecyclerView uses it
     * only when stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        return searchGrnTransactionInfo_List.get(position).getGrnTransactionId().hashCode();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {


        TextView grnNumber_TextView;
        TextView distributorName_Textview;
        TextView invoiceNo_Textview;
        TextView invoiceDate_Textview;
        TextView total_Textview;
        TextView dueAmount_TextView;
        LinearLayout distributorTransaction;
        Button payNow;

        public MyViewHolder(View itemView) {
            super(itemView);

            this.distributorTransaction = (LinearLayout) itemView.findViewById(R.id.searchdistributorTransaction);
            this.grnNumber_TextView = (TextView) itemView.findViewById(R.id.search_grn_number);
            this.distributorName_Textview = (TextView) itemView.findViewById(R.id.search_distributorName);
            this.invoiceNo_Textview = (TextView) itemView.findViewById(R.id.search_invoiceNo);
            this.invoiceDate_Textview = (TextView) itemView.findViewById(R.id.search_invoiceDate);
            this.total_Textview = (TextView) itemView.findViewById(R.id.search_totalgrndistributor);
            this.dueAmount_TextView = (TextView) itemView.findViewById(R.id.search_dueAmount);
            this.payNow = (Button) itemView.findViewById(R.id.search_duePaynow);
        }


    }

    /**
     * Implemented by the host screen: one call opens a transaction's details, and the other starts
     * paying its due amount.
     */
    public interface SearchGrnOnItemClickListener {
        void onShowSearchgrnTransactionInfo(String grnId, String grnNumber, String distributorName);

        void onPaySearchgrndueAmount(String distributorId, String grn, String invoiceNo, String dueAmount, String total);
    }
}
