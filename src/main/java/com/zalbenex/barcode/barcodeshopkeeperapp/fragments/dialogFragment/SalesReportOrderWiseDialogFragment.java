/*
 * Builds an order-wise monthly sales report as a CSV file and offers it through the system share
 * sheet. Tapping the month row opens a MonthYearPickerDialog that reports back through onDateSet.
 * onDateSet turns the chosen year and month into a request with the shop id and sends it through
 * ApiManager. HandelNetworkCallback shows a progress dialog while the call runs. On success it
 * stores the returned rows in finalReoprt, writes and shares the CSV, then closes this dialog; on
 * failure it reports by error type.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportOrderWise.FinalReoprt;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportOrderWise.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportOrderWise.SalesReportOrderWiseRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportOrderWise.SalesReportOrderWiseResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.File;
import java.io.FileWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SalesReportOrderWiseDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Progress dialog from Util.showDialog, shared by the network callbacks so the one shown at
     * the start can be dismissed at success or error.
     */
    private Dialog dialog;
    /**
     * Set by getINSTANCE to the most recently created fragment.
     */
    static SalesReportOrderWiseDialogFragment INSTANCE;
    UserSessions userSessions;
    /**
     * Two fixed decimals, rounded half-even by default, and no forced integer digit: 5 gives
     * "5.00" and 0.5 gives ".50".
     */
    DecimalFormat decimalFormat= new DecimalFormat("#######.00");

    /**
     * Report rows; empty until a successful response replaces the list, and read by
     * exportSalesReport.
     */
    List<FinalReoprt> finalReoprt;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sales_report_order_wise_dialog_eragment, container);
        userSessions = new UserSessions(getContext());
        finalReoprt = new ArrayList<>();
        // Runs after the dialog window exists, so setDialogPosition can move it; when there is no
        // dialog it does nothing.
        setDialogPosition();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout monthPickerLayout = (LinearLayout) view.findViewById(R.id.salesreportorderwisemonthPickerLayout);
        monthPickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createDialogWithoutDateField();
            }
        });

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog=super.onCreateDialog(savedInstanceState);
        // The user cannot dismiss it with back or an outside tap; only a successful export or the
        // host closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static SalesReportOrderWiseDialogFragment getINSTANCE(Context context){
        // Each call builds a fresh fragment and records it in INSTANCE.
        INSTANCE =new SalesReportOrderWiseDialogFragment();
        return INSTANCE;
    }
    private void setDialogPosition(){
        if(getDialog()!=null){
            Window window=getDialog().getWindow();
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams params = window.getAttributes();
            // Both offsets are zero dp, so the window sits flush at top centre.
            params.y = Util.dpToPx(getActivity(), 0);
            params.x = Util.dpToPx(getActivity(), 0);
            window.setAttributes(params);
        }

    }

    /**
     * The service is chosen by taskCode, and its results come back to a new HandelNetworkCallback.
     */
    public void hitWebService(int taskCode,Object... objects){
        Service service=ApiManager.getService(taskCode,new HandelNetworkCallback());
        service.hitWebService(objects);

    }

    //for choose month and year
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The month from the picker is used as given and left-padded to two digits: year Y with
        // month 3 gives "Y-03", and month 11 gives "Y-11".
        String monthString = String.valueOf(month);

        if (monthString.length() < 2) {
            monthString = "0"+ monthString;
        }
        String result = year + "-"
                + monthString;
        SalesReportOrderWiseRequest salesReportOrderWiseRequest = new SalesReportOrderWiseRequest();
        Info info= new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setMonth(result);
        salesReportOrderWiseRequest.setInfo(info);

        hitWebService(Constants.TASK_CODE_GET_SALES_REPORT_ORDER_WISE,salesReportOrderWiseRequest);
    }
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // Reuses a progress dialog that is still showing instead of stacking a second one.
            if(dialog==null || dialog.isShowing()==false)
                dialog=Util.showDialog(getContext());

        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            Util.dismissDialog(dialog);
            switch (taskCode){

                case Constants.TASK_CODE_GET_SALES_REPORT_ORDER_WISE:
                    SalesReportOrderWiseResponse salesReportOrderWiseResponse = (SalesReportOrderWiseResponse) masterResponse;
                    finalReoprt=salesReportOrderWiseResponse.getFinalReoprt();
                    // The export runs before dismiss(), while the fragment is still attached and
                    // getContext() and startActivity work.
                    exportSalesReport(getView());
                    dismiss();
                    break;

            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            Util.dismissDialog(dialog);
            int code = 0;
            // code stays 0 when the error has no network response, because the lookup throws and
            // is caught here; it is only logged for auth failures.
            try {
                code = volleyError.networkResponse.statusCode;
            } catch (Exception exp) {
                exp.printStackTrace();
            }
            // Checks run in this order, and the first matching type picks the message; auth
            // failures show nothing to the user.
            if (volleyError instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof ServerError) {
                showSnackbar("There was some Technical Error. Please try again");
                makePositionToast("There was some Technical Error. Please try again");
            } else if (volleyError instanceof AuthFailureError) {
                Log.v("Response", "" + code);
            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a parse error. Please try again");
            } else if (volleyError instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("Network seems to be slow. Please try again");
                makePositionToast("Network seems to be slow. Please try again");
            } else {
                showSnackbar("There was a technical error. Please try again");
            }

        }
    }

    /**
     * Anchored to the host activity's content view, so the message stays on screen after this
     * dialog closes.
     */
    private void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar.show();

    }
    public void makePositionToast(String msg){
        Toast toast= Toast.makeText(getActivity().getApplicationContext(), msg,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,0);
        toast.show();

    }

    private void createDialogWithoutDateField() {
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setListener(this);
        pd.show(getFragmentManager(), "MonthYearPickerDialog");
    }


    /**
     * Set on each export from the shop name, so a later export for the same shop overwrites the
     * file.
     */
    String fileName;
    public void exportSalesReport(View view) {

        StringBuilder data = new StringBuilder();
        fileName=userSessions.getShopName()+" "+"salesReportOrderWise.csv";
        // The header has ten columns, matching the ten values appended for each row below.
        data.append("Inv Type,Inv NO.,Inv Date,Party Name,Amount,CGST,SGST,IGST,Taxable Amount,Gross Amount");

        for (int i = 0; i < finalReoprt.size(); i++) {
            // Only the party name goes through Util.csvField. Amount, taxable amount and gross
            // amount use decimalFormat, CGST and SGST are written as returned, and the IGST column
            // is always "0.00".
            data.append("\n" + finalReoprt.get(i).getInvType()  + "," + finalReoprt.get(i).getInvNo()+ "," + finalReoprt.get(i).getInvDate()+ "," + Util.csvField(finalReoprt.get(i).getPartyName())+ ","+decimalFormat.format(finalReoprt.get(i).getAmount())+ "," +
            finalReoprt.get(i).getCgst()+","+finalReoprt.get(i).getSgst()+","+
                    "0.00"+","+
                    decimalFormat.format(finalReoprt.get(i).getTaxableAmount())+","+decimalFormat.format(finalReoprt.get(i).getGrossAMount()));

        }

        try {

            // This is the app-specific external directory; the file is written to the same
            // "TestFolder" path again below.
            File directoryToStore = getContext().getExternalFilesDir("TestFolder");
            if (!directoryToStore.exists()) {
                directoryToStore.mkdir();
            }
            File file = new File(getContext().getExternalFilesDir("TestFolder"), fileName);
            // try-with-resources closes the writer even if the write fails.
            try (FileWriter writer = new FileWriter(file)) {
                writer.write(String.valueOf(data));
                writer.flush();
            }
         // The file is shared as a content URI through this FileProvider authority; it must match
         // a provider declared for the app or getUriForFile throws.
         Uri uri = FileProvider.getUriForFile(getContext(),
                 "com.futkr.barcode.barcodeshopkeeperapp.fileprovider",file);
         Intent intent1 = new Intent(Intent.ACTION_SEND);
         intent1.setType("text/csv");
         intent1.putExtra(Intent.EXTRA_SUBJECT, "Data");
         // Grants the chosen receiving app read access to the content URI.
         intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         intent1.putExtra(Intent.EXTRA_STREAM, uri);
         startActivity(Intent.createChooser(intent1, "send mail"));
        }catch(Exception ex) {
            ex.printStackTrace();
        }

    }
}
