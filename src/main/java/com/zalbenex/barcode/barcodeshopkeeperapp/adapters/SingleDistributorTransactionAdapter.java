/*
 * Shows a distributor's transaction history rows. Each bind reformats the billing date and formats
 * the paid amount. It also colours the payment mode and due amount by the record's state. Red
 * views are wired to the two callbacks of SingleDistributorTransactionOnclickListener. The list
 * and one order total string come in through the constructor, and that same total is written into
 * every row. Click listeners are set or cleared on every bind, so a recycled holder does not keep
 * a handler from an earlier row.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.Record;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDistributorTransactionAdapter extends RecyclerView.Adapter<SingleDistributorTransactionAdapter.MyViewHolder> {

        /**
         * Reads billing dates written as four-digit year, two-digit month and two-digit day
         * separated by dashes; targetFormat writes them back as day without padding, short month
         * name and year.
         */
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        /**
         * No Locale is given here, so the month abbreviation follows the device's default locale.
         */
        DateFormat targetFormat = new SimpleDateFormat("d MMM yyyy");
    private Context mContext;
    private List<Record> singledistributorTransactionHistory_List;
    SingleDistributorTransactionOnclickListener singleDistributorTransactionOnclickListener;
    String singleOrderTotal;

    public SingleDistributorTransactionAdapter(Context mContext, List<Record> distributorTransactionHistory_List,
                                               SingleDistributorTransactionOnclickListener singleDistributorTransactionOnclickListener,
                                               String singleOrderTotal) {

        this.mContext = mContext;
        this.singledistributorTransactionHistory_List = distributorTransactionHistory_List;
        this.singleDistributorTransactionOnclickListener = singleDistributorTransactionOnclickListener;
        this.singleOrderTotal = singleOrderTotal;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.singledistributortransactionrecyclerview, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        /**
         * getting data in bind View Holder according to the
         * position and then set that data to text views.
         */

        DecimalFormat decimalFormat = new DecimalFormat("##,##,###.00");

        // The record is an effectively final local, so the click listeners below capture this
        // row's record.
        Record singleDistributorrecord = singledistributorTransactionHistory_List.get(position);

        Log.v("grnTransactionId4", singleDistributorrecord.getGrnTransactionId() + "//" + singleDistributorrecord.getSettledId());


        try {
            // If parsing fails, the catch only prints the stack trace and the billing date view is
            // not set on this bind.
            Date date = originalFormat.parse(singleDistributorrecord.getBillingDate());
            String formattedDate = targetFormat.format(date);

            /**
             * setting values from api to views
             */

            holder.billingDate_Textview.setText(formattedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (singleDistributorrecord.getPaymentMode().equalsIgnoreCase("Cheque")) {
            holder.paymentMode_Textview.setText(singleDistributorrecord.getPaymentMode() + "(" + singleDistributorrecord.getChequeNo() + ")");

        } else {
            holder.paymentMode_Textview.setText(singleDistributorrecord.getPaymentMode());
        }

        // A mode other than "settled" (in any case) with a settled id other than -1 shows in black
        // with no click. A "settled" mode or a settled id of -1 shows in red, and tapping it
        // passes the record id to onShowGrnSettleExtraPaidTransaction.
        if (!singleDistributorrecord.getPaymentMode().equalsIgnoreCase("settled") && singleDistributorrecord.getSettledId() != -1) {

            holder.paymentMode_Textview.setText(singleDistributorrecord.getPaymentMode());
            holder.paymentMode_Textview.setTextColor(Color.BLACK);
            // Clearing the listener matters because holders are recycled; without it this row
            // could keep the handler set for an earlier red row.
            holder.paymentMode_Textview.setOnClickListener(null);

        } else {

            holder.paymentMode_Textview.setText(singleDistributorrecord.getPaymentMode());
            holder.paymentMode_Textview.setTextColor(Color.RED);

            holder.paymentMode_Textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    singleDistributorTransactionOnclickListener.onShowGrnSettleExtraPaidTransaction(singleDistributorrecord.getId());
                }
            });


        }

        // Status 0 with a non-zero due amount marks an outstanding due. It shows in red, and a tap
        // passes the settled id to onShowGrnSettleExtraPaid. Every other case is black and cleared
        // of any click handler.
        if ((singleDistributorrecord.getStatus() == 0) && (singleDistributorrecord.getDueAmount() != 0)) {

            holder.dueAmount_TextView.setText(String.valueOf(singleDistributorrecord.getDueAmount()));
            holder.dueAmount_TextView.setTextColor(Color.RED);

            holder.dueAmount_TextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    singleDistributorTransactionOnclickListener.onShowGrnSettleExtraPaid(singleDistributorrecord.getSettledId());
                }
            });
        } else {
            holder.dueAmount_TextView.setText(String.valueOf(singleDistributorrecord.getDueAmount()));
            holder.dueAmount_TextView.setTextColor(Color.BLACK);
            holder.dueAmount_TextView.setOnClickListener(null);
        }


        // The paid amount string is parsed as a double and formatted with decimalFormat.
        // DecimalFormat uses the last grouping interval, so digits group in threes. The pattern
        // forces two decimals but no integer digit, so "1234567.5" shows "1,234,567.50" and "0.5"
        // shows ".50". Null or empty shows "0". A string Double.parseDouble cannot read throws
        // NumberFormatException out of the bind.
        if (!(singleDistributorrecord.getPaidAmount() == null) && !singleDistributorrecord.getPaidAmount().isEmpty()) {
            holder.paid_Textview.setText(decimalFormat.format(Double.parseDouble(singleDistributorrecord.getPaidAmount())));
        } else {
            holder.paid_Textview.setText("0");
        }
        if (singleDistributorrecord.getPaidAmount() != null && singleDistributorrecord.getPaidAmount().isEmpty()) {
            holder.paid_Textview.setText("0");
        }


        // A null name shows "NA".
        if (singleDistributorrecord.getName() != null) {
            holder.empName_Textview.setText(singleDistributorrecord.getName());
        } else {
            holder.empName_Textview.setText("NA");
        }
        // The one total given to the constructor is formatted the same way into every row; when it
        // is null the total view is not set on this bind.
        if (singleOrderTotal != null) {
            holder.totalAmount_Textview.setText(decimalFormat.format(Double.parseDouble(singleOrderTotal)));
        }

    }

    @Override
    public int getItemCount() {
        if (singledistributorTransactionHistory_List != null) {
            return singledistributorTransactionHistory_List.size();
        } else {
            return 0;
        }
    }


    /**
     * onShowGrnSettleExtraPaid receives a settled id from a tap on a red due amount, and
     * onShowGrnSettleExtraPaidTransaction receives the record id from a tap on a red payment mode.
     */
    public interface SingleDistributorTransactionOnclickListener {

        void onShowGrnSettleExtraPaid(int settle_id);

        void onShowGrnSettleExtraPaidTransaction(int transaction_id);

    }

    /**
     * An {@link MyViewHolder} gives you the textviews that are to be inflated
     * for each item in the {@link RecyclerView}. It works on the RecyclerView
     * to minimise the amount of views that are generated to display the list.
     * The views of the layout are looked up once and the content is replaced
     * as and when needed.
     */
    class MyViewHolder extends RecyclerView.ViewHolder
    {

        TextView paid_Textview,billingDate_Textview,paymentMode_Textview,dueAmount_TextView,
                empName_Textview,totalAmount_Textview;


        public MyViewHolder(View itemView) {
            super(itemView);

            paid_Textview=itemView.findViewById(R.id.paidAmount_history);
            billingDate_Textview=itemView.findViewById(R.id.billingDate_history);
            paymentMode_Textview=itemView.findViewById(R.id.paymentmode_history);
            dueAmount_TextView=itemView.findViewById(R.id.dueAmount_history);
            empName_Textview=itemView.findViewById(R.id.empName_history);
            totalAmount_Textview=itemView.findViewById(R.id.totalAmount_history);



        }
    }
}
