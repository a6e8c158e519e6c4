/*
 * Shows expense log records in a RecyclerView, one row per record, with nine text values copied
 * straight from each record. The list is held by reference and may be null, in which case the row
 * count is zero. setList swaps in a new list and asks the view to rebind every row. Each holder
 * looks its views up by id once, so binding only sets text.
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record;

import java.util.List;

public class ShowShopExpenseLogAdapter extends RecyclerView.Adapter<ShowShopExpenseLogAdapter.MyViewHolder> {

    /**
     * Stays null until a list is passed in through the constructor or setList; getItemCount
     * reports zero rows while it is null.
     */
    List<Record> expensesLogList;

    Context context;


    public ShowShopExpenseLogAdapter(Context context, List<Record> expensesLogList) {
        this.context = context;

        this.expensesLogList = expensesLogList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_shop_log_expenses_adapter, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // RecyclerView only binds positions below getItemCount, so this get is in range as long as
        // the list is not changed without a notification.
        Record record = expensesLogList.get(position);

        holder.name_TextView.setText(record.getEmpName());
        holder.expenseType_TextView.setText(record.getExpenseType());
        holder.paidTo_TextView.setText(record.getPaidTo());
        // The flag value is written into the view with id paymenttypelog.
        holder.flag_TextView.setText(record.getFlag());
        holder.expenseAmount_TextView.setText(record.getAmount());
        holder.comment_TextView.setText(record.getComments());
        holder.paymentMode_TextView.setText(record.getPaymentMode());
        holder.enterDate_TextView.setText(record.getDateEntered());
        // The record's action value fills the view kept as isUpdated_TextView.
        holder.isUpdated_TextView.setText(record.getAction());



    }


    @Override
    public int getItemCount() {
        if (expensesLogList != null) {
            return expensesLogList.size();
        } else {
            return 0;
        }
    }

    /**
     * The new list replaces the old reference; it is not copied, so later changes to it show up on
     * the next bind.
     */
    public void setList(List<Record> list) {

        expensesLogList = list;
        // This is a whole-set notification, so every visible row is rebound and no per-item
        // animation runs.
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name_TextView, expenseType_TextView, paidTo_TextView, flag_TextView, expenseAmount_TextView, comment_TextView, paymentMode_TextView, enterDate_TextView, isUpdated_TextView;
        LinearLayout expenseInfoLayout;


        public MyViewHolder(View itemView) {
            super(itemView);
            expenseInfoLayout = itemView.findViewById(R.id.expenseinfolog);
            name_TextView = itemView.findViewById(R.id.registerbynamelog);
            enterDate_TextView = itemView.findViewById(R.id.enterdateexpenselog);
            expenseType_TextView = itemView.findViewById(R.id.expensetypeadapterlog);
            paidTo_TextView = itemView.findViewById(R.id.paidtoadapterlog);
            flag_TextView = itemView.findViewById(R.id.paymenttypelog);
            expenseAmount_TextView = itemView.findViewById(R.id.expenseamountadapterlog);
            isUpdated_TextView = itemView.findViewById(R.id.isupdatedadapterlog);
            comment_TextView = itemView.findViewById(R.id.commentadapterlog);
            paymentMode_TextView = itemView.findViewById(R.id.paymentmodelog);

        }
    }

}
