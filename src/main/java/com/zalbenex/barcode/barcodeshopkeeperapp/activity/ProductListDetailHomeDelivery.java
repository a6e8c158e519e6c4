/*
 * Shows one delivery order passed in by intent and lets the shopkeeper move it through its status
 * steps. Each button calls updateStatus, which builds an OrderRecieveUpdate from the order id, the
 * session's shop and staff ids and the chosen status. It stores that status in requestedStatus and
 * sends the update through ApiManager, with HandelNetworkCallback as the listener. Only on success
 * is the stored status written into this screen's order and into matching orders in HomeDelivery's
 * shared list, after which showStatus redraws the label and buttons. The payment dialog calls back
 * into creditPending, which sends the delivered status with the credit and pending amounts the
 * dialog reports.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.productDetail_homeDelivery_adapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.CreditPosDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.HomeDeliveryPaymentDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryOrderRecieveUpdate.OrderRecieveUpdate;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList.Order;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList.UserInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;

/**
 * One home delivery order opened from HomeDelivery ("selected" History, "position" row): customer,
 * order and its products, and the status steps 30 New -> 40 Accepted -> 60 Packed -> 80 Delivered
 * (or 90 Declined). Each step goes to the server (task 18, decline 19); on success the new status
 * is written into the order, which HomeDelivery shows again when it starts. Delivering a cash on
 * delivery order first takes its payment in HomeDeliveryPaymentDialogFragment.
 */
public class ProductListDetailHomeDelivery extends AppCompatActivity implements
        HomeDeliveryPaymentDialogFragment.HomeDeliveryPaymentOnClickListener, CreditPosDialogFragment.OnCreditClickListener {

    /**
     * The order shown on this screen; its status token is changed in place once the server accepts
     * an update.
     */
    History history;
    int position;
    UserSessions userSessions;
    TextView nameView, mobileView, addressView, orderIdView, timeView, statusView, discountView,
            deliveryChargeView, totalView, paymentTypeView;
    Button acceptButton, declineButton, packedButton, deliveredButton;
    /**
     * Progress dialog opened in onBeginService and closed on both success and error.
     */
    Dialog dialog;
    /**
     * Set just before each request and read by the callback on success, so the status applied is
     * that of the most recent request sent.
     */
    String requestedStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list_detail_home_delivery);
        Toolbar toolbar = findViewById(R.id.toolbar_homedelivery_detail);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userSessions = new UserSessions(getApplicationContext());

        // The caller must put a History under "selected" that holds an order and user info, since
        // onCreate reads both directly.
        history = (History) getIntent().getSerializableExtra("selected");
        position = getIntent().getIntExtra("position", 0);

        nameView = findViewById(R.id.hd_detail_name);
        mobileView = findViewById(R.id.hd_detail_mobile);
        addressView = findViewById(R.id.hd_detail_address);
        orderIdView = findViewById(R.id.hd_detail_order_id);
        timeView = findViewById(R.id.hd_detail_time);
        statusView = findViewById(R.id.hd_detail_status);
        discountView = findViewById(R.id.hd_detail_discount);
        deliveryChargeView = findViewById(R.id.hd_detail_delivery_charge);
        totalView = findViewById(R.id.hd_detail_total);
        paymentTypeView = findViewById(R.id.hd_detail_payment_type);
        acceptButton = findViewById(R.id.hd_detail_accept);
        declineButton = findViewById(R.id.hd_detail_decline);
        packedButton = findViewById(R.id.hd_detail_packed);
        deliveredButton = findViewById(R.id.hd_detail_delivered);

        Order order = history.getOrder();
        UserInfo userInfo = history.getUserInfo();
        nameView.setText(userInfo.getName() != null ? userInfo.getName() : "Unknown");
        mobileView.setText(userInfo.getMobile() != null ? userInfo.getMobile() : "Unknown");
        if (userInfo.getAddress() != null) {
            // Double slashes in the stored address are shown as spaces, so "12 Main St//Town"
            // becomes "12 Main St Town".
            addressView.setText(userInfo.getAddress().replace("//", " "));
        }
        // An invoice number, when present, is shown in place of the order id.
        if (order.getInvoice() != null)
            orderIdView.setText("Invoice No. : INV - " + order.getInvoice());
        else
            orderIdView.setText("Order ID: " + order.getId());
        timeView.setText(order.getTime());
        // A missing discount or delivery charge shows as 0, while the total and payment type are
        // shown as given.
        discountView.setText("Discount: " + getString(R.string.Rs) + " " + (order.getDiscount() != null ? order.getDiscount() : "0"));
        deliveryChargeView.setText("Delivery charge: " + getString(R.string.Rs) + " " + (order.getDeliveryCharge() != null ? order.getDeliveryCharge() : "0"));
        totalView.setText("Total: " + getString(R.string.Rs) + " " + order.getTotal());
        paymentTypeView.setText("Payment: " + order.getPaymentType());

        RecyclerView recyclerView = findViewById(R.id.hd_detail_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A null product list becomes an empty one, so the adapter always gets a list.
        ArrayList products = history.getProduct() != null ? history.getProduct() : new ArrayList();
        recyclerView.setAdapter(new productDetail_homeDelivery_adapter(this, products));

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept moves a new order to 40; the same task code later carries 60 and 80.
                updateStatus(Constants.TASK_CODE_RECIEVE_HOME_DELIVERY, "40", 0, 0);
            }
        });
        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decline uses its own task code with status 90.
                updateStatus(Constants.TASK_CODE_DECLINE_HOME_DELIVERY, "90", 0, 0);
            }
        });
        packedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateStatus(Constants.TASK_CODE_RECIEVE_HOME_DELIVERY, "60", 0, 0);
            }
        });
        deliveredButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Order order = history.getOrder();
                // A cash on delivery order is paid at the door: the payment dialog reports what is
                // left as credit or paid in excess, then creditPending sends the delivery.
                if (order.getPaymentType() != null && order.getPaymentType().toString().equalsIgnoreCase("cod")) {
                    HomeDeliveryPaymentDialogFragment.getInstance(ProductListDetailHomeDelivery.this, order.getTotal(),
                            history.getUserInfo().getName(), history.getUserInfo().getAddress(), order.getId())
                            .show(getSupportFragmentManager(), "payment");
                } else {
                    // Orders with any other payment type, or none, go straight to 80 with zero
                    // credit and pending.
                    updateStatus(Constants.TASK_CODE_RECIEVE_HOME_DELIVERY, "80", 0, 0);
                }
            }
        });
        showStatus();
    }

    /** Shows the status label and only the next steps the status allows. */
    private void showStatus() {
        // Maps the status token to a label; an unknown or null token gives an empty label and
        // hides all four buttons.
        String status = history.getOrder().getStatusToken();
        String label = "";
        if ("30".equals(status)) label = "New";
        else if ("40".equals(status)) label = "Accepted";
        else if ("60".equals(status)) label = "Packed";
        else if ("70".equals(status)) label = "Shipped";
        else if ("80".equals(status)) label = "Delivered";
        else if ("90".equals(status)) label = "Declined";
        statusView.setText(label);
        // The buttons follow the flow: accept and decline only for 30, packed only for 40, and
        // delivered for 60 or 70, so 80 and 90 leave no button.
        acceptButton.setVisibility("30".equals(status) ? View.VISIBLE : View.GONE);
        declineButton.setVisibility("30".equals(status) ? View.VISIBLE : View.GONE);
        packedButton.setVisibility("40".equals(status) ? View.VISIBLE : View.GONE);
        deliveredButton.setVisibility("60".equals(status) || "70".equals(status) ? View.VISIBLE : View.GONE);
    }

    /**
     * Credit and pending are 0 except when the payment dialog reports them through creditPending.
     */
    private void updateStatus(int taskCode, String status, float credit, float pending) {
        OrderRecieveUpdate update = new OrderRecieveUpdate();
        update.setOrderId(history.getOrder().getId());
        update.setStatusToken(status);
        update.setShopId(userSessions.getUserShopId());
        // The staff id is sent as text.
        update.setEmpId(String.valueOf(userSessions.getStaffId()));
        update.setCredit(credit);
        update.setPending(pending);
        // Stored before the call so the success callback knows which status to apply.
        requestedStatus = status;
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(update);
    }

    /**
     * Called by the payment dialog after a cash on delivery payment; the dialog's amounts are sent
     * with status 80.
     */
    @Override
    public void creditPending(float credit, float pending) {
        updateStatus(Constants.TASK_CODE_RECIEVE_HOME_DELIVERY, "80", credit, pending);
    }

    @Override
    public void updateCustomerNameAndAddress(String customerName, String customerAddress) {
        // The name and address are written onto the dialog's static instance only if one exists;
        // nothing is sent to the server here.
        if (HomeDeliveryPaymentDialogFragment.INSTANCE != null) {
            HomeDeliveryPaymentDialogFragment.INSTANCE.customerName = customerName;
            HomeDeliveryPaymentDialogFragment.INSTANCE.customerAddress = customerAddress;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A new instance is made for each request, and all of them share the activity's dialog and
     * requestedStatus fields.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            dialog = Util.showDialog(ProductListDetailHomeDelivery.this);
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {
            Util.dismissDialog(dialog);
            // Applied only after the server reports success, so a failed request leaves the shown
            // status unchanged.
            history.getOrder().setStatusToken(requestedStatus);
            // The list screen keeps its orders in HomeDelivery.homeDeliveryOrderLists; the copy
            // this screen got through the intent is written back there by order id.
            if (HomeDelivery.homeDeliveryOrderLists != null && HomeDelivery.homeDeliveryOrderLists.getHistory() != null) {
                // Every listed order with the same id is updated, and listed orders with a null id
                // are skipped.
                for (History shown : HomeDelivery.homeDeliveryOrderLists.getHistory()) {
                    if (shown.getOrder().getId() != null && shown.getOrder().getId().equals(history.getOrder().getId())) {
                        shown.getOrder().setStatusToken(requestedStatus);
                    }
                }
            }
            // Redraws with the new status; for example, after accepting, status 40 hides accept
            // and decline and shows packed.
            showStatus();
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            Util.dismissDialog(dialog);
            // Only Volley's NetworkError counts as no connection; any other error, including
            // timeouts and server errors, gets the generic message.
            String message = error instanceof NetworkError ? "No internet connection."
                    : "There was a technical error. Please try again";
            // The status is left as it was, so the same button can be tapped again.
            Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
        }
    }
}
