/*
 * Dialog that edits the two contact numbers printed on receipts. It fills the fields from the
 * session, checks the input on save, then writes either to the local database or to the server,
 * depending on the session's offline choice. Offline, the session is updated as soon as both local
 * writes report success; online, the request goes through ApiManager and the session is updated
 * from the server reply in HandelNetworkCallback, which also shows and hides the progress dialog.
 * The dialog closes only after a successful save; on failure it stays open.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.android.volley.VolleyError;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.ShopContactOnReceiptRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.ShopContactOnReceiptResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.List;

/**
 * Sets the two contact numbers printed on the receipt. Offline they go to the local printer row,
 * online through task 106; either way the session keeps them for printing. An empty second
 * contact is stored as "NA", the value the receipt treats as absent.
 */
public class AddShopContactForReceiptDialogFragment extends DialogFragment {
    UserSessions userSessions;
    EditText contactOneEdit, contactTwoEdit;
    /**
     * Created in onBeginService and dismissed in both the success and the error callback.
     */
    ProgressDialog dialog;

    public static AddShopContactForReceiptDialogFragment getInstance(Context context) {
        return new AddShopContactForReceiptDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_shop_contact_for_receipt_dialog_fragment, container, false);
        userSessions = new UserSessions(getContext());
        contactOneEdit = view.findViewById(R.id.receiptcontactone);
        contactTwoEdit = view.findViewById(R.id.receiptcontacttwo);
        contactOneEdit.setText(userSessions.getShopReceiptContactOne());
        // The placeholder "NA" is not shown, so the second field appears empty and saving it empty
        // writes "NA" again.
        if (!"NA".equalsIgnoreCase(userSessions.getShopReceiptContactTwo())) {
            contactTwoEdit.setText(userSessions.getShopReceiptContactTwo());
        }
        Button saveButton = view.findViewById(R.id.savereceiptcontact);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contactOne = contactOneEdit.getText().toString().trim();
                String contactTwo = contactTwoEdit.getText().toString().trim();
                // The first number is required: exactly 10 characters after trimming, all digits.
                // For example "98765 43210" has 11 characters including the inner space and is
                // rejected, while "9876543210" passes.
                if (contactOne.length() != 10 || !TextUtils.isDigitsOnly(contactOne)) {
                    contactOneEdit.setError("Enter a 10 digit mobile number");
                    return;
                }
                // The second number is optional, but a non-empty value must pass the same 10 digit
                // rule.
                if (contactTwo.isEmpty()) {
                    contactTwo = "NA";
                } else if (contactTwo.length() != 10 || !TextUtils.isDigitsOnly(contactTwo)) {
                    contactTwoEdit.setError("Enter a 10 digit mobile number");
                    return;
                }
                saveContacts(contactOne, contactTwo);
            }
        });
        view.findViewById(R.id.closereceiptcontact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    private void saveContacts(String contactOne, String contactTwo) {
        String shopId = userSessions.getUserShopId();
        // An offline choice of "N" means the app works online, so the values go to the server; any
        // other value writes to the local printer settings row.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            ShopContactOnReceiptRequest request = new ShopContactOnReceiptRequest();
            Info info = new Info();
            info.setShopId(shopId);
            info.setContact1(contactOne);
            info.setContact2(contactTwo);
            request.setInfo(info);
            // Only the request is sent here; the session keeps the old numbers until
            // onSuccessService stores what the server returns.
            Service service = ApiManager.getService(Constants.TASK_CODE_INSERT_UPDATE_SHOP_CONTACT_ON_RECEIPT, new HandelNetworkCallback());
            service.hitWebService(request);
        } else {
            DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
            // With && the contact2 write is attempted only after contact1 succeeds, and the
            // session changes only when both report success.
            if (databaseHelper.update_Printer_Setting(shopId, "contact1", contactOne)
                    && databaseHelper.update_Printer_Setting(shopId, "contact2", contactTwo)) {
                userSessions.setShopReceiptContactOne(contactOne);
                userSessions.setShopReceiptContactTwo(contactTwo);
                Toast.makeText(getContext(), "Contact updated", Toast.LENGTH_SHORT).show();
                dismiss();
            } else {
                Toast.makeText(getContext(), "Not Updated", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            dialog = Util.showDialog(getContext());
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {
            Util.dismissDialog(dialog);
            // The first returned record is taken as the saved pair of contacts; an empty or null
            // list leaves the session untouched.
            List<Record> records = ((ShopContactOnReceiptResponse) response).getPrinterDetail().getRecords();
            if (records != null && records.size() > 0) {
                userSessions.setShopReceiptContactOne(records.get(0).getContact1());
                userSessions.setShopReceiptContactTwo(records.get(0).getContact2());
            }
            // Closes even when no records came back, in which case the session still holds the
            // previous numbers.
            dismiss();
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            Util.dismissDialog(dialog);
            // The dialog stays open with the typed values so the user can save again.
            Toast.makeText(getContext(), "Contact not updated now. try again", Toast.LENGTH_SHORT).show();
        }
    }
}
