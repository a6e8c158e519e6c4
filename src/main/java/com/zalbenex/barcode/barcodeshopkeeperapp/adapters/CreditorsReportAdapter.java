/*
 * Shows credit records in a RecyclerView, one card per record with customer, order, amount, a
 * credit-flag label and a formatted date. The host passes a Context and a MessageSendClickListener
 * to the constructor, then supplies the data through setCreditorsList, which stores the list and
 * redraws every row. Until a list is set, getItemCount reports zero, so nothing is bound. Tapping
 * a card opens UserReport with the customer's mobile and name. Tapping the remind button hands
 * that row's record back to the listener.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.UserReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditorsReport.Record;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class CreditorsReportAdapter extends RecyclerView.Adapter<CreditorsReportAdapter.MyViewHolder>{
    ArrayList<Record> creditorsArrayList;
    /**
     * Reads the record's time in the yyyy-MM-dd pattern. Only a leading date is required, because
     * DateFormat.parse(String) ignores any text that follows the parsed part.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Renders the parsed date as an unpadded day, an abbreviated month and a four-digit year. No
     * locale is given, so the month abbreviation follows the device's default locale.
     */
    DateFormat targetFormat = new SimpleDateFormat("d MMM, yyyy");
    Context mContext;
    /**
     * Set once in the constructor and called by every row's remind button. A null listener would
     * fail only when a button is tapped.
     */
    MessageSendClickListener messageSendClickListener;

    public CreditorsReportAdapter(Context context,MessageSendClickListener listener){
        mContext = context;
        messageSendClickListener =listener;
    }

    @Override
    public CreditorsReportAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so the layout params apply, but with attachToRoot false,
        // because RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.creditors_report_adapter, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }


    /**
     * Caches the row's views so each bind reuses them instead of searching the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView customerName_TextView ;

        TextView mobile_TextView ;

        TextView  customerAddress_TextView ;
        TextView customerOrderId_TextView ;
        TextView creditFlag_Textview;

        TextView amount_Textview ;

        TextView customerEmpName_TextView ;
        TextView customerTime_TextView ;

        LinearLayout creditorsReportParentLinearLayout;
        ImageButton creditPendingRemindMessageImageButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            customerName_TextView = (TextView) itemView.findViewById(R.id.creditorsadaptercustomername);

            mobile_TextView = (TextView) itemView.findViewById(R.id.creditorsadaptermobile);

            customerAddress_TextView = (TextView) itemView.findViewById(R.id.creditorsadapteraddress);
            customerOrderId_TextView = (TextView) itemView.findViewById(R.id.creditorsadapterorderid);

            amount_Textview = (TextView) itemView.findViewById(R.id.creditorsadapteramount);

            creditFlag_Textview = (TextView) itemView.findViewById(R.id.creditorsadapterstatus);

            customerEmpName_TextView = (TextView) itemView.findViewById(R.id.creditorsadapterempname);
            customerTime_TextView = (TextView) itemView.findViewById(R.id.creditorsadaptertime);

            creditorsReportParentLinearLayout = (LinearLayout) itemView.findViewById(R.id.creditorsreportparentlayout);

            creditPendingRemindMessageImageButton =(ImageButton) itemView.findViewById(R.id.creditpendingremindmessage);

        }
    }



    @Override
    public void onBindViewHolder(CreditorsReportAdapter.MyViewHolder holder, int position) {
        // Reads the list given to setCreditorsList. Binding happens only after that, because
        // getItemCount returns 0 while the list is null.
        final Record record =creditorsArrayList.get(position);
        holder.customerName_TextView.setText(record.getCustName());
        holder.mobile_TextView.setText(record.getCustMobile());
        String str = record.getCustAddress();
        // Replaces every "//" with a space, so "a//b" shows as "a b". A null address skips the
        // replace and is passed straight to setText.
        if(str!=null && str.contains("//")){
            str= str.replace("//", " ");
        }
        holder.customerAddress_TextView.setText( str);

        holder.customerOrderId_TextView.setText(record.getOrderId());
        holder.amount_Textview.setText(record.getCreditAmount());

        // The flag is matched case-insensitively: "CR" shows as "Old Balance" and "P" as "Extra
        // Paid". Any other value clears the text.
        if (record.getCreditFlag().equalsIgnoreCase("CR")){
            holder.creditFlag_Textview.setText("Old Balance");
        }
        else if(record.getCreditFlag().equalsIgnoreCase("P")){
            holder.creditFlag_Textview.setText("Extra Paid");

        }
        else {
            holder.creditFlag_Textview.setText("");
        }



        holder.customerEmpName_TextView.setText(record.getEmployeeName());


        // If the time cannot be parsed, the stack trace is printed and the time view is cleared.
        try {
            // If the parse fails, the catch below clears the view so a recycled row does not keep
            // an earlier record's date.
            Date date = originalFormat.parse(record.getTime());
            String formattedDate = targetFormat.format(date);
            holder.customerTime_TextView.setText(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.customerTime_TextView.setText("");
        }

        // The listener is set again on every bind, so a recycled card always opens the report for
        // the record it currently shows.
        holder.creditorsReportParentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UserReport.class);

                    // Passes the mobile and name under the "mobile" and "name" keys, which the
                    // receiving activity must read by those exact strings.
                    intent.putExtra("mobile", record.getCustMobile());
                    intent.putExtra("name", record.getCustName());

                    // start your next activity
                    mContext.startActivity(intent);

            }
        });

        // Captures the final record at bind time, so the callback gets the record shown in this
        // card.
        holder.creditPendingRemindMessageImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageSendClickListener.messageSend(record);
            }
        });
    }


    @Override
    public int getItemCount() {       // This method returns our data size
        // The list stays null until setCreditorsList is first called.
        if (creditorsArrayList == null){
            return 0;
        }else {
            return creditorsArrayList.size();
        }
    }

    /**
     * Keeps a reference to the caller's list rather than a copy. Later edits to that list show
     * only after another notify or another call here.
     */
    public void setCreditorsList(ArrayList<Record> data) {
        this.creditorsArrayList = data;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the mobile number's hash, so records that share a mobile share an id.
        // With no mobile, a new random value is returned on each call.
        if (creditorsArrayList.get(position).getCustMobile() == null) {
            return new Random().nextInt();
        }
        return creditorsArrayList.get(position).getCustMobile().hashCode();
    }

    /**
     * Implemented by the host to act when a card's remind button is tapped. It receives the tapped
     * row's record.
     */
    public interface MessageSendClickListener {
        public void messageSend(Record record);
    }
}
