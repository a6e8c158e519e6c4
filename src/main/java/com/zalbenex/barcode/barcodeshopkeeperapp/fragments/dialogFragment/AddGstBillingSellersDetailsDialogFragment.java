/*
 * A dialog form for the seller's company and bank details used on GST bills. It is prefilled from
 * the first stored record and, on Done, sends the details to a web service; on success it saves
 * the returned records to the session and closes. `onCreateView` binds the fields and loads the
 * stored list, and `onViewCreated` fills the fields and wires the Done and close buttons. Done
 * builds an `Info` request, with "NA" for blank fields, and requires a GSTIN before passing the
 * request to `hitWebService`. `hitWebService` gets a `Service` from `ApiManager` paired with
 * `HandelNetworkCallback`. That callback opens a progress dialog when the call begins, and on
 * success or error closes it and either stores the result or shows an error message. Back and
 * outside touches are disabled, so the dialog closes only through the close icon or a successful
 * save.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GstBillingSellersDetail.GstBillingSellersDetailRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GstBillingSellersDetail.GstBillingSellersDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GstBillingSellersDetail.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GstBillingSellersDetail.businessBillingSellerDetails;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class AddGstBillingSellersDetailsDialogFragment extends DialogFragment {


    /**
     * `getInstance` builds a new fragment on every call and overwrites this static reference; the
     * `Context` argument is not read.
     */
    static AddGstBillingSellersDetailsDialogFragment INSTANCE = null;
    private EditText companyNameEditText,
            companyBankNameEditText, companyGstinNumberditText,
            companyAddressEditText, bankBranchNameEditText, bankBranchIfsCodeEditText, bankAccountNumberEditText;
    private Button buttonDone;
    /**
     * The progress dialog from `Util.showDialog`; `onBeginService` sets it, and the success and
     * error callbacks read it to close it.
     */
    private Dialog dialog;
    List<businessBillingSellerDetails> sellerDetailsList;
    UserSessions userSessions;

    public AddGstBillingSellersDetailsDialogFragment() {
    }

    public static AddGstBillingSellersDetailsDialogFragment getInstance(Context ctx) {
        INSTANCE = new AddGstBillingSellersDetailsDialogFragment();
        return INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in `onCreate` because a `DialogFragment` style takes effect only if it is set
        // before `onCreateDialog` builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.add_update_gst_billing_sellers_detail, container);

        companyNameEditText = view.findViewById(R.id.addcompanyname);
        companyBankNameEditText = view.findViewById(R.id.bankname);
        companyGstinNumberditText = view.findViewById(R.id.companygstin);
        bankAccountNumberEditText = view.findViewById(R.id.bankaccountNumber);
        bankBranchNameEditText = view.findViewById(R.id.bankbranchname);
        bankBranchIfsCodeEditText = view.findViewById(R.id.bankifsccode);
        companyAddressEditText = view.findViewById(R.id.addcompanyaddress);

        buttonDone = view.findViewById(R.id.button_done);
        //dialog position
        setDialogPosition();

        sellerDetailsList = new ArrayList<>();
        userSessions = new UserSessions(getContext());
        // Replaces the empty list just created; the stored value may be null, which
        // `onViewCreated` checks before prefilling.
        sellerDetailsList = userSessions.getGstBillingSellersDetails();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Only the first stored record prefills the form, even if the session holds several.
        if (sellerDetailsList != null && sellerDetailsList.size() > 0) {
            companyNameEditText.setText(sellerDetailsList.get(0).getCompanyName());
            companyBankNameEditText.setText(sellerDetailsList.get(0).getBankName());
            companyGstinNumberditText.setText(sellerDetailsList.get(0).getGSTNo());
            companyAddressEditText.setText(sellerDetailsList.get(0).getAddress());
            bankBranchNameEditText.setText(sellerDetailsList.get(0).getBankBranch());
            bankBranchIfsCodeEditText.setText(sellerDetailsList.get(0).getIFSCode());
            bankAccountNumberEditText.setText(sellerDetailsList.get(0).getAccountNo());
        }

        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each field defaults to "NA", so a blank input is sent as "NA" rather than as an
                // empty string.
                String companyName ="NA",
                        companyBankName ="NA",
                        companyGstin ="NA",
                        companyAddress ="NA",
                        bankBranchName ="NA",
                        bankBranchIfsCode ="NA",
                        bankAccountNumber ="NA";

                if (!TextUtils.isEmpty(companyNameEditText.getText()))
                    companyName = String.valueOf(companyNameEditText.getText());
                if (!TextUtils.isEmpty(companyBankNameEditText.getText()))
                    companyBankName = String.valueOf(companyBankNameEditText.getText());
                if (!TextUtils.isEmpty(companyGstinNumberditText.getText()))
                    companyGstin = String.valueOf(companyGstinNumberditText.getText());
                if (!TextUtils.isEmpty(companyAddressEditText.getText()))
                    companyAddress = String.valueOf(companyAddressEditText.getText());
                if (!TextUtils.isEmpty(bankBranchNameEditText.getText()))
                    bankBranchName = String.valueOf(bankBranchNameEditText.getText());
                if (!TextUtils.isEmpty(bankBranchIfsCodeEditText.getText()))
                    bankBranchIfsCode = String.valueOf(bankBranchIfsCodeEditText.getText());
                if (!TextUtils.isEmpty(bankAccountNumberEditText.getText()))
                    bankAccountNumber = String.valueOf(bankAccountNumberEditText.getText());



                // The GSTIN is the only required field. Without it the field shows an error and
                // nothing is sent.
                if(!TextUtils.isEmpty(companyGstinNumberditText.getText())){


                    GstBillingSellersDetailRequest gstBillingSellersDetailRequest = new GstBillingSellersDetailRequest();
                    Info info = new Info();

                    info.setCompanyName(companyName);
                    info.setBankName(companyBankName);
                    info.setAddress(companyAddress);
                    info.setAccountNo(bankAccountNumber);
                    info.setBankBranch(bankBranchName);
                    info.setIfsCode(bankBranchIfsCode);
                    info.setGstNo(companyGstin);

                    // The shop id comes from the session, not the form, tying the details to the
                    // logged-in user's shop.
                    info.setShopId(userSessions.getUserShopId());

                    gstBillingSellersDetailRequest.setInfo(info);

                    // The same task code chooses the `Service` in `ApiManager` and selects the
                    // branch in each `HandelNetworkCallback` method.
                    hitWebService(Constants.TASK_CODE_GET_GST_BILLING_SELLERS_DETAILS,gstBillingSellersDetailRequest);

                }else {
                    companyGstinNumberditText.setError("Gst Tin number is Mandetory ");
                }
            }
        });

        ImageView closeDialog = view.findViewById(R.id.closeDialog);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Besides a successful save, this icon is the only way to close the dialog,
                // because `onCreateDialog` blocks cancelling.
                getDialog().dismiss();
            }
        });
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // With both flags off, neither a touch outside the dialog nor the back button dismisses
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }


    /**
     * Set Position of dialog  fragment
     */
    private void setDialogPosition() {
        // `getDialog()` is null when the fragment is not shown as a dialog, and then the window is
        // left as it is.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

            WindowManager.LayoutParams wlp = window.getAttributes();
            // `dpToPx(0)` is 0, so the dialog sits flush against the top edge, centred
            // horizontally by the gravity above.
            wlp.y = dpToPx(0);
            wlp.x = dpToPx(0);
            window.setAttributes(wlp);
        }
    }


    /*
     * convert DP To pix for Layout
     */
    private int dpToPx(int dp) {
        Resources r = getActivity().getResources();
        // `applyDimension` multiplies by the screen density, and the cast drops any fraction: at
        // density 2.75, 3 dp gives 8.25, stored as 8 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }



    public class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            // Only the seller-details task opens a progress dialog; other task codes pass through
            // silently.
            switch (taskCode) {

                case Constants.TASK_CODE_GET_GST_BILLING_SELLERS_DETAILS:
                    dialog = Util.showDialog(getContext());
                    break;

            }
        }

        @Override
        public void onSuccessService(MasterResponse resultResponse, int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_GET_GST_BILLING_SELLERS_DETAILS:
                    Util.dismissDialog(dialog);

                    GstBillingSellersDetailResponse gstBillingSellersDetailResponse = (GstBillingSellersDetailResponse) resultResponse;
                    // Saving the returned records means the next time this dialog opens it
                    // prefills from the server's copy, not from what was typed.
                    userSessions.setGstBillingSellersDetails(gstBillingSellersDetailResponse.getRecords());

                    getDialog().dismiss();
                    break;

            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            // The progress dialog is closed first so that the error message is not hidden behind
            // it.
            if (dialog.isShowing()) {
                Util.dismissDialog(dialog);
            }

            int statusCode = 0;

            // When Volley has no `networkResponse`, as with a lost connection, reading
            // `statusCode` throws, the catch ignores it, and `statusCode` stays 0.
            try {
                statusCode = error.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + statusCode);
            } catch (Exception ex) {

            }

            NetworkResponse networkResponse = error.networkResponse;
            // In Volley, NoConnectionError is a subclass of NetworkError, so this first branch
            // leaves it out and a missing connection gets the no-connection message.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
                // An auth failure shows a message only for status 401; other codes, and the 0 left
                // when there was no response, show nothing.
                if (statusCode == 401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                // A lost connection gets both a snackbar and a top-of-screen toast.
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }

        }
    }



    /**
     * Only `params[0]` reaches the service, so callers must pass at least one argument; any extra
     * ones are ignored.
     */
    private void hitWebService(int taskCode, Object... params) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(params[0]);
    }

    private void showSnackbar(String msg) {
        try {
            if (getActivity() != null) {
                // The snackbar is anchored to the activity's content view. When the fragment has
                // no activity, the message falls back to a toast, and any failure is only printed.
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
                snackbar.show();
            } else {
                makePositionToast(msg);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public void makePositionToast(String msg) {
        try {
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            // Gravity top and centre with zero offsets places the toast at the top middle of the
            // screen instead of the default bottom position.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
