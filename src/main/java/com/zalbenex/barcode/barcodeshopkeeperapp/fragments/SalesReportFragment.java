/*
 * Shows a shop's sales report grouped by GST rate, category or HSN, for a month or a single day,
 * with a rouge filter when the session allows it. Spinners and the two picker callbacks build a
 * RequestSalesReport, then either send it through ApiManager, whose results reach
 * HandelNetworkCallback by task code, or run the matching DatabaseHelper query when the offline
 * choice is not "N". Each result handler picks the GST or single-list layout, fills the adapters,
 * stores the returned month in selectedDate and keeps rows for CSV export. The export button
 * writes those rows to a file and shares it through FileProvider.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.GstSalesReportAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SalesReportAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.MonthYearPickerDialog;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.ProductWiseArray;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.RequestSalesReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.SaleReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.SalesReportGstResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Implements DatePickerDialog.OnDateSetListener so the month-and-year dialog opened by
 * createDialogWithoutDateField can hand its choice to onDateSet below. The day picker does not use
 * this listener: dateSelector passes its own anonymous one. All report state lives in fields that
 * the spinner listeners, the picker callbacks and the result handlers read and overwrite in turn,
 * so a change to one path usually needs the same change in the others.
 */
public class SalesReportFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    /**
     * The single list used for category and HSN rows. It sits inside salesReportLayout and
     * receives, through salesReportAdapter, the product-wise rows of the last non-GST load,
     * including an empty list when nothing matched.
     */
    RecyclerView salesReportRecyclerView;
    /**
     * The two tables shown together for a GST report inside gstSalesReportLayout. One holds the
     * inclusive rows and the other the not-inclusive rows of the same response, so both always
     * change in the same load.
     */
    RecyclerView salesReportInclusiveRecyclerView, salesReportExlusiveRecyclerView;
    SalesReportAdapter salesReportAdapter;
    /**
     * Both adapters are the same class, told apart by the mode constant passed at construction.
     * The GST loaders give getInclusive to the inclusive one through setInclusiveData and
     * getNotInclusive to the other through setNotInclusiveData, and pass null to both when the
     * report is empty.
     */
    GstSalesReportAdapter gstSalesReportAdapter_exclusive, gstSalesReportAdapter_inclusive;
    /**
     * The layouts work in pairs: headerLayout with salesReportLayout for category and HSN, and
     * headerLayoutGst with gstSalesReportLayout for GST. A load turns one pair on and the other
     * off. salesReportSubTotalLayout and no_Sales_Report_TextView are set opposite to each other,
     * depending on whether the result has rows.
     */
    LinearLayout salesReportSubTotalLayout, headerLayout, headerLayoutGst, gstSalesReportLayout, salesReportLayout;
    TextView no_Sales_Report_TextView;
    TextView salesReportSubTotalTextView;
    private Button salesReportExportButton;
    UserSessions userSessions;
    /**
     * groupBySpinner chooses the grouping, groupBySpinnerRouge the rouge filter, and
     * groupByDateMonthSpinner whether reports go by month or by day. The rouge spinner's
     * visibility is set once from the session in onViewCreated. Every load path then reads it as
     * the flag that decides whether a filter is applied at all.
     */
    Spinner groupBySpinner, groupBySpinnerRouge, groupByDateMonthSpinner;
    /**
     * groupType holds "gst", "category" or "hsn". Only the group spinner writes it, and the export
     * button and both picker callbacks branch on it. groupTypeRouge holds "All", "Rouge" or
     * "WithoutRouge" and is written only while the rouge spinner is visible. Every read of it sits
     * behind a check of that visibility, so it can stay null when the filter is hidden.
     */
    String groupType,groupTypeRouge;
    /**
     * Only dateSelector writes these, from the current calendar, so the day picker opens at today.
     * They are not read anywhere else.
     */
    private int mYear, mMonth, mDay;
    /**
     * Each picker has a main layout, which the month/date spinner shows or hides, and an inner
     * clickable layout that opens its dialog.
     */
    LinearLayout datePickerLayout, monthPickerLayout, monthPickerMainLayout, datePickerMainLayout;
    /**
     * After each load typeView repeats the grouping spinner's text. monthPicker and datePicker are
     * the labels of the two pickers; the result handlers overwrite the visible one with the month
     * the response returns.
     */
    TextView typeView, monthPicker, datePicker;
    /**
     * selectedDate is the month sent as the invoice date in month mode. It starts null, so the
     * very first load goes out with no date. Each result handler then replaces it with the
     * response's month, and the next load started from a spinner reuses that value.
     * dateForSalesReport is the day sent in date mode. Only the day picker sets it, as yyyy-MM-dd,
     * and it is kept across later loads.
     */
    String selectedDate = null, dateForSalesReport = null;
    /**
     * Together these turn a response's month string into the month label. originalFormat reads the
     * year-month prefix and targetFormat writes a short month name, a comma and the year, so a
     * month part of 03 shows as Mar in an English locale. DateFormat.parse(String) ignores text
     * after the pattern, so a year-month-day value parses to the same month. targetFormat uses the
     * device's default locale, so the month name follows the device language.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
    DateFormat targetFormat = new SimpleDateFormat("MMM, yyyy");
    DecimalFormat longFormat = new DecimalFormat("#######");
    /**
     * Formats every amount in the GST export and the quantities in the category and HSN exports.
     * The integer part uses only optional digits and the fraction exactly two, so 3 prints as
     * 3.00, 12.5 as 12.50 and 0.5 as .50. Extra decimals are rounded with DecimalFormat's default
     * HALF_EVEN mode.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#######.00");
    /**
     * Starts as "month" to match the month/date spinner's first item. That spinner switches it
     * between "month" and "date". The request builders read it to decide whether selectedDate is
     * sent as the invoice date or dateForSalesReport is sent as the date.
     */
    String groupTypeMonthDate = "month";

    //for export csv
    List<ProductWiseArray> categoryWiseSalesReportList;
    /**
     * Built again on every export from the session's shop name, a space and a fixed suffix for
     * each grouping. A second export of the same grouping therefore overwrites the earlier file.
     */
    String fileName;
    /**
     * This is the export source for HSN grouping. It is filled by every HSN load, rouge or not.
     */
    List<ProductWiseArray> hsnWiseSalesReportList;
    /**
     * This is the export source for GST grouping. It holds only the inclusive rows of the last
     * GST load, rouge-filtered or not.
     */
    List<Inclusive> gstInclusiveGst;

    /**
     * One progress dialog shared by all network calls. onBeginService reuses it while it is still
     * showing, and both the success and the error callbacks dismiss it.
     */
    private Dialog dialog;

    /**
     * The local store used in offline mode. It is created in onViewCreated, so the offline loaders
     * can only run once the view exists.
     */
    DatabaseHelper databaseHelper;

    /**
     * Inflates the report layout without attaching it, because the fragment manager adds the
     * returned view itself. The three export lists start empty rather than null. Before any rows
     * arrive, the export button's size check therefore fails and it shows the no-data message
     * instead of reading a null list.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.sale_report_fragment,container,false);
        userSessions = new UserSessions(getActivity());
        gstInclusiveGst = new ArrayList<>();
        categoryWiseSalesReportList = new ArrayList<>();
        hsnWiseSalesReportList = new ArrayList<>();
        return rootview;
    }

    /**
     * Finds every view and attaches the adapters and spinner items, and only then installs the
     * listeners. A spinner reports its initial selection after layout, so the group listener runs
     * once without any user action and starts the first report as GST with no date. When the rouge
     * spinner is visible, its listener also runs for "ALL" and sets groupTypeRouge, which the
     * picker callbacks require.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        gstSalesReportLayout=(LinearLayout)view.findViewById(R.id.gstSaleReportLayout);
        salesReportLayout=(LinearLayout)view.findViewById(R.id.salesReportLayout);
        salesReportInclusiveRecyclerView = (RecyclerView)view. findViewById(R.id.salesReportInclusive);
        salesReportExlusiveRecyclerView = (RecyclerView)view.findViewById(R.id.salesReportExlusive);
        headerLayout=(LinearLayout)view.findViewById(R.id.headerLayout);
        headerLayoutGst=(LinearLayout)view.findViewById(R.id.headerLayoutGst);

        // Created here rather than in onCreateView. The offline branches of every listener below
        // call through it.
        databaseHelper=new DatabaseHelper(getContext());
        groupBySpinner = (Spinner)view. findViewById(R.id.groupBySpinner);
        groupBySpinnerRouge = (Spinner)view.findViewById(R.id.groupBySpinnerrouge);
        groupByDateMonthSpinner = (Spinner)view. findViewById(R.id.groupbydatemonthspinner);
        typeView=(TextView)view. findViewById(R.id.salestype);
        monthPicker=(TextView)view. findViewById(R.id.monthPicker);
        datePicker=(TextView)view. findViewById(R.id.datePicker);
        salesReportSubTotalTextView=(TextView)view. findViewById(R.id.salesreportsbtotal);
        salesReportSubTotalLayout=(LinearLayout)view. findViewById(R.id.salesreportsbtotallayout);
        no_Sales_Report_TextView=(TextView)view. findViewById(R.id.nosalesreport);
        salesReportExportButton=(Button)view. findViewById(R.id.salesreportexport);

        // The GST tables get their adapters and vertical layout managers here, before any load can
        // call setInclusiveData or setNotInclusiveData on them.
        gstSalesReportAdapter_exclusive = new GstSalesReportAdapter(GstSalesReportAdapter.EXCLUSIVE_GST);
        gstSalesReportAdapter_inclusive = new GstSalesReportAdapter(GstSalesReportAdapter.INCLUSIVE_GST);
        salesReportExlusiveRecyclerView.setAdapter(gstSalesReportAdapter_exclusive);
        salesReportInclusiveRecyclerView.setAdapter(gstSalesReportAdapter_inclusive);
        RecyclerView.LayoutManager salesReportInclusiveLayoutManager=new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        salesReportInclusiveRecyclerView.setLayoutManager(salesReportInclusiveLayoutManager);
        // setHasFixedSize tells RecyclerView that changes to the data do not change the list's own
        // size, so it can skip measuring the whole list again on each update.
        salesReportInclusiveRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager salesReportExclusiveLayoutManager=new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        salesReportExlusiveRecyclerView.setLayoutManager(salesReportExclusiveLayoutManager);
        salesReportExlusiveRecyclerView.setHasFixedSize(true);

        monthPickerLayout=(LinearLayout)view. findViewById(R.id.monthPickerLayout);
        monthPickerMainLayout=(LinearLayout)view. findViewById(R.id.monthpickermainlayout);
        datePickerLayout=(LinearLayout)view. findViewById(R.id.datePickerLayout);
        datePickerMainLayout=(LinearLayout)view. findViewById(R.id.datepickermainlayout);


        // These lists are matched in two ways. The listeners switch on position, so positions 0, 1
        // and 2 mean GST, Category and HSN; ALL, 1 and 0; and Month and Date. The listeners also
        // compare the selected text, ignoring case. Reordering or renaming an item breaks one of
        // these mappings. In the rouge list, "1" becomes rouge Y in the request and "0" becomes
        // rouge N.
        ArrayList <String> groupBy_ArrayList=new ArrayList<>();
        groupBy_ArrayList.add("GST");
        groupBy_ArrayList.add("Category");
        groupBy_ArrayList.add("HSN");
        ArrayList <String> groupBy_Rouge_ArrayList=new ArrayList<>();
        groupBy_Rouge_ArrayList.add("ALL");
        groupBy_Rouge_ArrayList.add("1");
        groupBy_Rouge_ArrayList.add("0");
        ArrayList <String> groupBy_Month_Date_ArrayList=new ArrayList<>();
        groupBy_Month_Date_ArrayList.add("Month");
        groupBy_Month_Date_ArrayList.add("Date");
        // simple_spinner_item draws the closed spinner, and select_dialog_singlechoice gives each
        // drop-down row a single-choice radio look. The other two spinners are set up the same
        // way.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, groupBy_ArrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        groupBySpinner.setAdapter(dataAdapter);

        ArrayAdapter<String> rougeDataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, groupBy_Rouge_ArrayList);
        rougeDataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        groupBySpinnerRouge.setAdapter(rougeDataAdapter);

        ArrayAdapter<String> dateMonthDataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, groupBy_Month_Date_ArrayList);
        dateMonthDataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        groupByDateMonthSpinner.setAdapter(dateMonthDataAdapter);

        // A session rogue flag of "Y", in any case, shows the filter spinner, and any other value
        // hides it. Every load path checks this visibility, so with the spinner hidden each report
        // is sent without a rouge value, whatever the spinner holds.
        if (userSessions.getRogue().equalsIgnoreCase("Y"))
        {
            groupBySpinnerRouge.setVisibility(View.VISIBLE);
        }
        else {
            groupBySpinnerRouge.setVisibility(View.GONE);
        }

        salesReportRecyclerView = (RecyclerView)view. findViewById(R.id.salesReportRecyclerView);
        salesReportAdapter = new SalesReportAdapter(getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        salesReportRecyclerView.setLayoutManager(layoutManager);
        // setMaxRecycledViews(0, 0) keeps no spare views of view type 0 in the shared pool. Rows
        // of that type are therefore inflated again instead of being reused from the pool.
        // setHasStableIds tells RecyclerView that the adapter's item ids identify rows across
        // updates.
        salesReportAdapter.setHasStableIds(true);
        salesReportRecyclerView.getRecycledViewPool().setMaxRecycledViews(0,0);
        salesReportRecyclerView.setAdapter(salesReportAdapter);
        // Runs on each grouping change, including the initial selection. It records groupType,
        // then builds one request from the shop id and the current mode. In month mode
        // selectedDate goes in as the invoice date; in date mode dateForSalesReport goes in as the
        // date. A null value is left out. The grouping and rouge choice pick the task code or
        // local method. The result handlers, not this listener, update the views.
        groupBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    // GST grouping. With the filter visible, the rouge spinner's text picks the
                    // path. "All" uses the plain GST report; "1" and "0" use the rouge GST report
                    // with rouge Y or N. The match ignores case, so the list item "ALL" matches
                    // "All".
                    case 0:
                        groupType = "gst";
                        if(groupBySpinnerRouge.getVisibility()==View.VISIBLE)
                        {
                            if(String.valueOf(groupBySpinnerRouge.getSelectedItem()).equalsIgnoreCase("All"))
                            {
                                RequestSalesReport requestSalesReport=new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info=new Info(userSessions.getUserShopId());
                                // In month mode only the invoice date is set, even if a day was
                                // picked earlier. In date mode only the date is set. The server or
                                // the local query therefore sees a single date field.
                                if(groupTypeMonthDate.equalsIgnoreCase("month"))
                                {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                }
                                else
                                {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                requestSalesReport.setInfo(info);
                                // Only the exact value "N" sends the request over the network. Any
                                // other offline choice runs the local query, which updates the
                                // views on this thread before the listener returns.
                                if(userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_SALES_BYGST_REPORT, requestSalesReport);
                                }
                                else {
                                    bygst(requestSalesReport);
                                }
                            }
                            else if(String.valueOf(groupBySpinnerRouge.getSelectedItem()).equalsIgnoreCase("1"))
                            {
                                RequestSalesReport requestSalesReport=new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info=new Info(userSessions.getUserShopId());
                                if(groupTypeMonthDate.equalsIgnoreCase("month"))
                                {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                }
                                else
                                {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                info.setRouge("Y");
                                requestSalesReport.setInfo(info);
                                if(userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYGST_REPORT, requestSalesReport);
                                }
                                else {
                                    rougebygst(requestSalesReport);
                                }
                            }
                            else if(String.valueOf(groupBySpinnerRouge.getSelectedItem()).equalsIgnoreCase("0"))
                            {
                                RequestSalesReport requestSalesReport=new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info=new Info(userSessions.getUserShopId());
                                if(groupTypeMonthDate.equalsIgnoreCase("month"))
                                {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                }
                                else
                                {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                info.setRouge("N");
                                requestSalesReport.setInfo(info);
                                if(userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYGST_REPORT, requestSalesReport);
                                }
                                else {
                                    rougebygst(requestSalesReport);
                                }
                            }

                        }
                        else
                        {
                            RequestSalesReport requestSalesReport=new RequestSalesReport();
                            com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info=new Info(userSessions.getUserShopId());
                            if(groupTypeMonthDate.equalsIgnoreCase("month"))
                            {
                                if (selectedDate != null)
                                    info.setInvoiceDate(selectedDate);
                            }
                            else
                            {
                                if (dateForSalesReport != null)
                                    info.setDate(dateForSalesReport);
                            }
                            requestSalesReport.setInfo(info);
                            if(userSessions.getAppChoiceOffline().equals("N")) {
                                hitWebService(Constants.TASK_CODE_SALES_BYGST_REPORT, requestSalesReport);
                            }
                            else {
                                bygst(requestSalesReport);
                            }
                        }
                        break;
                    // Category grouping follows the same three-way rouge choice, using the
                    // category task codes online and salesreportbycat or rougeSalesreportbyCat
                    // offline.
                    case 1:
                        groupType = "category";
                        if(groupBySpinnerRouge.getVisibility()==View.VISIBLE)
                        {
                            if(String.valueOf(groupBySpinnerRouge.getSelectedItem()).equalsIgnoreCase("All"))
                            {
                                RequestSalesReport requestSalesReport=new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info=new Info(userSessions.getUserShopId());
                                if(groupTypeMonthDate.equalsIgnoreCase("month"))
                                {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                }
                                else
                                {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                requestSalesReport.setInfo(info);
                                if(userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_SALES_BYCAT_REPORT, requestSalesReport);
                                }
                                else {
                                    salesreportbycat(requestSalesReport);
                                }
                            }
                            else if(String.valueOf(groupBySpinnerRouge.getSelectedItem()).equalsIgnoreCase("1"))
                            {
                                RequestSalesReport requestSalesReport=new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info=new Info(userSessions.getUserShopId());
                                if(groupTypeMonthDate.equalsIgnoreCase("month"))
                                {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                }
                                else
                                {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                info.setRouge("Y");
                                requestSalesReport.setInfo(info);
                                if(userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYCAT_REPORT, requestSalesReport);
                                }
                                else {
                                    rougeSalesreportbyCat(requestSalesReport);
                                }
                            }
                            else if(String.valueOf(groupBySpinnerRouge.getSelectedItem()).equalsIgnoreCase("0"))
                            {
                                RequestSalesReport requestSalesReport=new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info=new Info(userSessions.getUserShopId());
                                if(groupTypeMonthDate.equalsIgnoreCase("month"))
                                {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                }
                                else
                                {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                info.setRouge("N");
                                requestSalesReport.setInfo(info);
                                if(userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYCAT_REPORT, requestSalesReport);
                                }
                                else {
                                    rougeSalesreportbyCat(requestSalesReport);
                                }
                            }

                        }
                        else
                        {
                            RequestSalesReport requestSalesReport=new RequestSalesReport();
                            com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info=new Info(userSessions.getUserShopId());
                            if(groupTypeMonthDate.equalsIgnoreCase("month"))
                            {
                                if (selectedDate != null)
                                    info.setInvoiceDate(selectedDate);
                            }
                            else
                            {
                                if (dateForSalesReport != null)
                                    info.setDate(dateForSalesReport);
                            }
                            requestSalesReport.setInfo(info);
                            if(userSessions.getAppChoiceOffline().equals("N")) {
                                hitWebService(Constants.TASK_CODE_SALES_BYCAT_REPORT, requestSalesReport);
                            }
                            else {
                                salesreportbycat(requestSalesReport);
                            }
                        }
                        break;
                    // HSN grouping follows the same pattern again, with getsalesbyhsn and
                    // getrougesalesbyhsn as the offline paths.
                    case 2:
                        groupType = "hsn";
                        if(groupBySpinnerRouge.getVisibility()==View.VISIBLE)
                        {
                            if(String.valueOf(groupBySpinnerRouge.getSelectedItem()).equalsIgnoreCase("All"))
                            {
                                RequestSalesReport requestSalesReport=new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info=new Info(userSessions.getUserShopId());
                                if(groupTypeMonthDate.equalsIgnoreCase("month"))
                                {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                }
                                else
                                {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                requestSalesReport.setInfo(info);
                                if(userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_SALES_BYHSN_REPORT, requestSalesReport);
                                }
                                else {
                                    getsalesbyhsn(requestSalesReport);
                                }
                            }
                            else if(String.valueOf(groupBySpinnerRouge.getSelectedItem()).equalsIgnoreCase("1"))
                            {
                                RequestSalesReport requestSalesReport=new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info=new Info(userSessions.getUserShopId());
                                if(groupTypeMonthDate.equalsIgnoreCase("month"))
                                {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                }
                                else
                                {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                info.setRouge("Y");
                                requestSalesReport.setInfo(info);
                                if(userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYHSN_REPORT, requestSalesReport);
                                }
                                else {
                                    getrougesalesbyhsn(requestSalesReport);
                                }
                            }
                            else if(String.valueOf(groupBySpinnerRouge.getSelectedItem()).equalsIgnoreCase("0"))
                            {
                                RequestSalesReport requestSalesReport=new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info=new Info(userSessions.getUserShopId());
                                if(groupTypeMonthDate.equalsIgnoreCase("month"))
                                {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                }
                                else
                                {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                info.setRouge("N");
                                requestSalesReport.setInfo(info);
                                if(userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYHSN_REPORT, requestSalesReport);
                                }
                                else {
                                    getrougesalesbyhsn(requestSalesReport);
                                }
                            }

                        }
                        else
                        {
                            RequestSalesReport requestSalesReport=new RequestSalesReport();
                            com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info=new Info(userSessions.getUserShopId());
                            if(groupTypeMonthDate.equalsIgnoreCase("month"))
                            {
                                if (selectedDate != null)
                                    info.setInvoiceDate(selectedDate);
                            }
                            else
                            {
                                if (dateForSalesReport != null)
                                    info.setDate(dateForSalesReport);
                            }
                            requestSalesReport.setInfo(info);
                            if(userSessions.getAppChoiceOffline().equals("N")) {
                                hitWebService(Constants.TASK_CODE_SALES_BYHSN_REPORT, requestSalesReport);
                            }
                            else {
                                getsalesbyhsn(requestSalesReport);
                            }
                        }

                        break;

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Runs the current grouping again under the new filter choice. While the spinner is hidden
        // it does nothing, so groupTypeRouge is never set then. Positions 0, 1 and 2 store "All",
        // "Rouge" and "WithoutRouge". The picker callbacks read those names later to rebuild the
        // same choice, so the two sets of strings must match.
        groupBySpinnerRouge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if(groupBySpinnerRouge.getVisibility()==View.VISIBLE)
                {
                    switch (position) {
                        case 0:
                            groupTypeRouge = "All";
                            // The grouping comes from the group spinner's shown text, not from
                            // groupType, so these branches depend on the item texts GST, Category
                            // and HSN staying as they are.
                            if (String.valueOf(groupBySpinner.getSelectedItem()).equalsIgnoreCase("GST")) {
                                RequestSalesReport requestSalesReport = new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info = new Info(userSessions.getUserShopId());
                                if (groupTypeMonthDate.equalsIgnoreCase("month")) {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                } else {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                requestSalesReport.setInfo(info);
                                if (userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_SALES_BYGST_REPORT, requestSalesReport);
                                } else {
                                    bygst(requestSalesReport);
                                }
                            } else if (String.valueOf(groupBySpinner.getSelectedItem()).equalsIgnoreCase("Category")) {
                                RequestSalesReport requestSalesReport = new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info = new Info(userSessions.getUserShopId());
                                if (groupTypeMonthDate.equalsIgnoreCase("month")) {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                } else {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                requestSalesReport.setInfo(info);
                                if (userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_SALES_BYCAT_REPORT, requestSalesReport);
                                } else {
                                    salesreportbycat(requestSalesReport);
                                }
                            } else if (String.valueOf(groupBySpinner.getSelectedItem()).equalsIgnoreCase("HSN")) {
                                RequestSalesReport requestSalesReport = new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info = new Info(userSessions.getUserShopId());
                                if (groupTypeMonthDate.equalsIgnoreCase("month")) {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                } else {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                requestSalesReport.setInfo(info);
                                if (userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_SALES_BYHSN_REPORT, requestSalesReport);
                                } else {
                                    getsalesbyhsn(requestSalesReport);
                                }
                            }
                            break;
                        case 1:
                            // Rouge only: each of the three groupings sends rouge Y to its rouge
                            // task code, or runs the rouge local method offline.
                            groupTypeRouge = "Rouge";
                            if (String.valueOf(groupBySpinner.getSelectedItem()).equalsIgnoreCase("GST")) {
                                RequestSalesReport requestSalesReport = new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info = new Info(userSessions.getUserShopId());
                                if (groupTypeMonthDate.equalsIgnoreCase("month")) {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                } else {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                info.setRouge("Y");
                                requestSalesReport.setInfo(info);
                                if (userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYGST_REPORT, requestSalesReport);
                                } else {
                                    rougebygst(requestSalesReport);
                                }
                            } else if (String.valueOf(groupBySpinner.getSelectedItem()).equalsIgnoreCase("Category")) {
                                RequestSalesReport requestSalesReport = new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info = new Info(userSessions.getUserShopId());
                                if (groupTypeMonthDate.equalsIgnoreCase("month")) {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                } else {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                info.setRouge("Y");
                                requestSalesReport.setInfo(info);
                                if (userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYCAT_REPORT, requestSalesReport);
                                } else {
                                    rougeSalesreportbyCat(requestSalesReport);
                                }
                            } else if (String.valueOf(groupBySpinner.getSelectedItem()).equalsIgnoreCase("HSN")) {
                                RequestSalesReport requestSalesReport = new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info = new Info(userSessions.getUserShopId());
                                if (groupTypeMonthDate.equalsIgnoreCase("month")) {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                } else {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                info.setRouge("Y");
                                requestSalesReport.setInfo(info);
                                if (userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYHSN_REPORT, requestSalesReport);
                                } else {
                                    getrougesalesbyhsn(requestSalesReport);
                                }
                            }
                            break;
                        case 2:
                            // Non-rouge only: each grouping sends rouge N to the same rouge task
                            // code or local method that case 1 uses.
                            groupTypeRouge = "WithoutRouge";
                            if (String.valueOf(groupBySpinner.getSelectedItem()).equalsIgnoreCase("GST")) {
                                RequestSalesReport requestSalesReport = new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info = new Info(userSessions.getUserShopId());
                                if (groupTypeMonthDate.equalsIgnoreCase("month")) {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                } else {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                requestSalesReport.setInfo(info);
                                info.setRouge("N");
                                if (userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYGST_REPORT, requestSalesReport);
                                } else {
                                    rougebygst(requestSalesReport);
                                }
                            } else if (String.valueOf(groupBySpinner.getSelectedItem()).equalsIgnoreCase("Category")) {
                                RequestSalesReport requestSalesReport = new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info = new Info(userSessions.getUserShopId());
                                if (groupTypeMonthDate.equalsIgnoreCase("month")) {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                } else {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                requestSalesReport.setInfo(info);
                                info.setRouge("N");
                                if (userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYCAT_REPORT, requestSalesReport);
                                } else {
                                    rougeSalesreportbyCat(requestSalesReport);
                                }
                            } else if (String.valueOf(groupBySpinner.getSelectedItem()).equalsIgnoreCase("HSN")) {
                                RequestSalesReport requestSalesReport = new RequestSalesReport();
                                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info = new Info(userSessions.getUserShopId());
                                if (groupTypeMonthDate.equalsIgnoreCase("month")) {
                                    if (selectedDate != null)
                                        info.setInvoiceDate(selectedDate);
                                } else {
                                    if (dateForSalesReport != null)
                                        info.setDate(dateForSalesReport);
                                }
                                requestSalesReport.setInfo(info);
                                info.setRouge("N");
                                if (userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYHSN_REPORT, requestSalesReport);
                                } else {
                                    getrougesalesbyhsn(requestSalesReport);
                                }
                            }
                            break;

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Switches which picker is shown and resets the hidden picker's label to its prompt. It
        // starts no load and clears neither selectedDate nor dateForSalesReport. The next load in
        // the new mode therefore reuses whatever value that mode last held.
        groupByDateMonthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0:
                        groupTypeMonthDate = "month";
                        datePickerMainLayout.setVisibility(View.GONE);
                        datePicker.setText("Select Date");
                        monthPickerMainLayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        groupTypeMonthDate = "date";
                        monthPickerMainLayout.setVisibility(View.GONE);
                        monthPicker.setText("Select Month");
                        datePickerMainLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Opens the month-and-year dialog, which delivers its result to this fragment's onDateSet.
        monthPickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createDialogWithoutDateField();
            }
        });
        // Opens the day picker, whose own callback starts the load for the chosen day.
        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateSelector();
            }
        });
        // Exports only when the list for the current grouping has rows; for GST only the inclusive
        // list is checked. If groupType is still null, nothing happens, not even the no-data
        // message.
        salesReportExportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.v("GROUPTYPE", "" + groupType);
                if (groupType != null) {
                    if (groupType.equalsIgnoreCase("gst") && gstInclusiveGst != null && gstInclusiveGst.size() > 0) {
                        exportSalesReport(view, groupType);
                    } else if (groupType.equalsIgnoreCase("category") && categoryWiseSalesReportList != null && categoryWiseSalesReportList.size() > 0) {
                        exportSalesReport(view, groupType);
                    } else if (groupType.equalsIgnoreCase("hsn") && hsnWiseSalesReportList != null && hsnWiseSalesReportList.size() > 0) {
                        exportSalesReport(view, groupType);
                    } else {
                        // The no-data notice appears twice, as a snackbar and as a toast at the
                        // top of the screen.
                        showSnackbar("No data available for export");
                        makePositionToast("No data available for export");
                    }
                }
            }
        });

    }
    /**
     * Offline GST report. The local query runs on the calling thread and its result is shown at
     * once, without a progress dialog. The response must contain the order detail and both row
     * lists, because their sizes are read without null checks.
     */
    private void bygst(RequestSalesReport requestSalesReport)
    {
        SalesReportGstResponse salesReportGstResponse=databaseHelper.getSalesbyGst(requestSalesReport);
        headerLayout.setVisibility(View.GONE);
        headerLayoutGst.setVisibility(View.VISIBLE);
        // Assigned before the empty check, so an empty result also empties the GST export list and
        // a later export reports no data.
        gstInclusiveGst = salesReportGstResponse.getOrderDetail().getProductWiseArray().getInclusive();
        Log.v("SIZE_SALESRESPONSE", "INCLUSIVE = " + salesReportGstResponse.getOrderDetail().getProductWiseArray().getInclusive().size());
        // A GST report counts as empty only when both the inclusive and the not-inclusive lists
        // have no rows. In that case the GST tables are shown empty, along with the "no sales"
        // text and the zero total.
        if (salesReportGstResponse.getOrderDetail().getProductWiseArray().getInclusive().size() == 0 && salesReportGstResponse.getOrderDetail().getProductWiseArray().getNotInclusive().size() == 0) {
            gstSalesReportLayout.setVisibility(View.VISIBLE);
            salesReportLayout.setVisibility(View.GONE);
            salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
            gstSalesReportAdapter_inclusive.setInclusiveData(null);
            gstSalesReportAdapter_exclusive.setNotInclusiveData(null);
            salesReportSubTotalLayout.setVisibility(View.GONE);
            no_Sales_Report_TextView.setVisibility(View.VISIBLE);
        } else {
            gstSalesReportLayout.setVisibility(View.VISIBLE);
            salesReportLayout.setVisibility(View.GONE);
            no_Sales_Report_TextView.setVisibility(View.GONE);
            salesReportSubTotalLayout.setVisibility(View.VISIBLE);
            gstSalesReportAdapter_exclusive.setNotInclusiveData(salesReportGstResponse.getOrderDetail().getProductWiseArray().getNotInclusive());
            gstSalesReportAdapter_inclusive.setInclusiveData(salesReportGstResponse.getOrderDetail().getProductWiseArray().getInclusive());
        }
        // Like every result handler, this repeats the grouping spinner's text and then stores the
        // response's month as selectedDate, ready for the next month-mode load.
        typeView.setText(groupBySpinner.getSelectedItem().toString());
        selectedDate = salesReportGstResponse.getMonth();
        // In month mode the month is reformatted for the label. If parsing fails, a null month
        // included, the error is printed and the label keeps its old text. In date mode the raw
        // month string goes straight into the day label.
        if (monthPickerMainLayout.getVisibility() == View.VISIBLE) {
            try {
                String formattedDate = targetFormat.format(originalFormat.parse(selectedDate));
                monthPicker.setText(formattedDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            datePicker.setText(selectedDate);
        }
    }
    /**
     * This is the offline counterpart of task 117. Like bygst, it also updates the GST export
     * list.
     */
    private void rougebygst(RequestSalesReport requestSalesReport)
    {
        // The rouge value chosen by the caller travels inside the request's info. The local query
        // decides which rows match it.
        SalesReportGstResponse salesReportGstResponse=databaseHelper.getRougeSalesbyGst(requestSalesReport);
        gstInclusiveGst = salesReportGstResponse.getOrderDetail().getProductWiseArray().getInclusive();
        headerLayout.setVisibility(View.GONE);
        headerLayoutGst.setVisibility(View.VISIBLE);
        Log.v("SIZE_SALESRESPONSE", "INCLUSIVE = " + salesReportGstResponse.getOrderDetail().getProductWiseArray().getInclusive().size());
        if (salesReportGstResponse.getOrderDetail().getProductWiseArray().getInclusive().size() == 0 && salesReportGstResponse.getOrderDetail().getProductWiseArray().getNotInclusive().size() == 0) {
            salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
            gstSalesReportAdapter_inclusive.setInclusiveData(null);
            gstSalesReportAdapter_exclusive.setNotInclusiveData(null);
            salesReportSubTotalLayout.setVisibility(View.GONE);
            no_Sales_Report_TextView.setVisibility(View.VISIBLE);
        } else {
            gstSalesReportLayout.setVisibility(View.VISIBLE);
            salesReportLayout.setVisibility(View.GONE);
            no_Sales_Report_TextView.setVisibility(View.GONE);
            salesReportSubTotalLayout.setVisibility(View.VISIBLE);
            gstSalesReportAdapter_exclusive.setNotInclusiveData(salesReportGstResponse.getOrderDetail().getProductWiseArray().getNotInclusive());
            gstSalesReportAdapter_inclusive.setInclusiveData(salesReportGstResponse.getOrderDetail().getProductWiseArray().getInclusive());
        }
        typeView.setText(groupBySpinner.getSelectedItem().toString());
        selectedDate = salesReportGstResponse.getMonth();
        if (monthPickerMainLayout.getVisibility() == View.VISIBLE) {
            try {
                String formattedDate = targetFormat.format(originalFormat.parse(selectedDate));
                monthPicker.setText(formattedDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            datePicker.setText(selectedDate);
        }
    }
    /**
     * Each call builds a new HandelNetworkCallback, so results for every task code arrive at the
     * same handler methods. The varargs are passed through unchanged; every caller in this class
     * passes a single RequestSalesReport.
     */
    public void hitWebService(int taskCode, Object... objects) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(objects);
    }

    /**
     * Receives the month-and-year dialog's choice and loads the current grouping for that month.
     * The month value is padded to two digits and followed by a day of 01, so year Y with month 7
     * gives Y-07-01. That string becomes both selectedDate and the invoice date. Only the invoice
     * date is set, even if a day was picked earlier.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Log.v("DATE_DATE", "year=" + year + " " + month);
        String monthStr = String.valueOf(month);
        if (monthStr.length() < 2) {
            monthStr = "0" + monthStr;
        }
        String result = year + "-" + monthStr + "-01";
        selectedDate = result;
        RequestSalesReport requestSalesReport=new RequestSalesReport();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info=new Info(userSessions.getUserShopId());
        info.setInvoiceDate(result);
        // Mirrors the spinner listeners but reads the stored groupType and groupTypeRouge names
        // instead of spinner text. Both must be non-null here, groupTypeRouge whenever the filter
        // is visible. The spinners' initial callbacks set them when the view is laid out.
        if(groupType.equalsIgnoreCase("gst"))
        {
            if(groupBySpinnerRouge.getVisibility()==View.VISIBLE)
            {
                if(groupTypeRouge.equalsIgnoreCase("All"))
                {
                    requestSalesReport.setInfo(info);
                    if(userSessions.getAppChoiceOffline().equals("N")) {
                        hitWebService(Constants.TASK_CODE_SALES_BYGST_REPORT, requestSalesReport);
                    }
                    else {
                        bygst(requestSalesReport);
                    }
                }
                else if(groupTypeRouge.equalsIgnoreCase("Rouge"))
                {
                    info.setRouge("Y");
                    requestSalesReport.setInfo(info);
                    if(userSessions.getAppChoiceOffline().equals("N")) {
                        hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYGST_REPORT, requestSalesReport);
                    }
                    else {
                        rougebygst(requestSalesReport);
                    }
                }
                else if(groupTypeRouge.equalsIgnoreCase("WithoutRouge"))
                {

                    info.setRouge("N");
                    requestSalesReport.setInfo(info);
                    if(userSessions.getAppChoiceOffline().equals("N")) {
                        hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYGST_REPORT, requestSalesReport);
                    }
                    else {
                        rougebygst(requestSalesReport);
                    }
                }
            }
            else
            {
                requestSalesReport.setInfo(info);
                if(userSessions.getAppChoiceOffline().equals("N")) {
                    hitWebService(Constants.TASK_CODE_SALES_BYGST_REPORT, requestSalesReport);
                }
                else {
                    bygst(requestSalesReport);
                }
            }
        }
        else if(groupType.equalsIgnoreCase("category"))
        {
            if(groupBySpinnerRouge.getVisibility()==View.VISIBLE)
            {
                if(groupTypeRouge.equalsIgnoreCase("All"))
                {
                    requestSalesReport.setInfo(info);
                    if(userSessions.getAppChoiceOffline().equals("N")) {
                        hitWebService(Constants.TASK_CODE_SALES_BYCAT_REPORT, requestSalesReport);
                    }
                    else {
                        salesreportbycat(requestSalesReport);
                    }
                }
                else if(groupTypeRouge.equalsIgnoreCase("Rouge"))
                {
                    info.setRouge("Y");
                    requestSalesReport.setInfo(info);
                    if(userSessions.getAppChoiceOffline().equals("N")) {
                        hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYCAT_REPORT, requestSalesReport);
                    }
                    else {
                        rougeSalesreportbyCat(requestSalesReport);
                    }
                }
                else if(groupTypeRouge.equalsIgnoreCase("WithoutRouge"))
                {
                    info.setRouge("N");
                    requestSalesReport.setInfo(info);
                    if(userSessions.getAppChoiceOffline().equals("N")) {
                        hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYCAT_REPORT, requestSalesReport);
                    }
                    else {
                        rougeSalesreportbyCat(requestSalesReport);
                    }
                }
            }
            else
            {
                requestSalesReport.setInfo(info);
                if(userSessions.getAppChoiceOffline().equals("N")) {
                    hitWebService(Constants.TASK_CODE_SALES_BYCAT_REPORT, requestSalesReport);
                }
                else {
                    salesreportbycat(requestSalesReport);
                }
            }
        }
        else if(groupType.equalsIgnoreCase("hsn"))
        {
            if(groupBySpinnerRouge.getVisibility()==View.VISIBLE)
            {
                if(groupTypeRouge.equalsIgnoreCase("All"))
                {
                    requestSalesReport.setInfo(info);
                    if(userSessions.getAppChoiceOffline().equals("N")) {
                        hitWebService(Constants.TASK_CODE_SALES_BYHSN_REPORT, requestSalesReport);
                    }
                    else {
                        getsalesbyhsn(requestSalesReport);
                    }
                }
                else if(groupTypeRouge.equalsIgnoreCase("Rouge"))
                {
                    info.setRouge("Y");
                    requestSalesReport.setInfo(info);
                    if(userSessions.getAppChoiceOffline().equals("N")) {
                        hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYHSN_REPORT, requestSalesReport);
                    }
                    else {
                        getrougesalesbyhsn(requestSalesReport);
                    }
                }
                else if(groupTypeRouge.equalsIgnoreCase("WithoutRouge"))
                {
                    info.setRouge("N");
                    requestSalesReport.setInfo(info);
                    if(userSessions.getAppChoiceOffline().equals("N")) {
                        hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYHSN_REPORT, requestSalesReport);
                    }
                    else {
                        getrougesalesbyhsn(requestSalesReport);
                    }
                }
            }
            else
            {
                requestSalesReport.setInfo(info);
                if(userSessions.getAppChoiceOffline().equals("N")) {
                    hitWebService(Constants.TASK_CODE_SALES_BYHSN_REPORT, requestSalesReport);
                }
                else {
                    getsalesbyhsn(requestSalesReport);
                }
            }
        }
    }
    /**
     * Receives every network result for this fragment. Each case first casts the response to the
     * type its task returns: SalesReportGstResponse for the two GST tasks and SaleReportResponse
     * for the others. It then updates the same views as the matching offline method.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskcode) {
            // Only one progress dialog exists at a time. A new one is created only when none is
            // showing, so overlapping requests share it and the first result to return dismisses
            // it.
            if (dialog == null || !dialog.isShowing()) {
                dialog = Util.showDialog(getContext());
            }
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskcode) {
            // Dismissed before the switch, so the dialog closes even for a task code that no case
            // handles.
            Util.dismissDialog(dialog);
            switch (taskcode) {
                case Constants.TASK_CODE_SALES_BYCAT_REPORT:
                    headerLayout.setVisibility(View.VISIBLE);
                    headerLayoutGst.setVisibility(View.GONE);
                    gstSalesReportLayout.setVisibility(View.GONE);
                    salesReportLayout.setVisibility(View.VISIBLE);
                    SaleReportResponse response3=(SaleReportResponse)response;
                    // Every category path, tasks 70 and 118 and their offline counterparts,
                    // refreshes the category export list, so it matches the rows shown.
                    categoryWiseSalesReportList = response3.getOrderDetail().getProductWiseArray();
                    // With no rows the adapter still gets the empty list, which clears the rows of
                    // the previous load. The total is set to zero but its layout is hidden behind
                    // the no-sales message.
                    if (response3.getOrderDetail().getProductWiseArray().size() == 0) {
                        no_Sales_Report_TextView.setVisibility(View.VISIBLE);
                        salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
                        // The cast requires the returned list to be an ArrayList, the type
                        // setSalesReportAdapter accepts.
                        salesReportAdapter.setSalesReportAdapter((ArrayList<ProductWiseArray>) response3.getOrderDetail().getProductWiseArray());
                        salesReportSubTotalLayout.setVisibility(View.GONE);

                        no_Sales_Report_TextView.setVisibility(View.VISIBLE);
                    } else {
                        no_Sales_Report_TextView.setVisibility(View.GONE);
                        salesReportSubTotalLayout.setVisibility(View.VISIBLE);
                        // A zero total is written as the currency symbol followed by 0, instead of
                        // going through Util.getFormatedRsString.
                        if (response3.getTotal_price() == 0) {
                            salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
                        } else {
                            salesReportSubTotalTextView.setText("Grand Total: " + Util.getFormatedRsString(getActivity(), response3.getTotal_price()));
                        }
                        salesReportAdapter.setSalesReportAdapter((ArrayList<ProductWiseArray>) response3.getOrderDetail().getProductWiseArray());

                    }

                    // Updates the labels as the offline loaders do: the response's month becomes
                    // selectedDate and is shown in whichever picker is visible.
                    selectedDate = response3.getMonth();
                    typeView.setText(groupBySpinner.getSelectedItem().toString());
                    if (monthPickerMainLayout.getVisibility() == View.VISIBLE) {
                        try {
                            String formattedDate = targetFormat.format(originalFormat.parse(selectedDate));
                            monthPicker.setText(formattedDate);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        datePicker.setText(selectedDate);
                    }
                    break;
                // Plain GST result, handled as bygst handles it. Both tables are filled from one
                // response, and the empty case passes null to both adapters.
                case Constants.TASK_CODE_SALES_BYGST_REPORT:
                    SalesReportGstResponse response4=(SalesReportGstResponse)response;
                    headerLayout.setVisibility(View.GONE);
                    headerLayoutGst.setVisibility(View.VISIBLE);
                    // Only the inclusive part is kept for export. Task 117 and rougebygst assign
                    // gstInclusiveGst the same way, so a GST export writes the rows last shown.
                    gstInclusiveGst = response4.getOrderDetail().getProductWiseArray().getInclusive();
                    Log.v("SIZE_SALESRESPONSE", "INCLUSIVE = " + response4.getOrderDetail().getProductWiseArray().getInclusive().size());
                    if (response4.getOrderDetail().getProductWiseArray().getInclusive().size() == 0 && response4.getOrderDetail().getProductWiseArray().getNotInclusive().size() == 0) {
                        gstSalesReportLayout.setVisibility(View.VISIBLE);
                        salesReportLayout.setVisibility(View.GONE);
                        salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
                        gstSalesReportAdapter_inclusive.setInclusiveData(null);
                        gstSalesReportAdapter_exclusive.setNotInclusiveData(null);
                        salesReportSubTotalLayout.setVisibility(View.GONE);
                        no_Sales_Report_TextView.setVisibility(View.VISIBLE);
                    } else {
                        gstSalesReportLayout.setVisibility(View.VISIBLE);
                        salesReportLayout.setVisibility(View.GONE);
                        no_Sales_Report_TextView.setVisibility(View.GONE);
                        salesReportSubTotalLayout.setVisibility(View.VISIBLE);
                        gstSalesReportAdapter_exclusive.setNotInclusiveData(response4.getOrderDetail().getProductWiseArray().getNotInclusive());
                        gstSalesReportAdapter_inclusive.setInclusiveData(response4.getOrderDetail().getProductWiseArray().getInclusive());
                    }
                    // From here on this is the same label update as the category case, applied to
                    // the GST response's month.
                    typeView.setText(groupBySpinner.getSelectedItem().toString());
                    selectedDate = response4.getMonth();
                    if (monthPickerMainLayout.getVisibility() == View.VISIBLE) {
                        try {
                            String formattedDate = targetFormat.format(originalFormat.parse(selectedDate));
                            monthPicker.setText(formattedDate);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        datePicker.setText(selectedDate);
                    }
                    break;
                // Rouge-filtered GST result, shaped like the plain one. Whether it holds rouge or
                // non-rouge rows depends only on the rouge value in the request that was sent.
                case Constants.TASK_CODE_ROUGE_SALES_BYGST_REPORT:
                    SalesReportGstResponse response16=(SalesReportGstResponse)response;
                    gstInclusiveGst = response16.getOrderDetail().getProductWiseArray().getInclusive();
                    headerLayout.setVisibility(View.GONE);
                    headerLayoutGst.setVisibility(View.VISIBLE);
                    Log.v("SIZE_SALESRESPONSE", "INCLUSIVE = " + response16.getOrderDetail().getProductWiseArray().getInclusive().size());
                    if (response16.getOrderDetail().getProductWiseArray().getInclusive().size() == 0 && response16.getOrderDetail().getProductWiseArray().getNotInclusive().size() == 0) {
                        salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
                        gstSalesReportAdapter_inclusive.setInclusiveData(null);
                        gstSalesReportAdapter_exclusive.setNotInclusiveData(null);
                        salesReportSubTotalLayout.setVisibility(View.GONE);
                        no_Sales_Report_TextView.setVisibility(View.VISIBLE);
                    } else {
                        gstSalesReportLayout.setVisibility(View.VISIBLE);
                        salesReportLayout.setVisibility(View.GONE);
                        no_Sales_Report_TextView.setVisibility(View.GONE);
                        salesReportSubTotalLayout.setVisibility(View.VISIBLE);
                        gstSalesReportAdapter_exclusive.setNotInclusiveData(response16.getOrderDetail().getProductWiseArray().getNotInclusive());
                        gstSalesReportAdapter_inclusive.setInclusiveData(response16.getOrderDetail().getProductWiseArray().getInclusive());
                    }
                    typeView.setText(groupBySpinner.getSelectedItem().toString());
                    selectedDate = response16.getMonth();
                    if (monthPickerMainLayout.getVisibility() == View.VISIBLE) {
                        try {
                            String formattedDate = targetFormat.format(originalFormat.parse(selectedDate));
                            monthPicker.setText(formattedDate);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        datePicker.setText(selectedDate);
                    }
                    break;
                // Rouge-filtered category result, handled like the plain category case above:
                // non-GST header and list first, then rows, total and labels.
                case Constants.TASK_CODE_ROUGE_SALES_BYCAT_REPORT:
                    headerLayout.setVisibility(View.VISIBLE);
                    headerLayoutGst.setVisibility(View.GONE);
                    gstSalesReportLayout.setVisibility(View.GONE);
                    salesReportLayout.setVisibility(View.VISIBLE);
                    SaleReportResponse response17=(SaleReportResponse)response;
                    categoryWiseSalesReportList = response17.getOrderDetail().getProductWiseArray();
                    if (response17.getOrderDetail().getProductWiseArray().size() == 0) {
                        no_Sales_Report_TextView.setVisibility(View.VISIBLE);
                        salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
                        salesReportAdapter.setSalesReportAdapter((ArrayList<ProductWiseArray>) response17.getOrderDetail().getProductWiseArray());
                        salesReportSubTotalLayout.setVisibility(View.GONE);

                        no_Sales_Report_TextView.setVisibility(View.VISIBLE);
                    } else {
                        no_Sales_Report_TextView.setVisibility(View.GONE);
                        salesReportSubTotalLayout.setVisibility(View.VISIBLE);
                        if (response17.getTotal_price() == 0) {
                            salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
                        } else {
                            salesReportSubTotalTextView.setText("Grand Total: " + Util.getFormatedRsString(getActivity(), response17.getTotal_price()));
                        }
                        salesReportAdapter.setSalesReportAdapter((ArrayList<ProductWiseArray>) response17.getOrderDetail().getProductWiseArray());

                    }

                    selectedDate = response17.getMonth();
                    typeView.setText(groupBySpinner.getSelectedItem().toString());
                    if (monthPickerMainLayout.getVisibility() == View.VISIBLE) {
                        try {
                            String formattedDate = targetFormat.format(originalFormat.parse(selectedDate));
                            monthPicker.setText(formattedDate);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        datePicker.setText(selectedDate);
                    }
                    break;
                // Rouge-filtered HSN result. The HSN export list is replaced before the views
                // change, as in getrougesalesbyhsn.
                case Constants.TASK_CODE_ROUGE_SALES_BYHSN_REPORT:
                    SaleReportResponse response6=(SaleReportResponse)response;
                    hsnWiseSalesReportList = response6.getOrderDetail().getProductWiseArray();
                    headerLayout.setVisibility(View.VISIBLE);
                    headerLayoutGst.setVisibility(View.GONE);
                    gstSalesReportLayout.setVisibility(View.GONE);
                    salesReportLayout.setVisibility(View.VISIBLE);
                    if (response6.getOrderDetail().getProductWiseArray().size() == 0) {
                        no_Sales_Report_TextView.setVisibility(View.VISIBLE);
                        salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
                        salesReportAdapter.setSalesReportAdapter((ArrayList<ProductWiseArray>) response6.getOrderDetail().getProductWiseArray());
                        salesReportSubTotalLayout.setVisibility(View.GONE);

                        no_Sales_Report_TextView.setVisibility(View.VISIBLE);
                    } else {
                        no_Sales_Report_TextView.setVisibility(View.GONE);
                        salesReportSubTotalLayout.setVisibility(View.VISIBLE);
                        if (response6.getTotal_price() == 0) {
                            salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
                        } else {
                            salesReportSubTotalTextView.setText("Grand Total: " + Util.getFormatedRsString(getActivity(), response6.getTotal_price()));
                        }
                        salesReportAdapter.setSalesReportAdapter((ArrayList<ProductWiseArray>) response6.getOrderDetail().getProductWiseArray());

                    }
                    selectedDate = response6.getMonth();
                    typeView.setText(groupBySpinner.getSelectedItem().toString());
                    if (monthPickerMainLayout.getVisibility() == View.VISIBLE) {
                        try {
                            String formattedDate = targetFormat.format(originalFormat.parse(selectedDate));
                            monthPicker.setText(formattedDate);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        datePicker.setText(selectedDate);
                    }
                    break;
                // Plain HSN result. It is handled like the category case but keeps its rows for
                // the HSN export.
                case Constants.TASK_CODE_SALES_BYHSN_REPORT:
                    SaleReportResponse response7=(SaleReportResponse)response;
                    headerLayout.setVisibility(View.VISIBLE);
                    headerLayoutGst.setVisibility(View.GONE);
                    gstSalesReportLayout.setVisibility(View.GONE);
                    salesReportLayout.setVisibility(View.VISIBLE);
                    // Tasks 100 and 119 and their offline counterparts all refresh the HSN export
                    // list, so it matches the rows shown.
                    hsnWiseSalesReportList = response7.getOrderDetail().getProductWiseArray();
                    if (response7.getOrderDetail().getProductWiseArray().size() == 0) {
                        no_Sales_Report_TextView.setVisibility(View.VISIBLE);
                        salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
                        salesReportAdapter.setSalesReportAdapter((ArrayList<ProductWiseArray>) response7.getOrderDetail().getProductWiseArray());
                        salesReportSubTotalLayout.setVisibility(View.GONE);

                        no_Sales_Report_TextView.setVisibility(View.VISIBLE);
                    } else {
                        no_Sales_Report_TextView.setVisibility(View.GONE);
                        salesReportSubTotalLayout.setVisibility(View.VISIBLE);
                        if (response7.getTotal_price() == 0) {
                            salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
                        } else {
                            salesReportSubTotalTextView.setText("Grand Total: " + Util.getFormatedRsString(getActivity(), response7.getTotal_price()));
                        }
                        salesReportAdapter.setSalesReportAdapter((ArrayList<ProductWiseArray>) response7.getOrderDetail().getProductWiseArray());

                    }
                    selectedDate = response7.getMonth();
                    typeView.setText(groupBySpinner.getSelectedItem().toString());
                    if (monthPickerMainLayout.getVisibility() == View.VISIBLE) {
                        try {
                            String formattedDate = targetFormat.format(originalFormat.parse(selectedDate));
                            monthPicker.setText(formattedDate);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        datePicker.setText(selectedDate);
                    }
                    break;

            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskcode) {
            // The progress dialog closes first, whatever kind of error arrived.
            Util.dismissDialog(dialog);
            // statucode stays 0 when the error has no network response, because reading it then
            // throws and the catch keeps the default. It is used only in the auth-failure log.
            int statucode = 0;
            try {
                statucode = error.networkResponse.statusCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The Volley error subclasses are tested in order and the first match picks the
            // message. Connection problems also show a toast at the top; the other errors show
            // only a snackbar.
            if (error instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof ServerError) {
                showSnackbar("There was  Technical Error. Please try again");
            } else if (error instanceof AuthFailureError) {
                // An auth failure shows the user nothing; only the status code is logged.
                Log.v("Response", "" + statucode);
            } else if (error instanceof ParseError) {
                showSnackbar("There was a parse error. Please try again");
            } else if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            } else {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }

    /**
     * Attaches the snackbar to the activity's content view. When the fragment has no activity, it
     * falls back to a toast. Any exception from either is printed and dropped.
     */
    private void showSnackbar(String msg) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
                snackbar.show();
            } else {
                makePositionToast(msg);
            }
        } catch (Exception _e) {
            _e.printStackTrace();
        }

    }
    /**
     * Opens the month-and-year picker with this fragment as its listener, so the chosen month
     * reaches onDateSet above. The tag names the dialog inside the fragment manager.
     */
    private void createDialogWithoutDateField() {
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setListener(this);
        pd.show(getFragmentManager(), "MonthYearPickerDialog");
    }

    /**
     * Shows a short toast pinned to the top centre of the screen. Any failure is printed and then
     * ignored.
     */
    public void makePositionToast(String msg) {
        try {
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        } catch (Exception _ex) {
            _ex.printStackTrace();
        }
    }

    /**
     * Builds the CSV text in memory for the given grouping, writes it to a file and opens a share
     * chooser. The export button's listener checks beforehand that the matching list has rows. The
     * header line comes first and each row starts with a newline, so the text ends without a
     * trailing newline.
     */
    public void exportSalesReport(View view, String groupType) {
        StringBuilder data = new StringBuilder();
        if (groupType.equalsIgnoreCase("gst")) {
            // The shop name goes into the file name exactly as the session returns it.
            fileName = userSessions.getShopName()+" "+"salesReportByGST.csv";
            data.append("GST %,Total MRP,GST Amount,Total Quantity,Total SP,Grand Total");
            // One row for each inclusive GST entry: the rate as returned, then five numbers
            // formatted by decimalFormat. A total MRP of 120 is therefore written as 120.00.
            for (int i = 0; i < gstInclusiveGst.size(); i++) {
                data.append("\n" + gstInclusiveGst.get(i).getGst() + "," + decimalFormat.format(gstInclusiveGst.get(i).getMrp()) + "," + decimalFormat.format(gstInclusiveGst.get(i).getGstAmount()) + "," + decimalFormat.format(gstInclusiveGst.get(i).getQuantity()) + "," + decimalFormat.format(gstInclusiveGst.get(i).getSp()) + "," + decimalFormat.format(gstInclusiveGst.get(i).getGrandTotal()));
            }
        } else if (groupType.equalsIgnoreCase("category")) {
            fileName = userSessions.getShopName()+" "+"salesReportByCategory.csv";
            data.append("Category,Total Quantity,Grand Total");
            // Category rows format the quantity with decimalFormat but write the selling price by
            // plain string conversion, so the last column keeps whatever form that value converts
            // to.
            for (int i = 0; i < categoryWiseSalesReportList.size(); i++) {
                data.append("\n" + categoryWiseSalesReportList.get(i).getCatergory() + "," + decimalFormat.format(categoryWiseSalesReportList.get(i).getQty()) + "," + categoryWiseSalesReportList.get(i).getSp());
            }
        } else if (groupType.equalsIgnoreCase("hsn")) {
            fileName = userSessions.getShopName()+" "+"salesReportByHSN.csv";
            data.append("HSN,Total Quantity,Grand Total");
            // HSN rows use the same three-column shape as category rows, keyed by the HSN code.
            for (int i = 0; i < hsnWiseSalesReportList.size(); i++) {
                data.append("\n" + hsnWiseSalesReportList.get(i).getHsn() + "," + decimalFormat.format(hsnWiseSalesReportList.get(i).getQty()) + "," + hsnWiseSalesReportList.get(i).getSp());
            }
        }
        // Everything from here is inside one try. A missing external storage folder, a write error
        // or a FileProvider failure all end in the catch, which shows the export-failed snackbar.
        try {
            // The file goes under the app's own external files folder. getExternalFilesDir creates
            // that folder when it can, so mkdir only covers the case where it still does not
            // exist.
            File directoryToStore = getContext().getExternalFilesDir("TestFolder");
            if (!directoryToStore.exists()) {
                directoryToStore.mkdir();
            }
            File file = new File(getContext().getExternalFilesDir("TestFolder"), fileName);
            // FileWriter replaces any earlier file with this name and writes in the platform
            // default charset.
            FileWriter writer = new FileWriter(file);
            writer.write(String.valueOf(data));
            writer.flush();
            writer.close();
            // getUriForFile needs a FileProvider declared with this exact authority and a path
            // entry covering the folder; otherwise it throws IllegalArgumentException, which the
            // catch below handles. FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the
            // file through the content URI.
            Uri uri = FileProvider.getUriForFile(getContext(), "com.futkr.barcode.barcodeshopkeeperapp.fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/csv");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Data");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The chooser offers every app that accepts a text/csv stream; its title is the text
            // passed here.
            startActivity(Intent.createChooser(intent, "send mail"));
        } catch (Exception ex) {
            ex.printStackTrace();
            showSnackbar("Could not export the sales report. Please try again");
        }
    }
    /**
     * Opens a day picker set to today. When a day is chosen, it stores it as dateForSalesReport
     * and loads the current grouping for that day, sending only the date field and branching on
     * the rouge choice as onDateSet does. Cancelling loads nothing.
     */
    public void dateSelector() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        // date picker dialog
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Log.v("APP_FLOW", "onDateSet");

                        // DatePicker months count from 0, as Calendar months do, so the values go
                        // into the calendar unchanged and the formatter below prints the usual
                        // month number.
                        c.set(year, monthOfYear,
                                dayOfMonth);
                        SimpleDateFormat requiredDateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        // Locale.ENGLISH keeps the digits ASCII on any device. Choosing the fifth
                        // day of the third month gives a value ending in -03-05.
                        dateForSalesReport = requiredDateFormat.format(c.getTime());
                        RequestSalesReport requestSalesReport=new RequestSalesReport();
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info info=new Info(userSessions.getUserShopId());
                        info.setDate(dateForSalesReport);
                        // Only the date is set here. The invoice date, and so selectedDate, plays
                        // no part in this request.
                        if(groupType.equalsIgnoreCase("gst"))
                        {
                            if(groupBySpinnerRouge.getVisibility()==View.VISIBLE)
                            {
                                if(groupTypeRouge.equalsIgnoreCase("All"))
                                {
                                    requestSalesReport.setInfo(info);
                                    if(userSessions.getAppChoiceOffline().equals("N")) {
                                        hitWebService(Constants.TASK_CODE_SALES_BYGST_REPORT, requestSalesReport);
                                    }
                                    else {
                                        bygst(requestSalesReport);
                                    }
                                }
                                else if(groupTypeRouge.equalsIgnoreCase("Rouge"))
                                {
                                    info.setRouge("Y");
                                    requestSalesReport.setInfo(info);
                                    if(userSessions.getAppChoiceOffline().equals("N")) {
                                        hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYGST_REPORT, requestSalesReport);
                                    }
                                    else {
                                        rougebygst(requestSalesReport);
                                    }
                                }
                                else if(groupTypeRouge.equalsIgnoreCase("WithoutRouge"))
                                {
                                    info.setRouge("N");
                                    requestSalesReport.setInfo(info);
                                    if(userSessions.getAppChoiceOffline().equals("N")) {
                                        hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYGST_REPORT, requestSalesReport);
                                    }
                                    else {
                                        rougebygst(requestSalesReport);
                                    }
                                }
                            }
                            else
                            {
                                requestSalesReport.setInfo(info);
                                if(userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_SALES_BYGST_REPORT, requestSalesReport);
                                }
                                else {
                                    bygst(requestSalesReport);
                                }
                            }
                        }
                        else if(groupType.equalsIgnoreCase("category"))
                        {
                            if(groupBySpinnerRouge.getVisibility()==View.VISIBLE)
                            {
                                if(groupTypeRouge.equalsIgnoreCase("All"))
                                {
                                    requestSalesReport.setInfo(info);
                                    if(userSessions.getAppChoiceOffline().equals("N")) {
                                        hitWebService(Constants.TASK_CODE_SALES_BYCAT_REPORT, requestSalesReport);
                                    }
                                    else {
                                        salesreportbycat(requestSalesReport);
                                    }
                                }
                                else if(groupTypeRouge.equalsIgnoreCase("Rouge"))
                                {
                                    info.setRouge("Y");
                                    requestSalesReport.setInfo(info);
                                    if(userSessions.getAppChoiceOffline().equals("N")) {
                                        hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYCAT_REPORT, requestSalesReport);
                                    }
                                    else {
                                        rougeSalesreportbyCat(requestSalesReport);
                                    }
                                }
                                else if(groupTypeRouge.equalsIgnoreCase("WithoutRouge"))
                                {
                                    info.setRouge("N");
                                    requestSalesReport.setInfo(info);
                                    if(userSessions.getAppChoiceOffline().equals("N")) {
                                        hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYCAT_REPORT, requestSalesReport);
                                    }
                                    else {
                                        rougeSalesreportbyCat(requestSalesReport);
                                    }
                                }
                            }
                            else
                            {
                                requestSalesReport.setInfo(info);
                                if(userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_SALES_BYCAT_REPORT, requestSalesReport);
                                }
                                else {
                                    salesreportbycat(requestSalesReport);
                                }
                            }
                        }
                        else if(groupType.equalsIgnoreCase("hsn"))
                        {
                            if(groupBySpinnerRouge.getVisibility()==View.VISIBLE)
                            {
                                if(groupTypeRouge.equalsIgnoreCase("All"))
                                {
                                    requestSalesReport.setInfo(info);
                                    if(userSessions.getAppChoiceOffline().equals("N")) {
                                        hitWebService(Constants.TASK_CODE_SALES_BYHSN_REPORT, requestSalesReport);
                                    }
                                    else {
                                        getsalesbyhsn(requestSalesReport);
                                    }
                                }
                                else if(groupTypeRouge.equalsIgnoreCase("Rouge"))
                                {
                                    info.setRouge("Y");
                                    requestSalesReport.setInfo(info);
                                    if(userSessions.getAppChoiceOffline().equals("N")) {
                                        hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYHSN_REPORT, requestSalesReport);
                                    }
                                    else {
                                        getrougesalesbyhsn(requestSalesReport);
                                    }
                                }
                                else if(groupTypeRouge.equalsIgnoreCase("WithoutRouge"))
                                {
                                    info.setRouge("N");
                                    requestSalesReport.setInfo(info);
                                    if(userSessions.getAppChoiceOffline().equals("N")) {
                                        hitWebService(Constants.TASK_CODE_ROUGE_SALES_BYHSN_REPORT, requestSalesReport);
                                    }
                                    else {
                                        getrougesalesbyhsn(requestSalesReport);
                                    }
                                }
                            }
                            else
                            {
                                requestSalesReport.setInfo(info);
                                if(userSessions.getAppChoiceOffline().equals("N")) {
                                    hitWebService(Constants.TASK_CODE_SALES_BYHSN_REPORT, requestSalesReport);
                                }
                                else {
                                    getsalesbyhsn(requestSalesReport);
                                }
                            }

                        }
                    }
                }, mYear, mMonth, mDay);
        // The negative button only dismisses the dialog. No date is stored and no report is
        // loaded.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    Log.v("APP_FLOW", "ONCancel");
                    datePickerDialog.dismiss();
                }
            }
        });
        // Touches outside the dialog do not close it, so a stray tap cannot dismiss the picker.
        datePickerDialog.setCanceledOnTouchOutside(false);
        datePickerDialog.show();
    }
    /**
     * Offline category report, handled like the network category case. The local query runs on the
     * calling thread, before any view changes.
     */
    public void salesreportbycat(RequestSalesReport requestSalesReport)
    {
        System.out.println("databh ");
        SaleReportResponse saleReportResponse=databaseHelper.getSalesbyCategory(requestSalesReport);
        headerLayout.setVisibility(View.VISIBLE);
        headerLayoutGst.setVisibility(View.GONE);
        gstSalesReportLayout.setVisibility(View.GONE);
        salesReportLayout.setVisibility(View.VISIBLE);
        System.out.println("databh "+saleReportResponse.getOrderDetail().getProductWiseArray().size());
        // The rows replace the category export list before the empty check, so an empty result
        // leaves nothing to export.
        categoryWiseSalesReportList = saleReportResponse.getOrderDetail().getProductWiseArray();
        if (saleReportResponse.getOrderDetail().getProductWiseArray().size() == 0) {
            no_Sales_Report_TextView.setVisibility(View.VISIBLE);
            salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
            salesReportAdapter.setSalesReportAdapter((ArrayList<ProductWiseArray>) saleReportResponse.getOrderDetail().getProductWiseArray());
            salesReportSubTotalLayout.setVisibility(View.GONE);

            no_Sales_Report_TextView.setVisibility(View.VISIBLE);
        } else {
            no_Sales_Report_TextView.setVisibility(View.GONE);
            salesReportSubTotalLayout.setVisibility(View.VISIBLE);
            if (saleReportResponse.getTotal_price() == 0) {
                salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
            } else {
                salesReportSubTotalTextView.setText("Grand Total: " + Util.getFormatedRsString(getActivity(), saleReportResponse.getTotal_price()));
            }
            salesReportAdapter.setSalesReportAdapter((ArrayList<ProductWiseArray>) saleReportResponse.getOrderDetail().getProductWiseArray());

        }
        // In date mode the day label shows the response's month value, which also becomes
        // selectedDate.
        selectedDate = saleReportResponse.getMonth();
        typeView.setText(groupBySpinner.getSelectedItem().toString());
        if (monthPickerMainLayout.getVisibility() == View.VISIBLE) {
            try {
                String formattedDate = targetFormat.format(originalFormat.parse(selectedDate));
                monthPicker.setText(formattedDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            datePicker.setText(selectedDate);
        }
    }
    /**
     * This is the offline counterpart of task 118. It shows rows and refreshes the category export
     * list.
     */
    public void rougeSalesreportbyCat(RequestSalesReport requestSalesReport)
    {
        // Switches to the non-GST list before running the local query, whereas salesreportbycat
        // queries first. The result handling after that is the same.
        headerLayout.setVisibility(View.VISIBLE);
        headerLayoutGst.setVisibility(View.GONE);
        gstSalesReportLayout.setVisibility(View.GONE);
        salesReportLayout.setVisibility(View.VISIBLE);
        SaleReportResponse saleReportResponse=databaseHelper.getRougeSalesbyCategory(requestSalesReport);
        categoryWiseSalesReportList = saleReportResponse.getOrderDetail().getProductWiseArray();
        if (saleReportResponse.getOrderDetail().getProductWiseArray().size() == 0) {
            no_Sales_Report_TextView.setVisibility(View.VISIBLE);
            salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
            salesReportAdapter.setSalesReportAdapter((ArrayList<ProductWiseArray>) saleReportResponse.getOrderDetail().getProductWiseArray());
            salesReportSubTotalLayout.setVisibility(View.GONE);

            no_Sales_Report_TextView.setVisibility(View.VISIBLE);
        } else {
            no_Sales_Report_TextView.setVisibility(View.GONE);
            salesReportSubTotalLayout.setVisibility(View.VISIBLE);
            if (saleReportResponse.getTotal_price() == 0) {
                salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
            } else {
                salesReportSubTotalTextView.setText("Grand Total: " + Util.getFormatedRsString(getActivity(), saleReportResponse.getTotal_price()));
            }
            salesReportAdapter.setSalesReportAdapter((ArrayList<ProductWiseArray>) saleReportResponse.getOrderDetail().getProductWiseArray());

        }

        selectedDate = saleReportResponse.getMonth();
        typeView.setText(groupBySpinner.getSelectedItem().toString());
        if (monthPickerMainLayout.getVisibility() == View.VISIBLE) {
            try {
                String formattedDate = targetFormat.format(originalFormat.parse(selectedDate));
                monthPicker.setText(formattedDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            datePicker.setText(selectedDate);
        }
    }
    /**
     * Offline HSN report, handled like the plain HSN network case. Its rows also become the HSN
     * export list.
     */
    public void getsalesbyhsn(RequestSalesReport requestSalesReport)
    {
        SaleReportResponse saleReportResponse=databaseHelper.getSalesbyHsn(requestSalesReport);
        headerLayout.setVisibility(View.VISIBLE);
        headerLayoutGst.setVisibility(View.GONE);
        gstSalesReportLayout.setVisibility(View.GONE);
        salesReportLayout.setVisibility(View.VISIBLE);
        hsnWiseSalesReportList = saleReportResponse.getOrderDetail().getProductWiseArray();
        // An empty result still reaches the adapter, which clears the rows of the previous load.
        if (saleReportResponse.getOrderDetail().getProductWiseArray().size() == 0) {
            no_Sales_Report_TextView.setVisibility(View.VISIBLE);
            salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
            salesReportAdapter.setSalesReportAdapter((ArrayList<ProductWiseArray>) saleReportResponse.getOrderDetail().getProductWiseArray());
            salesReportSubTotalLayout.setVisibility(View.GONE);

            no_Sales_Report_TextView.setVisibility(View.VISIBLE);
        } else {
            no_Sales_Report_TextView.setVisibility(View.GONE);
            salesReportSubTotalLayout.setVisibility(View.VISIBLE);
            if (saleReportResponse.getTotal_price() == 0) {
                salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
            } else {
                salesReportSubTotalTextView.setText("Grand Total: " + Util.getFormatedRsString(getActivity(), saleReportResponse.getTotal_price()));
            }
            salesReportAdapter.setSalesReportAdapter((ArrayList<ProductWiseArray>) saleReportResponse.getOrderDetail().getProductWiseArray());

        }
        selectedDate = saleReportResponse.getMonth();
        typeView.setText(groupBySpinner.getSelectedItem().toString());
        if (monthPickerMainLayout.getVisibility() == View.VISIBLE) {
            try {
                String formattedDate = targetFormat.format(originalFormat.parse(selectedDate));
                monthPicker.setText(formattedDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            datePicker.setText(selectedDate);
        }
    }
    /**
     * This is the offline counterpart of task 119. It shows rows and refreshes the HSN export list
     * too.
     */
    public void getrougesalesbyhsn(RequestSalesReport requestSalesReport)
    {
        // The rouge choice travels in the request's info, and the local query filters on it.
        SaleReportResponse saleReportResponse=databaseHelper.getRougeSalesbyHsn(requestSalesReport);
        hsnWiseSalesReportList = saleReportResponse.getOrderDetail().getProductWiseArray();
        headerLayout.setVisibility(View.VISIBLE);
        headerLayoutGst.setVisibility(View.GONE);
        gstSalesReportLayout.setVisibility(View.GONE);
        salesReportLayout.setVisibility(View.VISIBLE);
        if (saleReportResponse.getOrderDetail().getProductWiseArray().size() == 0) {
            no_Sales_Report_TextView.setVisibility(View.VISIBLE);
            salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
            salesReportAdapter.setSalesReportAdapter((ArrayList<ProductWiseArray>) saleReportResponse.getOrderDetail().getProductWiseArray());
            salesReportSubTotalLayout.setVisibility(View.GONE);

            no_Sales_Report_TextView.setVisibility(View.VISIBLE);
        } else {
            no_Sales_Report_TextView.setVisibility(View.GONE);
            salesReportSubTotalLayout.setVisibility(View.VISIBLE);
            if (saleReportResponse.getTotal_price() == 0) {
                salesReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
            } else {
                salesReportSubTotalTextView.setText("Grand Total: " + Util.getFormatedRsString(getActivity(), saleReportResponse.getTotal_price()));
            }
            salesReportAdapter.setSalesReportAdapter((ArrayList<ProductWiseArray>) saleReportResponse.getOrderDetail().getProductWiseArray());

        }
        // As in every loader, the returned month becomes selectedDate, so changing the grouping
        // afterwards in month mode reuses this month.
        selectedDate = saleReportResponse.getMonth();
        typeView.setText(groupBySpinner.getSelectedItem().toString());
        if (monthPickerMainLayout.getVisibility() == View.VISIBLE) {
            try {
                String formattedDate = targetFormat.format(originalFormat.parse(selectedDate));
                monthPicker.setText(formattedDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            datePicker.setText(selectedDate);
        }
    }
}
