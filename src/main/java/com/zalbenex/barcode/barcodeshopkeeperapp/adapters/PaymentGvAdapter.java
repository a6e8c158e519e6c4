/*
 * Shows each payment mode as a radio button and, after a tap, keeps only the tapped one marked
 * through the records' flag, where 0 means chosen and 1 means not chosen. A tap resets every flag,
 * marks the tapped record and tells the paymentTypeOnItemClickListener its position. It then
 * redraws the list so that each button picks up its new state.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;

import java.util.List;

public class PaymentGvAdapter extends ArrayAdapter<PaymentModeRecord> {

    List<PaymentModeRecord> paymentModelArrayLists;

    RadioGroup radioGroup = new RadioGroup(getContext());
    paymentTypeOnItemClickListener paymenttypeOnItemClickListener;


    public PaymentGvAdapter(Context context, List<PaymentModeRecord> paymentModelArrayList, paymentTypeOnItemClickListener paymenttypeOnItemClickListener) {


        super(context, 0, paymentModelArrayList);


        this.paymentModelArrayLists = paymentModelArrayList;
        this.paymenttypeOnItemClickListener = paymenttypeOnItemClickListener;


    }


    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        View listitemView = convertView;
        if (listitemView == null) {
            listitemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.paymentradio, parent, false);
        }
        final PaymentModeRecord paymentModel = getItem(position);


        final RadioButton radioButton = listitemView.findViewById(R.id.radio);

        radioButton.setText(paymentModel.getPaymentMode());
        radioButton.setChecked(false);

        // Flag 1 leaves the button unchecked, and any other value, normally 0 after a tap, checks
        // it. The state is set on every call because rows are reused through convertView.
        if (paymentModel.getFlag() == 1) {
            radioButton.setChecked(false);
        } else {
            radioButton.setChecked(true);
        }

        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every record is cleared first so the previous choice shows unchecked when
                // notifyDataSetChanged redraws the rows.
                for (int i = 0; i < paymentModelArrayLists.size(); i++) {
                    paymentModelArrayLists.get(i).setFlag(1);
                }


                paymentModelArrayLists.get(position).setFlag(0);
                paymentModel.setFlag(0);


                paymenttypeOnItemClickListener.onpaymentTypeClick(position);
                notifyDataSetChanged();
            }
        });

        return listitemView;
    }

    public interface paymentTypeOnItemClickListener {
        void onpaymentTypeClick(int pos);
    }
}
