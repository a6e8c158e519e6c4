/*
 * Shows a point-of-sale product report for the session's shop, where the user can pick one date or
 * a date range and the list is reloaded from the server. onCreateView binds the views and the
 * session, then onViewCreated fills the grouping spinner, sets up the list adapter and both date
 * pickers, and finally sends a request with no dates. Every request goes through hitWebService to
 * one callback class, which toggles the progress bar, hands the returned products to the adapter
 * and turns Volley errors into snackbars or toasts. The spinner listener sets groupType and resets
 * both date labels to placeholder texts, and the date handlers compare against those texts to tell
 * whether a date has been picked.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.ProductReportAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Product_Report.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Product_Report.ProductDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Product_Report.ProductReportRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Product_Report.ProductReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ProductReporPostFragment extends Fragment {
    /**
     * These labels also hold state: the placeholder texts "Select Start Date" and "Select End
     * Date" mark a date not yet picked, and the request code reads the chosen dates straight back
     * from the label text.
     */
    private TextView product_Report_Start_Date_TextView,product_Report_End_Date_TextView;
    Spinner product_Report_Group_By_Spinner;
    private RecyclerView product_Report_RecyclerView;
    private ProgressBar loddingProgressbar;
    /**
     * These are set to today's date on each label tap and are used only as the picker's starting
     * date, so the dialog always opens on today rather than on the last chosen date.
     */
    private int mYear, mMonth, mDay;
    /**
     * Each successful response replaces this list entirely before it is passed to the adapter. The
     * adapter is first built with the empty list created in onViewCreated.
     */
    public List<ProductDetail> productList;
    /**
     * Holds either "Particular Date" or "Range Date". Only the spinner's selection listener
     * assigns it, and the start-date handler reads it to decide whether to send a single-date
     * request.
     */
    String groupType;
    private ProductReportAdapter productReportAdapter;
    public static List<Record> categoryList;
    UserSessions userSessions;
    LinearLayout startDateLinearLayout,endDateLinearLayout;

    public ProductReporPostFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview=inflater.inflate(R.layout.fragment_product_repor_post, container, false);
        // Created here because onViewCreated reads the shop id from it, so this must run before
        // that method.
        userSessions=new UserSessions(getActivity());
        product_Report_Start_Date_TextView=(TextView)rootview.findViewById(R.id.productreportposstartdate);
        product_Report_End_Date_TextView=(TextView)rootview.findViewById(R.id.productreportposenddate);
        product_Report_Group_By_Spinner=(Spinner)rootview.findViewById(R.id.productreportgroupByDateposSpinner);
        startDateLinearLayout=(LinearLayout)rootview.findViewById(R.id.startdateposlinearlayout);
        endDateLinearLayout=(LinearLayout)rootview.findViewById(R.id.enddateposlinearlayout);
        product_Report_RecyclerView=(RecyclerView)rootview.findViewById(R.id.productreportposrecyclerView);
        loddingProgressbar=(ProgressBar)rootview.findViewById(R.id.productreportposloddingProgressbar);
        return rootview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        productList=new ArrayList<>();
        ArrayList<String> groupBy_ArrayList=new ArrayList<String>();
        // When the session's shop id equals "81" (ignoring case), only the single-date choice is
        // offered. Spinner position 1 then does not exist, and groupType can only become
        // "Particular Date".
        if (userSessions.getUserShopId().equalsIgnoreCase("81")) {
            groupBy_ArrayList.add("Particular Date");
        }else {
            groupBy_ArrayList.add("Particular Date");
            groupBy_ArrayList.add("Range Date");
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, groupBy_ArrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        product_Report_Group_By_Spinner.setAdapter(dataAdapter);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(product_Report_RecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        product_Report_RecyclerView.addItemDecoration(dividerItemDecoration);
        product_Report_RecyclerView.setLayoutManager(mLayoutManager);
        product_Report_RecyclerView.setHasFixedSize(true);
        product_Report_RecyclerView.setNestedScrollingEnabled(false);
        // The "POS" tag matches the processed type that every request from this fragment sends.
        productReportAdapter = new ProductReportAdapter(getContext(),productList,getFragmentManager(),"POS");
        product_Report_RecyclerView.setAdapter(productReportAdapter);

        product_Report_Start_Date_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Calendar is final so that onDateSet can reuse it to build the chosen date.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker gives a zero-based month, and Calendar uses the same
                                // base, so no adjustment is needed. For example, monthOfYear 2 and
                                // dayOfMonth 9 format as month "03" and day "09" in the yyyy-MM-dd
                                // text.
                                c.set(year, monthOfYear, dayOfMonth);
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                String startDate = format.format(c.getTime());
                                product_Report_Start_Date_TextView.setText(startDate);
                                // In "Particular Date" mode the request carries the shop id, the
                                // start date and the POS processed type. The end date is
                                // reset to its placeholder in that mode, so the range request
                                // below does not also fire.
                                if (groupType.trim().equalsIgnoreCase("Particular Date")&&!product_Report_Start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")) {
                                    ProductReportRequest productReportRequest = new ProductReportRequest();
                                    Info info = new Info();
                                    info.setShopId(userSessions.getUserShopId());
                                    info.setStartDate(product_Report_Start_Date_TextView.getText().toString().trim());
                                    info.setProcessedType("POS");
                                    productReportRequest.setInfo(info);
                                    hitWebService(Constants.TASK_CODE_PRODUCT_REPORT,productReportRequest);
                                }
                                // This sends a request only when both labels hold real dates. In
                                // range mode, the range request goes out on whichever of the two
                                // dates is picked last.
                                if (!product_Report_Start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")&&!product_Report_End_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select End Date")) {
                                    hitServerForRangeProductReport(userSessions.getUserShopId(),
                                            product_Report_Start_Date_TextView.getText().toString(),
                                            product_Report_End_Date_TextView.getText().toString());

                                }

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        product_Report_End_Date_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Same conversion as the start picker: the zero-based month goes
                                // straight into Calendar and comes out as a yyyy-MM-dd label.
                                c.set(year, monthOfYear, dayOfMonth);
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                String endDate = format.format(c.getTime());
                                product_Report_End_Date_TextView.setText(endDate);
                                // Same guard as in the start handler. If the end date is chosen
                                // first, nothing is sent until a start date is also chosen.
                                if (!product_Report_Start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")&&!product_Report_End_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select End Date")) {
                                    hitServerForRangeProductReport(userSessions.getUserShopId(),
                                            product_Report_Start_Date_TextView.getText().toString(),
                                            product_Report_End_Date_TextView.getText().toString());

                                }

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });


        product_Report_Group_By_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is always "Particular Date" and position 1, when present, is "Range
                // Date", matching the order the list was filled above. Both cases reset the labels
                // to placeholders, so a date chosen under the other mode cannot carry into the
                // next request.
                switch (i){
                    case 0:
                        groupType="Particular Date";
                        // Hiding the end-date row means the end label can't be tapped in this
                        // mode, so it keeps its placeholder.
                        endDateLinearLayout.setVisibility(View.GONE);
                        startDateLinearLayout.setVisibility(View.VISIBLE);
                        product_Report_Start_Date_TextView.setText("Select Start Date");
                        product_Report_End_Date_TextView.setText("Select End Date");
                        break;
                    case 1:
                        groupType="Range Date";
                        endDateLinearLayout.setVisibility(View.VISIBLE);
                        startDateLinearLayout.setVisibility(View.VISIBLE);
                        product_Report_Start_Date_TextView.setText("Select Start Date");
                        product_Report_End_Date_TextView.setText("Select End Date");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });




        /**
         * Initial report request without any date selected
         */

        hitServerForProductReport(userSessions.getUserShopId());

    }

    /**
     * Only objects[0] is sent. A new callback is built for each call, so every response lands in
     * the handlers of this fragment's inner class.
     */
    private void hitWebService(int taskCode, Object... objects) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(objects[0]);
    }

    /**
     * Handle Response Callback
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // Shown when a request begins. Only the product-report success branch and the error
            // handler hide it again.
            loddingProgressbar.setVisibility(View.VISIBLE);

        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            switch (taskCode) {
                // Only the product report task is handled here. Any other task code leaves the
                // progress bar visible and the list unchanged.
                case Constants.TASK_CODE_PRODUCT_REPORT: {
                    loddingProgressbar.setVisibility(View.GONE);
                    ProductReportResponse productReportResponse=(ProductReportResponse)masterResponse;
                    // If no start date has been picked, for example after the first request with
                    // no dates, the label is filled with the end date from the response. Because
                    // the label then no longer equals its placeholder, choosing only an end date
                    // in range mode immediately sends a range request with that response date as
                    // the start.
                    if (product_Report_Start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")) {
                        product_Report_Start_Date_TextView.setText(productReportResponse.getEndDate());
                    }
                    // The field now points at the response's list rather than having the new items
                    // copied into the old one, so the adapter must be given the new reference.
                    productList=productReportResponse.getProductDetail();
                    productReportAdapter.setProductList(productList);

                }
            }

        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            loddingProgressbar.setVisibility(View.GONE);
            // Stays 0 when the error has no network response. The exception that read throws is
            // caught, so the checks below still run.
            int statusCode = 0;
            try {
                statusCode = volleyError.networkResponse.statusCode;
            } catch (Exception exp) {
                exp.printStackTrace();
            }
            // The checks run in this order and the first match wins. AuthFailureError only logs
            // the status code and shows nothing to the user. Any type not listed falls through to
            // the generic technical-error message.
            if (volleyError instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof ServerError) {
                showSnackbar("There was  Technical Error. Please try again");
            } else if (volleyError instanceof AuthFailureError) {
                Log.v("Response", "" + statusCode);
            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a parse error. Please try again");
            } else if (volleyError instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("Network seems to be slow. Please try again");
            }else {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }

    /**
     * Hit Server for Product Report
     * @param shopid
     */
    public void hitServerForProductReport(String shopid) {
        // No dates are set, so the request carries only the shop id and the POS type.
        // onViewCreated sends this once when the view is created, before any date is chosen.
        ProductReportRequest productReportRequest = new ProductReportRequest();
        Info info = new Info();
        info.setShopId(shopid);
        info.setProcessedType("POS");
        productReportRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_PRODUCT_REPORT,productReportRequest);
    }

    /**
     * Hit Server for Product Report between two dates
     * @param shopid
     * @param sDate
     * @param eDate
     */

    public void hitServerForRangeProductReport(String shopid,String sDate,String eDate) {
        // The dates arrive as the label texts, untrimmed. They are yyyy-MM-dd when set by the
        // pickers, and the response value when the success handler filled the start label.
        ProductReportRequest productReportRequest = new ProductReportRequest();
        Info info = new Info();
        info.setShopId(shopid);
        info.setStartDate(sDate);
        info.setEndDate(eDate);
        info.setProcessedType("POS");
        productReportRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_PRODUCT_REPORT,productReportRequest);
    }

    private void showSnackbar(String msg) {
        try {
            // The snackbar is attached to the activity's content view, so it needs an activity.
            // Without one, the message falls back to a toast. Any exception is printed and
            // swallowed so that error reporting itself never crashes the fragment.
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
                snackbar.show();
            } else {
                makePositionToast(msg);
            }

        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Simple Toast but with Given position
     *
     * @param msg Message Show in Toast
     */
    public void makePositionToast(String msg) {
        try {
            // Any failure while building or showing the toast is printed and ignored rather than
            // passed on to the caller.
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            // Placed centred horizontally at the top edge, with no x or y offset.
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }


}
