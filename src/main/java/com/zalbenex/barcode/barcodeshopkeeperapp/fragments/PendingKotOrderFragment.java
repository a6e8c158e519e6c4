/*
 * Shows the shop's pending KOT orders in a vertical list that grows page by page. onViewCreated
 * creates an empty shared order list, gives it to the adapter and requests page 1. The scroll
 * listener asks for later pages once at least ten orders are loaded. Each request goes through
 * ApiManager with HandelNetworkCallback. On success the callback appends the returned orders to
 * that same list and pushes it to the adapter; on error it turns Volley error types into snackbar
 * or toast messages. The progress bar is shown when a request begins and hidden when it finishes,
 * whether it succeeded or failed.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.PendingKotOrderAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.EndlessRecyclerViewScrollListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatus.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatus.KotOrderStatusRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatus.KotOrderStatusResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatus.OrderInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class PendingKotOrderFragment extends Fragment {

    /**
     * Static, so every instance shares it. Each run of onViewCreated replaces it with a new empty
     * list, and both the adapter and the success callback then work on that new list.
     */
    public static List<OrderInfo> orderList;

    RecyclerView recyclerView;
    PendingKotOrderAdapter pendingKotOrderAdapter;
    ProgressBar loadingProgressBar;
    /**
     * Threshold for paging: more pages are requested only once the list holds at least this many
     * orders.
     */
    int scrollBundleLimit=10;

    UserSessions userSessions;

    private EndlessRecyclerViewScrollListener scrollListener;

    public PendingKotOrderFragment() {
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
        View view=inflater.inflate(R.layout.fragment_pending_kot_order, container, false);
        recyclerView=(RecyclerView)view.findViewById(R.id.pendingkotorderrecyclerview);

        loadingProgressBar=(ProgressBar)view.findViewById(R.id.pendingkotloddingProgressbar);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        userSessions=new UserSessions(getContext());

        orderList=new ArrayList<>();

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        pendingKotOrderAdapter=new PendingKotOrderAdapter(getContext(),orderList,new UserSessions(getContext()));
        recyclerView.setAdapter(pendingKotOrderAdapter);
        // The page number supplied by EndlessRecyclerViewScrollListener is passed straight through
        // as the request offset.
        scrollListener=new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // With fewer than 10 orders loaded, scrolling never requests another page.
                if (orderList != null && orderList.size() >= scrollBundleLimit) {
                    fetchProductWithOffset(page);
                    // Shows the bar right away; onBeginService sets it visible again once the
                    // service starts.
                    loadingProgressBar.setVisibility(View.VISIBLE);
                }
            }
        };

        recyclerView.addOnScrollListener(scrollListener);

        // orderList has just been replaced with an empty list, so this branch always runs and page
        // 1 is always requested when the view is created.
        if(orderList.size()==0 || orderList==null){

            fetchProductWithOffset(1);

        }

    }

    /**
     * Builds a status request from the session's shop id, a fixed token of "0" and the given
     * offset. The result arrives later in HandelNetworkCallback, not as a return value.
     */
    public void fetchProductWithOffset(int offset){

        KotOrderStatusRequest kotOrderStatusRequest=new KotOrderStatusRequest();

        Info info=new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setIngredientStatusToken("0");
        info.setOffSet(offset);

        kotOrderStatusRequest.setInfo(info);

        hitWebService(Constants.TASK_CODE_UPDATE_ORDER_STATUS_KOT,kotOrderStatusRequest);

    }

    /**
     * taskCode picks the service from ApiManager and is handed back to the callbacks, which switch
     * on it; params are forwarded unchanged.
     */
    public void hitWebService(int taskCode, Object... params) {
        Service s = ApiManager.getService(taskCode, new HandelNetworkCallback());
        s.hitWebService(params);


    }


    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            loadingProgressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {
            switch (taskCode){

                case Constants.TASK_CODE_UPDATE_ORDER_STATUS_KOT:
                    loadingProgressBar.setVisibility(View.GONE);
                    // The cast depends on the service for this task code returning a
                    // KotOrderStatusResponse.
                    KotOrderStatusResponse kotOrderStatusResponse=(KotOrderStatusResponse)response;

                    // Appends rather than replaces, so each page extends what is already shown. A
                    // page returned twice adds its orders twice.
                    orderList.addAll(kotOrderStatusResponse.getOrderInfo());

                    // Hands the adapter the same list object it was built with.
                    pendingKotOrderAdapter.setData(orderList);

                    break;

                default:
                    break;

            }

        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            loadingProgressBar.setVisibility(View.GONE);
            // Stays 0 when error.networkResponse is null, because reading it throws and the catch
            // below swallows the exception.
            int statusCode = 0;
            try {
                statusCode = error.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + statusCode);
            } catch (Exception ex) {

            }

            NetworkResponse response = error.networkResponse;
            // In Volley, NoConnectionError is a subclass of NetworkError, so it is excluded here
            // so that it reaches its own branch below.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {

                showSnackbar("Network seems to be slow. Please try again");

            } else if (error instanceof ServerError) {

            } else if (error instanceof AuthFailureError) {
                // Only a 401 shows a message; other auth failures pass silently.
                if (statusCode == 401) {

                    showSnackbar("Session expired. Please login again");

                }
            } else if (error instanceof ParseError) {

                showSnackbar("There was a Parse error. Please try again");

            } else if (error instanceof NoConnectionError) {

                showSnackbar("No internet connection.");

                // A lost connection shows both the snackbar and a toast at the top.
                makePositionToast("No internet connection.");

            } else if (error instanceof TimeoutError) {

                showSnackbar("There was a technical error. Please try again");

            }
        }

    }

    /**
     * Falls back to a toast when the fragment has no activity; any exception is only printed.
     */
    private void showSnackbar(String message) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(
                        getActivity().findViewById(android.R.id.content),
                        message, Snackbar.LENGTH_LONG);
                snackbar.show();

            } else {

                makePositionToast(message);

            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

    }

    public void makePositionToast(String message) {
        try {
            Toast toast = Toast.makeText(getContext() , message, Toast.LENGTH_SHORT);
            // Places the toast at the top centre with no offset.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

}
