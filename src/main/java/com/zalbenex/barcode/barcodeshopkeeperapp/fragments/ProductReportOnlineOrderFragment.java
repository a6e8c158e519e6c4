/*
 * Shows a product report for orders of the "pickfromstore" processed type, lets the user narrow it
 * to one date or a date range, and lists the returned products. onCreateView must run first,
 * because it binds the views and the UserSessions object that onViewCreated and every listener
 * use. onViewCreated fills the mode spinner, attaches the adapter and date pickers, and ends by
 * requesting a report with no dates. Each request is built as a ProductReportRequest and sent
 * through hitWebService, and HandelNetworkCallback receives the reply: it toggles the progress
 * bar, refills the adapter, or reports the error. The spinner's label in groupType and the
 * placeholder texts in the two date fields are the shared state that decides which request a
 * picked date sends.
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

public class ProductReportOnlineOrderFragment extends Fragment {

    public static List<Record> categoryList;
    Spinner product_Report_Group_By_Spinner;
    /**
     * Label of the chosen spinner mode, set by the spinner listener and read by the start-date
     * picker to decide whether one picked date is enough to send a request.
     */
    String groupType;
    LinearLayout startDateLinearLayout, endDateLinearLayout;
    private TextView product_Report_Start_Date_TextView, product_Report_End_Date_TextView;
    private ProgressBar loddingProgressbar;
    private RecyclerView product_Report_RecyclerView;
    private ProductReportAdapter productReportAdapter;
    /**
     * Replaced wholesale on each successful reply, then handed to the adapter, so the adapter
     * always receives the new list rather than a mutation of the old one.
     */
    public List<ProductDetail> productList;
    UserSessions userSessions;
    /**
     * Overwritten with today's date each time a picker opens and passed as that picker's initial
     * selection.
     */
    private int mYear, mMonth, mDay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_product_report_online_order, container, false);
        // Supplies the shop id that every request in this fragment sends.
        userSessions = new UserSessions(getActivity());
        product_Report_Start_Date_TextView = (TextView) rootview.findViewById(R.id.productreportonlineorderstartdate);
        product_Report_End_Date_TextView = (TextView) rootview.findViewById(R.id.productreportonlineorderenddate);
        product_Report_Group_By_Spinner = (Spinner) rootview.findViewById(R.id.productreportgroupByDateonlineorderSpinner);
        startDateLinearLayout = (LinearLayout) rootview.findViewById(R.id.startdateonlineorderlinearlayout);
        endDateLinearLayout = (LinearLayout) rootview.findViewById(R.id.enddateonlineorderlinearlayout);
        product_Report_RecyclerView = (RecyclerView) rootview.findViewById(R.id.productreportonlineorderrecyclerView);
        loddingProgressbar = (ProgressBar) rootview.findViewById(R.id.productreportonlineorderloddingProgressbar);
        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        productList = new ArrayList<>();
        ArrayList<String> groupBy_ArrayList = new ArrayList<String>();

        // Shop 81 only offers the single-date report
        if (userSessions.getUserShopId().equalsIgnoreCase("81")) {
            groupBy_ArrayList.add("Particular Date");
        } else {
            groupBy_ArrayList.add("Particular Date");
            groupBy_ArrayList.add("Range Date");

        }

        // Spinner positions follow this list's order, position 0 "Particular Date" and position 1
        // "Range Date", which the switch in the selection listener relies on; for shop 81 only
        // position 0 exists.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, groupBy_ArrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        product_Report_Group_By_Spinner.setAdapter(dataAdapter);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(product_Report_RecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        product_Report_RecyclerView.addItemDecoration(dividerItemDecoration);
        product_Report_RecyclerView.setLayoutManager(mLayoutManager);
        product_Report_RecyclerView.setHasFixedSize(true);
        product_Report_RecyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with the empty productList and is later given each new list through
        // setProductList.
        productReportAdapter = new ProductReportAdapter(getContext(), productList, getFragmentManager(), "pickfromstore");
        product_Report_RecyclerView.setAdapter(productReportAdapter);


        product_Report_Start_Date_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                // The same Calendar is captured by the date callback below and reused there to
                // build the chosen date.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Display Selected date in textbox
                        c.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        String startDate = format.format(c.getTime());

                        product_Report_Start_Date_TextView.setText(startDate);

                        // In single-date mode the request carries only the start date, with no end
                        // date.
                        if (groupType.trim().equalsIgnoreCase("Particular Date")) {
                            if (!product_Report_Start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")) {
                                ProductReportRequest productReportRequest = new ProductReportRequest();
                                Info info = new Info();
                                info.setShopId(userSessions.getUserShopId());
                                info.setStartDate(product_Report_Start_Date_TextView.getText().toString().trim());
                                info.setProcessedType("pickfromstore");
                                productReportRequest.setInfo(info);
                                hitWebService(Constants.TASK_CODE_PRODUCT_REPORT, productReportRequest);
                            }


                        }

                        // A range request goes out only when both fields hold real dates. In
                        // single-date mode the spinner has reset the end field to its placeholder
                        // and hidden it, so only the single-date request above is sent.
                        if (!product_Report_Start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")
                                && !product_Report_End_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select End Date")) {
                            hitServerForRangeProductReport(userSessions.getUserShopId(), product_Report_Start_Date_TextView.getText().toString(),
                                    product_Report_End_Date_TextView.getText().toString());
                        }
                    }
                }, mYear, mMonth, mDay);
                dpd.show();


            }
        });


        product_Report_End_Date_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Display Selected date in textbox
                        c.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        String endDate = format.format(c.getTime());

                        // Either picker can complete the pair; whichever date is picked second
                        // sends the range request, and changing either date later sends it again.
                        product_Report_End_Date_TextView.setText(endDate);

                        if (!product_Report_Start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")
                                && !product_Report_End_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select End Date")) {
                            hitServerForRangeProductReport(userSessions.getUserShopId(), product_Report_Start_Date_TextView.getText().toString(),
                                    product_Report_End_Date_TextView.getText().toString());
                        }


                    }
                }, mYear, mMonth, mDay);
                dpd.show();


            }
        });


        product_Report_Group_By_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Both cases reset the two fields to their placeholders, so dates picked in the
                // previous mode cannot trigger a request in the new one. Only single-date mode
                // hides the end-date row.
                switch (position) {
                    case 0:
                        groupType = "Particular Date";
                        endDateLinearLayout.setVisibility(View.GONE);
                        startDateLinearLayout.setVisibility(View.VISIBLE);
                        product_Report_Start_Date_TextView.setText("Select Start Date");
                        product_Report_End_Date_TextView.setText("Select End Date");
                        break;
                    case 1:
                        groupType = "Range Date";
                        endDateLinearLayout.setVisibility(View.VISIBLE);
                        startDateLinearLayout.setVisibility(View.VISIBLE);
                        product_Report_Start_Date_TextView.setText("Select Start Date");
                        product_Report_End_Date_TextView.setText("Select End Date");
                        break;

                    default:
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The first request carries only the shop id and processed type; when it succeeds, the
        // success handler puts the reply's end date into the still-empty start field.
        hitServerForProductReport(userSessions.getUserShopId());


    }

    /**
     * Looks up a Service for the task code with a fresh callback and sends only the first vararg
     * as the request body, so callers must pass at least one object or the index access throws.
     */
    private void hitWebService(int taskCode, Object... objects) {
        //Create Appropriate Service Object
        Service service= ApiManager.getService(taskCode, new HandelNetworkCallback());
        //Let Hit The web Serivce
        service.hitWebService(objects[0]);
    }

    /**
     * Runs against this fragment's views, so its results land in the progress bar, date field and
     * adapter bound in onCreateView.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            // Shown when a request starts; it is hidden again by the success branch for the
            // product report task code and by every error.
            loddingProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            // Only the product report task code is handled; any other code passes through without
            // changes.
            switch (taskCode) {
                case Constants.TASK_CODE_PRODUCT_REPORT:
                    loddingProgressbar.setVisibility(View.GONE);
                    // The cast relies on ApiManager returning a ProductReportResponse for this
                    // task code.
                    ProductReportResponse productReportResponse = (ProductReportResponse) masterResponse;

                    // The start field still shows its placeholder only when no date was picked, as
                    // after the initial dateless request, so the server's end date is shown there
                    // instead.
                    if (product_Report_Start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")) {
                        product_Report_Start_Date_TextView.setText(productReportResponse.getEndDate());
                    }


                    // The new list replaces the old one rather than being merged, so an empty
                    // reply clears the displayed report.
                    productList = productReportResponse.getProductDetail();
                    productReportAdapter.setProductList(productList);

                    break;
                default:
                    break;


            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {

            loddingProgressbar.setVisibility(View.GONE);
            // Stays 0 when the error carries no network response, such as a timeout or a failed
            // connection, because reading it then throws and the exception is only printed.
            int statusCode = 0;
            try {
                statusCode = volleyError.networkResponse.statusCode;
            } catch (Exception exp) {
                exp.printStackTrace();
            }

            // Branches are tested in order and the first matching type wins, so a subclass placed
            // after its parent type is handled by the parent's branch. An authentication failure
            // only logs the status code and shows nothing to the user.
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
            } else {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }

    /**
     * Sends the dateless report request used when the fragment first appears.
     */
    public void hitServerForProductReport(String shopid) {
        ProductReportRequest productReportRequest = new ProductReportRequest();
        Info info = new Info();
        info.setShopId(shopid);
        info.setProcessedType("pickfromstore");
        productReportRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_PRODUCT_REPORT, productReportRequest);

    }

    /**
     * Sends both dates exactly as shown in the text fields, which the pickers fill in yyyy-MM-dd
     * form.
     */
    public void hitServerForRangeProductReport(String shopid, String startDate, String endDate) {
        ProductReportRequest productReportRequest = new ProductReportRequest();
        Info info = new Info();
        info.setShopId(shopid);
        info.setStartDate(startDate);
        info.setEndDate(endDate);
        info.setProcessedType("pickfromstore");

        productReportRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_PRODUCT_REPORT, productReportRequest);

    }

    /**
     * Anchors the snackbar on the activity's content view. When the fragment is detached and has
     * no activity, it falls back to a toast, and any exception is printed instead of propagating.
     */
    private void showSnackbar(String msg) {
        try {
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
     * Shows a short toast at the top centre of the screen. Any exception from building or showing
     * it is printed rather than thrown, so callers need no checks.
     */
    public void makePositionToast(String msg) {
        try {

            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
