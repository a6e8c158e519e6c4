/*
 * Lists a distributor's stock records, one row per product. Each row shows prices, barcode, stock
 * left, last purchase quantity and the last purchase date reformatted for display. The list comes
 * from the constructor or from setData, and a null list shows no rows. Binding errors are caught
 * and printed, so a bad record leaves its row partly filled instead of crashing the list.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor.Record;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GrnStockByDistributorAdapter extends RecyclerView.Adapter<GrnStockByDistributorAdapter.MyViewHolder> {
    private Context mContext;
    List<Record> grn_Stock_List;
    /**
     * The incoming date text must match yyyy-MM-dd; parsing uses an English locale so month and
     * day handling does not depend on the device.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Display format with the day without a leading zero and an abbreviated month name, in the
     * device's default locale.
     */
    DateFormat targetFormat = new SimpleDateFormat("d MMM, yyyy");
    ShopProductInfoAdapter.ShopProductInfoOnClickListener shopProductInfoOnClickListener;

    public GrnStockByDistributorAdapter(Context mContext, List<Record> grn_Stock_List) {
        this.mContext = mContext;
        this.grn_Stock_List = grn_Stock_List;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grn_stock_distributor_adapter, parent, false);
        final MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Record grnStock = grn_Stock_List.get(position);
        // Any exception while filling the row is printed, and the fields after the failing one
        // keep the values from the row's previous use.
        try {
            holder.name_TextView.setText(grnStock.getProductName());
            holder.mrp_TextView.setText(grnStock.getMRP());
            holder.sp_TextView.setText(grnStock.getSellingPrice());
            holder.barcode_TextView.setText(grnStock.getBarcode());
            holder.pp_TextView.setText(grnStock.getPurchaseprice());
            // If the date does not parse, the date view keeps whatever text it had from the row's
            // previous use.
            try {
                Date date = originalFormat.parse(grnStock.getLastPurchasedDate());
                String formattedDate = targetFormat.format(date);
                holder.last_purchase_date_TextView.setText(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.stock_left_TextView.setText(grnStock.getStockLeft());
            holder.last_Purchase_Qty_TextView.setText(grnStock.getLastPurchasedQty());
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (grn_Stock_List != null) {
            return grn_Stock_List.size();
        }
        return 0;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<Record> grnStockArrayList) {
        this.grn_Stock_List = grnStockArrayList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name_TextView, mrp_TextView, sp_TextView, barcode_TextView, pp_TextView, stock_left_TextView, last_purchase_date_TextView, last_Purchase_Qty_TextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            name_TextView = (TextView) itemView.findViewById(R.id.grnstockname);
            barcode_TextView = (TextView) itemView.findViewById(R.id.grnstockbarcode);
            mrp_TextView = (TextView) itemView.findViewById(R.id.grnstockmrp);
            sp_TextView = (TextView) itemView.findViewById(R.id.grnstocksp);
            last_purchase_date_TextView = (TextView) itemView.findViewById(R.id.grnstocklastpurchasedate);
            stock_left_TextView = (TextView) itemView.findViewById(R.id.grnstockleft);
            pp_TextView = (TextView) itemView.findViewById(R.id.grnstockpp);
            last_Purchase_Qty_TextView = (TextView) itemView.findViewById(R.id.lastpurchaseqty);
        }

    }

    /**
     * Shows a short toast pinned to the top centre of the screen instead of the default bottom
     * position.
     */
    public void makePositionToast(String message) {
        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

}
