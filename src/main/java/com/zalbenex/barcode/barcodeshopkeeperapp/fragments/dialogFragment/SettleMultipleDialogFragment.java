/*
 * Shows a dialog for paying off several distributor transactions at once. The constructor totals
 * their due amounts into positive dues, negative advances and a net subtotal, and onViewCreated
 * shows these totals. The spinner listener (onItemSelected) shows or hides the cheque-number
 * field. The pay button packs the list, the totals and the chosen payment mode into an Info and
 * hands it to the host, which must implement MultipleSettleListner. onAttach stores that host as
 * mListener before the button can use it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultipleTransactionSettle.Info;

import java.util.ArrayList;

public class SettleMultipleDialogFragment extends DialogFragment implements AdapterView.OnItemSelectedListener {
    MultipleSettleListner mListener;


    /**
     * Sum of negative dues, so this stays zero or negative.
     */
    Float advancedAount = 0f;
    float dueAmount = 0f;
    float subtotal = 0f;
    LinearLayout chequeNumberLayout;
    /**
     * The spinner's choices. The literal "Cheque" must match the comparisons in onItemSelected and
     * the pay handler.
     */
    ArrayList<String> paymentMode_ArrayList;
    ArrayList<Record> transactionList;
    /**
     * Updated both by spinner selection and when pay is pressed.
     */
    String paymentMode = "Cash";

    // For the fragment manager's re-creation; the dialog then has no transactions and closes.
    public SettleMultipleDialogFragment() {
    }

    public SettleMultipleDialogFragment(ArrayList<Record> transactions) {
        this.transactionList = transactions;
        paymentMode_ArrayList = new ArrayList<>();
        paymentMode_ArrayList.add("Cash");
        paymentMode_ArrayList.add("Cheque");
        paymentMode_ArrayList.add("Card");
        paymentMode_ArrayList.add("eBanking");
        // Negative dues count as advances; the subtotal nets both.
        for (Record transaction : transactions) {
            float dueAmountTemp;
            // Each due amount is a string parsed as a float. A non-numeric value throws
            // NumberFormatException here, so the dialog is never built. Example: dues "100",
            // "-30", "50" give dueAmount 150, advancedAount -30 and subtotal 120. A due of exactly
            // zero goes into dueAmount.
            dueAmountTemp = Float.parseFloat(transaction.getDueAmount());

            if (Float.parseFloat(transaction.getDueAmount()) < 0) {
                advancedAount += dueAmountTemp;
            } else {
                dueAmount += dueAmountTemp;
            }
            subtotal += dueAmountTemp;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context receives the settle callback, so attaching to any other context
        // fails at once rather than when pay is pressed.
        if (context instanceof MultipleSettleListner) {
            mListener = (MultipleSettleListner) context;
        } else {
            throw new RuntimeException(context.toString() +
                    "must Implement OnListFragmentIntractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settle_multiple_layout, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null list also means the totals were never computed, so nothing is shown.
        if (transactionList == null) {
            dismiss();
            return;
        }


        TextView dueAmountView = (TextView) view.findViewById(R.id.dueAmountView);
        TextView advanceAmountView = (TextView) view.findViewById(R.id.advanceAmountView);
        TextView subtotalAmountView = (TextView) view.findViewById(R.id.subtotalViewView);
        EditText chequeNumberText = (EditText) view.findViewById(R.id.chequeNumberEditText);
        ImageButton dismisspaydueDialog = (ImageButton) view.findViewById(R.id.dismisspaydueDialog);
        Button payButton = (Button) view.findViewById(R.id.paydueButton);

        dueAmountView.setText(Util.getFormatedRsString(getActivity(), dueAmount));
        advanceAmountView.setText(Util.getFormatedRsString(getActivity(), advancedAount));
        subtotalAmountView.setText(Util.getFormatedRsString(getActivity(), subtotal));

        Spinner paymentSpinner = (Spinner) view.findViewById(R.id.paypaymentSpinner);

        chequeNumberLayout = (LinearLayout) view.findViewById(R.id.checkNumberLayout);
        // Starts hidden because the default selection, Cash, needs no cheque number.
        // onItemSelected reveals it.
        chequeNumberLayout.setVisibility(View.GONE);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, paymentMode_ArrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        paymentSpinner.setAdapter(dataAdapter);
        paymentSpinner.setOnItemSelectedListener(this);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Info info = new Info();
                info.setTransaction(transactionList);
                // The distributor comes from the first record only. The list must be non-empty,
                // and all records are assumed to share that distributor.
                info.setDistributorId(transactionList.get(0).getDistributorId());
                info.setSubtotal(subtotal);
                info.setDueAmount(dueAmount);
                // Reads the spinner directly instead of relying on the field, so the mode sent
                // always matches what is shown.
                paymentMode = paymentSpinner.getSelectedItem().toString();
                if (paymentMode == null) {
                    paymentMode = "Cash";
                }

                info.setPaymentMode(paymentMode);
                if (paymentMode.equals("Cheque")) {
                    // A cheque payment with no number is stopped here. The field shows an error,
                    // and the listener is not called.
                    if (chequeNumberText.getText() == null || TextUtils.isEmpty(chequeNumberText.getText())) {
                        chequeNumberText.setError("Enter Cheque Number");
                        return;
                    }
                    info.setChequeNo(chequeNumberText.getText().toString());
                }


                // The dialog does not dismiss itself after paying. Closing it is left to the
                // listener or the close button.
                mListener.settleTheTransactions(info);
            }
        });
        dismisspaydueDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back presses and outside touches are both disabled, so the close button and dismiss
        // calls are the only ways out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        try {
            // Any exception while toggling the cheque layout is swallowed, leaving the layout's
            // visibility unchanged.
            paymentMode = (String) adapterView.getItemAtPosition(i);
            if (paymentMode.equals("Cheque")) {
                chequeNumberLayout.setVisibility(View.VISIBLE);
            } else {
                chequeNumberLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Implemented by the host activity and called once per pay press that passes the cheque check.
     */
    public interface MultipleSettleListner {
        void settleTheTransactions(Info info);
    }
}
