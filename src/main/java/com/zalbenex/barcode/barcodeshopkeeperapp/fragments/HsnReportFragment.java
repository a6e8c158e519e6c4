/*
 * Shows a report list whose rows, column headers and screen-size values come from static fields of
 * GstrOneReportActivity, and lets the user pick a month for it. onViewCreated builds the header
 * row into the host activity's layout and binds the adapter to the activity's hsnReport list. A
 * tap on the month layout opens MonthYearPickerDialog, and its result arrives in onDateSet.
 * onDateSet sends the month to the host as "yyyy-MM" through the static listener and shows it as
 * "MMM, yyyy". The host activity must implement DateSelectListener, or onAttach throws.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.GSTROneReport.GstrOneReportActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.HsnReportAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.MonthYearPickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HsnReportFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    LinearLayout parentLinearLayout,monthLinearLayout;
    TextView monthTextView;

    /**
     * Last month picked, as "yyyy-MM". It stays null until the first pick.
     */
    String selectedDate=null;
    RecyclerView hsnRecyclerView;
    HsnReportAdapter hsnReportAdapter;

    /**
     * Parses the "yyyy-MM" string built in onDateSet. targetFormat then re-formats the parsed
     * value for display.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
    DateFormat targetFormat = new SimpleDateFormat("MMM, yyyy");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hsn_report, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        monthLinearLayout=(LinearLayout)view.findViewById(R.id.hsnmonthPickerLayout);
        monthTextView=(TextView)view.findViewById(R.id.hsnmonthPicker);
        hsnRecyclerView = (RecyclerView) view.findViewById(R.id.hsnreportrecyclerview);
        createLayoutForHSNReport();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(hsnRecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        hsnRecyclerView.addItemDecoration(dividerItemDecoration);
        hsnRecyclerView.setLayoutManager(mLayoutManager);
        hsnRecyclerView.setHasFixedSize(true);
        hsnRecyclerView.setNestedScrollingEnabled(false);
        // The adapter reads rows from the activity's static hsnReport list rather than from data
        // held by this fragment.
        hsnReportAdapter = new HsnReportAdapter(getContext(),GstrOneReportActivity.hsnReport);
        hsnRecyclerView.setAdapter(hsnReportAdapter);
        monthLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialogWithoutDateField();
            }
        });
    }
    public void createLayoutForHSNReport() {
        // The header row lives in the activity's layout, not in this fragment's view. Each call
        // replaces any header TextViews a previous call added, so only one set is shown.
        parentLinearLayout = (LinearLayout) getActivity().findViewById(R.id.hsnheaderLayout);
        getResources();
        for (int i = 0; i < GstrOneReportActivity.hsnHeader.size(); i++) {
            // The weight sum equals the header count, and each header has weight 1, so with 4
            // headers each takes a quarter of the width.
            parentLinearLayout.setWeightSum(GstrOneReportActivity.hsnHeader.size());
            // Headers use the ids 100, 101, and so on, which is how a previous call's TextView at
            // the same position is found and removed.
            View existingHeader = parentLinearLayout.findViewById(i + 100);
            if (existingHeader != null) parentLinearLayout.removeView(existingHeader);
            TextView Header_TextView = new TextView(getContext());
            LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            Header_TextView.setLayoutParams(textViewParam);
            Header_TextView.setText(GstrOneReportActivity.hsnHeader.get(i));
            Header_TextView.setTextColor(getResources().getColor(R.color.white));
            // Headers use 20sp text on extra-large screens or on screens of 6.5 inches or more
            // diagonally, and 12sp otherwise.
            if (GstrOneReportActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE || GstrOneReportActivity.diagonalInches >=6.5) {
                Header_TextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            } else {
                Header_TextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            }
            Header_TextView.setGravity(Gravity.CENTER);
            Header_TextView.setId(i + 100);
            parentLinearLayout.addView(Header_TextView, parentLinearLayout.getChildCount(), textViewParam);
        }
    }

    public interface DateSelectListener {
        void sendDate(String date);
    }

    /**
     * Static, so it is shared by every instance of this fragment. It is set in onAttach and
     * cleared in onDetach.
     */
    public static DateSelectListener listener;

    private void createDialogWithoutDateField() {
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setListener(this);
        pd.show(getFragmentManager(), "MonthYearPickerDialog");
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Zero-pads one-digit months: month 3 becomes "03", while month 11 stays "11".
        String month_string=String.valueOf(month);
        if(month_string.length()<2){
            month_string="0"+month_string;
        }
        selectedDate = year + "-" + month_string;
        if (listener != null) listener.sendDate(selectedDate);
        String inputDateStr = selectedDate;
        Date date = null;
        String outputDateStr="";
        try {
            // If parsing fails, the trace is printed and the month text is set to an empty string.
            date = originalFormat.parse(inputDateStr);
            outputDateStr = targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        monthTextView.setText(outputDateStr);

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement DateSelectListener throws
        // ClassCastException.
        if (context instanceof DateSelectListener) {
            listener = (DateSelectListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // The shared listener is cleared only if it still points at this fragment's activity. This
        // leaves alone a listener that another attach has already replaced.
        if (listener == getActivity()) {
            listener = null;
        }
        super.onDetach();
    }
}
