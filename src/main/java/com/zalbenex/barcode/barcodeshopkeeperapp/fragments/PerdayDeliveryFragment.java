/*
 * Shows the delivery list for one day and lets the user pick another day. The starting day is
 * parsed from Subscription.currentDate in yyyy-MM-dd form and shown as a long weekday label. When
 * the user picks a day, the picker reports it back in yyyy-MM-dd form through the static
 * datePickerListener and updates the label. The adapter is static so that refreahAdapter can
 * redraw the list from outside. setListener has to be called before a day is picked, and
 * onCreateView has to run before refreahAdapter or the picker is used.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.Subscription;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.DailyOrderAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PerdayDeliveryFragment extends Fragment {

    RecyclerView recyclerView;
    public static DailyOrderAdapter dailyOrderAdapter;
    /**
     * Parses and formats the yyyy-MM-dd strings with English month and day names; targetFormat
     * below uses the default locale.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    DateFormat targetFormat = new SimpleDateFormat("EEEE dd MMM, yyyy");
    TextView dateView;
    Calendar calendar2_end;
    Calendar calendar_start;
    Date selected_startDate;
    String startDate;
    Date startDate_date;
    Date currentTime;

    /**
     * Static, so a single listener serves every instance.
     */
    public static PerdayDeliveryFragment.datePickerListener datePickerListener;



    public interface datePickerListener{
        void setDate(String displayDate);
    }

    public void setListenerUpdateOrder(DailyOrderAdapter.orderStatusUpdateListener orderStatusUpdateListener) {
    }

    public static void setListener(PerdayDeliveryFragment.datePickerListener listener){
        datePickerListener=listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment

        View rootview = inflater.inflate(R.layout.perday_fragment_layout, container, false);

        dateView = (TextView) rootview.findViewById(R.id.dateDisplayView);

        recyclerView = (RecyclerView) rootview.findViewById(R.id.recycler_view1);
        recyclerView.setVisibility(View.VISIBLE);
        dailyOrderAdapter = new DailyOrderAdapter(getContext());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext().getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(dailyOrderAdapter);
        // Labels the view from currentDate; intilizeDateView then writes the same text again and
        // also sets the date fields.
        try {
            String formattedDate = targetFormat.format(originalFormat.parse(Subscription.currentDate));
            dateView.setText(formattedDate);
        }catch (ParseException e){
            e.printStackTrace();
        }
        // Has to run before showDatePicker, because it sets selected_startDate, which the picker
        // reads for its first shown day.
        intilizeDateView();
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        return rootview;
    }
    /**
     * Only works after onCreateView has created the adapter.
     */
    public static void refreahAdapter(){
        dailyOrderAdapter.notifyDataSetChanged();
    }

    private void showDatePicker() {



        // The picker opens on selected_startDate. "MM" gives a one-based month, so "03" parses to
        // 3 and minus 1 gives 2, the value DatePickerDialog expects for the third month. Year and
        // day are used as they are.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar_start = Calendar.getInstance();
                // monthOfYear from the picker is already zero-based, so it goes straight into
                // Calendar.set.
                calendar_start.set(year, monthOfYear, dayOfMonth);

                SimpleDateFormat sdf = new SimpleDateFormat("EEEE dd MMM, yyyy");

                // Remembering the picked day means the next opening of the picker starts on it.
                selected_startDate = calendar_start.getTime();

                startDate = sdf.format(calendar_start.getTime());
                // The listener receives the yyyy-MM-dd form, while the label gets the long form.
                datePickerListener.setDate(originalFormat.format(calendar_start.getTime()));


                dateView.setText(startDate);

            }
        }, Integer.parseInt((String) android.text.format.DateFormat.format("yyyy", selected_startDate)), Integer.parseInt((String) android.text.format.DateFormat.format("MM", selected_startDate)) - 1, Integer.parseInt((String) android.text.format.DateFormat.format("dd", selected_startDate)));
        datePickerDialog.show();

    }

    private void intilizeDateView() {

        try {
        // If parsing fails, the fields below keep their earlier values and the label keeps its
        // earlier text.
        currentTime = originalFormat.parse(Subscription.currentDate);



            // startDate_date and selected_startDate are separate Date objects for the same
            // instant, so changing one does not change the other.
            startDate_date = new Date(currentTime.getTime());



            selected_startDate =  new Date(currentTime.getTime());
        startDate = targetFormat.format(startDate_date);
            dateView.setText(startDate);

            // Joins year, month and day with no separators; parseInt drops leading zeros, so month
            // "03" is logged as 3.
            Log.v("DATE_Current", "" + Integer.parseInt((String) android.text.format.DateFormat.format("yyyy",startDate_date)) + Integer.parseInt((String) android.text.format.DateFormat.format("MM",startDate_date)) + Integer.parseInt((String) android.text.format.DateFormat.format("dd",startDate_date)));
            // Calendar.set below changes only the year, month and day, so the time of day stays at
            // the current time from getInstance.
            calendar_start=Calendar.getInstance();
            // Calendar months are zero-based
            calendar_start.set(Integer.parseInt((String) android.text.format.DateFormat.format("yyyy",startDate_date)),Integer.parseInt((String) android.text.format.DateFormat.format("MM",startDate_date)) - 1,Integer.parseInt((String) android.text.format.DateFormat.format("dd",startDate_date)));
        }catch (ParseException e){
            e.printStackTrace();
        }

    }
}
