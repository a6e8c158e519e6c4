/*
 * Shows the products of one multi-store order and lets the shop accept it, with per-product
 * accepted quantities and reject reasons. onCreate takes the chosen record from the intent, which
 * fixes invoiceId and status, then starts a chain of calls: the category fetch goes first, and its
 * success handler requests the order detail. The detail response fills orderList and the adapter.
 * updateRejectReason, called back from the quantity dialog fragment, edits entries in orderList,
 * and the accept button sends copies of them with status "199". Every call reports to one
 * HandelNetworkCallback, which branches on the task code and shares a single progress dialog.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.AcceptMultiStoreOrderAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.EditMultiStoreAcceptedQuantityDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AcceptMultiStoreOrder.AcceptMultiStoreOrderRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetailForAccept.MultiStoreOrder;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetailForAccept.MultiStoreOrderDetailForAcceptRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetailForAccept.MultiStoreOrderDetailForAcceptResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class AcceptMultiStoreOrderActivity extends AppCompatActivity implements EditMultiStoreAcceptedQuantityDialogFragment.OnUpdateReason {
    Toolbar toolbar;
    RecyclerView recyclerView;
    AcceptMultiStoreOrderAdapter acceptMultiStoreOrderAdapter;
    List<MultiStoreOrder> orderList;
    Dialog dialog;
    UserSessions userSessions;
    Button acceptMultiStoreOrder;
    TextView actionTextView, rejectReasonTextView;
    /**
     * Both are taken from the selected record; status decides which controls are visible, which
     * detail type is requested and how the adapter renders rows.
     */
    String invoiceId, status;
    /**
     * Records arrive through the "List" extra, and record is the element at position, so it is
     * this same object that is marked and returned after a successful accept.
     */
    List<com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetail.Record> multiStoreList;
    com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetail.Record record;
    int position;
    /**
     * These are static, so each category fetch overwrites the values for the whole class rather
     * than for this instance.
     */
    public static List<Record> categoryList;
    public static ArrayList product_Info_Product_CategoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_multi_store_order);
        getIntent();
        multiStoreList = new ArrayList();
        multiStoreList = (List) getIntent().getSerializableExtra("List");
        // A missing "position" extra falls back to 0, the first record.
        position = getIntent().getIntExtra("position", 0);
        // Without the extra, record, invoiceId and status are left unset.
        if(multiStoreList!=null) {
            record = multiStoreList.get(position);
            invoiceId = record.getInvoiceId();
            status = record.getStatus();
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        acceptMultiStoreOrder = (Button) findViewById(R.id.acceptmultiStoreorder);
        actionTextView = (TextView) findViewById(R.id.action);
        rejectReasonTextView = (TextView) findViewById(R.id.rejectreason);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userSessions = new UserSessions(getApplicationContext());
        setRequestedOrientation(userSessions.getScreenOriantation());
        orderList = new ArrayList<>();
        // The adapter starts empty; the detail response replaces orderList later and is handed
        // over through setData.
        acceptMultiStoreOrderAdapter = new AcceptMultiStoreOrderAdapter(this, (ArrayList) orderList, getSupportFragmentManager(),status);
        recyclerView = (RecyclerView) findViewById(R.id.multistoreorderacceptrecyclerview);
        // "199" is the status the accept request sends, so such an order shows its reject reasons
        // instead of the accept controls.
        if (status.equalsIgnoreCase("199")){
            acceptMultiStoreOrder.setVisibility(View.GONE);
            actionTextView.setVisibility(View.GONE);
            rejectReasonTextView.setVisibility(View.VISIBLE);
        }else {
            acceptMultiStoreOrder.setVisibility(View.VISIBLE);
            actionTextView.setVisibility(View.VISIBLE);
            rejectReasonTextView.setVisibility(View.GONE);
        }
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(acceptMultiStoreOrderAdapter);
        // Only the category fetch is started here; the order detail request is sent from its
        // success branch, so the categories are always loaded before the products.
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        hitWebService(Constants.TASK_CODE_FETCH_CATEGORY, info);
        acceptMultiStoreOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AcceptMultiStoreOrderRequest acceptMultiStoreOrderRequest = new AcceptMultiStoreOrderRequest();
                com.zalbenex.barcode.barcodeshopkeeperapp.model.AcceptMultiStoreOrder.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.AcceptMultiStoreOrder.Info();
                info.setShopId(userSessions.getUserShopId());
                // The products are copied from orderList at click time, so they include every edit
                // made through updateRejectReason.
                info.setProducts(getProductForAccept());
                info.setStatus("199");
                info.setEmpId(userSessions.getStaffId());
                info.setInvoiceId(invoiceId);
                acceptMultiStoreOrderRequest.setInfo(info);
                hitWebService(Constants.TASK_CODE_ACCEPT_MULTISTORE_ORDERD, acceptMultiStoreOrderRequest);
            }
        });
    }

    /**
     * Each call gets a new Service from ApiManager with a fresh callback; params are passed
     * through, and the result comes back to HandelNetworkCallback tagged with taskCode.
     */
    public void hitWebService(final int taskCode, final Object... params) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(params);
    }

    /**
     * position indexes orderList, the list last set from the detail response, and pendingQuantity
     * is stored as the accepted quantity before the adapter is refreshed.
     */
    @Override
    public void updateRejectReason(MultiStoreOrder productDetail, int position,String pendingQuantity,String rejectedReason) {
        orderList.get(position).setAcceptedQuantity(pendingQuantity);
        orderList.get(position).setRejectReason(rejectedReason);
        acceptMultiStoreOrderAdapter.setData(orderList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One listener handles all three task codes: the category fetch, the order detail and the
     * accept request.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // The dialog is created once and then shown again for later calls, so every dismiss
            // below acts on the same instance.
            if (dialog == null)
                dialog = Util.showDialog(AcceptMultiStoreOrderActivity.this);
            else
                dialog.show();
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_FETCH_CATEGORY:
                    Util.dismissDialog(dialog);
                    ShopCategoryResponse shopCategoryResponse = (ShopCategoryResponse) response;
                    categoryList = shopCategoryResponse.getRecords();
                    // The spinner list is rebuilt from the records just stored in categoryList, so
                    // it has to run after that assignment.
                    product_Info_Product_CategoryList = dataForCategorySpinner();
                    MultiStoreOrderDetailForAcceptRequest multiStoreOrderDetailForAcceptRequest = new MultiStoreOrderDetailForAcceptRequest();
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetailForAccept.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetailForAccept.Info();
                    info.setShopId(userSessions.getUserShopId());
                    info.setInvoiceId(invoiceId);
                    // Status "0" requests the "New" detail; any other status, "199" included,
                    // requests "Completed".
                    if (status.equalsIgnoreCase("0")){
                        info.setType("New");
                    }else {
                        info.setType("Completed");
                    }
                    multiStoreOrderDetailForAcceptRequest.setInfo(info);
                    hitWebService(Constants.TASK_CODE_MULTISTORE_ORDERDETAIL_FOR_ACCEPT, multiStoreOrderDetailForAcceptRequest);
                    break;
                case Constants.TASK_CODE_MULTISTORE_ORDERDETAIL_FOR_ACCEPT:
                    Util.dismissDialog(dialog);
                    MultiStoreOrderDetailForAcceptResponse multiStoreOrderDetailForAcceptResponse = (MultiStoreOrderDetailForAcceptResponse) response;
                    // The field now refers to the response list, so later position-based edits and
                    // the accept copy use these entries.
                    orderList = multiStoreOrderDetailForAcceptResponse.getMultiStoreOrder();
                    acceptMultiStoreOrderAdapter.setData(orderList);
                    break;
                case Constants.TASK_CODE_ACCEPT_MULTISTORE_ORDERD:
                    Util.dismissDialog(dialog);
                    // Only a screen started with a record list returns it; the status change to
                    // "199" is placed on the returned record under "result".
                    if (multiStoreList != null) {
                        Intent returnIntent = new Intent();
                        record.setStatus("199");
                        returnIntent.putExtra("result", record);
                        setResult(RESULT_CANCELED, returnIntent);
                    }
                    finish();
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            // The progress dialog is dismissed first, whichever error type follows.
            Util.dismissDialog(dialog);
            int statusCode = 0;
            // Volley leaves networkResponse null when no HTTP response arrived, for example on
            // timeout, so the exception is swallowed and statusCode stays 0 and is only logged.
            try {
                statusCode = error.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + statusCode);
            } catch (Exception ex) {
            }

            final NetworkResponse networkResponse = error.networkResponse;

            // In Volley, NoConnectionError extends NetworkError, so it is excluded here and
            // handled by its own branch below.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    Util.internetAlertMessage(AcceptMultiStoreOrderActivity.this);
                } else if (taskCode == Constants.TASK_CODE_MULTISTORE_ORDERDETAIL_FOR_ACCEPT) {
                    Util.internetAlertMessage(AcceptMultiStoreOrderActivity.this);
                } else {
                    showSnackbar("Network seems to be slow. Please try again");
                }
            } else if (error instanceof ServerError) {
                Util.categoryAlertMessage(AcceptMultiStoreOrderActivity.this);
            } else if (error instanceof AuthFailureError) {
                showSnackbar("Session expired, Please login again");
                // The category fetch starts the whole chain, so when it fails the screen cannot
                // load its products and closes after the toast.
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    makePositionToast("There was a technical error. Please try again.");
                    finish();
                }
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    makePositionToast("There was a technical error. Please try again.");
                    finish();
                }
            } else if (error instanceof NoConnectionError) {
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    Util.internetAlertMessage(AcceptMultiStoreOrderActivity.this);
                } else {
                    showSnackbar("No internet connection.");
                    makePositionToast("No internet connection.");
                }
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    makePositionToast("There was a technical error. Please try again.");
                    finish();
                }
            }
        }
    }

    /**
     * Show Snackbar with a message.
     *
     * @param text Text to use as a message body.
     */
    private void showSnackbar(String text) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * The toast is anchored at the top centre with no offset.
     */
    public void makePositionToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * @return copies of the order products to send for acceptance
     */
    private List<MultiStoreOrder> getProductForAccept() {
        List<MultiStoreOrder> productForAcceptList = new ArrayList<>();

        for (MultiStoreOrder multiStoreOrder : orderList) {
            MultiStoreOrder multiStoreOrder1 = new MultiStoreOrder();
            multiStoreOrder1.setAlertOnProductQuantity(multiStoreOrder.getAlertOnProductQuantity());
            multiStoreOrder1.setBarcode(multiStoreOrder.getBarcode());
            multiStoreOrder1.setChildCategoryId(multiStoreOrder.getChildCategoryId());
            multiStoreOrder1.setParentCategoryId(multiStoreOrder.getParentCategoryId());
            multiStoreOrder1.setParentShopId(multiStoreOrder.getParentShopId());
            multiStoreOrder1.setDiscount(multiStoreOrder.getDiscount());
            multiStoreOrder1.setGst(multiStoreOrder.getGst());
            multiStoreOrder1.setHsnNo(multiStoreOrder.getHsnNo());
            multiStoreOrder1.setInvoiceId(multiStoreOrder.getInvoiceId());
            multiStoreOrder1.setMrp(multiStoreOrder.getMrp());
            multiStoreOrder1.setSellingPrice(multiStoreOrder.getSellingPrice());
            multiStoreOrder1.setPurchasePrice(multiStoreOrder.getPurchasePrice());
            multiStoreOrder1.setQuantity(multiStoreOrder.getQuantity());
            multiStoreOrder1.setAcceptedQuantity(multiStoreOrder.getAcceptedQuantity());
            multiStoreOrder1.setRouge(multiStoreOrder.getRouge());
            multiStoreOrder1.setInvoiceId(multiStoreOrder.getInvoiceId());
            multiStoreOrder1.setProductName(multiStoreOrder.getProductName());
            multiStoreOrder1.setProductType(multiStoreOrder.getProductType());
            multiStoreOrder1.setMeasureUnit(multiStoreOrder.getMeasureUnit());
            multiStoreOrder1.setWeight(multiStoreOrder.getWeight());
            if (multiStoreOrder.getRejectReason()!=null ) {
                multiStoreOrder1.setRejectReason(multiStoreOrder.getRejectReason());
            }
            productForAcceptList.add(multiStoreOrder1);
        }
        return productForAcceptList;
    }

    /**
     * Collects the category names in order and appends "None", so categories "A" and "B" give
     * ["A", "B", "None"]; the same list is stored in the static field and returned.
     */
    public ArrayList dataForCategorySpinner() {
        product_Info_Product_CategoryList = new ArrayList();
        categoryList.size();
        for (int categoryCount = 0; categoryCount < categoryList.size(); categoryCount++) {
            product_Info_Product_CategoryList.add(categoryList.get(categoryCount).getName());
        }
        product_Info_Product_CategoryList.add("None");
        return product_Info_Product_CategoryList;
    }
}
