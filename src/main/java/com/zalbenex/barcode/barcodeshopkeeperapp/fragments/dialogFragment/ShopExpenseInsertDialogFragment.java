/*
 * Shows a modal form for entering or editing one shop expense: type, amount, payment mode,
 * credit/debit flag, date, payee and comment. getINSTANCE packs an optional Record into the
 * fragment arguments, and onCreateView binds the views and reads that Record back. onViewCreated
 * then fills the three spinners, preselects them from the Record if there is one, and wires the
 * date picker, close button and save button. The host context must implement
 * OnExpensesClickListener, which onAttach enforces. Saving either hands the raw field values to
 * onInsertExpenses, or writes them into the Record and passes it to onUpdateExpenses after a
 * Yes/No confirmation. If required fields are missing, their labels shake and change colour
 * instead.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ShopExpenseInsertDialogFragment extends DialogFragment {

    /**
     * Labels for the form rows; the five required ones get a red asterisk, and save recolours and
     * shakes them when their field is missing.
     */
    TextView heading ,expenseType, amountTextView,paymentModeTextView,expenseFlagTextView,dateEnterHeading ,enterDateTextView;
    Spinner expenseTypeSpinner ,paymentModeSpinner,expenseFlagSpinner;
    /**
     * Option lists for the three spinners. Their order matters because edit mode preselects by
     * fixed index, and index 0 is always the "None" placeholder.
     */
    ArrayList expenseTypeArrayList ,paymentModeArrayList,flagArrayList;

    /**
     * Today's date, captured on each tap of the date row and used as the picker's initial date.
     */
    private int mYear, mMonth, mDay;

    LinearLayout enterDateLinearLayout;

    EditText expenseAmountEditText,expenseCommentEditText,expensePaidtoEditText;
    Button button ;
    /**
     * Overwritten by every getINSTANCE call, so it refers to the most recently created fragment.
     */
    static ShopExpenseInsertDialogFragment INSTANCE;
    ImageButton dismissDialogImageButton;
    /**
     * Assigned in onAttach from the host context and called by the save button.
     */
    OnExpensesClickListener onExpensesClickListener;
    /**
     * Null means insert mode; non-null switches the form to update mode, and save writes the
     * edited values into this same object.
     */
    Record record;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is built, so the light no-action-bar dialog theme
        // takes effect.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_expense_insert_dialog_eragment, container);

        heading = view.findViewById(R.id.expensedialogfragmentheading);
        expenseType = view.findViewById(R.id.expensetype);
        amountTextView = view.findViewById(R.id.expenseamountcreditdebit);
        paymentModeTextView = view.findViewById(R.id.paymentmodeexpense);
        expenseFlagTextView = view.findViewById(R.id.expenseflag);
        expenseTypeSpinner = view.findViewById(R.id.expensetypespinner);
        expenseAmountEditText = view.findViewById(R.id.expenseamount);
        paymentModeSpinner = view.findViewById(R.id.paymentmodespinner);
        expenseFlagSpinner = view.findViewById(R.id.flagspinner);


        enterDateLinearLayout = view.findViewById(R.id.enterdatelayout);
        dateEnterHeading = view.findViewById(R.id.dateenter);
        enterDateTextView = view.findViewById(R.id.enterdate);
        expensePaidtoEditText = view.findViewById(R.id.expensepaidto);
        expenseCommentEditText = view.findViewById(R.id.expensecomment);
        dismissDialogImageButton = view.findViewById(R.id.dismissDialogView);

        button = view.findViewById(R.id.insertupdatebutton);

        // Created anew on each view creation, so the adds in onViewCreated start from empty lists
        // and never duplicate entries when the view is rebuilt.
        expenseTypeArrayList = new ArrayList();
        paymentModeArrayList = new ArrayList();
        flagArrayList = new ArrayList();

        // getINSTANCE always supplies a bundle; when it was given a null Record, getSerializable
        // returns null and the form stays in insert mode.
        if (getArguments()!=null){
            record = (Record) getArguments().getSerializable("record");
        }

        // Pins the window to the top centre; it does nothing if no dialog exists.
        setDialogPosition();
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // "None" at index 0 is the unselected placeholder, and the save check rejects it.
        expenseTypeArrayList.add("None");
        expenseTypeArrayList.add("Rent");
        expenseTypeArrayList.add("Salaries");
        expenseTypeArrayList.add("Electricity Bill");
        expenseTypeArrayList.add("Food");
        expenseTypeArrayList.add("Drinks");
        expenseTypeArrayList.add("Repair");
        expenseTypeArrayList.add("Internet Bill");
        expenseTypeArrayList.add("Fuel Bill");
        expenseTypeArrayList.add("Social Work");
        expenseTypeArrayList.add("Miscellaneous");

        paymentModeArrayList.add("None");
        paymentModeArrayList.add("Cash");
        paymentModeArrayList.add("Card");
        paymentModeArrayList.add("Online");

        flagArrayList.add("None");
        flagArrayList.add("Credit");
        flagArrayList.add("Debit");


        // A red asterisk followed by black label text marks each required field; Html.fromHtml
        // turns the font tags into styled text.
        String gst = "<font color=#f31414>*</font> <font color=#000000>Expense Type</font>";
        expenseType.setText(Html.fromHtml(gst));
        String amount = "<font color=#f31414>*</font> <font color=#000000>Amount</font>";
        amountTextView.setText(Html.fromHtml(amount));
        String paymentmode = "<font color=#f31414>*</font> <font color=#000000>Payment Mode</font>";
        paymentModeTextView.setText(Html.fromHtml(paymentmode));
        String flag = "<font color=#f31414>*</font> <font color=#000000>Flag</font>";
        expenseFlagTextView.setText(Html.fromHtml(flag));
        String date = "<font color=#f31414>*</font> <font color=#000000>Date</font>";
        dateEnterHeading.setText(Html.fromHtml(date));
        // Hides the soft keyboard when the spinner is touched. Returning false leaves the touch
        // unconsumed, so the spinner still opens normally.
        expenseTypeSpinner.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });


        paymentModeSpinner.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        expenseFlagSpinner.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });


        // Closed spinners use the app's spinneritem layout, and the drop-down shows radio-button
        // rows.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinneritem, expenseTypeArrayList);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);

        // attaching data adapter to spinner
        expenseTypeSpinner.setAdapter(dataAdapter);


        ArrayAdapter<String> paymentmodeAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinneritem, paymentModeArrayList);

        // Drop down layout style - list view with radio button
        paymentmodeAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);

        // attaching data adapter to spinner
        paymentModeSpinner.setAdapter(paymentmodeAdapter);


        ArrayAdapter<String> flagDataAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinneritem, flagArrayList);

        // Drop down layout style - list view with radio button
        flagDataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);

        // attaching data adapter to spinner
        expenseFlagSpinner.setAdapter(flagDataAdapter);

// Runs after the adapters are attached, because setSelection indexes into the adapter's items.
if (record!=null){
    button.setText("UPDATE");
    heading.setText("Update Expenses");
    expenseAmountEditText.setText(record.getAmount());

    // Case-insensitive names map to the fixed list positions above; for example, "food" selects
    // index 4. Any unrecognised value falls back to 0 ("None"), which blocks saving until the user
    // picks a real type.
    if (record.getExpenseType().equalsIgnoreCase("Rent")){
     expenseTypeSpinner.setSelection(1);
    }else if (record.getExpenseType().equalsIgnoreCase("Salaries")){
        expenseTypeSpinner.setSelection(2);
    }
    else if (record.getExpenseType().equalsIgnoreCase("Electricity Bill")){
        expenseTypeSpinner.setSelection(3);
    }
    else if (record.getExpenseType().equalsIgnoreCase("Food")){
        expenseTypeSpinner.setSelection(4);
    }
    else if (record.getExpenseType().equalsIgnoreCase("Drinks")){
        expenseTypeSpinner.setSelection(5);
    }
    else if (record.getExpenseType().equalsIgnoreCase("Repair")){
        expenseTypeSpinner.setSelection(6);
    }
    else if (record.getExpenseType().equalsIgnoreCase("Internet Bill")){
        expenseTypeSpinner.setSelection(7);
    }
    else if (record.getExpenseType().equalsIgnoreCase("Fuel Bill")){
        expenseTypeSpinner.setSelection(8);
    }
    else if (record.getExpenseType().equalsIgnoreCase("Social Work")){
        expenseTypeSpinner.setSelection(9);
    }
    else if (record.getExpenseType().equalsIgnoreCase("Miscellaneous")){
        expenseTypeSpinner.setSelection(10);
    }else {
        expenseTypeSpinner.setSelection(0);
    }



    // Credit maps to 1 and Debit to 2, matching flagArrayList; anything else shows "None".
    if (record.getFlag().equalsIgnoreCase("Credit")){
     expenseFlagSpinner.setSelection(1);
    }else if (record.getFlag().equalsIgnoreCase("Debit")){
        expenseFlagSpinner.setSelection(2);
    }else {
     expenseFlagSpinner.setSelection(0);
    }



    // Cash, Card and Online map to 1 to 3, matching paymentModeArrayList; anything else shows
    // "None".
    if (record.getPaymentMode().equalsIgnoreCase("Cash")){
     paymentModeSpinner.setSelection(1);
    }else if (record.getPaymentMode().equalsIgnoreCase("Card")){
        paymentModeSpinner.setSelection(2);
    }else if (record.getPaymentMode().equalsIgnoreCase("Online")){
        paymentModeSpinner.setSelection(3);
    }else {
        paymentModeSpinner.setSelection(0);
    }


    // Shows the stored date text unchanged; only a date chosen in the picker is reformatted as
    // yyyy-MM-dd.
    enterDateTextView.setText(record.getDateEntered());
    expensePaidtoEditText.setText(record.getPaidTo());
    expenseCommentEditText.setText(record.getComments());


}
        // The picker always opens at today's date, not at the date currently shown in the field.
        enterDateLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based, as Calendar expects, so month index 2 with
                        // day 5 formats as "-03-05" after the year.
                        c.set(year,monthOfYear,dayOfMonth);
                        // Locale.ENGLISH keeps ASCII digits in the formatted date whatever the
                        // device locale is.
                        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        String expenseDate = dateFormatter.format(c.getTime());

                        enterDateTextView.setText(expenseDate);

                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        // The dialog cannot be cancelled by back or outside touch, so this button and a successful
        // save are the only ways to close it.
        dismissDialogImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Stays 0.0 if the amount text does not parse.
               float amount = 0.0f;
               String paidToStr,comments;
               // Amount, date and all three spinners are required; paid-to and comment are
               // optional.
               if (!TextUtils.isEmpty(expenseAmountEditText.getText().toString()) && !expenseTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("None") &&
                       !paymentModeSpinner.getSelectedItem().toString().equalsIgnoreCase("None") && !expenseFlagSpinner.getSelectedItem().toString().equalsIgnoreCase("None")
                       && !TextUtils.isEmpty(enterDateTextView.getText().toString())){

                   try {
                       // For example, "12.5" gives 12.5f. Text such as "12,5" throws, the trace is
                       // printed, and the save continues with 0.0.
                       amount = Float.parseFloat(expenseAmountEditText.getText().toString());

                   } catch (NumberFormatException exp) {
                       exp.printStackTrace();
                   }

                   String expenseTypeStr = expenseTypeSpinner.getSelectedItem().toString();
                   String paymentModeStr = paymentModeSpinner.getSelectedItem().toString();
                   String flagStr = expenseFlagSpinner.getSelectedItem().toString();

                   String date = enterDateTextView.getText().toString();

                   // Empty optional fields are sent as "NA" rather than as empty strings.
                   if (!TextUtils.isEmpty(expensePaidtoEditText.getText().toString())){
                       paidToStr = expensePaidtoEditText.getText().toString();
                   }else {
                       paidToStr = "NA";
                   }
                   if (!TextUtils.isEmpty(expenseCommentEditText.getText().toString())){
                       comments = expenseCommentEditText.getText().toString();
                   }else {
                       comments = "NA";
                   }

                   // Update path: the Record fields are assigned before the confirmation appears,
                   // so that object already holds the new values even if the user answers No.
                   if (record!=null){
                       // The amount is stored as float text, so an entry of "100" becomes "100.0".
                       record.setAmount(String.valueOf(amount));
                       record.setComments(comments);
                       record.setPaymentMode(paymentModeStr);
                       record.setExpenseType(expenseTypeStr);
                       record.setFlag(flagStr);
                       record.setDateEntered(date);
                       record.setPaidTo(paidToStr);
                       new AlertDialog.Builder(getContext())
                               .setTitle("Are you sure?")
                               .setMessage("You Want to Update.")
                               .setPositiveButton("Yes", (dialog1, which) -> {
                                   // Notify the host first, then close the confirmation and
                                   // finally the form itself.
                                   onExpensesClickListener.onUpdateExpenses(record);
                                   dialog1.dismiss();
                                   dismiss();
                               })
                               .setNegativeButton("No", (dialog1, which) -> dialog1.dismiss())
                               .show();
                   }else {
                       // Insert path: no confirmation, and the values go straight to the host
                       // before the form closes.
                       onExpensesClickListener.onInsertExpenses(expenseTypeStr,amount,paymentModeStr,flagStr,date,paidToStr,comments);
                       dismiss();
                   }

               }else {

                   // Each missing field is checked on its own, so several labels can turn colour
                   // and shake together.
                   if (TextUtils.isEmpty(expenseAmountEditText.getText())) {
                       // Missing required field: highlight and shake its label
                       Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                       amountTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                       amountTextView.startAnimation(shake);

                   }
                   if (TextUtils.isEmpty(enterDateTextView.getText())) {
                       // Missing required field: highlight and shake its label
                       Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                       dateEnterHeading.setTextColor(getResources().getColor(R.color.colorSecondry));
                       dateEnterHeading.startAnimation(shake);

                   }
                   if (expenseTypeSpinner.getSelectedItem() == "None") {
                       // Missing required field: highlight and shake its label
                       Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                       expenseType.setTextColor(getResources().getColor(R.color.colorSecondry));
                       expenseType.startAnimation(shake);

                   }
                   if (paymentModeSpinner.getSelectedItem() == "None") {
                       // Missing required field: highlight and shake its label
                       Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                       paymentModeTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                       paymentModeTextView.startAnimation(shake);

                   } if (expenseFlagSpinner.getSelectedItem() == "None") {
                       // Missing required field: highlight and shake its label
                       Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                       expenseFlagTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                       expenseFlagTextView.startAnimation(shake);

                   }


               }


            }
        });



    }

    /**
     * Implemented by the host activity: onInsertExpenses receives a new expense's field values,
     * and onUpdateExpenses receives the edited Record.
     */
    public interface OnExpensesClickListener {
        void onInsertExpenses(String expenseType,float amount,String paymentMode,String flag,String dateEntered,String paidTo,String comments);

        void onUpdateExpenses(Record record);

    }

    /**
     * The dialog is made non-cancelable for both the back button and touches outside it, so the
     * user must close it explicitly.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;

    }

    /**
     * Factory for the fragment: it always attaches an arguments bundle under the key "record",
     * even when the Record is null, and stores the result in INSTANCE.
     */
    public static ShopExpenseInsertDialogFragment getINSTANCE(Context context,Record record) {
        INSTANCE =new ShopExpenseInsertDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("record",record);
        INSTANCE.setArguments(bundle);


        return INSTANCE;

    }



    /**
     * Throws unless the host context implements OnExpensesClickListener, so the fragment must be
     * attached to a host that implements it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnExpensesClickListener) {
            onExpensesClickListener = (OnExpensesClickListener) context;

        } else {
            throw new RuntimeException("OnInterfaceOfFragmentListener not implemented in context");

        }
    }

    /**
     * Top and horizontal-centre gravity with zero x and y offsets (0 dp converted to pixels)
     * places the window flush against the top edge.
     */
    private void setDialogPosition() {
        if (getDialog()!=null){
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.y= Util.dpToPx(getActivity(),0);
            wlp.x= Util.dpToPx(getActivity(),0);
            window.setAttributes(wlp);
        }
    }



}
