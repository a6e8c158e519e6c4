/*
 * Shows purchase report detail rows in a RecyclerView, one Record per row with distributor name,
 * GST value, quantity and total. setPurchaseList swaps in the caller's list and rebinds
 * everything. onBindViewHolder reads the record at each position, substitutes NA for missing text
 * and stripes rows by position.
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.Record;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PurchaseReportDetailsAdapter  extends RecyclerView.Adapter<PurchaseReportDetailsAdapter.MyViewHolder> {

    /**
     * Null until setPurchaseList is first called, which getItemCount reports as zero rows.
     */
    ArrayList<Record> purchaseList;
    /**
     * Formats totals with two decimals and three-digit grouping, so 45210.456 becomes 45,210.46.
     * longFormat does the same for quantities without decimals, so 1500 becomes 1,500.
     */
    DecimalFormat decimalFormat = new DecimalFormat("##,##,###.00");
    DecimalFormat longFormat = new DecimalFormat("##,##,###");
    Context mContext;

    public PurchaseReportDetailsAdapter(Context mContext){
        this.mContext = mContext;
    }

    public void setPurchaseList(ArrayList<Record> purchaseArrayList){
        this.purchaseList = purchaseArrayList;
        notifyDataSetChanged();
    }

    @Override
    public PurchaseReportDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder inflates its own row from the detail layout without attaching it, leaving
        // RecyclerView to add it to parent.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.purchase_report_detail_adapter, parent, false);

        PurchaseReportDetailsAdapter.MyViewHolder viewHolder = new PurchaseReportDetailsAdapter.MyViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PurchaseReportDetailsAdapter.MyViewHolder holder, final int position) {

        // zebra striping
        if (position % 2 == 0) {
            // Background is reapplied on every bind because views are reused across positions;
            // even positions get the dark shade.
            holder.purchasereportparentLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.zebraDark));
        } else {
            holder.purchasereportparentLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.zebraLight));
        }
        Record reportItem = purchaseList.get(position);

        if(reportItem.getDistributorName() != null) {
            holder.distributor_Name_TextView.setText(reportItem.getDistributorName());
        }else{
            holder.distributor_Name_TextView.setText("NA");
        }

        if(reportItem.getGst() != null) {
            // The GST value goes in the view the holder names groupBy. NA replaces a null so a
            // reused row never keeps an older value.
            holder.groupBy_TextView.setText(reportItem.getGst());
        }else{
            holder.groupBy_TextView.setText("NA");
        }

        try{
            long totalQty =  reportItem.getQTY();

            holder.qty_Textview.setText(longFormat.format(totalQty));
        }catch (NumberFormatException exp){
            holder.qty_Textview.setText(""+reportItem.getQTY());
            exp.printStackTrace();
        }


        // Starts at 0 so an unparsable total still prints, as .00, instead of skipping the view
        // and leaving an old value.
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

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView groupBy_TextView, qty_Textview, total_Textview, distributor_Name_TextView ;
        LinearLayout purchasereportparentLinearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);

            distributor_Name_TextView = (TextView) itemView.findViewById(R.id.productreportdistributorname);
            // Looks up ids prefixed productreport, except for the striped parent layout, whose id
            // is purchasereportparentlayout.
            groupBy_TextView = (TextView) itemView.findViewById(R.id.productreportgroupByView);
            qty_Textview = (TextView) itemView.findViewById(R.id.productreportqtyView);
            total_Textview = (TextView) itemView.findViewById(R.id.productreporttotalView);
            purchasereportparentLinearLayout = (LinearLayout) itemView.findViewById(R.id.purchasereportparentlayout);
        }
    }
}
