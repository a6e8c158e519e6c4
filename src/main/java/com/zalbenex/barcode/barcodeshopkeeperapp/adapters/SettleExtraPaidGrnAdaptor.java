/*
 * Shows GRN extra-paid transactions, one row per record, each with its invoice number, billing
 * date and a single amount. The constructor stores the list as given and nothing here replaces it.
 * New data therefore means changing that list and notifying the adapter from outside.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnExtraPaidTransactionInfo.Record;

import java.util.List;

public class SettleExtraPaidGrnAdaptor extends RecyclerView.Adapter<SettleExtraPaidGrnAdaptor.MyViewHolder> {

    List<Record> grnExtraPaidTransactionList;

    public SettleExtraPaidGrnAdaptor( List<Record> grnExtraPaidTransactionList){

        this.grnExtraPaidTransactionList=grnExtraPaidTransactionList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.settleextragrnadaptor, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Record transactioninfo=grnExtraPaidTransactionList.get(position);
        holder.invoiceNo_TextView.setText(transactioninfo.getGrnInvoiceNo());

        holder.paymentDate_TextView.setText(transactioninfo.getBillingDate());

        // A paid amount that is present wins. A null or empty paid amount shows the due amount
        // instead, so one column serves both cases: paid "" with due "250" shows "250".
        if (transactioninfo.getPaidAmount()!=null && !TextUtils.isEmpty(transactioninfo.getPaidAmount())) {
            holder.duePaidAmount_TextView.setText(transactioninfo.getPaidAmount());
        }else {
            holder.duePaidAmount_TextView.setText(transactioninfo.getDueAmount());
        }


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to read from it.
        if (grnExtraPaidTransactionList != null) {
            return grnExtraPaidTransactionList.size();
        }
        else
            return 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView invoiceNo_TextView,paymentDate_TextView,duePaidAmount_TextView;
        /**
         * Looks up the three row views once, and each rebind of this holder reuses them.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            invoiceNo_TextView=(TextView)itemView.findViewById(R.id.extrapaidinvoiceno);
            paymentDate_TextView=(TextView)itemView.findViewById(R.id.paymentdate);
            duePaidAmount_TextView=(TextView)itemView.findViewById(R.id.duepaidAmount);
        }
    }
}
