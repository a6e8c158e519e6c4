/*
 * Lists stock movements as one Record per row, with serial number, transaction number, prices,
 * quantity, profit, date and time. A row whose transaction type is "Invoice No." is marked Out,
 * and any other row is marked In. Only Out rows pass a tap on the transaction number to
 * PerformanceReportAdapterOnClickListener. setData replaces the whole list and redraws.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.Record;

import java.util.List;

public class ProductPerformanceReportAdapter extends RecyclerView.Adapter<ProductPerformanceReportAdapter.MyViewHolder> {

    Context context;
    /**
     * Held by reference; null counts as zero rows.
     */
    List<Record>stockList;
    int srno=0;
    PerformanceReportAdapterOnClickListener ReportAdapterOnClickListener;

    public ProductPerformanceReportAdapter(Context context, List<Record> stockList,PerformanceReportAdapterOnClickListener reportAdapterOnClickListener) {
        this.context = context;
        this.stockList = stockList;
        this.ReportAdapterOnClickListener = reportAdapterOnClickListener;

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_performance_report_adapter, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final Record report = stockList.get(position);

        // Serial numbers are 1-based and follow the current position, so position 0 shows "1".
        holder.srno_TextView.setText(String.valueOf(position+1));
        holder.invgrn_TextView.setText(report.getTransectionNo());
        holder.mrp_TextView.setText(report.getMRP());
        holder.sp_TextView.setText(report.getSP());
        holder.pp_TextView.setText(report.getPP());
        holder.qty_TextView.setText(report.getQuantity());
        holder.profit_TextView.setText(report.getProfit());
        holder.date_TextView.setText(report.getDate());
        holder.time_TextView.setText(report.getTime());

        // The type is compared case-insensitively. Out is drawn in the packed_status colour and In
        // in the outfor colour.
        if(report.getTransectionType().equalsIgnoreCase("Invoice No.")){
            holder.inout_TextView.setTextColor(context.getResources().getColor(R.color.packed_status));
            holder.inout_TextView.setText("Out");
        } else{
            holder.inout_TextView.setTextColor(context.getResources().getColor(R.color.outfor));
            holder.inout_TextView.setText("In");
        }

        // The listener is set on every row, but only invoice rows call back with the transaction
        // number; taps on other rows do nothing.
        holder.invgrn_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(report.getTransectionType().equalsIgnoreCase("Invoice No.")){
                    ReportAdapterOnClickListener.userinvoiceDetail(report.getTransectionNo());
                }

            }
        });

    }


    /**
     * Logs the size on every call, and RecyclerView calls this often.
     */
    @Override
    public int getItemCount() {
        if(stockList != null){
            Log.v("SUCCESS", "SUCCESSADAPTER"+stockList.size());
            return stockList.size();
        }
        return 0;
    }

    /**
     * Swaps the reference rather than copying, so later changes to the caller's list appear on the
     * next redraw.
     */
    public void setData(List<Record> updatestockList) {
        this.stockList = updatestockList;
        Log.v("SUCCESS", "SUCCESSADAPTER"+stockList.size());
        notifyDataSetChanged();
    }
    /**
     * Implemented by the host to open the detail for a tapped invoice number.
     */
    public interface PerformanceReportAdapterOnClickListener{

        void userinvoiceDetail(String invoice);
    }
    /**
     * Resolves all ten views once, when the row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView srno_TextView,invgrn_TextView,mrp_TextView,sp_TextView,pp_TextView,qty_TextView,profit_TextView,date_TextView,time_TextView, inout_TextView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            srno_TextView = (TextView)itemView.findViewById(R.id.report_srno);
            invgrn_TextView = (TextView)itemView.findViewById(R.id.report_inv_grn);
            mrp_TextView = (TextView)itemView.findViewById(R.id.report_mrp);
            sp_TextView = (TextView)itemView.findViewById(R.id.report_sp);
            sp_TextView = (TextView)itemView.findViewById(R.id.report_sp);
            pp_TextView = (TextView)itemView.findViewById(R.id.report_pp);
            qty_TextView = (TextView)itemView.findViewById(R.id.report_qty);
            profit_TextView = (TextView)itemView.findViewById(R.id.report_profit);
            date_TextView = (TextView)itemView.findViewById(R.id.report_date);
            time_TextView = (TextView)itemView.findViewById(R.id.report_time);
            inout_TextView = (TextView)itemView.findViewById(R.id.report_in_out);

        }
    }
}
