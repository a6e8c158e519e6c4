/*
 * Shows a shop's settlement report: totals for MRP, selling price, profit, due sum, collection and
 * discount, the customer footfall, and a per-order list, for either one day or a start-to-end
 * range. Each load builds a SettlementRequest with the session's shop id and optional yyyy-MM-dd
 * dates, then either sends it through ApiManager or, when the session's offline choice is not
 * exactly "N", reads it from DatabaseHelper. Both paths fill the same fields, labels and adapter
 * in the same order. The summary strings kept in fields are what the print button later passes to
 * the 58mm or 80mm printer formatter. The date pickers, the group-by spinner and the int field
 * hitflag work together so that a picker callback loads the report at most once until hitflag is
 * cleared again.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SettlementReportAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.PrinterFormate;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.OrderDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.SettlementRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.SettlementResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Views are looked up in onViewCreated, so every view field is null before that point. The string
 * fields hold the report state that the load paths and the print handler share.
 */
public class SettlementReportFragment extends Fragment {
    SettlementReportAdapter settlementReportAdapter;
    RecyclerView settlementReportRecyclerView;
    DecimalFormat decimalFormat = new DecimalFormat("##,##,###.00");
    PrinterFormate printerFormate;
    private TextView total_Selling_price_TextView, total_Mrp_TextView, total_Profit_TextView, customer_Footfall_TextView,
            start_Date_TextView,total_Collection_TextView,
            no_Amount_received_TextView, end_Date_TextView,total_Due_Sum_TextView, cash_TextView,card_TextView, paytm_TextView, phonepe_TextView, google_Pay_TextView, sodexo_TextView,
            mobikwik_TextView,selling_Price_TextView,due_Sum_TextView,credit_TextView,pending_TextView,credit_clear_TextView,pending_clear_TextView;
    private TextView total_instant_discount;
    private int mYear, mMonth, mDay;
    private LinearLayout sellingPriceLinearLayout, dueSumLinearLayout,startDateLinearLayout,endDateLinearLayout;
    ImageView sp_Expand_ImageView, sp_Collapse_ImageView,due_Expand_ImageView,due_Collapse_ImageView;
    Spinner groupBySpinner;
    Button print;
    /**
     * Summary strings shared by the two load paths and the print handler. They start as "0"; after
     * a load they hold formatted text, for example the Rs string resource followed by " 0" when no
     * orders come back.
     */
    String customerFootfall = "0", totalMrp = "0", totalSp = "0",totalCollection = "0",totalDueSum = "0",totalProfit = "0";
    Dialog dialog;
    UserSessions userSessions;
    /**
     * The last order list received. It is null when the response has no order detail, and it is
     * passed to the adapter as is in both cases.
     */
    List<OrderDetail> orderDetail_List;
    /**
     * Written only by the spinner's selection callback, as "Particular Date" or "Range Date". The
     * date callbacks and the print handler compare against these exact strings.
     */
    String groupType;
    // Set to 1 once a date pick has been handled, so further callbacks don't reload the report
    int hitflag = 0;
    String totaldiscount = "0";

    LinearLayout total_due;
    DatabaseHelper databaseHelper;
    /**
     * Dates passed to the adapter with each non-empty list. Null means the matching label still
     * shows its placeholder text, or, for the end date, that the end label is hidden.
     */
    String dueStartDate, dueEndDate;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout and creates the session and printer helpers. onViewCreated
        // reads userSessions and printerFormate at once, so both must be set here first.
        View rootview = inflater.inflate(R.layout.settlement_report_fragment, container, false);
        userSessions = new UserSessions(getActivity());
        printerFormate=new PrinterFormate();
        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before the first load further down, because offline loads call getSettleReport
        // on it synchronously.
        databaseHelper = new DatabaseHelper(getContext());
        total_instant_discount = (TextView) view.findViewById(R.id.shoptotaldiscount);
        startDateLinearLayout=(LinearLayout)view.findViewById(R.id.startdatelinearlayout);
        endDateLinearLayout=(LinearLayout)view.findViewById(R.id.enddatelinearlayout);
        groupBySpinner = (Spinner) view.findViewById(R.id.groupByDateSpinner);
        total_Selling_price_TextView = (TextView) view.findViewById(R.id.shoptotalsellingprice);
        total_Mrp_TextView = (TextView) view.findViewById(R.id.shoptotalmrp);
        total_Profit_TextView = (TextView) view.findViewById(R.id.shoptotalprofit);
        total_Due_Sum_TextView = (TextView) view.findViewById(R.id.shoptotalduesum);
        total_Collection_TextView = (TextView) view.findViewById(R.id.shoptotalcollection);
        customer_Footfall_TextView = (TextView) view.findViewById(R.id.customerFootfallView);

        settlementReportRecyclerView = (RecyclerView) view.findViewById(R.id.settlementReportRecyclerView);
        start_Date_TextView = (TextView) view.findViewById(R.id.settlementstartdate);
        end_Date_TextView = (TextView) view.findViewById(R.id.settlementenddate);

        no_Amount_received_TextView = (TextView) view.findViewById(R.id.noamountreceived);
        cash_TextView = (TextView) view.findViewById(R.id.cash_TextView);
        card_TextView = (TextView) view.findViewById(R.id.card_TextView);
        paytm_TextView = (TextView) view.findViewById(R.id.paytm_TextView);
        phonepe_TextView = (TextView) view.findViewById(R.id.phonepe_TextView);
        google_Pay_TextView = (TextView) view.findViewById(R.id.googlepay_TextView);
        sodexo_TextView = (TextView) view.findViewById(R.id.sodexo_TextView);
        mobikwik_TextView = (TextView) view.findViewById(R.id.mobikwic_TextView);

        selling_Price_TextView = (TextView) view.findViewById(R.id.sellingprice_TextView);
        due_Sum_TextView = (TextView) view.findViewById(R.id.due_sum_TextView);
        credit_TextView = (TextView) view.findViewById(R.id.credit_TextView);
        pending_TextView = (TextView) view.findViewById(R.id.pending_TextView);
        credit_clear_TextView = (TextView) view.findViewById(R.id.credit_clear_TextView);
        pending_clear_TextView = (TextView) view.findViewById(R.id.pending_clear_TextView);

        sellingPriceLinearLayout = (LinearLayout) view.findViewById(R.id.sellingprice_Layout);
        dueSumLinearLayout = (LinearLayout) view.findViewById(R.id.due_sum_Layout);
        sp_Expand_ImageView = (ImageView) view.findViewById(R.id.totalspexpandimage);
        sp_Collapse_ImageView = (ImageView) view.findViewById(R.id.totalspcollapseimage);
        print=(Button)view.findViewById(R.id.printsettlement);
        due_Expand_ImageView = (ImageView) view.findViewById(R.id.totaldueexpandimage);
        due_Collapse_ImageView = (ImageView) view.findViewById(R.id.totalduecollapseimage);

        // Both expand icons start with the same circular background. The click handlers below only
        // toggle which icons are visible.
        sp_Expand_ImageView.setBackgroundResource(R.drawable.circular_due_sum);
        due_Expand_ImageView.setBackgroundResource(R.drawable.circular_due_sum);

        // Runs while the view is built, so the formatter's USB printer check happens before any
        // print click.
        printerFormate.usbPrinterCheck(getContext());
        total_due = (LinearLayout) view.findViewById(R.id.total_due);

        // Spinner positions map by index: 0 is a single date and 1 is a start-to-end range. The
        // selection listener switches on these positions, so the order of these entries matters.
        ArrayList groupBy_ArrayList = new ArrayList();
        groupBy_ArrayList.add("Particular Date");
        groupBy_ArrayList.add("Range Date");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, groupBy_ArrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        groupBySpinner.setAdapter(dataAdapter);

        settlementReportAdapter = new SettlementReportAdapter(getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        settlementReportRecyclerView.setLayoutManager(layoutManager);
        settlementReportRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // setMaxRecycledViews(0, 0) keeps no spare holders of view type 0 in the shared pool. Rows
        // of that type are therefore created anew rather than taken from the pool.
        settlementReportAdapter.setHasStableIds(true);
        settlementReportRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        settlementReportRecyclerView.setAdapter(settlementReportAdapter);

        // Tapping the selling-price block switches the breakdown to payment types. The seven
        // payment labels show and the four credit and pending labels hide. Only the due-sum expand
        // icon stays visible, so the user can switch back, and the adapter is told to change its
        // rows to match.
        sellingPriceLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp_Collapse_ImageView.setVisibility(View.GONE);
                sp_Expand_ImageView.setVisibility(View.GONE);

                due_Collapse_ImageView.setVisibility(View.GONE);
                due_Expand_ImageView.setVisibility(View.VISIBLE);

                credit_TextView.setVisibility(View.GONE);
                pending_TextView.setVisibility(View.GONE);
                credit_clear_TextView.setVisibility(View.GONE);
                pending_clear_TextView.setVisibility(View.GONE);

                cash_TextView.setVisibility(View.VISIBLE);
                card_TextView.setVisibility(View.VISIBLE);
                paytm_TextView.setVisibility(View.VISIBLE);
                phonepe_TextView.setVisibility(View.VISIBLE);
                google_Pay_TextView.setVisibility(View.VISIBLE);
                sodexo_TextView.setVisibility(View.VISIBLE);
                mobikwik_TextView.setVisibility(View.VISIBLE);
                settlementReportAdapter.creditPendingVisibility();
            }
        });
        // Mirror of the handler above. The four credit and pending labels show, the seven payment
        // labels hide, only the selling-price expand icon remains, and the adapter switches its
        // rows to match.
        dueSumLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                due_Collapse_ImageView.setVisibility(View.GONE);
                due_Expand_ImageView.setVisibility(View.GONE);

                sp_Collapse_ImageView.setVisibility(View.GONE);
                sp_Expand_ImageView.setVisibility(View.VISIBLE);

                credit_TextView.setVisibility(View.VISIBLE);
                pending_TextView.setVisibility(View.VISIBLE);
                credit_clear_TextView.setVisibility(View.VISIBLE);
                pending_clear_TextView.setVisibility(View.VISIBLE);


                cash_TextView.setVisibility(View.GONE);
                card_TextView.setVisibility(View.GONE);
                paytm_TextView.setVisibility(View.GONE);
                phonepe_TextView.setVisibility(View.GONE);
                google_Pay_TextView.setVisibility(View.GONE);
                sodexo_TextView.setVisibility(View.GONE);
                mobikwik_TextView.setVisibility(View.GONE);
                settlementReportAdapter.paymentTypeVisibility();
            }
        });

        // The first load carries only the shop id and no dates. opendateSelector, at the end of
        // this method, sends a second request for today's date, so two loads start when the view
        // opens. Whichever response is applied last sets the totals that are shown.
        hitServerForSettlement(userSessions.getUserShopId());
        start_Date_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateSelector();
            }
        });

        end_Date_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEndDateSelector();
            }
        });

        // Changing the mode reloads nothing; it only resets labels. The loaders and date callbacks
        // treat the placeholder texts as "no date chosen". Position 0 keeps the start date but
        // resets and hides the end row, so no stale end date reaches the adapter. Position 1
        // resets both labels.
        groupBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        groupType = "Particular Date";
                        endDateLinearLayout.setVisibility(View.GONE);
                        startDateLinearLayout.setVisibility(View.VISIBLE);
                        end_Date_TextView.setText("Select End Date");
                        break;
                    case 1:
                        groupType = "Range Date";
                        endDateLinearLayout.setVisibility(View.VISIBLE);
                        startDateLinearLayout.setVisibility(View.VISIBLE);
                        start_Date_TextView.setText("Select Start Date");
                        end_Date_TextView.setText("Select End Date");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // In single-date mode the start label is passed as both the from and the to value. In
        // range mode the start and end labels are passed as they stand, even if one still shows
        // its placeholder.
        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String slecetedfromdate,selectedtime;
                if(groupType.equals("Particular Date")){
                    slecetedfromdate=start_Date_TextView.getText().toString();
                    selectedtime=start_Date_TextView.getText().toString();
                }
                else{
                    slecetedfromdate=start_Date_TextView.getText().toString();
                    selectedtime=end_Date_TextView.getText().toString();
                }

                // Strips the Rs resource text from each total before printing. For a value built
                // by getFormatedString, the resource followed by " 0" becomes " 0", with its
                // leading space kept. The fields themselves are overwritten, so they keep the
                // stripped text until the next load sets them again.
                totalMrp=totalMrp.replace(getContext().getResources().getString(R.string.Rs),"");


                totalSp=totalSp.replace(getContext().getResources().getString(R.string.Rs),"");


                // On the offline path the due sum was stored without that text, so this replace
                // leaves it as it is.
                totalDueSum=totalDueSum.replace(getContext().getResources().getString(R.string.Rs),"");

                totalCollection=totalCollection.replace(getContext().getResources().getString(R.string.Rs),"");

                totalProfit=totalProfit.replace(getContext().getResources().getString(R.string.Rs),"");
                // The printer width comes from the session. A type of "80", after trimming and in
                // any letter case, selects the 80mm layout. Any other value, such as "58", falls
                // through to the 58mm layout.
                if (userSessions.getPrinterType().trim().equalsIgnoreCase("80")){
                    printerFormate.printSettlementTransaction80mm(userSessions, getContext(), customerFootfall, totalMrp, slecetedfromdate, selectedtime, totalSp, totalDueSum, totalCollection, totalProfit);
                    Log.v("PRINT","Settlement80");}
                else {Log.v("PRINT","Settlement58");
                    printerFormate.printSettlementTransaction58mm(userSessions, getContext(), customerFootfall, totalMrp, slecetedfromdate, selectedtime, totalSp, totalDueSum, totalCollection, totalProfit);
                }


            }
        });
        // Loads today's report without showing a picker, and writes today's date to the start
        // label first.
        opendateSelector();

        System.out.println("hellogu3 "+start_Date_TextView.getText());

    }

    /**
     * Opens a date picker set to today for the start label. hitflag is cleared before the dialog
     * shows, so the first onDateSet acts. In single-date mode that callback requests the chosen
     * day. In range mode it only writes the start label, and it loads the range only if an end
     * date was already chosen. Cancel sets hitflag to 1, so any later onDateSet from this dialog
     * changes nothing.
     */
    public void dateSelector() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        hitflag = 0;
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Log.v("APP_FLOW","onDateSet");
                // DatePicker and Calendar both count months from zero, so monthOfYear is passed
                // through unchanged; month 0 is written as "01" under the yyyy-MM-dd pattern.
                c.set(year, monthOfYear, dayOfMonth);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                String startDate = format.format(c.getTime());

                // The single-date branch sets hitflag to 1 before it builds the request. That also
                // makes the range check below skip, so one pick sends only one request.
                if (groupType.trim().equalsIgnoreCase("Particular Date")) {
                    System.out.println("helloguy"+hitflag);
                    if (hitflag == 0) {
                        hitflag = 1;
                        System.out.println("helloguy1"+hitflag);
                        SettlementRequest settlementRequest = new SettlementRequest();
                        Info info1 = new Info();
                        info1.setShopId(userSessions.getUserShopId());
                        start_Date_TextView.setText(startDate);
                        // The request's start date is read back from the label, so the label has
                        // to be written first.
                        info1.setStartDate(start_Date_TextView.getText().toString().trim());
                        settlementRequest.setInfo(info1);
                        // Any offline choice other than exactly "N" reads from the local database
                        // instead of calling the web service.
                        if (userSessions.getAppChoiceOffline().equals("N"))
                        {
                            hitWebService(Constants.TASK_CODE_SETTLEMENT_REPORT, settlementRequest);
                        }
                        else {
                            getSettlereport(settlementRequest);
                        }
                    }
                }
                // The body runs only when the group type is not "Particular Date", because that
                // branch has already set hitflag to 1.
                if (hitflag == 0) {

                        hitflag = 1;
                    System.out.println("helloguy2"+hitflag);
                    start_Date_TextView.setText(startDate);

                    // A range load needs both labels past their placeholders. Picking only a start
                    // date just updates the label; the load then comes from onEndDateSelector once
                    // an end date is picked.
                    if (!start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")
                            && !end_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select End Date")) {

                        hitServerForRangeSettlement(userSessions.getUserShopId(), start_Date_TextView.getText().toString(), end_Date_TextView.getText().toString());

                    }
                    }
            }

        }, mYear, mMonth, mDay);
        // Replacing the negative button lets cancel set hitflag to 1 before the dialog is
        // dismissed.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    Log.v("APP_FLOW","ONCancel");
                    hitflag = 1;
                    datePickerDialog.dismiss();
                }
            }
        });
        // Touching outside cannot dismiss this start-date picker. The end-date picker further down
        // does not make this call.
        datePickerDialog.setCanceledOnTouchOutside(false);
        datePickerDialog.show();
    }
    /**
     * Builds the same single-date request as dateSelector's callback, but for the current day and
     * without a dialog. hitflag is left unchanged.
     */
    public void opendateSelector() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        Log.v("APP_FLOW","onDateSet");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String startDate = format.format(c.getTime());

        System.out.println("helloguy"+hitflag);
        System.out.println("helloguy1"+hitflag);
        SettlementRequest settlementRequest = new SettlementRequest();
        Info info1 = new Info();
        info1.setShopId(userSessions.getUserShopId());
        start_Date_TextView.setText(startDate);
        info1.setStartDate(start_Date_TextView.getText().toString().trim());
        settlementRequest.setInfo(info1);
        if (userSessions.getAppChoiceOffline().equals("N"))
        {
            hitWebService(Constants.TASK_CODE_SETTLEMENT_REPORT, settlementRequest);
        }
        else {
            getSettlereport(settlementRequest);
        }
    }



    /**
     * Offline counterpart of onSuccessService. It reads the response synchronously from
     * DatabaseHelper, then applies it to the fields, labels and adapter in the same order as the
     * online path.
     */
    private void getSettlereport(SettlementRequest settlementRequest) {
        System.out.println("it is running");

        // The progress dialog is created only if none is showing. The database read below runs
        // synchronously, so the dialog is dismissed right after it.
        if (dialog == null || !dialog.isShowing()) {
            dialog = Util.showDialog(getContext());

        }
        SettlementResponse settlementResponse = databaseHelper.getSettleReport(settlementRequest);
        if (dialog != null) {
            Util.dismissDialog(dialog);
        }

        // A start label still showing its placeholder is filled with the response's end date. That
        // text then also becomes dueStartDate further down.
        if (start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")) {
            start_Date_TextView.setText(settlementResponse.getEndDate());
        }

        // A null order detail is the empty case. Every total becomes the Rs resource plus " 0" and
        // footfall becomes "0". The "no amount received" view shows, and the adapter gets the null
        // list with null dates.
        if (settlementResponse.getOrderDetail() == null){
            customerFootfall = "0";
            totalMrp = getFormatedString(0);
            totalSp = getFormatedString(0);
            totalProfit = getFormatedString(0);
            totalDueSum = getFormatedString(0);
            totalDueSum = getFormatedString(0);
            totalCollection = getFormatedString(0);

            total_instant_discount.setText(getFormatedString(0));
            total_Selling_price_TextView.setText(getFormatedString(0));
            total_Mrp_TextView.setText(getFormatedString(0));
            total_Profit_TextView.setText(getFormatedString(0));
            customer_Footfall_TextView.setText(customerFootfall);

            orderDetail_List = settlementResponse.getOrderDetail();

            settlementReportAdapter.setSettlementList((ArrayList<OrderDetail>) orderDetail_List,null, null);
            no_Amount_received_TextView.setVisibility(View.VISIBLE);
            total_Due_Sum_TextView.setText(getFormatedString(0));
            total_Collection_TextView.setText(getFormatedString(0));
        }
        else{
            no_Amount_received_TextView.setVisibility(View.GONE);
            // Footfall is the number of bills in the response, converted to text.
            customerFootfall = Integer.toString(settlementResponse.getNoOfBilling());
            totalMrp = Util.getFormatedRsString(getActivity(),settlementResponse.getTotalPriceByShop());

            totalSp =Util.getFormatedRsString(getActivity(), settlementResponse.getTotalSellingPriceByShop());

            totalProfit = Util.getFormatedRsString(getActivity(),settlementResponse.getTotalProfitByShop());
            // The due sum is kept and shown as its plain String.valueOf text, without the currency
            // prefix the other totals get.
            totalDueSum = String.valueOf(settlementResponse.getTotalDueSum());

            totalCollection = Util.getFormatedRsString(getActivity(),settlementResponse.getTotalCollactionPriceByShop());
            totaldiscount = Util.getFormatedRsString(getActivity(), settlementResponse.getTotaldiscount());
            total_instant_discount.setText(totaldiscount);



            total_Selling_price_TextView.setText(totalSp);
            total_Mrp_TextView.setText(totalMrp);
            total_Profit_TextView.setText(totalProfit);
            total_Due_Sum_TextView.setText(totalDueSum);
            total_Collection_TextView.setText(totalCollection);

            customer_Footfall_TextView.setText(customerFootfall);

            orderDetail_List = settlementResponse.getOrderDetail();

             // The start date reaches the adapter only when the label holds a real date and not
             // its placeholder.
             if (!start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")) {
                 dueStartDate = start_Date_TextView.getText().toString();
             } else {
                 dueStartDate = null;
             }

             // getVisibility returns the label's own flag, not that of endDateLinearLayout, which
             // the spinner hides. In single-date mode the end label holds its placeholder, so the
             // inner check still yields null.
             if (end_Date_TextView.getVisibility() == View.VISIBLE) {
                 if (!end_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select End Date")) {
                     dueEndDate = end_Date_TextView.getText().toString();
                 } else {
                     dueEndDate = null;
                 }
             } else {
                 dueEndDate = null;

             }
             settlementReportAdapter.setSettlementList((ArrayList<OrderDetail>) orderDetail_List, dueStartDate, dueEndDate);

            // Clearing hitflag after a non-empty load lets the next picker callback load again.
            // The empty branch leaves hitflag as it was.
            hitflag = 0;
        }

    }

    /**
     * Opens a picker set to today for the end date. Its callback writes the end label once per
     * dialog and loads the range only when the start label also holds a date. Unlike dateSelector,
     * it never loads a single date and never calls setCanceledOnTouchOutside.
     */
    public void onEndDateSelector() {
        hitflag = 0;
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        c.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        String endDate = format.format(c.getTime());

                        // Same one-shot guard as the start picker: the first onDateSet sets
                        // hitflag to 1, and cancel sets it to 1 as well.
                        if (hitflag == 0) {

                            hitflag = 1;
                            end_Date_TextView.setText(endDate);
                            if (!start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")
                                    && !end_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select End Date")) {
                                hitServerForRangeSettlement(userSessions.getUserShopId(), start_Date_TextView.getText().toString(), end_Date_TextView.getText().toString());
                            }
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    Log.v("APP_FLOW","ONCancel");
                    hitflag = 1;
                    datePickerDialog.dismiss();
                }
            }
        });
        datePickerDialog.show();
    }

    /**
     * Request with only the shop id and no start or end date; which period is reported is left to
     * the web service or DatabaseHelper.
     */
    public void hitServerForSettlement(String shopid) {


        SettlementRequest settlementRequest = new SettlementRequest();
        Info info = new Info();
        info.setShopId(shopid);
        settlementRequest.setInfo(info);
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_SETTLEMENT_REPORT, settlementRequest);
        } else {
            getSettlereport(settlementRequest);
        }
    }

    /**
     * Range request. Both dates are the label texts, in yyyy-MM-dd form when they were set by a
     * picker.
     */
    public void hitServerForRangeSettlement(String shopid, String startDate, String endDate) {

        SettlementRequest settlementRequest = new SettlementRequest();
        Info info2 = new Info();
        info2.setShopId(shopid);
        info2.setStartDate(startDate);
        info2.setEndDate(endDate);
        settlementRequest.setInfo(info2);
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_SETTLEMENT_REPORT, settlementRequest);
        } else {
            getSettlereport(settlementRequest);
        }
    }


    /**
     * Only the settlement task code is handled, and any other code does nothing. objects[0] must
     * be the request to send. Each call attaches a new HandelNetworkCallback, so every response is
     * written back into this fragment's fields and views.
     */
    private void hitWebService(int taskCode, Object... objects) {
        switch (taskCode) {
            case Constants.TASK_CODE_SETTLEMENT_REPORT:
                Service settlementreportservice = ApiManager.getService(taskCode, new HandelNetworkCallback());
                settlementreportservice.hitWebService(objects[0]);
                break;
            default:
                break;
        }

    }

    /**
     * Network lifecycle for one request: the progress dialog is shown when the call begins and
     * dismissed on success or on error.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_SETTLEMENT_REPORT:
                    // A new progress dialog is created unless one is already showing.
                    if (dialog == null || !dialog.isShowing()) {
                        dialog = Util.showDialog(getContext());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_SETTLEMENT_REPORT:

                    // The dialog is dismissed before the activity check. A fragment that has been
                    // detached when the response arrives still loses its progress dialog, but it
                    // skips every view update.
                    if (dialog != null) {
                        Util.dismissDialog(dialog);
                    }
                    if (getActivity() == null) {
                        break;
                    }
                    SettlementResponse settlementResponse = (SettlementResponse) masterResponse;
                    // Same placeholder fill as the offline path: the start label takes the
                    // response's end date and later feeds dueStartDate.
                    if (start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")) {
                        start_Date_TextView.setText(settlementResponse.getEndDate());
                    }

                    // Empty case, the same as offline: zeroed totals, the null list and null dates
                    // are passed to the adapter, and the "no amount received" view shows.
                    if (settlementResponse.getOrderDetail() == null){
                        customerFootfall = "0";
                        totalMrp = getFormatedString(0);
                        totalSp = getFormatedString(0);
                        totalProfit = getFormatedString(0);
                        totalDueSum = getFormatedString(0);
                        totalDueSum = getFormatedString(0);
                        totalCollection = getFormatedString(0);
                        total_Selling_price_TextView.setText(getFormatedString(0));
                        total_Mrp_TextView.setText(getFormatedString(0));
                        total_Profit_TextView.setText(getFormatedString(0));
                        customer_Footfall_TextView.setText(customerFootfall);
                        total_instant_discount.setText(getFormatedString(0));

                        orderDetail_List = settlementResponse.getOrderDetail();

                        settlementReportAdapter.setSettlementList((ArrayList<OrderDetail>) orderDetail_List,null, null);
                        no_Amount_received_TextView.setVisibility(View.VISIBLE);
                        total_Due_Sum_TextView.setText(getFormatedString(0));
                        total_Collection_TextView.setText(getFormatedString(0));
                    }
                    else{
                        no_Amount_received_TextView.setVisibility(View.GONE);
                        customerFootfall = Integer.toString(settlementResponse.getNoOfBilling());
                        totalMrp = Util.getFormatedRsString(getActivity(),settlementResponse.getTotalPriceByShop());

                        totalSp =Util.getFormatedRsString(getActivity(), settlementResponse.getTotalSellingPriceByShop());

                        totalProfit = Util.getFormatedRsString(getActivity(),settlementResponse.getTotalProfitByShop());
                        // Online, the due sum goes through the same Rs formatter as the other
                        // totals.
                        totalDueSum = Util.getFormatedRsString(getActivity(),settlementResponse.getTotalDueSum());
                        totalDueSum = Util.getFormatedRsString(getActivity(),settlementResponse.getTotalDueSum());
                        totalCollection = Util.getFormatedRsString(getActivity(),settlementResponse.getTotalCollactionPriceByShop());
                        // A null discount is formatted as 0, not passed to the formatter as null.
                        totaldiscount = Util.getFormatedRsString(getActivity(), settlementResponse.getTotaldiscount() == null ? 0 : settlementResponse.getTotaldiscount());
                        total_instant_discount.setText(totaldiscount);
                                       total_Selling_price_TextView.setText(totalSp);
                       total_Mrp_TextView.setText(totalMrp);
                       total_Profit_TextView.setText(totalProfit);
                       total_Due_Sum_TextView.setText(totalDueSum);
                       total_Collection_TextView.setText(totalCollection);
                       customer_Footfall_TextView.setText(customerFootfall);
                       orderDetail_List = settlementResponse.getOrderDetail();
                        // Date selection for the adapter follows the same placeholder and
                        // visibility rules as the offline path.
                        if (!start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")) {
                            dueStartDate = start_Date_TextView.getText().toString();
                        } else {
                            dueStartDate = null;
                        }

                        if (end_Date_TextView.getVisibility() == View.VISIBLE) {
                            if (!end_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select End Date")) {
                                dueEndDate = end_Date_TextView.getText().toString();
                            } else {
                                dueEndDate = null;
                            }
                        } else {
                            dueEndDate = null;

                        }
                        settlementReportAdapter.setSettlementList((ArrayList<OrderDetail>) orderDetail_List, dueStartDate, dueEndDate);

                        // Clearing hitflag lets the next picker callback load again.
                        hitflag = 0;
                    }
            }
        }


        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            // The progress dialog is dismissed first, whatever the error.
            Util.dismissDialog(dialog);
            // User messages and the hitflag reset happen only in online mode.
            if (userSessions.getAppChoiceOffline().equals("N")) {
                int statuscode = 0;
                hitflag = 0;
                try {
                    // When networkResponse is null, the exception is caught and statuscode stays
                    // 0, which is the value the auth-failure branch then logs.
                    statuscode = volleyError.networkResponse.statusCode;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The checks run in order and the first matching type wins. Auth failures only log
                // the status code and show nothing to the user.
                if (volleyError instanceof NetworkError) {
                    showSnackbar("No internet connection.");
                    makePositionToast("No internet connection.");
                } else if (volleyError instanceof ServerError) {
                    showSnackbar("There was  Technical Error. Please try again");
                } else if (volleyError instanceof AuthFailureError) {
                    Log.v("Response", "" + statuscode);
                } else if (volleyError instanceof ParseError) {
                    showSnackbar("There was a parse error. Please try again");
                } else if (volleyError instanceof NoConnectionError) {
                    showSnackbar("No internet connection.");
                    makePositionToast("No internet connection.");
                } else if (volleyError instanceof TimeoutError) {
                    showSnackbar("Network seems to be slow. Please try again");
                } else {
                    showSnackbar("There was a technical error. Please try again");
                }
            }
        }
    }

    /**
     * The snackbar is attached to the activity's android.R.id.content view. Without an activity it
     * falls back to a toast, and any exception is only printed.
     */
    private void showSnackbar(String msg) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = null;
                snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
                snackbar.show();

            } else {
                makePositionToast(msg);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The toast is placed at the top centre with no offset; failures are printed, not thrown.
     */
    public void makePositionToast(String msg) {
        try {
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
            toast.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each overload joins the Rs string resource, a space and the value's default string form.
     * getFormatedString(0) gives the resource followed by " 0", and the float overload turns 12.5f
     * into " 12.5" after the resource. They call getActivity(), so the fragment must be attached.
     */
    private String getFormatedString(int rupee) {
        return getActivity().getResources().getString(R.string.Rs) + " " + rupee;
    }
    private String getFormatedString(float rupee) {
        return getActivity().getResources().getString(R.string.Rs) + " " + rupee;
    }
    private String getFormatedString(String rupee) {
        return getActivity().getResources().getString(R.string.Rs) + " " + rupee;
    }
}
