/*
 * Shows one row per GST report entry with its type, place of supply, GST rate and taxable amount.
 * The list is fixed at construction and no method here replaces it, so new data needs a new
 * adapter. Cess and the e-commerce GSTIN are written as constants rather than read from the entry.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.Report;

import java.util.List;

public class BtoCsAdapter extends RecyclerView.Adapter<BtoCsAdapter.MyViewHolder> {

    Context context;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    List<Report> btocsReportList;

    /**
     * Keeps the given list reference; nothing here copies it.
     */
    public BtoCsAdapter(Context context, List<Report> btocsReportList)
    {
        this.context = context;
        this.btocsReportList = btocsReportList;
    }

    @NonNull
    @Override
    public BtoCsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.btocs_report_adapter, parent, false);
        BtoCsAdapter.MyViewHolder viewHolder = new BtoCsAdapter.MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final BtoCsAdapter.MyViewHolder holder, final int position) {

        final Report saleInvoice = btocsReportList.get(position);

        holder.type_TextView.setText(saleInvoice.getType());

        holder.placeOfSupply_TextView.setText(saleInvoice.getPlaceOfSupply());

        // Numeric fields go through String.valueOf, so they show in Java's default number form
        // with no fixed decimals.
        holder.rate_TextView.setText(String.valueOf(saleInvoice.getGst()));

        holder.texableValue_TextView.setText(String.valueOf(saleInvoice.getTaxableAmount()));

        // Cess is always shown as "0" for every entry.
        holder.cess_TextView.setText("0");

        // The GSTIN column is always left as a single space.
        holder.eCommerceGSTIN_TextView.setText(" ");
    }

    @Override
    public int getItemCount() {

        if( btocsReportList != null )
        {
            return btocsReportList.size();
        }
        return 0;
    }

    /**
     * Holds the six column views, found once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView type_TextView;
        TextView placeOfSupply_TextView;
        TextView rate_TextView;
        TextView texableValue_TextView;
        TextView cess_TextView;
        TextView eCommerceGSTIN_TextView;

        public MyViewHolder(View view) {
            super(view);
            type_TextView = view.findViewById(R.id.btocstype);
            placeOfSupply_TextView = view.findViewById(R.id.btocsplaceofsupply);
            rate_TextView = view.findViewById(R.id.btocsrate);
            texableValue_TextView = view.findViewById(R.id.btocstexablevalue);
            cess_TextView = view.findViewById(R.id.btocscessamount);
            eCommerceGSTIN_TextView = view.findViewById(R.id.btocsecommerce);
        }
    }
}
