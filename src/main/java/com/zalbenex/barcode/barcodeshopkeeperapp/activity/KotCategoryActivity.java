/*
 * Lists each shop category with its KOT category and lets the user change that mapping. onCreate
 * attaches an empty adapter and starts a chain of three requests, each sent from the success case
 * of the one before it: the shop's categories, then the distinct KOT categories, then the
 * category-to-KOT mapping, whose records fill the adapter. The adapter's click callback,
 * updateKotName, opens EditCategoryKotDialogFragment. The dialog answers through
 * updateCategoryKot, which looks up the KOT id for the chosen name in distinctKotIdNameList and
 * sends the update. The mapping is requested only after the distinct list is stored, so rows
 * appear only once that lookup has data.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.KotCategoryAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.EditCategoryKotDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CategoryKotUpdate.CategoryKotUpdateRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CategoryKotUpdate.CategoryKotUpdateResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.KotMappingDetailRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.KotMappingDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class KotCategoryActivity extends AppCompatActivity implements KotCategoryAdapter.KotCategoryClickListener, EditCategoryKotDialogFragment.OncategoryeditKotListener {
    private RecyclerView recyclerView;
    /**
     * Public and static, so other classes can read it and it outlives this activity instance. Each
     * successful category fetch replaces it.
     */
    public static List<Record> categoryList;
    /**
     * Mapping rows shown in the list. The adapter was built with the first, empty list, and later
     * results reach it through setData, not through this field.
     */
    public List<com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.Record> categoryKotNameList;
    private Toolbar toolbar;
    Dialog dialog;
    UserSessions userSessions;
    KotCategoryAdapter kotCategoryAdapter;
    EditCategoryKotDialogFragment editCategoryKotDialogFragment;
    /**
     * Distinct KOT names with their ids, which kotCategoryId uses to turn a name from the dialog
     * into an id. It is null until the second request succeeds.
     */
    public static List<com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.Record> distinctKotIdNameList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k_o_t_category);
        toolbar = (Toolbar) findViewById(R.id.toolbar_kotcategory);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userSessions=new UserSessions(getApplicationContext());
        categoryKotNameList = new ArrayList<>();
        // The list is empty until the mapping request returns.
        kotCategoryAdapter = new KotCategoryAdapter(this, (ArrayList) categoryKotNameList, this);
        recyclerView = findViewById(R.id.kotcategoryrecyclerview);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(kotCategoryAdapter);
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        // Starts the three-request chain; the later requests are sent from onSuccessService.
        hitWebService(Constants.TASK_CODE_FETCH_CATEGORY, info);

    }
    /**
     * Sends a request through the service ApiManager picks for taskCode. Every call gets a new
     * HandelNetworkCallback, and all of them share this activity's dialog.
     */
    public void hitWebService(int taskCode, Object... params) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(params);
    }

    /**
     * Third request in the chain; its result fills the adapter.
     */
    public void hitServerForCategoryKot() {
        KotMappingDetailRequest kotMappingDetailRequest = new KotMappingDetailRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.Info();
        info.setShopId(userSessions.getUserShopId());
        kotMappingDetailRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_SHOP_KOT_CATEGORY_NAME, kotMappingDetailRequest);
    }
    /**
     * Second request in the chain. Its result must be stored before any update can resolve a KOT
     * id.
     */
    public void hitServerForDistinctKot() {
        KotMappingDetailRequest kotMappingDetailRequest = new KotMappingDetailRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.Info();
        info.setShopId(userSessions.getUserShopId());
        kotMappingDetailRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_GET_SHOP_DISTINCT_KOT, kotMappingDetailRequest);
    }

    @Override
    public void updateKotName(com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.Record record, String s) {
        editCategoryKotDialogFragment = EditCategoryKotDialogFragment.getInstance(KotCategoryActivity.this, record.getCategoryId(), s
                , record.getKotCategoryName(), record.getKotCategoryId());
        FragmentManager fm = getSupportFragmentManager();
        editCategoryKotDialogFragment.show(fm, "dialog");
    }

    @Override
    public void updateCategoryKot(String categoryId, String KotName) {
        CategoryKotUpdateRequest categoryKotUpdateRequest=new CategoryKotUpdateRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.CategoryKotUpdate.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.CategoryKotUpdate.Info();
        info.setShopId(userSessions.getUserShopId());
        info.setCategoryId(categoryId);
        info.setKotCategoryName(KotName);
        info.setKotCategoryId(kotCategoryId(KotName));
        categoryKotUpdateRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_UPDATE_SHOP_KOT_CATEGORY_NAME,categoryKotUpdateRequest);
        Log.v("KOTNAMEUPDATE",""+KotName);
    }
    /**
     * Returns the id of the first distinct KOT whose name equals the argument, ignoring case, or
     * null when none matches. For a list holding Kitchen and Bar, the argument bar stops the loop
     * at Bar and returns its id. It needs distinctKotIdNameList loaded and every name in it
     * non-null, since the loop dereferences both.
     */
    public String  kotCategoryId(String kotCtaegoryName){
        String kotCategoryId=null;
        for(int i=0;i<distinctKotIdNameList.size();i++){
            if(distinctKotIdNameList.get(i).getKotCategoryName().equalsIgnoreCase(kotCtaegoryName)) {
                kotCategoryId = distinctKotIdNameList.get(i).getKotCategoryId();
                break;
            }
        }
        return kotCategoryId;
    }
    private void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }
     public void makePositionToast(String s) {

        Toast toast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // The first request creates the progress dialog, and later requests show the same
            // instance again. Each response case dismisses it.
            if (dialog == null) {
                dialog = Util.showDialog(KotCategoryActivity.this);
            } else {
                dialog.show();
            }

        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {

            // Each case dismisses the dialog first. The category-fetch and distinct-KOT cases then
            // start the next request, which shows the dialog again.
            switch (taskCode) {
                case Constants.TASK_CODE_FETCH_CATEGORY:
                    Util.dismissDialog(dialog);
                    ShopCategoryResponse shopCategoryResponse = (ShopCategoryResponse) response;
                    // The categories are kept but not shown; the chain moves on to the distinct
                    // KOT request.
                    categoryList = shopCategoryResponse.getRecords();
                    int size = categoryList.size();
                    hitServerForDistinctKot();
                    break;
                case Constants.TASK_CODE_SHOP_KOT_CATEGORY_NAME:
                    Util.dismissDialog(dialog);
                    KotMappingDetailResponse kotMappingDetailResponse=(KotMappingDetailResponse)response;
                    categoryKotNameList =kotMappingDetailResponse.getRecords();
                    Log.v("KOT",""+categoryKotNameList.size());
                    // This is the only place the adapter receives rows.
                    kotCategoryAdapter.setData(categoryKotNameList);
                    break;
                case Constants.TASK_CODE_UPDATE_SHOP_KOT_CATEGORY_NAME:
                    Util.dismissDialog(dialog);
                    CategoryKotUpdateResponse categoryKotUpdateResponse=(CategoryKotUpdateResponse)response;
                    break;
                case Constants.TASK_CODE_GET_SHOP_DISTINCT_KOT:
                    Util.dismissDialog(dialog);
                    KotMappingDetailResponse kotMappingDetailResponse2=(KotMappingDetailResponse)response;
                    // Stored before the mapping request is sent, so every row the user can tap has
                    // the lookup list ready.
                    distinctKotIdNameList=kotMappingDetailResponse2.getRecords();
                    hitServerForCategoryKot();
                    break;

            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            // The status code is logged only when the error carries a network response. Otherwise
            // reading it throws, and the exception is dropped.
            Util.dismissDialog(dialog);
            try {
                int responseCode = error.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + responseCode);

            } catch (Exception e) {

            }
            NetworkResponse response = error.networkResponse;
            // Volley's NoConnectionError is a subclass of NetworkError, so it is excluded here to
            // reach its own branch below.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                // A failure of the initial category fetch goes to a Util alert; any other task
                // gets a snackbar.
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    Util.internetAlertMessage(KotCategoryActivity.this);
                } else {
                    showSnackbar("Network seems to be slow. Please try again");
                }
            } else if (error instanceof ServerError) {
                // A server error raises an alert only for the category fetch; for any other task
                // nothing is shown.
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    Util.categoryAlertMessage(KotCategoryActivity.this);
                }
            } else if (error instanceof AuthFailureError) {
                // Every task shows the expiry message, but only a failed category fetch clears the
                // session and logs out.
                showSnackbar("Session expired, Please login again");
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    userSessions.clearPreferences();
                    userSessions.setIsUserLogin(false);
                    userSessions.logout(getApplication());
                }
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    Util.categoryAlertMessage(KotCategoryActivity.this);
                }
            } else if (error instanceof NoConnectionError) {
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    Util.internetAlertMessage(KotCategoryActivity.this);
                } else {
                    showSnackbar("No internet connection.");
                    makePositionToast("No internet connection.");
                }
            } else if (error instanceof TimeoutError) {
                // A timeout always shows the snackbar, and a timed-out category fetch also raises
                // the slow-internet alert.
                showSnackbar("There was a technical error. Please try again");
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    Util.slowInternetAlertMessage(KotCategoryActivity.this);
                }
            }

        }
    }

}
