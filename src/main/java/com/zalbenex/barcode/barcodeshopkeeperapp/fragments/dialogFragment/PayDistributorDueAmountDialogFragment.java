/*
 * Records a payment against one distributor invoice and reports the result back to the screen that
 * opened it. The caller passes the invoice details and a refresh listener to the constructor.
 * onViewCreated parses the amounts, fills the summary views and checks the entered amount when
 * save is pressed. hitServerForGrnpayDueAmount builds the request and sends it through ApiManager
 * when the offline choice is "N"; otherwise it clears the transaction through DatabaseHelper. Each
 * successful path toasts, calls the listener with the shop id and closes the dialog; a second
 * request type settles the extra paid amount through the same callback and progress dialog field.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnPosPayDueAmount.GrnpayDueAmountRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnPosPayDueAmount.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.grnsettleextrapaidamount.GrnSettleExtraPaidAmountRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;

public class PayDistributorDueAmountDialogFragment extends DialogFragment implements AdapterView.OnItemSelectedListener {

    /**
     * Progress dialog shown while a request runs; HandelNetworkCallback creates it on the first
     * request and re-shows the same instance after that.
     */
    private Dialog dialog = null;
    private LinearLayout selectdateLinearLayout;
    private TextView invoiceNo_TextView;
    private TextView total;
    private EditText chequeNumberEditText;
    private TextView due_TextView;
    private TextView total_paid_amount_TextView;
    private TextView extra_Paid_Amount_TextView;
    private ImageButton dismissPayDueDialogImageButton;


    private TextView selectdate;
    private EditText paidAmount;
    private Button saveGrn;
    private TextView chequeNumber_TextView;
    private Spinner paymentSpinner;
    private ArrayList<String> paymentMode_ArrayList;

    private UserSessions userSessions;

    private int mYear;
    private int mMonth;
    private int mDay;


    /**
     * Parsed from dueAmount in onViewCreated and used as the upper limit on save; if dueAmount
     * does not parse it stays 0, so every positive entry fails the amountToBePaid <=
     * dueAmountFloat check.
     */
    float dueAmountFloat = 0f;
    float amountToBePaid = 0f;
    /**
     * Holds the negated extra paid value, which is displayed and also sent with both request
     * types.
     */
    float extraPaidAmount;

    String dueAmount;
    String transactionId;
    String distributorId;
    String extraPaid;
    String invoiceDate;
    String totalAmount;
    String invoiceNo;

    OnRefreshActivityClickListener onRefreshActivityClickListener;

    // For the fragment manager's re-creation, after which the dialog has no details and closes.
    public PayDistributorDueAmountDialogFragment() {
    }

    /**
     * Stores the strings exactly as given; none is parsed here, so a bad number only shows up
     * later as a 0 in onViewCreated.
     */
    public PayDistributorDueAmountDialogFragment(String distributorId,String transactionId,
                                                 String invoiceNo,
                                                 String dueAmount,
                                                 String totalAmount,
                                                 String extraPaid,
                                                 String invoiceDate,
                                                 OnRefreshActivityClickListener onRefreshActivityClickListener) {
        this.distributorId = distributorId;
        this.transactionId = transactionId;
        this.invoiceNo = invoiceNo;
        this.dueAmount = dueAmount;
        this.totalAmount = totalAmount;
        this.extraPaid = extraPaid;
        this.invoiceDate = invoiceDate;
        this.onRefreshActivityClickListener = onRefreshActivityClickListener;
    }

    DatabaseHelper databaseHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the fragment builds its dialog, for the theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);

        // Only the offline branch of hitServerForGrnpayDueAmount uses this helper.
        databaseHelper = new DatabaseHelper(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.distributorpaymentdialogfragment, container);

        //initialise view resource
        paidAmount = view.findViewById(R.id.paidDueamount);
        saveGrn = view.findViewById(R.id.paydue);
        selectdate = view.findViewById(R.id.invoicepaymentdate);
        selectdateLinearLayout = view.findViewById(R.id.invoicepaymentdatelayout);
        paymentSpinner = view.findViewById(R.id.paypaymentSpinner);
        total = view.findViewById(R.id.paytotal);
        invoiceNo_TextView = view.findViewById(R.id.payinvoiceno);
        chequeNumber_TextView = view.findViewById(R.id.checknumber);
        chequeNumberEditText = view.findViewById(R.id.chequeNumberEditText);
        dismissPayDueDialogImageButton = view.findViewById(R.id.dismisspaydueDialog);
        due_TextView = view.findViewById(R.id.paydueamount);
        total_paid_amount_TextView = view.findViewById(R.id.paypaidamount);
        extra_Paid_Amount_TextView = view.findViewById(R.id.payextrapaidamount);

        // Moves the already built dialog window to the top centre; if getDialog() were null here
        // the window would just keep its default position.
        setDialogPosition();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        userSessions = new UserSessions(getContext());
        super.onViewCreated(view, savedInstanceState);
        // Returning here keeps the rest of the method from filling views or wiring save with null
        // amounts.
        if (onRefreshActivityClickListener == null) {
            dismiss();
            return;
        }


        paymentMode_ArrayList = new ArrayList<>();

        // The label "Cheque" must match the exact string compared in onItemSelected and
        // hitServerForGrnpayDueAmount, or the cheque field would never show or be sent.
        paymentMode_ArrayList.add("Cash");
        paymentMode_ArrayList.add("Cheque");
        paymentMode_ArrayList.add("Card");
        paymentMode_ArrayList.add("Ebanking");

        // Each amount falls back to 0 on its own when it fails to parse, so one bad string does
        // not block the other.
        float totalAmountFloat = 0f;
        try {
            totalAmountFloat = Float.parseFloat(totalAmount);
        } catch (NumberFormatException exp) {
            exp.printStackTrace();
        }
        try {
            dueAmountFloat = Float.parseFloat(dueAmount);
        } catch (NumberFormatException exp) {
            exp.printStackTrace();
        }

        float totalPaidAmount = 0f;
        try {
            // Amount already paid is total minus due; for total "1000" and due "250" this gives
            // 750, shown as "750.00".
            totalPaidAmount = totalAmountFloat - dueAmountFloat;
        } catch (NumberFormatException exp) {

        }
        dismissPayDueDialogImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });

        // Hides the keyboard left open by the amount field when the spinner is touched; returning
        // false lets the spinner still handle the touch and open.
        paymentSpinner.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return false;
            }
        });

        //create a ArrayAdapter to bind the paymentMode_ArrayList to paymentSpinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), R.layout.spinneritem, paymentMode_ArrayList);
        // Closed spinner uses the app's item layout while the open list shows single-choice rows.
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        paymentSpinner.setAdapter(dataAdapter);
        // This fragment is the listener, so onItemSelected shows or hides the cheque views as the
        // mode changes.
        paymentSpinner.setOnItemSelectedListener(this);

        total.setText(totalAmount);

        //the extra paid amount is shown negated, or 0 when missing or invalid
        try {
            if (extraPaid != null) {
                extraPaidAmount = Float.parseFloat(extraPaid);
            } else {
                extraPaidAmount = 0f;
            }
        } catch (NumberFormatException exception) {
            extraPaidAmount = 0f;
        }

        // For extraPaid "50" the value becomes -50.0; a parsed -0.0 compares equal to 0f, so it
        // takes the else branch and is stored as 0.0 rather than shown as -0.0.
        if (extraPaidAmount != 0f) {

            extraPaidAmount = -extraPaidAmount;
        } else {

            extraPaidAmount = 0f;
        }
        extra_Paid_Amount_TextView.setText(String.valueOf(extraPaidAmount));

        due_TextView.setText(dueAmount);
        // Formatted to two decimals with the device's default locale.
        total_paid_amount_TextView.setText(String.format("%.2f", totalPaidAmount));
        invoiceNo_TextView.setText(invoiceNo);
        selectdate.setText(invoiceDate);

        // Only the shown text changes to 0 in offline mode; extraPaidAmount keeps its parsed value
        // and still goes into the request.
        if (userSessions.getAppChoiceOffline().equalsIgnoreCase("Y")) {
            extra_Paid_Amount_TextView.setText("0");
        }

        //here the grn is paid  completely or partially paid .
        // if paid amount is equal to due amount means completely paid
        // if paid amount is less than due amount means partially paid


        saveGrn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // If the text does not parse, amountToBePaid is set to 0.
                    amountToBePaid = Float.parseFloat(paidAmount.getText().toString());
                } catch (NumberFormatException exp) {
                    amountToBePaid = 0f;
                    exp.printStackTrace();
                }
                // All four checks must hold; with due 250, entering 250 or 100 passes, while 300
                // fails the last check and gets the "greater than Due amount" error.
                if (!TextUtils.isEmpty(paidAmount.getText()) &&
                        amountToBePaid > 0f &&
                        !TextUtils.isEmpty(selectdate.getText()) && amountToBePaid <= dueAmountFloat) {

                    // The cheque number is required only while its field is visible, which
                    // onItemSelected ties to the "Cheque" mode.
                    if (chequeNumberEditText.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(chequeNumberEditText.getText())) {
                            chequeNumberEditText.setError("Please insert cheque Number");
                            return;
                        } else {
                            hitServerForGrnpayDueAmount();
                        }
                    } else {
                        hitServerForGrnpayDueAmount();
                    }

                } else {
                    // Each failing check sets its own error, so an empty amount and an empty date
                    // can both be flagged in one press.
                    if (TextUtils.isEmpty(paidAmount.getText())) {
                        paidAmount.setError("Please Insert Amount");
                    } else if (amountToBePaid <= 0f) {

                        paidAmount.setError("Please Insert Valid Amount to paid");
                    }
                    if (TextUtils.isEmpty(selectdate.getText())) {
                        selectdate.setError("Please Insert date");
                    }
                    if (amountToBePaid > dueAmountFloat) {

                        paidAmount.setError("Paid amount should not be greater than Due amount");

                    }
                }

            }
        });

    }

    /**
     * The back key and outside taps no longer close the dialog, leaving the close button or a
     * finished payment as the ways out.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Sends the raw text of the amount field rather than the parsed amountToBePaid, and the date
     * from selectdate, which starts as invoiceDate.
     */
    public void hitServerForGrnpayDueAmount() {
        GrnpayDueAmountRequest grnpayDueAmountRequest = new GrnpayDueAmountRequest();

        Info info = new Info();
        info.setDistributorId(distributorId);
        info.setDueAmount(dueAmount);
        info.setGrnTransactionId(transactionId);
        info.setInvoiceNo(invoiceNo);
        info.setPaid(paidAmount.getText().toString());
        String paymentMode = paymentSpinner.getSelectedItem().toString();
        // The cheque number is attached only when "Cheque" is selected and the field has text.
        if (paymentMode.equals("Cheque") && !TextUtils.isEmpty(chequeNumberEditText.getText())) {

            info.setChequeNo(chequeNumberEditText.getText().toString());
        }
        info.setPayment(paymentMode);
        info.setShopId(userSessions.getUserShopId());
        info.setEmpId(userSessions.getStaffId());
        info.setTotal(totalAmount);
        info.setInvoiceDate(selectdate.getText().toString());
        info.setExtraPaid(extraPaidAmount);

        grnpayDueAmountRequest.setInfo(info);
        // Any offline choice other than exactly "N" takes the local database path.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_PAY_GRN_DUEAMOUNT, grnpayDueAmountRequest);
        } else {
            // On false a snackbar reports the failure, but the listener is still called and the
            // dialog still closed, as on success.
            boolean bool = databaseHelper.CleargrnTransaction(grnpayDueAmountRequest);
            if (!bool) {
                showSnackbar("payment not completed");
                onRefreshActivityClickListener.onRefreshActivity(userSessions.getUserShopId());
                getDialog().dismiss();

            } else {
                Toast.makeText(getContext(), "Payment Successfull", Toast.LENGTH_SHORT).show();
                onRefreshActivityClickListener.onRefreshActivity(userSessions.getUserShopId());
                getDialog().dismiss();
            }
        }

    }

    /**
     * Reuses the invoice fields but sends the negated extraPaidAmount as the paid value with the
     * payment mode "settled", through the same callback as a due payment.
     */
    public void hitServerForGrnSettleExtraPayAmount() {


        GrnSettleExtraPaidAmountRequest grnSettleExtraPaidAmountRequest = new GrnSettleExtraPaidAmountRequest();

        com.zalbenex.barcode.barcodeshopkeeperapp.model.grnsettleextrapaidamount.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.grnsettleextrapaidamount.Info();

        info.setDistributorId(distributorId);
        info.setDueAmount(dueAmount);
        info.setGrnTransactionId(transactionId);
        info.setInvoiceNo(invoiceNo);
        info.setPaid(extraPaidAmount);
        info.setPayment("settled");
        info.setShopId(userSessions.getUserShopId());
        info.setEmpId(userSessions.getStaffId());
        info.setTotal(totalAmount);
        info.setInvoiceDate(selectdate.getText().toString());

        grnSettleExtraPaidAmountRequest.setInfo(info);

        hitWebService(Constants.TASK_CODE_GRN_SETTLED_EXTRA_PAID_AMOUNT, grnSettleExtraPaidAmountRequest);

    }

    /**
     * Both known task codes get a fresh HandelNetworkCallback, all sharing the outer dialog field;
     * any other code is ignored without a request.
     */
    public void hitWebService(int taskCode, Object... params) {
        Service service;
        switch (taskCode) {
            case Constants.TASK_CODE_PAY_GRN_DUEAMOUNT:
                service = ApiManager.getService(taskCode, new HandelNetworkCallback());
                service.hitWebService(params);
                break;
            case Constants.TASK_CODE_GRN_SETTLED_EXTRA_PAID_AMOUNT:
                service = ApiManager.getService(taskCode, new HandelNetworkCallback());
                service.hitWebService(params);
                break;
            default:
                break;

        }
    }

    /**
     * Maps the position back to its label and shows the cheque label and field only for "Cheque",
     * hiding them for every other mode.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            String selectedItem = (String) adapterView.getItemAtPosition(i);
            if (selectedItem.equals("Cheque")) {
                chequeNumber_TextView.setVisibility(View.VISIBLE);
                chequeNumberEditText.setVisibility(View.VISIBLE);

            } else {
                chequeNumber_TextView.setVisibility(View.GONE);
                chequeNumberEditText.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Anchored to the host activity's content view, not the dialog, so the message stays visible
     * after the dialog closes.
     */
    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Top-centred with zero offsets; dpToPx keeps the offsets in dp so other values would scale
     * with screen density.
     */
    private void setDialogPosition() {
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

            WindowManager.LayoutParams params = window.getAttributes();
            params.y = dpToPx(0);

            params.x = dpToPx(0);

            window.setAttributes(params);
        }
    }

    /**
     * Uses the activity's display density, so 10 dp on a density of 2.0 gives 20 px and 0 dp gives
     * 0.
     */
    private int dpToPx(int dp) {
        Resources r = getActivity().getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());

    }


    /**
     * Inner class so the callbacks can reach the shared progress dialog, listener, session and the
     * fragment's own dialog.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_PAY_GRN_DUEAMOUNT: {
                    // The first request creates the progress dialog and later requests re-show it
                    // instead of stacking new ones.
                    if (dialog == null) {
                        dialog = Util.showDialog(getContext());
                    } else {
                        dialog.show();
                    }
                }
                break;
                case Constants.TASK_CODE_GRN_SETTLED_EXTRA_PAID_AMOUNT: {
                    if (dialog == null) {
                        dialog = Util.showDialog(getContext());
                    } else {
                        dialog.show();
                    }
                }
                break;
            }
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_PAY_GRN_DUEAMOUNT:
                    if (dialog != null) {
                        Util.dismissDialog(dialog);
                    }
                    Toast.makeText(getContext(), "Payment Successfull", Toast.LENGTH_SHORT).show();
                    onRefreshActivityClickListener.onRefreshActivity(userSessions.getUserShopId());
                    getDialog().dismiss();
                    break;
                case Constants.TASK_CODE_GRN_SETTLED_EXTRA_PAID_AMOUNT:
                    if (dialog != null) {
                        Util.dismissDialog(dialog);
                    }
                    Toast.makeText(getContext(), "Settled Extra Paid Amount Successfull", Toast.LENGTH_SHORT).show();
                    onRefreshActivityClickListener.onRefreshActivity(userSessions.getUserShopId());

                    getDialog().dismiss();
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            // The progress dialog is closed before any message so the snackbar is not hidden
            // behind it.
            Util.dismissDialog(dialog);

            int responseCode = 0;
            // networkResponse is absent when no reply came back, for example on a lost connection,
            // and the failed read leaves responseCode at 0.
            try {
                responseCode = error.networkResponse.statusCode;
            } catch (Exception e) {

            }

            NetworkResponse networkResponse = error.networkResponse;
            // In Volley NoConnectionError is a subclass of NetworkError, so it is excluded here
            // and gets its own message below.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {
                showSnackbar("No Distributor added to your shop");
            } else if (error instanceof AuthFailureError) {
                // An auth failure with any code other than 401 shows no message, as do error types
                // not listed in this chain.
                if (responseCode == 401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (error instanceof NoConnectionError) {
                showSnackbar("Please check your internet connection and try again");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }

        }
    }


    /**
     * Lets the host reload its data for the given shop id once a payment or settlement finishes.
     */
    public interface OnRefreshActivityClickListener {
        void onRefreshActivity(String shopId);
    }
}
