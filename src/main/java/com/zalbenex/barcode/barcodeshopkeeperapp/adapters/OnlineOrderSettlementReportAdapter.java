/*
 * Lists settlement report entries in a RecyclerView, one OrderDetail per row, showing its
 * formatted total selling price and its payment type. Rows stay empty until setSettlementList
 * supplies a list, which also redraws every row.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.OrderDetail;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OnlineOrderSettlementReportAdapter extends RecyclerView.Adapter<OnlineOrderSettlementReportAdapter.MyViewHolder> {

    /**
     * DecimalFormat uses the last grouping interval, so this groups by threes with two fixed
     * decimals: 1234567.5 becomes "1,234,567.50" and 0.5 becomes ".50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("##,##,###.00");

    ArrayList<OrderDetail> settlementArrayList;

    @NonNull
    @Override
    public OnlineOrderSettlementReportAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.online_order_settlement_report_adapter, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineOrderSettlementReportAdapter.MyViewHolder holder, int position) {

        OrderDetail orderDetail = settlementArrayList.get(position);

        holder.total_Selling_price_TextView.setText(decimalFormat.format(orderDetail.getTotalSellingPrices()));
        holder.payment_Type_TextView.setText(orderDetail.getPaymentType());

    }

    @Override
    public int getItemCount() {
        int len = 0;
        // The list is null until setSettlementList runs, so until then the adapter reports zero
        // rows and never binds.
        if (settlementArrayList != null) {
            len = settlementArrayList.size();
        }
        return len;
    }

    /**
     * Stores the given list itself rather than a copy, then rebinds every row.
     */
    public void setSettlementList(ArrayList<OrderDetail> settlementArrayList) {
        this.settlementArrayList = settlementArrayList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView total_Selling_price_TextView, payment_Type_TextView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            total_Selling_price_TextView = itemView.findViewById(R.id.onlineordertotalsellingprice);
            payment_Type_TextView = itemView.findViewById(R.id.onlineorderpaymenttype);
        }
    }
}
