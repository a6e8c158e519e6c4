/*
 * Fills a settlement report in which each row is one employee's totals: selling price, takings per
 * payment method, credit and pending amounts with their clearances, due sum and collection.
 * setSettlementList supplies the rows and a date range. paymentTypeVisibility or
 * creditPendingVisibility then chooses which group of columns every row shows. Tapping a positive
 * credit or pending figure opens DueSumDetailActivity with that figure's type and the stored date
 * range.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.DueSumDetailActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.OrderDetail;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SettlementReportAdapter extends RecyclerView.Adapter<SettlementReportAdapter.MyViewHolder> {

    /**
     * DecimalFormat uses only the last grouping interval, so this pattern groups by threes and
     * always prints two decimals: 1234567.5 becomes "1,234,567.50". The pattern has no required
     * integer digit, so zero would print as ".00"; each amount below checks for zero and writes
     * "0" instead.
     */
    DecimalFormat decimalFormat=new DecimalFormat("##,##,###.00");
    /**
     * Used to start the detail activity when an amount is tapped.
     */
    Context mContext;
    ArrayList<OrderDetail> settlementArrayList;
    /**
     * Start and end of the reported range. setSettlementList sets them and each amount tap passes
     * them on as the "date" and "endDate" extras.
     */
    String date;
    String endDate;

    /**
     * Mode flags where only null versus non-null matters. Each mode setter nulls the other flag,
     * so at most one of the two visibility blocks in onBindViewHolder runs. Before either setter
     * is called, both flags are null and rows keep whatever visibility their views already have.
     */
    String paymentType=null;
    String creditPending=null;

    public SettlementReportAdapter(Context  mContext){
        this.mContext=mContext;
    }
    @Override
    public SettlementReportAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.settlement_report_adapter, parent, false);

        SettlementReportAdapter.MyViewHolder viewHolder = new SettlementReportAdapter.MyViewHolder(itemView);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(SettlementReportAdapter.MyViewHolder holder, int position) {

        OrderDetail orderDetail=settlementArrayList.get(position);

        //EMPLOYEE NAME
        if (orderDetail.getEmployeeName()!=null){
            holder.employee_Name_TextView.setText(orderDetail.getEmployeeName().toString());
        }else {
            // A null name or mobile still writes blank text, so a recycled row does not keep the
            // previous employee's values.
            holder.employee_Name_TextView.setText("  ");
        }

        if (orderDetail.getEmployeeMobile()!=null){
            // The mobile is wrapped in parentheses, so 9876543210 shows as "(9876543210)".
            holder.employee_Mobile_TextView.setText("("+orderDetail.getEmployeeMobile()+")");
        }else {
            holder.employee_Mobile_TextView.setText("  ");
        }

        //TOTAL SELLING PRICE
        if (orderDetail.getTotalSellingPrices()==0){

            holder.total_Selling_price_TextView.setText("0");
        }
        else {
            holder.total_Selling_price_TextView.setText(decimalFormat.format(orderDetail.getTotalSellingPrices()));
        }

        //TOTAL CASH
        if (orderDetail.getCash()==0){
            holder.total_Cash_TextView.setText("0");
        }
        else {
            holder.total_Cash_TextView.setText(decimalFormat.format(orderDetail.getCash()));
        }

        //TOTAL CARD
        if (orderDetail.getCard()==0){
            holder.total_Card_TextView.setText("0");
        }
        else {
            holder.total_Card_TextView.setText(decimalFormat.format(orderDetail.getCard()));
        }

        //TOTAL PAYTM
        if (orderDetail.getPaytm()==0){
            holder.total_Paytm_TextView.setText("0");
        }
        else {
            holder.total_Paytm_TextView.setText(decimalFormat.format(orderDetail.getPaytm()));
        }

        //TOTAL GET GOOGLE PAY AMOUNT
        if (orderDetail.getGooglepay()==0){

            holder.total_Google_Pay_TextView.setText("0");
        }
        else {
            holder.total_Google_Pay_TextView.setText(decimalFormat.format(orderDetail.getGooglepay()));
        }

        //TOTAL PHONE PAY AMOUNT
        if (orderDetail.getPhonepay()==0){

            holder.total_Phone_Pay_TextView.setText("0");
        }
        else {
            holder.total_Phone_Pay_TextView.setText(decimalFormat.format(orderDetail.getPhonepay()));
        }

        //TOTAL SWIGGY AMOUNT
        if (orderDetail.getSwiggy()==0){

            holder.total_Sodexo_TextView.setText("0");
        }
        else {
            holder.total_Sodexo_TextView.setText(decimalFormat.format(orderDetail.getSwiggy()));
        }

        //TOTAL ZOMATO AMOUNT
        if (orderDetail.getZomato()==0){

            holder.total_Mobikwik_Prices_TextView.setText("0");
        }
        else {
            holder.total_Mobikwik_Prices_TextView.setText(decimalFormat.format(orderDetail.getZomato()));
        }

         // Copied into locals because the click listeners below read them later. Each listener
         // keeps the amounts of the row as it was bound.
         double credit = orderDetail.getCredit();
         double pending = orderDetail.getPending();
         double creditClear = orderDetail.getCreditClear();
         double pendingClear = orderDetail.getPendingClear();

        //TOTAL CREDIT AND PENDING
        if (credit==0){
            holder.credit_TextView.setText("0");
        }
        else {
            holder.credit_TextView.setText(decimalFormat.format(credit));
        }

        if (pending==0){
            holder.pending_TextView.setText("0");
        }
        else {
            holder.pending_TextView.setText(decimalFormat.format(pending));
        }

        if (creditClear==0){
            holder.credit_clear_TextView.setText("0");
        }
        else {
            holder.credit_clear_TextView.setText(decimalFormat.format(creditClear));
        }

        if (pendingClear==0){
            holder.pending_clear_TextView.setText("0");
        }
        else {
            holder.pending_clear_TextView.setText(decimalFormat.format(pendingClear));
        }

        //DUE SUM AMOUNT
        if (orderDetail.getDueSum()==0){
            holder.due_Sum_TextView.setText("0");
        }
        else {
            holder.due_Sum_TextView.setText(decimalFormat.format(orderDetail.getDueSum()));
        }

        //COLLECTION AMOUNT
        if (orderDetail.getCollection()==0){
            holder.collection_TextView.setText("0");
        }
        else {
            holder.collection_TextView.setText(decimalFormat.format(orderDetail.getCollection()));
        }


        // Payment-type mode hides the seven per-method columns and shows the four credit and
        // pending columns. Every visibility is set explicitly because a recycled row still carries
        // the state of the last mode it was bound in.
        if (paymentType!=null){

            holder.total_Cash_TextView.setVisibility(View.GONE);
            holder.total_Card_TextView.setVisibility(View.GONE);
            holder.total_Paytm_TextView.setVisibility(View.GONE);
            holder.total_Phone_Pay_TextView.setVisibility(View.GONE);
            holder.total_Google_Pay_TextView.setVisibility(View.GONE);
            holder.total_Sodexo_TextView.setVisibility(View.GONE);
            holder.total_Mobikwik_Prices_TextView.setVisibility(View.GONE);

            holder.credit_TextView.setVisibility(View.VISIBLE);
            holder.pending_TextView.setVisibility(View.VISIBLE);
            holder.credit_clear_TextView.setVisibility(View.VISIBLE);
            holder.pending_clear_TextView.setVisibility(View.VISIBLE);

        }


        // Credit-pending mode is the mirror of the block above: it hides the four credit and
        // pending columns and shows the seven per-method ones.
        if (creditPending!=null){

            holder.credit_TextView.setVisibility(View.GONE);
            holder.pending_TextView.setVisibility(View.GONE);
            holder.credit_clear_TextView.setVisibility(View.GONE);
            holder.pending_clear_TextView.setVisibility(View.GONE);

            holder.total_Cash_TextView.setVisibility(View.VISIBLE);
            holder.total_Card_TextView.setVisibility(View.VISIBLE);
            holder.total_Paytm_TextView.setVisibility(View.VISIBLE);
            holder.total_Phone_Pay_TextView.setVisibility(View.VISIBLE);
            holder.total_Google_Pay_TextView.setVisibility(View.VISIBLE);
            holder.total_Sodexo_TextView.setVisibility(View.VISIBLE);
            holder.total_Mobikwik_Prices_TextView.setVisibility(View.VISIBLE);
        }

        holder.credit_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A zero or negative credit makes the tap do nothing. A positive credit opens the
                // detail screen with type "Credit" and the stored range.
                if (credit>0) {
                    Intent intent = new Intent(mContext, DueSumDetailActivity.class);
                    intent.putExtra("type", "Credit");
                    intent.putExtra("date", date);
                    intent.putExtra("endDate", endDate);
                    mContext.startActivity(intent);
                }
            }
        });

        holder.pending_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as credit: only a positive pending amount opens the detail screen,
                // here with type "Pending".
                if (pending>0) {

                    Intent intent = new Intent(mContext, DueSumDetailActivity.class);
                    intent.putExtra("type", "Pending");
                    intent.putExtra("date", date);
                    intent.putExtra("endDate", endDate);
                    mContext.startActivity(intent);
                }
            }
        });

        holder.credit_clear_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a positive cleared-credit amount opens the detail screen, with type
                // "CreditClear".
                if (creditClear>0) {

                    Intent intent = new Intent(mContext, DueSumDetailActivity.class);
                    intent.putExtra("type", "CreditClear");
                    intent.putExtra("date", date);
                    intent.putExtra("endDate", endDate);
                    mContext.startActivity(intent);
                }
            }
        });

        holder.pending_clear_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a positive cleared-pending amount opens the detail screen, with type
                // "PendingClear".
                if (pendingClear>0) {

                    Intent intent = new Intent(mContext, DueSumDetailActivity.class);
                    intent.putExtra("type", "PendingClear");
                    intent.putExtra("date", date);
                    intent.putExtra("endDate", endDate);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // The list stays null, and the report empty, until setSettlementList is first called.
        if (settlementArrayList!=null){

            return settlementArrayList.size();
        }
        return 0;

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView total_Selling_price_TextView,
                total_Cash_TextView,total_Card_TextView,
                total_Google_Pay_TextView,total_Phone_Pay_TextView,
                total_Paytm_TextView,total_Sodexo_TextView,total_Mobikwik_Prices_TextView,employee_Name_TextView,employee_Mobile_TextView,due_Sum_TextView;

        private TextView collection_TextView;
        private TextView credit_TextView,pending_TextView,credit_clear_TextView,pending_clear_TextView;

        /**
         * Looks up the sixteen row views once per holder, so rebinding only sets their text and
         * visibility.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            total_Selling_price_TextView=(TextView)itemView.findViewById(R.id.totalsellingprice);
            total_Cash_TextView=(TextView)itemView.findViewById(R.id.cash);
            total_Card_TextView=(TextView)itemView.findViewById(R.id.card);
            total_Google_Pay_TextView=(TextView)itemView.findViewById(R.id.googlepay);
            total_Phone_Pay_TextView=(TextView)itemView.findViewById(R.id.phonepay);
            total_Paytm_TextView=(TextView)itemView.findViewById(R.id.paytm);
            total_Sodexo_TextView=(TextView)itemView.findViewById(R.id.sodexo);
            total_Mobikwik_Prices_TextView=(TextView)itemView.findViewById(R.id.mobikwikprices);
            employee_Name_TextView=(TextView)itemView.findViewById(R.id.employeename);
            employee_Mobile_TextView=(TextView)itemView.findViewById(R.id.employeemobile);
            due_Sum_TextView=(TextView)itemView.findViewById(R.id.duesum);
            collection_TextView=(TextView)itemView.findViewById(R.id.collection);

            credit_TextView=(TextView)itemView.findViewById(R.id.credit);
            pending_TextView=(TextView)itemView.findViewById(R.id.pending);
            credit_clear_TextView=(TextView)itemView.findViewById(R.id.credit_clear);
            pending_clear_TextView=(TextView)itemView.findViewById(R.id.pending_clear);
        }

    }
    /**
     * Keeps the list by reference and stores the dates that every later tap passes on.
     * notifyDataSetChanged then rebinds all rows.
     */
    public void setSettlementList(ArrayList<OrderDetail> settlementArrayList,String date,String endDate) {
        this.settlementArrayList = settlementArrayList;
        this.date=date;
        this.endDate=endDate;
        notifyDataSetChanged();
    }

    /**
     * Switches on payment-type mode, clearing the other flag first, and rebinds every row so the
     * change shows at once.
     */
    public void paymentTypeVisibility(){

        creditPending=null;
        paymentType="payment";
        notifyDataSetChanged();
    }

    /**
     * Switches on credit-pending mode, clearing the other flag first, and rebinds every row.
     */
    public void creditPendingVisibility(){

        paymentType=null;
        creditPending="credit";
        notifyDataSetChanged();
    }


}
