/*
 * Lets the user edit a goods-received line item's discount, cess rate, category and low-stock
 * alert quantity, and hands the edited item back to the caller. The caller's listener and item
 * come in through the constructor; onViewCreated fills the spinners and text fields from the item
 * and wires the buttons. Done validates the discount and the alert quantity, copies the working
 * values onto the same record object and calls onMoreInfo. The category spinner updates categoryId
 * as the user picks, while the cess rate is only read from its spinner when Done is pressed.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.GrnPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record;

import java.util.ArrayList;
import java.util.Locale;

public class MoreInfoOfGrnDialofFragment extends DialogFragment implements AdapterView.OnItemSelectedListener {
    private Button buttonDone;
    private EditText discountEditText, alertQuantityEditText;
    /**
     * Working copies of the record's values; widgets change them, and the record itself is only
     * updated when Done succeeds.
     */
    String categoryId, discount, cess;
    OnClickListener onClickListener;
    Record record;
    int alertQuantity = 0;
    Spinner cessSpinner, categorySpinner;
    /**
     * Raw list that onViewCreated fills with the Integer cess rates 0 and 12; its positions are
     * the cess spinner's positions.
     */
    ArrayList cessArrayList;
    ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record> mycategoryList;


    // For the fragment manager's re-creation, after which the dialog has no record and closes.
    public MoreInfoOfGrnDialofFragment() {
    }

    /**
     * Takes the category list from the static GrnPosActivity.categoryList when the dialog is
     * built, so that list must already be filled.
     */
    public MoreInfoOfGrnDialofFragment(OnClickListener onClickListener, Record record) {
        this.onClickListener = onClickListener;
        this.record = record;
        mycategoryList = GrnPosActivity.categoryList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.grn_more_info, container);
        discountEditText = view.findViewById(R.id.grndiscount);
        alertQuantityEditText = view.findViewById(R.id.alert_quantity);
        cessSpinner = view.findViewById(R.id.grncessSpinner);
        categorySpinner = view.findViewById(R.id.grncategorySpinner);
        buttonDone = view.findViewById(R.id.buttondone);
        cessArrayList = new ArrayList();

        // Pins the dialog to the top centre of the screen with zero offset, as long as the dialog
        // window already exists.
        setDialogPosition();
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (record == null) {
            dismiss();
            return;
        }

        cessArrayList.add(0);
        cessArrayList.add(12);
        cess = record.getCess();
        discount = record.getDiscount();

        categoryId = record.getCategoryId();

        // A missing alert quantity is shown and saved as 0.
        if (record.getAlertOnProductQuantity() != null) {
            alertQuantity = record.getAlertOnProductQuantity();
        } else {
            alertQuantity = 0;
        }

        // Hides the soft keyboard when the category spinner is touched; returning false lets the
        // spinner still open its drop-down.
        categorySpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });

        // Spinner labels come from productcategoryList, but the position search below runs over
        // mycategoryList. Both lists must keep the same order and length, or the wrong category is
        // shown and saved.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter(getContext(),
                R.layout.spinneritem, GrnPosActivity.productcategoryList);
        dataAdapter.setDropDownViewResource
                (android.R.layout.select_dialog_singlechoice);
        categorySpinner.setAdapter(dataAdapter);
        int i;
        for (i = 0; i < mycategoryList.size(); i++) {
            if (mycategoryList.get(i).getCategoryId().equalsIgnoreCase(record.getCategoryId())) {
                break;
            }
        }
        // With no matching id, the loop ends at size() and the spinner keeps its default first
        // position.
        if (i < mycategoryList.size())
            categorySpinner.setSelection(i);
        categorySpinner.setOnItemSelectedListener(this);


        ArrayAdapter<String> cessDataAdapter = new ArrayAdapter(getContext(),
                R.layout.spinneritem, cessArrayList);
        cessDataAdapter.setDropDownViewResource
                (android.R.layout.select_dialog_singlechoice);
        cessSpinner.setAdapter(cessDataAdapter);
        int j;
        // Matches the record's cess string against each rate's text, so "12" selects position 1; a
        // value such as "12.0" matches nothing and leaves position 0.
        for (j = 0; j < cessArrayList.size(); j++) {
            if (cessArrayList.get(j).toString().equalsIgnoreCase(cess)) {
                break;
            }
        }
        if (j < cessArrayList.size())
            cessSpinner.setSelection(j);
        cessSpinner.setOnItemSelectedListener(this);

        // Shows the stored discount with two decimals, so "5" becomes "5.00"; a null discount
        // shows "0".
        if (discount != null)
            discountEditText.setText(String.format(Locale.US, "%.2f", Float.parseFloat(discount)));
        else
            discountEditText.setText("0");

        alertQuantityEditText.setText(String.valueOf(alertQuantity));


        buttonDone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                float rate = record.getPurchasePrice();
                float quantity = record.getCount();
                try {
                    // fixrate is the line total, e.g. purchase price 50 times count 4 gives 200.
                    // Any discount entered must not exceed it.
                    float fixrate = rate * quantity;

                    if (!TextUtils.isEmpty(discountEditText.getText())) {
                        String instantDiscount = String.valueOf(discountEditText.getText());
                        // A trailing "%" means the discount is a percentage of the total purchase amount
                        if (instantDiscount.contains("%")) {
                            String s = instantDiscount.replace("%", "");
                            float reducePrice = Float.parseFloat(s);

                            // Percentages of 100 or more are refused before any amount is worked
                            // out.
                            if (reducePrice >= 100) {
                                Toast.makeText(getActivity(), "Discount should not 100 %", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // With fixrate 200 and "10%", the amount is 200 * 10 / 100 = 20,
                            // stored as "20.00".
                            Float actualDiscount = Float.valueOf("" + (fixrate * reducePrice) / 100);

                            if (actualDiscount > fixrate) {
                                Toast.makeText(getActivity(), "Discount should not be greater than Taxable amount", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            discount = String.format(Locale.US, "%.2f", Float.valueOf(actualDiscount));

                        } else {
                            // A plain number is a flat amount: "15" becomes "15.00", while "250"
                            // against a total of 200 is refused.
                            float disc = Float.parseFloat(instantDiscount);
                            if (disc > fixrate) {
                                Toast.makeText(getActivity(), "Discount should not be greater than Taxable amount", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            discount = String.format(Locale.US, "%.2f", Float.parseFloat(instantDiscount));
                        }
                    } else {
                        discount = "0";
                    }

                } catch (Exception e) {
                    // Any input that cannot be parsed as a number, with or without "%", ends up
                    // here, and the dialog stays open.
                    discountEditText.setError("Error !! Seems like it is not a valid number");
                    Toast.makeText(getActivity(), "Error !! Seems like it is not a valid number", Toast.LENGTH_SHORT).show();
                    return;
                }


                // An empty alert field saves 0; text that is not an integer keeps the dialog open.
                if (!TextUtils.isEmpty(alertQuantityEditText.getText().toString())) {
                    try {
                        alertQuantity = Integer.parseInt(alertQuantityEditText.getText().toString());
                    } catch (NumberFormatException e) {
                        alertQuantityEditText.setError("Error !! Seems like it is not a valid number");
                        Toast.makeText(getActivity(), "Error !! Seems like it is not a valid number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else alertQuantity = 0;

                // Cess is taken from the spinner's current item, so it is the text "0" or "12".
                cess = cessSpinner.getSelectedItem().toString();


                // These setters change the caller's own record object, which is then handed back
                // through onMoreInfo.
                record.setDiscount(discount);
                record.setCess(cess);
                record.setCategoryId(categoryId);
                record.setAlertOnProductQuantity(alertQuantity);
                onClickListener.onMoreInfo(record);
                getDialog().dismiss();
            }
        });


        ImageView closeDialog = view.findViewById(R.id.closeDialog);

        // Closing with the X leaves the record untouched, even if categoryId was already changed
        // by the spinner.
        closeDialog.setOnClickListener(v -> {
            getDialog().dismiss();
        });


    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Taps outside the dialog do not close it; only Done or the X do.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void setDialogPosition() {

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.y = dpToPx(0);
            wlp.x = dpToPx(0);
            window.setAttributes(wlp);
        }
    }

    /**
     * Converts density-independent pixels to pixels for the current screen, e.g. 10 dp at density
     * 2 gives 20 px.
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public interface OnClickListener {
        void onMoreInfo(Record record);

    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The cess spinner also calls this method, but only the keyboard is hidden for it; its
        // value is read when Done is pressed.
        if (adapterView == categorySpinner) {
            try {
                // Position i indexes mycategoryList. A failed lookup keeps the category id "0".
                categoryId = mycategoryList.get(i).getCategoryId();
            } catch (Exception e) {
                categoryId = "0";
            }
        }

        Util.hideKeyboard(getActivity());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
