/*
 * Runs a floating payment dialog for a home-delivery order: the paid field starts at the order
 * total, and every later edit moves a running due amount by the size of the edit. The due amount
 * is stored in the field and pushed into the view model. The view model's observer enables credit
 * when the due amount is positive and pending when it is negative. The done button passes the
 * credit or pending amount, or two zeros, to the host activity through
 * HomeDeliveryPaymentOnClickListener, then closes the dialog. getInstance must supply the
 * arguments, and the host activity must implement the listener or onAttach throws.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.PaymentSpinnerAdpater;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Dialog fragment whose views are bound in onCreateView and whose listeners are wired in
 * onViewCreated, so the binding must finish first.
 */
public class HomeDeliveryPaymentDialogFragment extends DialogFragment {
    /**
     * Spinner position last recorded by spinnerSeletedListener; 0 is the Cash entry that
     * paymentSpinner puts first.
     */
    int selectedPositionSpinner = 0;
    LinearLayout parentLayout;
    TextView dueAmountTextView,
            customer_Name_TextView,
            customer_Address;
    ArrayList payment;
    Spinner paymentSpinner;
    LinearLayout credirModelLayout, customer_address_name_LinearLayout;
    RadioGroup radioGroup;
    RadioButton creditRadioButton, pendingRedioButton;
    EditText amountpaidEditText;
    String total;
    HomeDeliveryPaymentOnClickListener homeDeliveryPaymentOnClickListener;
    public String customerName;
    public String address;
    public String customerAddress;
    ArrayList<PaymentModeRecord> paymentModeRecords = new ArrayList<>();
    PosBillingViewModel viewModel;
    /**
     * Running balance, equal to the total minus the amount typed as paid: positive means paid less
     * than the total, negative means paid more, and 0 lets done finish without a radio choice.
     */
    double dueAmount = 0;
    TextView creditAmount;
    /**
     * Parsed from the credit amount label when done is pressed; 0 when that text does not parse.
     */
    float credit_Pending_Amount;
    UserSessions userSessions;
    public String orderId;
    Button donepaymentButton;
    ImageButton homedeliveryPaymentDismissDialogFragment;


    /**
     * Holds the instance most recently built by getInstance; each call replaces it.
     */
    public static HomeDeliveryPaymentDialogFragment INSTANCE;
    CreditPosDialogFragment creditPosDialogFragment;
    CreditPosDialogFragment.OnCreditClickListener listnerForUpdate;
    ImageButton customer_Address_ImageButton;

    public HomeDeliveryPaymentDialogFragment() {

    }

    public void setListnerForUpdate(CreditPosDialogFragment.OnCreditClickListener listnerForUpdate) {
        this.listnerForUpdate = listnerForUpdate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the Holo dialog theme without an action bar for the floating window.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
        userSessions = new UserSessions(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homedelivery_payment_dialog_fragment, container);
        paymentSpinner = view.findViewById(R.id.homedeliverypaymentSpinner);
        amountpaidEditText = view.findViewById(R.id.homedeliverycash_payment);
        dueAmountTextView = view.findViewById(R.id.homedelivery_due_Amount);
        credirModelLayout = view.findViewById(R.id.homedelivery_credirModelLayout);
        radioGroup = view.findViewById(R.id.homedelivery_credit_pending_radio_group);
        creditRadioButton = view.findViewById(R.id.homedelivery_credit_radiobutton);
        pendingRedioButton = view.findViewById(R.id.homedelivery_pending_radiobutton);
        customer_address_name_LinearLayout = view.findViewById(R.id.homedelivery_customer_address_name);
        creditAmount = view.findViewById(R.id.homedelivery_credit_amount_enter);
        customer_Name_TextView = view.findViewById(R.id.homedelivery_credit_amount_customer_name);
        customer_Address = view.findViewById(R.id.homedelivery_address);
        donepaymentButton = view.findViewById(R.id.donepayment);
        homedeliveryPaymentDismissDialogFragment=view.findViewById(R.id.homedeliverypaymentdismiss);

        TextView rssign= view.findViewById(R.id.rssign);
        rssign.setText(getResources().getString(R.string.Rs)+" ");

        // Keys match those written by getInstance; without arguments the fields stay null and the
        // paid field starts empty.
        if (getArguments() != null) {
            total = getArguments().getString("total");
            customerName = getArguments().getString("customername");
            address = getArguments().getString("customeraddress");
            orderId = getArguments().getString("orderId");
        }
        //set the ViewModel
        viewModel = new PosBillingViewModel(getActivity().getApplication());

        //set the dialog position for the floating pos dialog
        setDialogPosition();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Exceptions from filling the paid field or loading the stored payment modes are printed
        // and skipped, so the dialog still opens.
        try {
            // The text is set before myTextWatcher is attached at the end of this method, so the
            // total itself does not move dueAmount, which starts at 0.
            amountpaidEditText.setText(total);
            paymentSpinner((ArrayList) userSessions.getPaymentMode());
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        // Stored addresses use "//" as a separator; for display each one becomes a space, e.g. "12
        // Main St//Springfield" becomes "12 Main St Springfield".
        if (address != null && address.contains("//")) {
            customerAddress = address.replace("//", " ");
        } else {
            customerAddress = address;
        }

        homedeliveryPaymentDismissDialogFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // observes the due amount and enables the credit or pending option accordingly
        viewModel.getDueAmount().observe(this, new Observer<Double>() {
            @Override
            public void onChanged(Double myDueAmount) {
                String strDueAmount = String.format("%.2f", myDueAmount);
                dueAmountTextView.setText("" + strDueAmount);

                // Clears any earlier choice on each new due amount, so a choice made for an old
                // balance never carries over.
                radioGroup.clearCheck();
                // Zero disables both options; a positive balance enables only credit; a negative
                // one enables only pending and unchecks credit.
                if (myDueAmount == 0) {
                    creditRadioButton.setEnabled(false);
                    pendingRedioButton.setEnabled(false);
                    if (creditRadioButton.isChecked()) {
                        creditRadioButton.setChecked(false);
                    }
                    if (pendingRedioButton.isChecked()) {
                        pendingRedioButton.setChecked(false);
                    }
                } else if (myDueAmount > 0) {
                    creditRadioButton.setEnabled(true);
                    pendingRedioButton.setEnabled(false);
                    if (pendingRedioButton.isChecked()) {
                        pendingRedioButton.setChecked(false);
                    }
                } else {
                    pendingRedioButton.setEnabled(true);
                    if (creditRadioButton.isChecked()) {
                        creditRadioButton.setChecked(false);
                    }
                    creditRadioButton.setEnabled(false);
                }
            }
        });
        // setting the due amount value to 0
        viewModel.setDueAmount(0.0);

        // when credit or pending is checked, shows the amount with the customer details,
        // opening the credit dialog when the customer address is missing

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // The listener also fires on uncheck (clearCheck reports -1), so each case
                    // tests isChecked before showing the customer details.
                    case R.id.homedelivery_credit_radiobutton: {
                        if (creditRadioButton.isChecked()) {
                            customer_address_name_LinearLayout.setVisibility(View.VISIBLE);
                            // The label shows the due amount to two decimals; done parses this
                            // text back as the amount to report.
                            creditAmount.setText(String.format("%.2f", viewModel.getDueAmount().getValue()));
                            // When there is an address, the stored name and address are shown
                            // directly; when it is null or empty, CreditPosDialogFragment is
                            // opened with them instead.
                            if ((customerAddress != null) && !customerAddress.isEmpty()) {
                                customer_Address.setText(customerAddress);
                                customer_Name_TextView.setText(customerName);
                            } else {
                                creditPosDialogFragment = CreditPosDialogFragment.getInstance(getContext(), customerAddress, customerName);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                creditPosDialogFragment.show(ft, "dialog");
                                customer_Address.setText(customerAddress);
                                customer_Name_TextView.setText(customerName);
                            }

                        } else {
                            customer_address_name_LinearLayout.setVisibility(View.GONE);

                        }
                        break;
                    }
                    case R.id.homedelivery_pending_radiobutton: {
                        if (pendingRedioButton.isChecked()) {
                            customer_address_name_LinearLayout.setVisibility(View.VISIBLE);
                            // Pending applies only to a negative balance, so the sign is dropped
                            // for display, e.g. a due amount of -100 shows as 100.00.
                            double value = viewModel.getDueAmount().getValue();
                            if (value < 0) {
                                value = value * (-1);
                            }
                            creditAmount.setText(String.format("%.2f", value));
                            // Here only a null address opens CreditPosDialogFragment, with empty
                            // strings; an empty address is shown as it is.
                            if (customerAddress == null) {
                                creditPosDialogFragment = CreditPosDialogFragment.getInstance(getContext(), "", "");
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                creditPosDialogFragment.show(ft, "dialog");
                                customer_Address.setText(customerAddress);
                                customer_Name_TextView.setText(customerName);
                            } else {
                                customer_Address.setText(customerAddress);
                                customer_Name_TextView.setText(customerName);
                            }
                        } else {
                            customer_address_name_LinearLayout.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            }
        });


        donepaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With a radio checked, a nonzero amount is reported as credit or pending and the
                // dialog closes; an amount of 0 leaves the dialog open with no callback.
                if (creditRadioButton.isChecked() || pendingRedioButton.isChecked()) {
                    try {

                        credit_Pending_Amount = Float.parseFloat(String.valueOf(creditAmount.getText()));
                    } catch (NumberFormatException e) {
                        credit_Pending_Amount = 0.0f;
                    }
                    if (credit_Pending_Amount != 0) {
                        if (creditRadioButton.isChecked()) {
                            homeDeliveryPaymentOnClickListener.creditPending(credit_Pending_Amount, 0.0f);
                            dismiss();
                        } else if (pendingRedioButton.isChecked()) {
                            homeDeliveryPaymentOnClickListener.creditPending(0.0f, credit_Pending_Amount);
                            dismiss();
                        }
                    }
                } else {
                    // With no radio checked, only a zero balance reports (0, 0) and closes;
                    // otherwise a toast names the option the sign of dueAmount calls for.
                    if (dueAmount == 0) {
                        homeDeliveryPaymentOnClickListener.creditPending(0.0f, 0.0f);
                        dismiss();
                    } else if (dueAmount > 0) {
                        Toast.makeText(getContext(), "Please Check Credit Radio Button", Toast.LENGTH_SHORT).show();
                    } else if (dueAmount < 0) {
                        Toast.makeText(getContext(), "Please Check Pending Radio Button", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Attached last so that the initial setText of the total does not count as an edit.
        amountpaidEditText.addTextChangedListener(myTextWatcher);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog window on to the windows behind
        // it; FLAG_DIM_BEHIND still dims them.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement the callback; any other context makes onAttach throw.
        if (context instanceof HomeDeliveryPaymentOnClickListener) {
            homeDeliveryPaymentOnClickListener = (HomeDeliveryPaymentOnClickListener) context;
        } else {
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");
        }
    }

    /*
     * creates the dialog fragment with the order total, customer name, customer address and order id
     *
     * */
    public static HomeDeliveryPaymentDialogFragment getInstance(@NonNull Context context, String total, String customername, String customeraddress, String orderId) {
        // Stores all four values as string arguments, so they are there again when the fragment is
        // recreated.
        INSTANCE = new HomeDeliveryPaymentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("total", total);
        bundle.putString("customername", customername);
        bundle.putString("customeraddress", customeraddress);
        bundle.putString("orderId", orderId);
        INSTANCE.setArguments(bundle);
        return INSTANCE;
    }

    /**
     * Each call from done has at most one nonzero argument: (credit, 0), (0, pending) or (0, 0).
     */
    public interface HomeDeliveryPaymentOnClickListener {
        void creditPending(float credit, float pending);
    }

    /**
     * Adds one row per stored payment mode to parentLayout, with a label and a decimal-number
     * field. The field id is the mode's index, the label's is index + 100 and the row's is index +
     * 200, so the third mode (index 2) gets ids 2, 102 and 202.
     */
    public void createLayoutForPayMode() {
        Resources res = getResources();
        int idPaymentMode = 0;
        int idPayModeEditText = 100;
        int idPayModeId = 200;


        for (PaymentModeRecord paymentModes : userSessions.getPaymentMode()) {
            LinearLayout ll = new LinearLayout(getContext());
            // A weight sum of 2 with weight 1 on each child splits the row evenly between label
            // and field.
            ll.setWeightSum(2);
            ll.setPadding(5, 5, 5, 5);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            layoutParams.setMargins(5, 0, 5, 0);

            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            textView.setLayoutParams(layoutParams1);
            textView.setText(paymentModes.getPaymentMode());
            textView.setTextColor(getResources().getColor(R.color.textColor));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setGravity(Gravity.LEFT);
            textView.setId(idPaymentMode + idPayModeEditText);

            EditText editText = new EditText(getContext());

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            editText.setPadding(5, 5, 5, 5);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // View.setBackground exists only from Jelly Bean on, so older versions keep the
            // default field background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                editText.setBackground(res.getDrawable(R.drawable.squareboxpaymentmode));
            }

            editText.setId(idPaymentMode);
            ll.setId(idPaymentMode + idPayModeId);
            Log.i("posActivity", "id " + idPaymentMode);
            layoutParams2.setMargins(40, 0, 0, 0);
            editText.setLayoutParams(layoutParams2);
            editText.setGravity(Gravity.LEFT);

            ll.addView(textView);
            ll.addView(editText);
            parentLayout.addView(ll, parentLayout.getChildCount(), layoutParams);

            idPaymentMode = idPaymentMode + 1;
        }

    }

    //method for populating payment spinner
    private void paymentSpinner(ArrayList<PaymentModeRecord> payments) {

        // A Cash entry is put at position 0, ahead of the stored modes, so position 0 always means
        // cash.
        PaymentModeRecord record = new PaymentModeRecord();
        record.setPaymentMode("Cash");
        record.setPaymodeId("cash");
        paymentModeRecords.add(record);
        paymentModeRecords.addAll(payments);

        PaymentSpinnerAdpater dataAdapter = new PaymentSpinnerAdpater(getContext(), paymentModeRecords);
        paymentSpinner.setAdapter(dataAdapter);
        paymentSpinner.setOnItemSelectedListener(new spinnerSeletedListener());
    }

    private class spinnerSeletedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // On selecting a spinner item
            String item = parent.getItemAtPosition(position).toString();

            // Both branches only store the new position when it differs, so
            // selectedPositionSpinner always ends up equal to the selected position.
            if ((position != 0) && (position != selectedPositionSpinner)) {

                selectedPositionSpinner = position;
            } else if ((position == 0) && (selectedPositionSpinner != position)) {

                selectedPositionSpinner = position;
            }


        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Works out each edit as new value minus old value and subtracts it from dueAmount. With a
     * total of 500, changing the field to 400 gives a diff of -100 and a due amount of 100
     * (credit); changing it to 600 gives -100 (pending).
     */
    private TextWatcher myTextWatcher = new TextWatcher() {
        // Numeric values of the text just before and just after the current edit; unparsable text
        // counts as 0.
        float beforeChange = 0, afterChange = 0;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            Log.v("OnChange=", "AfterChange=" + s.toString());
            try {
                // Text that does not parse, such as an empty field or a lone ".", counts as 0, so
                // clearing 500 moves the due amount by 500.
                afterChange = Float.parseFloat(s.toString());
            } catch (NumberFormatException exp) {
                afterChange = 0;
                exp.printStackTrace();
            }
            float diff = afterChange - beforeChange;
            Log.v("OnChange=", "diff=" + diff);
            Log.v("dueAmount=before", "dueAmount=" + dueAmount);
            dueAmount = dueAmount - diff;
            // Rounds to two decimals to keep float drift out of the zero checks. Locale.US makes
            // the decimal separator a dot, which parseDouble accepts.
            dueAmount = Double.parseDouble(String.format(Locale.US, "%.2f", dueAmount));
            Log.v("OnChange=", "UpdatedDueAmount=" + dueAmount);
            // Pushing the value lets the observer re-enable the radio buttons and refresh the due
            // label for the new sign.
            viewModel.setDueAmount(dueAmount);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.v("OnChange=", "BeforeChange=" + s.toString());
            Log.v("duebe4", "dueAmount=" + dueAmount);
            // An empty field counts as 0 before the edit, so typing the first digit adds its whole
            // value to the paid amount.
            if (!TextUtils.isEmpty(s)) {
                try {
                    beforeChange = Float.parseFloat(s.toString());
                } catch (NumberFormatException exp) {
                    beforeChange = 0;
                    exp.printStackTrace();
                }
            } else {
                beforeChange = 0;
            }

            // Unchecks credit and pending on every edit, so the user must choose again against the
            // new balance before done reports it.
            if (creditRadioButton.isChecked()) {
                creditRadioButton.setChecked(false);
            }
            if (pendingRedioButton.isChecked()) {
                pendingRedioButton.setChecked(false);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Converts density-independent pixels to pixels using the activity's display metrics.
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * Pins the dialog window to the top centre with zero offsets; it does nothing when the
     * fragment has no dialog.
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
}
