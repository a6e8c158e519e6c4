/*
 * Shows the B2CS section of a GSTR-1 report using lists held statically by GstrOneReportActivity.
 * b2csHeader becomes a row of equal-width header cells, and b2csReport fills a RecyclerView
 * through BtoCsAdapter. Tapping the month row opens MonthYearPickerDialog. The picked year and
 * month are sent to the host through DateSelectListener as "yyyy-MM" and shown as "MMM, yyyy". The
 * host must implement DateSelectListener, and it is stored in a static field shared by all
 * instances.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.GSTROneReport.GstrOneReportActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.BtoCsAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.MonthYearPickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class BToCsReportFragment extends Fragment implements DatePickerDialog.OnDateSetListener
{
    LinearLayout monthLinearLayout,parentLinearLayout;
    TextView monthTextView;
    RecyclerView btocsRecyclerView;
    /**
     * This is static, so it holds whichever host attached most recently, and onDateSet reaches the
     * host through it.
     */
    public static DateSelectListener listener;
    String selectedDate = null;
    /**
     * Parsing uses an English locale so "yyyy-MM" reads the same on any device. The display format
     * uses the device default locale, so month names follow the user's language.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
    DateFormat targetFormat = new SimpleDateFormat("MMM, yyyy");
    BtoCsAdapter btoCsAdapter;

    public BToCsReportFragment() {
        // Required empty public constructor
    }

    public interface DateSelectListener{
        public void sendDate(String date);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_b_to_cs_report, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        monthLinearLayout=view.findViewById(R.id.btocsmonthPickerLayout);
        monthTextView=view.findViewById(R.id.btocsmonthPicker);
        btocsRecyclerView=view.findViewById(R.id.btocsreportrecyclerview);
        // The header row is looked up through the activity rather than this view, so
        // btocsheaderLayout must already be in the activity's hierarchy when onViewCreated runs.
        createLayoutForbToCsReport();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(btocsRecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        btocsRecyclerView.addItemDecoration(dividerItemDecoration);
        btocsRecyclerView.setLayoutManager(mLayoutManager);
        btocsRecyclerView.setHasFixedSize(true);
        btocsRecyclerView.setNestedScrollingEnabled(false);
        // The adapter receives the activity's static report list, so rows reflect whatever that
        // list holds when it is bound.
        btoCsAdapter =new BtoCsAdapter(getContext(), GstrOneReportActivity.b2csReport);
        btocsRecyclerView.setAdapter(btoCsAdapter);

        monthLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createDialogWithoutDateField();
            }
        });
        // The month label starts empty and gets text only after a month is picked.
        String formattedDate = "";
        monthTextView.setText(formattedDate);
    }
    public void createLayoutForbToCsReport()
    {

        parentLinearLayout=getActivity().findViewById(R.id.btocsheaderLayout);
        Resources r = this.getResources();
        for (int i = 0; i < GstrOneReportActivity.b2csHeader.size(); i++){
            // Every cell is 0 wide with weight 1, and the weight sum equals the header count, so
            // each column gets an equal share: with 5 headers, each gets one fifth. Each call
            // appends a full set of cells to whatever the layout already holds.
            parentLinearLayout.setWeightSum(GstrOneReportActivity.b2csHeader.size());
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            textView.setLayoutParams(layoutParams);
            textView.setText(GstrOneReportActivity.b2csHeader.get(i));
            textView.setTextColor(getResources().getColor(R.color.white));
            // Uses 20sp text on extra-large screens or on screens of 6.5 inches or more
            // diagonally, and 12sp on anything else.
            if(GstrOneReportActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE||GstrOneReportActivity.diagonalInches >= 6.5)
            {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            }else
            {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            // Cell ids are offset by 100, so the first header is 100, the second 101, and so on.
            textView.setId(i+100);
            parentLinearLayout.addView(textView,parentLinearLayout.getChildCount(),layoutParams);
        }

    }
    private void createDialogWithoutDateField()
    {
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        // This fragment receives the picked value through onDateSet.
        pd.setListener(this);
        pd.show(getFragmentManager(), "MonthYearPickerDialog");
    }
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day)
    {
        String monthvalue=String.valueOf(month);
        // Pads single-digit months so the string matches "yyyy-MM": month 3 becomes "03", while 11
        // stays "11".
        if(monthvalue.length()<2){
            monthvalue= "0"+monthvalue;
        }
        String selectedValue = year+"-"+monthvalue;
        selectedDate=selectedValue;
        // The host gets the raw "yyyy-MM" string before any formatting. It is sent even if the
        // later parse fails.
        listener.sendDate(selectedDate);
        String formattedDate = "";
        try {
            // A month part of "03" is displayed as "Mar, " followed by the year. If parsing fails,
            // the label is set to an empty string.
            formattedDate = targetFormat.format(originalFormat.parse(selectedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        monthTextView.setText(formattedDate);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DateSelectListener) {
            listener = (DateSelectListener) context;
        } else {
            // Throws ClassCastException for a host that cannot receive the picked month.
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The shared listener is cleared only when it still refers to this fragment's activity, so
        // a listener set by another attached instance is kept.
        if (listener == getActivity()) {
            listener = null;
        }
    }
}
