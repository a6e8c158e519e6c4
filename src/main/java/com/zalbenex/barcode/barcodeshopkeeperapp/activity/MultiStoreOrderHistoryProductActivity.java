/*
 * Shows the products of one multi-store order, chosen by the invoiceId and status extras of the
 * starting intent, in a vertical RecyclerView. Loading runs as a chain: onCreate fetches the
 * shop's categories, and only when that succeeds does the callback turn them into a name list for
 * a spinner and then request the order's product details. The second reply fills the adapter. One
 * Dialog is created on the first request and reused for later ones, and any failure dismisses it
 * and shows a toast.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.MultiStoreOrderHistoryProductAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistoryProductDetail.MultiStoreOrder;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistoryProductDetail.MultiStoreOrderHistoryProductDetailRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistoryProductDetail.MultiStoreOrderHistoryProductDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class MultiStoreOrderHistoryProductActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    MultiStoreOrderHistoryProductAdapter multiStoreOrderHistoryProductAdapter;
    List<MultiStoreOrder> multiStoreOrderHistoryProductList;
    Toolbar toolbar;
    UserSessions userSessions;
    Dialog dialog;
    /**
     * Read from the intent in onCreate and used to build the product-detail request once
     * categories have loaded.
     */
    String invoiceId,status;
    /**
     * Static, so the category names outlive this activity instance and are shared by every
     * instance; rebuilt each time categories load.
     */
    public static  ArrayList product_Info_Product_CategoryList;
    public static List<Record> categoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_store_order_history_product);
        Intent intent = getIntent();
        invoiceId = intent.getStringExtra("invoiceId");
        status = intent.getStringExtra("status");
        // Cleared on each start so names from an earlier visit are not reused before the new reply
        // arrives.
        categoryList = new ArrayList<>();
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userSessions = new UserSessions(getApplicationContext());
        multiStoreOrderHistoryProductList = new ArrayList<>();
        setRequestedOrientation(userSessions.getScreenOriantation());
        recyclerView = (RecyclerView) findViewById(R.id.multistoreorderacceptrecyclerview);


        multiStoreOrderHistoryProductAdapter = new MultiStoreOrderHistoryProductAdapter(this, multiStoreOrderHistoryProductList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(multiStoreOrderHistoryProductAdapter);

        Info info=new Info();
        info.setShopId(userSessions.getUserShopId());
        // Categories are fetched first; the product request is sent only from the success
        // callback, so a failed category call means the products are never requested.
        hitWebService(Constants.TASK_CODE_FETCH_CATEGORY,info);
    }

    public void hitWebService(int taskCode, Object... objects) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(objects);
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
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            // The dialog is created on the first call and shown again on later ones, so both
            // chained requests share one dialog.
            if (dialog == null) {
                dialog = Util.showDialog(MultiStoreOrderHistoryProductActivity.this);
            } else {
                dialog.show();
            }
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            ShopCategoryResponse shopCategoryResponse;
            MultiStoreOrderHistoryProductDetailResponse multiStoreOrderHistoryProductDetailResponse;
            switch (taskCode) {
                   case Constants.TASK_CODE_FETCH_CATEGORY:
                    // Dismissed here, then shown again by onBeginService when the follow-up
                    // request starts.
                    Util.dismissDialog(dialog);
                    shopCategoryResponse = (ShopCategoryResponse) masterResponse;
                    categoryList = shopCategoryResponse.getRecords();
                    // Runs before the detail request goes out because it reads the categoryList
                    // just received.
                    product_Info_Product_CategoryList=dataForCategorySpinner();


                    MultiStoreOrderHistoryProductDetailRequest multiStoreOrderHistoryProductDetailRequest=new MultiStoreOrderHistoryProductDetailRequest();
                    // Fully qualified because the imported Info belongs to the category model, not
                    // to the product-detail model.
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistoryProductDetail.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistoryProductDetail.Info();
                    info.setShopId(userSessions.getUserShopId());
                    info.setInvoiceId(invoiceId);

                    // Status "0" maps to type Pending and any other value, such as "1", maps to
                    // complete; the comparison ignores case.
                    if(status.equalsIgnoreCase("0")){
                    info.setType("Pending");}
                    else{
                        info.setType("complete");
                    }
                    multiStoreOrderHistoryProductDetailRequest.setInfo(info);

                    hitWebService(Constants.TASK_CODE_PARENT_SHOP_MULTISTORE_ORDER_HISTORY_PRODUCT_DETAIL,multiStoreOrderHistoryProductDetailRequest);

                    break;
                case Constants.TASK_CODE_PARENT_SHOP_MULTISTORE_ORDER_HISTORY_PRODUCT_DETAIL:
                    Util.dismissDialog(dialog);
                    multiStoreOrderHistoryProductDetailResponse = (MultiStoreOrderHistoryProductDetailResponse) masterResponse;
                    multiStoreOrderHistoryProductList = multiStoreOrderHistoryProductDetailResponse.getMultiStoreOrder();
                    // The field is replaced by the server list and handed to the adapter, which
                    // draws the order's products.
                    multiStoreOrderHistoryProductAdapter.setData(multiStoreOrderHistoryProductList);


                    break;

            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            Util.dismissDialog(dialog);
            // The same handler serves both chained requests, so this message does not say which
            // step failed.
            Toast.makeText(MultiStoreOrderHistoryProductActivity.this, "Unable to load order details. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Builds the spinner entries from each category name in server order plus a trailing None;
     * categories Fruit and Dairy give [Fruit, Dairy, None], and no categories give [None]. It also
     * assigns the static field besides returning it.
     */
    public ArrayList dataForCategorySpinner(){
        product_Info_Product_CategoryList=new ArrayList();
        for (int i = 0; i < categoryList.size(); i++) {
            product_Info_Product_CategoryList.add(categoryList.get(i).getName());
        }
        product_Info_Product_CategoryList.add("None");
        return product_Info_Product_CategoryList;

    }
}
