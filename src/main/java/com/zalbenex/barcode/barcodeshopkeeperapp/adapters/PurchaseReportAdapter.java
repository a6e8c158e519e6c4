/*
 * Feeds purchase report rows into a RecyclerView. The host passes a list to setPurchaseList, which
 * triggers a full rebind, and onBindViewHolder fills each row's group label, quantity and total
 * from the matching Record. Rows alternate between two background colours by position. Quantity
 * and total are formatted with the two DecimalFormat fields.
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.Record;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PurchaseReportAdapter  extends RecyclerView.Adapter<PurchaseReportAdapter.MyViewHolder> {

    ArrayList<Record> purchaseList;
    /**
     * DecimalFormat uses only the last grouping interval, so both patterns group by three. Here
     * 1234567.5 becomes 1,234,567.50, and longFormat turns 1234567 into 1,234,567. The .00 forces
     * exactly two decimals, rounded half-even.
     */
    DecimalFormat decimalFormat = new DecimalFormat("##,##,###.00");
    DecimalFormat longFormat = new DecimalFormat("##,##,###");
    Context mContext;

    public PurchaseReportAdapter(Context mContext){
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference and redraws every row; null shows an empty list because
     * getItemCount treats null as zero.
     */
    public void setPurchaseList(ArrayList<Record> purchaseArrayList){
        this.purchaseList = purchaseArrayList;
        notifyDataSetChanged();
    }

    @Override
    public PurchaseReportAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.purchase_report_adapter, parent, false);

        PurchaseReportAdapter.MyViewHolder viewHolder = new PurchaseReportAdapter.MyViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PurchaseReportAdapter.MyViewHolder holder, final int position) {

        // zebra striping
        if (position % 2 == 0) {
            // Colour is set on every bind, not once per holder, because a recycled view may arrive
            // with the other stripe: position 0 is dark, 1 light, 2 dark.
            holder.purchasereportparentLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.zebraDark));
        } else {
            holder.purchasereportparentLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.zebraLight));
        }
        Record reportItem = purchaseList.get(position);

        if(reportItem.getId() != null) {
            holder.groupBy_TextView.setText(reportItem.getId());
        }else{
            // Writing NA explicitly keeps a recycled row from showing the previous record's label.
            holder.groupBy_TextView.setText("NA");
        }

        try{
            long totalQty =  reportItem.getQTY();

            holder.qty_Textview.setText(longFormat.format(totalQty));
        }catch (NumberFormatException exp){
            holder.qty_Textview.setText(""+reportItem.getQTY());
            exp.printStackTrace();
        }

        // Text that does not parse as a double leaves the total at 0, which prints as .00 because
        // the pattern has no required integer digit.
        double totalpurchase = 0;
        try{
            totalpurchase =  Double.parseDouble(reportItem.getTotal());
        }catch (NumberFormatException exp){
            exp.printStackTrace();
        }
        holder.total_Textview.setText(decimalFormat.format(totalpurchase));
    }

    @Override
    public int getItemCount() {
        if(purchaseList == null){
            return 0;
        }else {
            return purchaseList.size();
        }
    }

    @Override
    public long getItemId(int position) {
        return purchaseList.get(position).hashCode();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView groupBy_TextView, qty_Textview, total_Textview;
        LinearLayout purchasereportparentLinearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);

            groupBy_TextView = (TextView) itemView.findViewById(R.id.groupByView);
            qty_Textview = (TextView) itemView.findViewById(R.id.qtyView);
            total_Textview = (TextView) itemView.findViewById(R.id.totalView);
            purchasereportparentLinearLayout = (LinearLayout) itemView.findViewById(R.id.purchasereportparentlayout);
        }
    }
}
