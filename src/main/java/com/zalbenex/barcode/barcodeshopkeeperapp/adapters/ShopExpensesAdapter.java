/*
 * Lists shop expense records. Each row shows the employee name, expense type, entry date, payee,
 * amount and flag. Records whose isActive is "N" are drawn in the muted expense colours with edit
 * and delete hidden. Active records use white and the normal text colour. Delete asks for
 * confirmation, then marks the record inactive and passes it to the listener. Edit and log pass
 * the record straight to the listener. setList swaps in a new list and rebinds everything.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record;

import java.util.List;

public class ShopExpensesAdapter extends RecyclerView.Adapter<ShopExpensesAdapter.MyViewHolder> {
    Context context;
    /**
     * Null is allowed; getItemCount then reports zero rows.
     */
    List<Record> expenseList;
    ShopExpensesClickListener shopExpensesClickListener;

    /**
     * Implemented by the host screen, which does the actual delete, edit and log work; the adapter
     * only forwards the tapped record.
     */
    public interface ShopExpensesClickListener {
        void deleteExpenses(Record record);
        void editExpenses(Record record);
        void showExpensesLog(Record record);
    }

    public ShopExpensesAdapter(Context context, List<Record> expenseList, ShopExpensesClickListener shopExpensesClickListener) {
        this.context = context;
        this.expenseList = expenseList;
        this.shopExpensesClickListener = shopExpensesClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_expenses_adapter, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Captured by the click listeners below, so each listener acts on the record bound at this
        // moment.
        Record record = expenseList.get(position);
        holder.name_TextView.setText(record.getEmpName());
        holder.expenseType_TextView.setText(record.getExpenseType());
        holder.enterDate_TextView.setText(record.getDateEntered());
        holder.paidTo_TextView.setText(record.getPaidTo());
        holder.expenseAmount_TextView.setText(record.getAmount());
        holder.flag_TextView.setText(record.getFlag());

        // The comparison ignores case, so "n" also counts as inactive; any other value is shown as
        // active.
        if(record.getIsActive().equalsIgnoreCase("N")){
            // Both branches set every colour and visibility because rows are recycled; leaving one
            // out would carry an inactive row's styling onto an active one.
            holder.delete_expense_ImageButton.setVisibility(View.GONE);
            holder.edit_expense_ImageButton.setVisibility(View.GONE);
            holder.expenseInfoLayout.setBackgroundColor(context.getResources().getColor(R.color.shopexpenses));
            holder.name_TextView.setTextColor(context.getResources().getColor(R.color.shopexpensefontcolor));
            holder.enterDate_TextView.setTextColor(context.getResources().getColor(R.color.shopexpensefontcolor));
            holder.expenseType_TextView.setTextColor(context.getResources().getColor(R.color.shopexpensefontcolor));
            holder.paidTo_TextView.setTextColor(context.getResources().getColor(R.color.shopexpensefontcolor));
            holder.flag_TextView.setTextColor(context.getResources().getColor(R.color.shopexpensefontcolor));
            holder.expenseAmount_TextView.setTextColor(context.getResources().getColor(R.color.shopexpensefontcolor));
        }else{
            holder.delete_expense_ImageButton.setVisibility(View.VISIBLE);
            holder.edit_expense_ImageButton.setVisibility(View.VISIBLE);
            holder.expenseInfoLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.name_TextView.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.enterDate_TextView.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.expenseType_TextView.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.paidTo_TextView.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.flag_TextView.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.expenseAmount_TextView.setTextColor(context.getResources().getColor(R.color.textColor));
        }

        // The delete listener is attached even on inactive rows, where the button is hidden, so it
        // cannot be tapped there.
        holder.delete_expense_ImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing changes until "Yes" is pressed, and "No" only closes the dialog.
                new AlertDialog.Builder(context)
                        .setTitle("Are you sure?")
                        .setMessage("You Want to delete.")
                        .setPositiveButton("Yes",(dialog,which) -> {
                            // The record in the adapter's list is changed in place before the
                            // listener runs, so the next rebind shows the row greyed even if the
                            // list is not replaced.
                            record.setIsActive("N");
                            // The adapter calls no notify method itself; redrawing is left to the
                            // listener, for example through setList.
                            shopExpensesClickListener.deleteExpenses(record);
                            dialog.dismiss();
                        })
                        .setNegativeButton("No",(dialog,which) -> {
                            dialog.dismiss();
                        })
                        .show();
            }
        });

        // Only the button's visibility stops edits of inactive records; the listener gets no flag.
        holder.edit_expense_ImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shopExpensesClickListener.editExpenses(record);
            }
        });

        // The log button is shown for every record, active or not.
        holder.log_ImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shopExpensesClickListener.showExpensesLog(record);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (expenseList != null) {
            return expenseList.size();
        } else {
            return 0;
        }
    }

    //Method to reset expense List
    public void setList(List<Record> expenseList) {
        // The list reference is kept as given, and the rows are redrawn from it.
        this.expenseList = expenseList;
        notifyDataSetChanged();
    }

    /**
     * Looks up its views once, in the constructor, so each bind only sets text, colours and
     * listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * TextViews to show the expense details
         */
        TextView name_TextView;
        TextView enterDate_TextView;
        TextView expenseType_TextView;
        TextView paidTo_TextView;
        TextView flag_TextView;
        TextView expenseAmount_TextView;

        /**
         * ImageButtons to delete, edit and show the log of expenses
         */
        ImageButton delete_expense_ImageButton;
        ImageButton edit_expense_ImageButton;
        ImageButton log_ImageButton;

        LinearLayout expenseInfoLayout;


        public MyViewHolder(View itemView) {
            super(itemView);
            expenseInfoLayout = (LinearLayout) itemView.findViewById(R.id.expenseinfo);
            name_TextView = (TextView) itemView.findViewById(R.id.registerbyname);
            enterDate_TextView = (TextView) itemView.findViewById(R.id.enterdateexpense);
            expenseType_TextView = (TextView) itemView.findViewById(R.id.expensetypeadapter);
            paidTo_TextView = (TextView) itemView.findViewById(R.id.paidtoadapter);
            flag_TextView = (TextView) itemView.findViewById(R.id.paymenttype);
            expenseAmount_TextView = (TextView) itemView.findViewById(R.id.expenseamountadapter);

            delete_expense_ImageButton = (ImageButton) itemView.findViewById(R.id.deleteexpense);
            edit_expense_ImageButton = (ImageButton) itemView.findViewById(R.id.editexpense);
            log_ImageButton = (ImageButton) itemView.findViewById(R.id.log);
        }
    }
}
