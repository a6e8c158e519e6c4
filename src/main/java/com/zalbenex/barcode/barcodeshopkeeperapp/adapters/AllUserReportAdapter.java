/*
 * Lists users from a record list supplied through setAllUserList, showing name, mobile and address
 * in each row. Until a list is set the adapter reports zero rows. Tapping a row starts UserReport
 * with that user's mobile and name as extras.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.UserReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllUserReport.AllUserRecord;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditorsReport.Record;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class AllUserReportAdapter extends RecyclerView.Adapter<AllUserReportAdapter.MyViewHolder> {

    /**
     * Null until setAllUserList runs, because the constructor takes only the context.
     */
    ArrayList<AllUserRecord> userArrayList;
    Context mContext;
    MessageSendClickListener messageSendClickListener;
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    DateFormat targetFormat = new SimpleDateFormat("d MMM, yyyy");

    public AllUserReportAdapter(Context mContext) {
        this.mContext = mContext;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView customerName_TextView, mobile_TextView, customerAddress_TextView;
        LinearLayout alluserReportParentLinearLayout;

        public MyViewHolder(View view) {
            super(view);

            customerName_TextView = view.findViewById(R.id.user_name);
            mobile_TextView = view.findViewById(R.id.user_mob);
            customerAddress_TextView = view.findViewById(R.id.user_add);
            alluserReportParentLinearLayout = (LinearLayout) view.findViewById(R.id.linear_user_layout);
        }
    }

    @Override
    public AllUserReportAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_user_report_adapter, parent, false);
        AllUserReportAdapter.MyViewHolder viewHolder = new AllUserReportAdapter.MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AllUserReportAdapter.MyViewHolder holder, final int position) {
        final AllUserRecord record = userArrayList.get(position);
        holder.customerName_TextView.setText(record.getName());
        holder.mobile_TextView.setText(record.getMobile());

        // Every "//" in the address becomes one space, so "a//b" shows as "a b"; a null address is
        // passed through unchanged and shows empty.
        String customerAddress = record.getAddress();
        if (customerAddress != null && customerAddress.contains("//")) {
            customerAddress = customerAddress.replace("//", " ");
        }
        holder.customerAddress_TextView.setText(customerAddress);
        // The listener captures this row's record, so the extras come from the user bound to this
        // row.
        holder.alluserReportParentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserReport.class);
                intent.putExtra("mobile", record.getMobile());
                intent.putExtra("name", record.getName());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Callback type that takes a creditors-report Record, not the AllUserRecord shown in the rows.
     */
    public interface MessageSendClickListener {
        void messageSend(Record record);
    }

    @Override
    public int getItemCount() {
        if (userArrayList == null) {
            return 0;
        }
        return userArrayList.size();
    }

    /**
     * Replaces the list reference and redraws every row; passing null makes getItemCount return
     * zero.
     */
    public void setAllUserList(ArrayList<AllUserRecord> newArrayList) {
        userArrayList = newArrayList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is the mobile number's hash; a null mobile gets a fresh random int on each call,
        // so that row's id changes from one call to the next.
        if (userArrayList.get(position).getMobile() == null) {
            return new Random().nextInt();
        } else
            return userArrayList.get(position).getMobile().hashCode();
    }
}
