/*
 * Displays a list of Report__1 entries, one row each, with ten text fields: HSN code, description,
 * UQC, total quantity, total value, taxable value, and the integrated, state/UT, central and cess
 * tax amounts. The list is kept by reference from construction and no setter exists. Showing new
 * rows means building a new adapter, or changing that same list and then calling a notify method.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.Report__1;

import java.util.List;

public class HsnReportAdapter extends RecyclerView.Adapter<HsnReportAdapter.MyViewHolder> {
    Context context;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder never reads it.
     */
    List<Report__1> hsnReportList;

    public HsnReportAdapter(Context context, List<Report__1> hsnReportList) {
        this.context = context;
        this.hsnReportList = hsnReportList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hsn_report_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Report__1 report1 = hsnReportList.get(position);
        // The first three values are passed to setText as they are. The numeric ones go through
        // String.valueOf so they are shown as text: an int passed straight to setText would select
        // the resource-id overload instead.
        holder.hsn_TextView.setText(report1.getHsn());
        holder.hsnDescription_TextView.setText(report1.getDescription());
        holder.hsnUQC_TextView.setText(report1.getUqc());
        holder.hsnTotalQuantity_TextView.setText(String.valueOf(report1.getTotalQuantity()));
        holder.hsnTotalValue_TextView.setText(String.valueOf(report1.getTotalValue()));
        holder.hsnTaxableValue_TextView.setText(String.valueOf(report1.getTaxableValue()));
        holder.hsnIntegreted_TextView.setText(String.valueOf(report1.getIntegratedTaxAmount()));
        holder.hsnSateUt_TextView.setText(String.valueOf(report1.getStateUTTaxAmount()));
        holder.hsnCentralTax_TextView.setText(String.valueOf(report1.getCentralTaxAmount()));
        holder.hsnCessAmount_TextView.setText(String.valueOf(report1.getCessAmount()));


    }

    @Override
    public int getItemCount() {
        if (hsnReportList != null) {
            return hsnReportList.size();
        }
        // A null list yields an empty list view rather than an exception.
        return 0;
    }

    /**
     * Caches the ten text views of one inflated row so each bind only sets text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView hsn_TextView, hsnDescription_TextView, hsnUQC_TextView, hsnTotalQuantity_TextView,
                hsnTotalValue_TextView, hsnTaxableValue_TextView, hsnIntegreted_TextView, hsnCentralTax_TextView,
                hsnSateUt_TextView, hsnCessAmount_TextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            hsn_TextView = (TextView) itemView.findViewById(R.id.gstronehsn);
            hsnDescription_TextView = (TextView) itemView.findViewById(R.id.gstronehsndescription);
            hsnUQC_TextView = (TextView) itemView.findViewById(R.id.gstronhsneuqc);
            hsnTotalQuantity_TextView = (TextView) itemView.findViewById(R.id.gstronehsntotalquantity);
            hsnTotalValue_TextView = (TextView) itemView.findViewById(R.id.gstronehsntotalvalue);
            hsnTaxableValue_TextView = (TextView) itemView.findViewById(R.id.gstronehsntexablevalue);
            hsnIntegreted_TextView = (TextView) itemView.findViewById(R.id.gstronehsnintegrated);
            hsnCentralTax_TextView = (TextView) itemView.findViewById(R.id.gstronehsncentraltax);
            hsnSateUt_TextView = (TextView) itemView.findViewById(R.id.gstronehsnstateut);
            hsnCessAmount_TextView = (TextView) itemView.findViewById(R.id.gstronehsncessamount);

        }
    }
}
