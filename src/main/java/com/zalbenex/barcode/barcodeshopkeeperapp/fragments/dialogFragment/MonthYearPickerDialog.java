/*
 * Builds an AlertDialog around two NumberPickers, one for the month from 1 to 12 and one for a
 * range of years, both starting at the current month and year. The result goes only through the
 * listener set with setListener, which the OK button calls; cancel just closes the dialog. The
 * listener is read when OK is pressed, so setListener must be called before then.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;

import java.util.Calendar;

/**
 * Picks a month and a year. On OK the listener gets the year and the month 1-based (1-12); the day
 * is always 1 and the DatePicker is null.
 */
public class MonthYearPickerDialog extends DialogFragment {

    /**
     * Upper limit of the year picker, unless the current year is already later.
     */
    private static final int MAX_YEAR = 2099;
    /**
     * How many years before the current year can be picked.
     */
    private static final int YEARS_BACK = 10;
    private DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar cal = Calendar.getInstance();
        // Inflated without a parent because AlertDialog attaches the view itself through setView.
        View dialog = LayoutInflater.from(requireActivity()).inflate(R.layout.date_picker_dialog, null);
        final NumberPicker monthPicker = (NumberPicker) dialog.findViewById(R.id.picker_month);
        final NumberPicker yearPicker = (NumberPicker) dialog.findViewById(R.id.picker_year);

        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar.MONTH counts from 0, so adding 1 matches the 1-based picker: a month index of 2
        // is shown as 3.
        monthPicker.setValue(cal.get(Calendar.MONTH) + 1);

        int year = cal.get(Calendar.YEAR);
        yearPicker.setMinValue(year - YEARS_BACK);
        // For a current year Y the range is Y minus 10 up to 2099, or up to Y itself once Y is
        // past 2099.
        yearPicker.setMaxValue(Math.max(year, MAX_YEAR));
        yearPicker.setValue(year);

        return new AlertDialog.Builder(requireActivity())
                .setTitle("Select month")
                .setView(dialog)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int id) {
                        // With no listener, OK only closes the dialog.
                        if (listener != null) {
                            listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 1);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int id) {
                        MonthYearPickerDialog.this.getDialog().cancel();
                    }
                })
                .create();
    }
}
