/*
 * Renders sales-report rows, one for each ProductWiseArray entry, each with a group label, a
 * quantity and a total sales amount, on alternating background colours. setSalesReportAdapter
 * supplies the list and redraws it; until it is called there are no rows. The quantity prints
 * without decimals when it is a whole number and with two decimals otherwise. The sales amount
 * goes through a DecimalFormat with two decimals and falls back to zero when its text is not a
 * number.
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.ProductWiseArray;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SalesReportAdapter extends RecyclerView.Adapter<SalesReportAdapter.MyViewHolder> {

    /**
     * Fixes the output at two fraction digits, so 12.5 prints as 12.50 and 3.456 rounds to 3.46.
     */
    DecimalFormat decimalFormat = new DecimalFormat("##,##,###.00");
    DecimalFormat longFormate = new DecimalFormat("##,##,###");
    Context mContext;
    ArrayList<ProductWiseArray> productWiseArrays;

    public SalesReportAdapter(Context context) {
        mContext = context;

    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setSalesReportAdapter(ArrayList<ProductWiseArray> productWiseArrays) {
        this.productWiseArrays = productWiseArrays;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sale_report_adapter, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final SalesReportAdapter.MyViewHolder holder, int position) {


        // Even positions take the dark zebra colour and odd positions the light one, so the
        // striping follows row order.
        if (position % 2 == 0) {
            holder.salesreportparentLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.zebraDark));
        } else {
            holder.salesreportparentLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.zebraLight));
        }

        final ProductWiseArray reportItem = productWiseArrays.get(position);

        // Label precedence is category first, then GST (only when HSN is null), then HSN. If all
        // three are null, the label is cleared.
        if(reportItem.getCatergory() != null) {
            holder.groupBy_TextView.setText(reportItem.getCatergory());

        } else if(reportItem.getGst() != null && reportItem.getHsn() == null) {
            holder.groupBy_TextView.setText(reportItem.getGst());

        } else  if (reportItem.getHsn() != null) {
            holder.groupBy_TextView.setText(reportItem.getHsn());
            System.out.println("hsssnn" + reportItem.getHsn() +" "+ reportItem.getSp());
        } else {
            holder.groupBy_TextView.setText("");
        }
        double totalQty;
        // The quantity is shown through formatedecimal. If that throws NumberFormatException, the
        // raw value is shown instead.
        try {
            totalQty = reportItem.getQty();
            holder.qty_Textview.setText(formatedecimal(totalQty));
        } catch (NumberFormatException exp) {

            holder.qty_Textview.setText(reportItem.getQty() + "");
            exp.printStackTrace();
        }

        // Starts at 0 so that sales text which cannot be parsed still shows as zero.
        double totalSales = 0;

        try {
            totalSales = Double.parseDouble(reportItem.getSp());
        } catch (NumberFormatException exp) {
            exp.printStackTrace();
        }

        holder.total_Textview.setText(decimalFormat.format(totalSales));

    }

    @Override
    public int getItemCount() {
        if (productWiseArrays == null) return 0;
        return productWiseArrays.size();

    }

    /**
     * Whole values print with no decimals and all others with two: 3.0 gives "3" and 2.5 gives
     * "2.50".
     */
    public static String formatedecimal(double value) {
        if (value == (long) value)
            return String.format("%d", (int) value);

        else {
            return String.format("%.2f", value);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView groupBy_TextView;
        TextView qty_Textview;
        TextView total_Textview;
        LinearLayout salesreportparentLinearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.groupBy_TextView = (TextView) itemView.findViewById(R.id.groupByView);
            this.qty_Textview = (TextView) itemView.findViewById(R.id.qtyView);
            this.total_Textview = (TextView) itemView.findViewById(R.id.totalView);
            this.salesreportparentLinearLayout = (LinearLayout)itemView.findViewById(R.id.salesreportparentlayout);

        }
    }
}
