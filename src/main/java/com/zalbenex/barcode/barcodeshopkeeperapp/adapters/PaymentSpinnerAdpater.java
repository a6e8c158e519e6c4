/*
 * Supplies the spinner rows for payment modes from a list of PaymentModeRecord. Each record gets
 * one inflated text row showing its mode name with the first letter capitalised.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class PaymentSpinnerAdpater extends BaseAdapter {
    Context context;

    LayoutInflater inflter;
    int[] flags;
    ArrayList<PaymentModeRecord> paymentModeRecords;

    public PaymentSpinnerAdpater(Context context, ArrayList<PaymentModeRecord> paymentModeRecords) {
        this.context = context;
        this.paymentModeRecords = paymentModeRecords;

        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return paymentModeRecords.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the mode name rather than the record, so callers reading the selected item get a
        // String.
        return paymentModeRecords.get(i).getPaymentMode();
    }

    @Override
    public long getItemId(int i) {
        // Ids are derived from the record's hashCode, not from its position.
        return paymentModeRecords.get(i).hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on each call and convertView is not reused. StringUtils.capitalize
        // changes only the first character, so "cash" becomes "Cash" and null stays null.
        view = inflter.inflate(R.layout.custome_spinner_payment, null);
        TextView names = view.findViewById(R.id.textView);
        String chars = StringUtils.capitalize(paymentModeRecords.get(i).getPaymentMode());

        names.setText(chars);
        return view;


    }
}
