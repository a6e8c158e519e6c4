/*
 * Shows a GST sales report, one row per entry, using the same six columns for the inclusive and
 * the not-inclusive list. The gstType set in the constructor decides which list onBindViewHolder
 * reads. Data arrives through setInclusiveData or setNotInclusiveData. The host should supply the
 * list that matches gstType: the row count comes from whichever list is set, while the rows are
 * read from the list gstType picks.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive;

import java.util.ArrayList;

public class GstSalesReportAdapter extends RecyclerView.Adapter<GstSalesReportAdapter.MyViewHolder> {

    /**
     * Values for the constructor argument; any value other than INCLUSIVE_GST binds rows from the
     * not-inclusive list.
     */
    public static int INCLUSIVE_GST = 1, EXCLUSIVE_GST = 2;
    ArrayList<Inclusive> inclusivesArrayList;
    ArrayList<NotInclusive> notInclusivesList;
    int gstType;

    public GstSalesReportAdapter(int inclusive) {
        gstType = inclusive;
    }

    /**
     * Stores the inclusive list by reference and redraws every row.
     */
    public void setInclusiveData(ArrayList<Inclusive> saleReportGstList) {
        this.inclusivesArrayList = saleReportGstList;
        this.gstType = gstType;
        notifyDataSetChanged();
    }

    public void setNotInclusiveData(ArrayList<NotInclusive> saleReportGstList) {
        this.notInclusivesList = saleReportGstList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_gst_report_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Log.v("GST_POSITION", "" + position);
        // Picks the list from gstType alone, so that list must be set and at least as long as the
        // count getItemCount reports.
        if (gstType == INCLUSIVE_GST) {
            Inclusive inclusive = inclusivesArrayList.get(position);
            // Concatenating with "" turns each value into text, so a null field shows as "null".
            holder.gstValueView.setText("" + inclusive.getGst());
            holder.quantityValueView.setText("" + inclusive.getQuantity());
            holder.mrpValueView.setText("" + inclusive.getMrp());
            holder.spValueView.setText("" + inclusive.getSp());
            holder.gstAmountValueView.setText("" + inclusive.getGstAmount());
            holder.grandTotalView.setText("" + inclusive.getGrandTotal());

        } else {
            NotInclusive notInclusive = notInclusivesList.get(position);
            holder.gstValueView.setText("" + notInclusive.getGst());
            holder.quantityValueView.setText("" + notInclusive.getQuantity());
            holder.mrpValueView.setText("" + notInclusive.getMrp());
            holder.spValueView.setText("" + notInclusive.getSp());
            holder.gstAmountValueView.setText("" + notInclusive.getGstAmount());
            holder.grandTotalView.setText("" + notInclusive.getGrandTotal());
        }
    }

    @Override
    public int getItemCount() {
        Log.v("GST_TYPE", "" + gstType);
        // Counts the inclusive list first whenever it is set, even if gstType is EXCLUSIVE_GST. If
        // neither list is set, the count is zero.
        if (this.inclusivesArrayList != null)
            return this.inclusivesArrayList.size();
        else if (this.notInclusivesList != null) {
            return this.notInclusivesList.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the six report columns once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView gstValueView, quantityValueView, mrpValueView, spValueView, gstAmountValueView, grandTotalView;

        public MyViewHolder(View itemView) {
            super(itemView);
            gstValueView = (TextView) itemView.findViewById(R.id.gstValueView);
            quantityValueView = (TextView) itemView.findViewById(R.id.quantityValueView);
            mrpValueView = (TextView) itemView.findViewById(R.id.mrpValueView);
            spValueView = (TextView) itemView.findViewById(R.id.spValueView);
            gstAmountValueView = (TextView) itemView.findViewById(R.id.gstAmountValueView);
            grandTotalView = (TextView) itemView.findViewById(R.id.grandTotalView);
        }
    }
}
