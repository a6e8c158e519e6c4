/*
 * Renders one row per History entry from that entry's Order. Each row shows the order id with a
 * delivery-status label, the subtotal, discount, adjusted paid amount, old balance, remaining
 * balance and a reformatted date. Paid amount and remaining balance both follow the same rule,
 * where credit takes priority over pending. Tapping a row hands the order id to the listener. The
 * formatters are rebuilt on each bind and kept in no shared state.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.Order;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserReportAdapter extends RecyclerView.Adapter<UserReportAdapter.MyViewHolder>{

    List<History> userDetailList;
    Context mContext;
    UserReportAdapterOnClickListener userReportAdapterOnClickListener;

    public UserReportAdapter(Context mContext,List<History> userDetailList,UserReportAdapterOnClickListener userReportAdapterOnClickListener) {
        this.mContext = mContext;
        this.userDetailList = userDetailList;
        this.userReportAdapterOnClickListener = userReportAdapterOnClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_report_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A History whose order is null would fail here; every row needs an Order.
        final Order order=userDetailList.get(position).getOrder();

        // Java's DecimalFormat uses only the last grouping size (3) and always prints two decimals
        // with no forced leading zero: 1234567.5 gives "1,234,567.50" and 0.5 gives ".50".
        DecimalFormat df=new DecimalFormat("##,##,###.00");

        // Parsing reads a yyyy-MM-dd prefix from the start of the time string. The target pattern
        // has no locale, so month abbreviations follow the device locale.
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        DateFormat targetFormat = new SimpleDateFormat("d MMM, yyyy");
        //to check delivery status
        if(order.getType().equalsIgnoreCase("homedelivery")){
            String orderStatus = order.getStatusToken();
            holder.order_Id_TextView.setText(order.getOrderId());
            if(orderStatus!=null && !orderStatus.isEmpty()){
                if(orderStatus.equalsIgnoreCase("40")){
                    holder.order_Id_TextView.setText(order.getOrderId()+""+"(Accepted)");
                }else if(orderStatus.equalsIgnoreCase("60")){
                    holder.order_Id_TextView.setText(order.getOrderId()+""+"(Packed)");
                }else if(orderStatus.equalsIgnoreCase("70")){
                    holder.order_Id_TextView.setText(order.getOrderId()+""+"(Shipped)");
                }else if(orderStatus.equalsIgnoreCase("80")){
                    holder.order_Id_TextView.setText(order.getOrderId()+""+"(Delivered)");
                }else if(orderStatus.equalsIgnoreCase("30")){
                    holder.order_Id_TextView.setText(order.getOrderId()+""+"(New)");
                }else if(orderStatus.equalsIgnoreCase("90")){
                    holder.order_Id_TextView.setText(order.getOrderId()+""+"(Decline)");
                }
            }

        }else{
            holder.order_Id_TextView.setText(order.getOrderId());
        }
        holder.amount_TextView.setText(df.format(order.getSubtotal()));
        // Paid amount starts from the order total. Positive credit is subtracted, otherwise
        // positive pending is added, and credit wins if both are positive. Example: total 500 and
        // credit 120 give 380; total 500, credit 0 and pending 30 give 530.
        double totalpaidAmount= order.getTotal();

        float credit=order.getCredit();
        float pending=order.getPending();
        float creditClear = order.getCreditClear();
        float pendingClear = order.getPendingClear();
        float pendingUsed = order.getPendingUsed();
        System.out.println("creditt "+credit +totalpaidAmount+ " "+pending+" "+pendingUsed);



        if(credit>0){
            totalpaidAmount=totalpaidAmount-credit;
        }else if(pending>0){
            totalpaidAmount=totalpaidAmount+pending;

        }

            // "%.2f" uses the default locale; a zero or negative discount shows a plain "0".
            float totalDiscount=order.getInstantDiscount();
            if(totalDiscount>0){
                holder.discount_TextView.setText( String.format("%.2f", totalDiscount));
            }else{
                holder.discount_TextView.setText("0");
            }



        // A non-positive result shows "0" instead of a formatted negative; for example total 100
        // with credit 150 shows "0", not -50.
        if(totalpaidAmount>0){
            holder.paid_Amount_TextView.setText(df.format(totalpaidAmount));
        }else{
            holder.paid_Amount_TextView.setText("0");
        }

        // The first positive value among creditClear, pendingClear and pendingUsed is shown,
        // checked in that order. Both pending values carry the "Extra Paid" label.
        if(creditClear>0){
            holder.old_Balance_TextView.setText(String.format("%.2f", creditClear)+" (Old Balance)");
        }else if(pendingClear>0){
            holder.old_Balance_TextView.setText(String.format("%.2f", pendingClear)+" (Extra Paid)");
        }
        else if(pendingUsed>0){
            holder.old_Balance_TextView.setText(String.format("%.2f", pendingUsed)+" (Extra Paid)");
        }else{
            holder.old_Balance_TextView.setText("0");
        }

        // Uses the same credit-before-pending priority as the paid-amount adjustment, so the two
        // columns stay consistent.
        if(credit>0){
            holder.remaining_TextView.setText(String.format("%.2f", credit)+" (Old Balance)");

        }else if(pending>0){
            holder.remaining_TextView.setText(String.format("%.2f", pending)+" (Extra Paid)");
        }else{
            holder.remaining_TextView.setText("0");
        }

        // If parsing fails the date view is left unchanged for this bind.
        try {
            Date date = originalFormat.parse(order.getTime());
            String formattedDate = targetFormat.format(date);
            holder.date_TextView.setText(formattedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The listener captures this bind's order, so a recycled row reports the order currently
        // shown.
        holder.user_Report_Adapter_LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userReportAdapterOnClickListener.userOrderDetail(order.getOrderId());
            }
        });

    }

    @Override
    public int getItemCount() {
        if(userDetailList!=null){
            return userDetailList.size();
        }
        return 0;

    }

    /**
     * Only triggers a full redraw from the list given to the constructor, so callers must change
     * that same list before calling this.
     */
    public void userdetailList(List<History> userList){
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView date_TextView,order_Id_TextView,amount_TextView,discount_TextView,paid_Amount_TextView,old_Balance_TextView,remaining_TextView;
        LinearLayout user_Report_Adapter_LinearLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            date_TextView=itemView.findViewById(R.id.user_report_date);
            order_Id_TextView=itemView.findViewById(R.id.user_report_orderid);
            amount_TextView=itemView.findViewById(R.id.user_report_total);
            discount_TextView=itemView.findViewById(R.id.user_report_discount);
            paid_Amount_TextView=itemView.findViewById(R.id.user_report_paid);
            old_Balance_TextView=itemView.findViewById(R.id.user_report_oldbalance);
            remaining_TextView=itemView.findViewById(R.id.user_report_remaining);
            user_Report_Adapter_LinearLayout =itemView.findViewById(R.id.user_report_adapter_layout);
        }
    }

    public interface UserReportAdapterOnClickListener{
        void userOrderDetail(String userOrderID);
    }
}
