/*
 * Shows a distributor's GRN transactions in a RecyclerView with date, distributor, invoice number,
 * total and due amount, and lets the user open one, pay its due, or select several open ones for
 * payment. Selection state lives in two places. Each Record's isSelected flag drives the row
 * colour, and the static selectedList map in DistributorTransactionDetailPosActivity, keyed by
 * adapter position, decides whether a tap opens details or toggles selection. Toggles are reported
 * through onSelectForPay, and refressAdapter clears the flags for every position in that map and
 * redraws. Long-press selection is wired only when the constructor's isLongClick is 1.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.DistributorTransactionDetailPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.Record;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DistributorTransactionAdapter extends RecyclerView.Adapter<DistributorTransactionAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<Record> grnTransactionInfo_List;
    DistributorOnItemClickListener distributorOnItemClickListener;
    /**
     * Billing dates are parsed as yyyy-MM-dd in English and shown as day, short month name and
     * year in the device's default locale.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    DateFormat targetFormat = new SimpleDateFormat("d MMM, yyyy");
    /**
     * A value of 1 enables long-press selection; any other value leaves rows with tap handling
     * only.
     */
    int isLongClick = 0;

    public DistributorTransactionAdapter(Context mContext,
                                         DistributorOnItemClickListener distributorOnItemClickListener
            , List<Record> grnTransactionInfo_List, int isLongClick) {
        this.mContext = mContext;
        this.distributorOnItemClickListener = distributorOnItemClickListener;
        // The cast requires the caller to pass an ArrayList; any other List implementation fails
        // here with ClassCastException.
        this.grnTransactionInfo_List = (ArrayList<Record>) grnTransactionInfo_List;
        this.isLongClick = isLongClick;
    }

    public void setAdapterData(ArrayList<Record> grnTransactionInfo_List) {
        this.grnTransactionInfo_List = grnTransactionInfo_List;
        notifyDataSetChanged();
    }

    @Override
    public DistributorTransactionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grn_distributor_transaction_info_recycler_view, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final DistributorTransactionAdapter.MyViewHolder holder, final int position) {
        // DecimalFormat groups by the last grouping interval, so this pattern groups by threes
        // with exactly two decimals and no forced integer digit. For example, 1234567.5 shows as
        // 1,234,567.50 and 0.5 as .50.
        DecimalFormat decimalFormat = new DecimalFormat("##,##,###.00");
        final Record transactionInfo = grnTransactionInfo_List.get(position);
        Log.v("Adapter", " " + transactionInfo);
        // If the billing date does not parse, the date view is not updated for this bind.
        try {
            Date date = originalFormat.parse(transactionInfo.getBillingDate());
            String formattedDate = targetFormat.format(date);
            holder.invoiceDate_Textview.setText(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Log.v("grnTransactionId2", transactionInfo.getGrnTransactionId() + "//" + transactionInfo.getGrnInvoiceNo() + "//" + transactionInfo.getId() + "//" + transactionInfo.getStatus());

        String distributorName = transactionInfo.getName();
        holder.distributorName_Textview.setText(distributorName);

        // A missing invoice number is shown as "0".
        if (transactionInfo.getGrnInvoiceNo() != null) {
            String invoiceNo = transactionInfo.getGrnInvoiceNo();
            holder.invoiceNo_Textview.setText(invoiceNo);
        } else {

            holder.invoiceNo_Textview.setText("0");
        }
        // The row colour follows the record's isSelected flag, cyan for 1 and white otherwise, so
        // a recycled row shows this record's state.
        if (transactionInfo.getIsSelected() == 1) {
            holder.distributorTransaction.setBackgroundColor(Color.CYAN);
        } else {
            holder.distributorTransaction.setBackgroundColor(Color.WHITE);
        }
        holder.grnNumber_TextView.setText(transactionInfo.getGrnTransactionId());
        String totalPrice = transactionInfo.getTotal();
        // Total and due are strings that must parse as numbers; Double.parseDouble throws on null
        // or non-numeric text.
        String totalPriceAmount = decimalFormat.format(Double.parseDouble(totalPrice));
        holder.total_Textview.setText(totalPriceAmount);

        // For status 0 the due shows 0 and Pay is hidden whatever the stored due is. Otherwise Pay
        // appears only for a due above zero, and the due is formatted like the total.
        if (transactionInfo.getStatus() == 0) {
            holder.dueAmount_TextView.setText("0");
            holder.payNow.setVisibility(View.GONE);
        } else {
            if (Float.parseFloat(transactionInfo.getDueAmount()) > 0) {
                holder.payNow.setVisibility(View.VISIBLE);
            } else {
                holder.payNow.setVisibility(View.GONE);
            }

            String totalDueAmount = transactionInfo.getDueAmount();
            String totalDueAmountprice = decimalFormat.format(Double.parseDouble(totalDueAmount));
            holder.dueAmount_TextView.setText(totalDueAmountprice);
        }

        // While the activity's selectedList is empty, a tap opens the transaction details and
        // passes the GRN transaction id as both the first and second arguments. Once anything is
        // selected, taps toggle selection instead.
        holder.distributorTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("OnlyClick", "OnlyClick");
                if (DistributorTransactionDetailPosActivity.selectedList.size() == 0) {
                    distributorOnItemClickListener.onShowTransactionInfo(transactionInfo.getGrnTransactionId(),
                            transactionInfo.getGrnTransactionId(), transactionInfo.getName(), transactionInfo.getTotal());
                } else {
                    // Only rows with a nonzero due and nonzero status can be toggled. The
                    // highlight and isSelected are flipped according to whether this position is
                    // already a key in selectedList, and then onSelectForPay reports the row.
                    if (Float.parseFloat(transactionInfo.getDueAmount()) != 0 && transactionInfo.getStatus() != 0) {
                        // position is the index at bind time; it serves as the key into
                        // selectedList and as the index into the list.
                        if (!DistributorTransactionDetailPosActivity.selectedList.containsKey(position)) {
                            holder.distributorTransaction.setBackgroundColor(Color.CYAN);
                            grnTransactionInfo_List.get(position).setIsSelected(1);
                        } else {
                            holder.distributorTransaction.setBackgroundColor(Color.WHITE);
                            grnTransactionInfo_List.get(position).setIsSelected(0);
                        }
                        distributorOnItemClickListener.onSelectForPay(position, transactionInfo);
                    } else
                        makeToast("This Grn Is already settled");
                }
            }
        });

        if (isLongClick == 1) {
            // Returning true consumes the long press, so the ordinary click handler does not also
            // run.
            holder.distributorTransaction.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if (Float.parseFloat(transactionInfo.getDueAmount()) != 0 && transactionInfo.getStatus() != 0) {
                        Log.v("LongClick", "longClick");
                        if (!DistributorTransactionDetailPosActivity.selectedList.containsKey(position)) {
                            holder.distributorTransaction.setBackgroundColor(Color.CYAN);
                            grnTransactionInfo_List.get(position).setIsSelected(1);
                        } else {
                            holder.distributorTransaction.setBackgroundColor(Color.WHITE);
                            grnTransactionInfo_List.get(position).setIsSelected(0);
                        }
                        distributorOnItemClickListener.onSelectForPay(position, transactionInfo);
                    } else {
                        makeToast("This Grn Is already settled");
                    }

                    return true;

                }
            });
        }



        // The due is first compared as text with "0" and then parsed. A value such as "0.00" fails
        // both the text test and the > 0 test, so it reaches the last branch.
        holder.payNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (transactionInfo.getDueAmount().equalsIgnoreCase("0")) {
                    Toast.makeText(mContext, "Your due Amount Zero", Toast.LENGTH_SHORT).show();
                } else if (Float.parseFloat(transactionInfo.getDueAmount()) > 0) {
                    // Passes distributor id, GRN id, invoice number, due, total and billing date
                    // to the listener, in that order.
                    distributorOnItemClickListener.onPaydueAmount(transactionInfo.getDistributorId(), transactionInfo.getGrnTransactionId(),
                            transactionInfo.getGrnInvoiceNo(), transactionInfo.getDueAmount(), transactionInfo.getTotal(),transactionInfo.getBillingDate());
                } else {
                    Toast.makeText(mContext, "Your due Amount is less than Zero", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (grnTransactionInfo_List != null) {
            Log.v("Adapter", " " + grnTransactionInfo_List.size());
            return grnTransactionInfo_List.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {

        // Uses the hash of the GRN transaction id string, so records that share an id get the same
        // item id; a null id throws here.
        return grnTransactionInfo_List.get(position).getGrnTransactionId().hashCode();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView grnNumber_TextView, distributorName_Textview, invoiceNo_Textview, invoiceDate_Textview, total_Textview, dueAmount_TextView;
        Button payNow;
        LinearLayout distributorTransaction;

        public MyViewHolder(View itemView) {
            super(itemView);
            distributorTransaction = (LinearLayout) itemView.findViewById(R.id.distributorTransaction);
            grnNumber_TextView = (TextView) itemView.findViewById(R.id.grn_number);
            distributorName_Textview = (TextView) itemView.findViewById(R.id.distributorName);
            invoiceNo_Textview = (TextView) itemView.findViewById(R.id.invoiceNo);
            invoiceDate_Textview = (TextView) itemView.findViewById(R.id.invoiceDate);
            total_Textview = (TextView) itemView.findViewById(R.id.totalgrndistributor);
            dueAmount_TextView = (TextView) itemView.findViewById(R.id.dueAmount);
            payNow = (Button) itemView.findViewById(R.id.duePaynow);
        }
    }

    /**
     * Callbacks to the hosting screen for opening details, paying one GRN's due, and toggling a
     * GRN in multi-select.
     */
    public interface DistributorOnItemClickListener {
        void onShowTransactionInfo(String grnTransactionId, String distibutorId, String distributorName, String totalAmount);

        void onPaydueAmount(String ditributorId, String grnTransactionId, String grnInvoiceNo, String distributorDueAmount, String grnTotal,String invoice_date);

        void onSelectForPay(int position, Record grnTransactionInfo);
    }

    /**
     * Show the toast
     */
    private void makeToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Clears isSelected on each record whose position is a key in the activity's selectedList,
     * then redraws every row; the map itself is not emptied here. Keys are copied into a list
     * before iterating, and each must still be a valid index into the list.
     */
    public void refressAdapter() {

        Collection<Integer> keysList_collection = DistributorTransactionDetailPosActivity.selectedList.keySet();

        ArrayList<Integer> keysList = new ArrayList<Integer>(keysList_collection);
        for (Integer index : keysList) {
            grnTransactionInfo_List.get(index).setIsSelected(0);
        }

        notifyDataSetChanged();
    }
}
