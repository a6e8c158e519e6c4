/*
 * Shows the document-summary section of a GSTR-1 report, reading the values, column headers and
 * screen metrics that GstrOneReportActivity holds in static fields. onViewCreated builds the
 * header row in the host activity's layout, fills the summary text views and opens a month-year
 * picker on tap. onDateSet builds a "yyyy-MM" string, sends it to the host through the static
 * DateSelectListener, and shows it as a month name and year. onAttach requires the host to
 * implement that interface, so the listener is set before any date can be picked.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.GSTROneReport.GstrOneReportActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.MonthYearPickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FinalDocReportFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    LinearLayout parentLinearLayout;
    TextView natureOfDocumentTextView, srNumberFromTextView, srNumberToTextView, totalNumberTextView, cancelledTextView;
    LinearLayout monthLinearLayout;
    TextView monthTextView;
    String selectedDate = null;
    /**
     * Parses the "yyyy-MM" string that onDateSet builds. The target format has no explicit locale,
     * so the month name follows the device's default locale.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
    DateFormat targetFormat = new SimpleDateFormat("MMM, yyyy");
    /**
     * Static, so it is shared by all instances of this fragment. onAttach sets it and onDetach
     * clears it.
     */
    public static DateSelectListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_final_doc_report, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        monthLinearLayout = (LinearLayout) view.findViewById(R.id.finaldocmonthPickerLayout);
        monthTextView = (TextView) view.findViewById(R.id.finaldocmonthPicker);
        natureOfDocumentTextView = (TextView) view.findViewById(R.id.gstronenatureofdocument);
        srNumberFromTextView = (TextView) view.findViewById(R.id.gstronesrnofrom);
        srNumberToTextView = (TextView) view.findViewById(R.id.gstronesrnoto);
        totalNumberTextView = (TextView) view.findViewById(R.id.gstronetotalnumber);
        cancelledTextView = (TextView) view.findViewById(R.id.gstronecancel);

        // The header columns are built before the summary values are filled in. Both read static
        // data that GstrOneReportActivity must have set already.
        createLayoutForFinalDocReport();

        natureOfDocumentTextView.setText(GstrOneReportActivity.docsReport.getNatureOfDocument());
        srNumberFromTextView.setText(GstrOneReportActivity.docsReport.getSrNoFrom());
        srNumberToTextView.setText(GstrOneReportActivity.docsReport.getSrNoTo());
        totalNumberTextView.setText(GstrOneReportActivity.docsReport.getTotalNumber());
        // getCancelled yields an int, which is turned into a string because TextView.setText(int)
        // would treat it as a string resource id.
        cancelledTextView.setText(Integer.toString(GstrOneReportActivity.docsReport.getCancelled()));
        monthLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialogWithoutDateField();
            }
        });
    }

    /**
     * Each header becomes a zero-width TextView of weight 1, and weightSum equals the header
     * count, so the columns share the row equally. With 5 headers, each column takes 1/5 of the
     * width.
     */
    public void createLayoutForFinalDocReport() {
        // The header row is looked up in the activity's view, not this fragment's, so it must
        // exist in the host layout. A column left by an earlier call is removed before it is added again.
        parentLinearLayout = (LinearLayout) getActivity().findViewById(R.id.finaldocumentheaderLayout);
        getResources();
        for (int i = 0; i < GstrOneReportActivity.docHeader.size(); i++) {
            parentLinearLayout.setWeightSum(GstrOneReportActivity.docHeader.size());
            TextView tv = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            tv.setLayoutParams(params);
            tv.setText(GstrOneReportActivity.docHeader.get(i));
            tv.setTextColor(getResources().getColor(R.color.white));

            // Larger header text on extra-large screens and big devices
            if (GstrOneReportActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE || GstrOneReportActivity.diagonalInches >= 6.5) {
                // A device that is not extra-large with a 6.0-inch diagonal fails both tests and
                // gets the 12sp branch.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            tv.setGravity(Gravity.CENTER);
            // Column i gets id 100 + i, so the third header has id 102. The lookup below uses the
            // same id to find that column from an earlier build.
            tv.setId(100 + i);
            View oldColumn = parentLinearLayout.findViewById(100 + i);
            if (oldColumn != null) {
                parentLinearLayout.removeView(oldColumn);
            }
            // The column is appended after the row's existing children. Because each old column is
            // removed before its new one is added, a rebuild ends with columns 100, 101 and so on
            // in header order.
            parentLinearLayout.addView(tv, parentLinearLayout.getChildCount(), params);
        }
    }

    /**
     * The picker reports back through onDateSet, since this fragment is registered as its
     * listener.
     */
    private void createDialogWithoutDateField() {
        MonthYearPickerDialog monthYearPickerDialog = new MonthYearPickerDialog();
        monthYearPickerDialog.setListener(this);
        monthYearPickerDialog.show(getFragmentManager(), "MonthYearPickerDialog");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Month values below 10 get a leading zero. For example, 3 becomes "03", giving
        // "<year>-03", which matches originalFormat.
        String month = String.valueOf(monthOfYear);
        if (month.length() < 2) {
            month = "0" + month;
        }
        selectedDate = year + "-" + month;
        // The host gets the raw "yyyy-MM" string before any formatting, so it receives the month
        // even if parsing fails below.
        listener.sendDate(selectedDate);
        String inputDateStr = "";
        try {
            Date date = originalFormat.parse(selectedDate);
            inputDateStr = targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // With an English locale, "<year>-03" shows as "Mar, <year>". If parsing fails, the text
        // is set to an empty string.
        monthTextView.setText(inputDateStr);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement DateSelectListener throws
        // ClassCastException.
        if (context instanceof DateSelectListener) {
            listener = (DateSelectListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The static listener is cleared only while it still refers to this fragment's activity,
        // so a listener that another attachment set since then is kept.
        if (listener == getActivity()) {
            listener = null;
        }
    }

    /**
     * Implemented by the host activity. sendDate receives the picked month as a "yyyy-MM" string.
     */
    public interface DateSelectListener {
        public void sendDate(String selectedDate);
    }

}
