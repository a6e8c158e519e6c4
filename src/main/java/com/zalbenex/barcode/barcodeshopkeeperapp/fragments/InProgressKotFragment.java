/*
 * Shows a shop's in-progress kitchen orders in a vertical list and loads them from the server page
 * by page. onViewCreated builds the list, its adapter and an endless scroll listener, then
 * requests offset 1. Each later load comes from onLoadMore, which passes the listener's page to
 * fetchProductWithOffset. That method builds a KotOrderStatusRequest and hands it to ApiManager
 * through hitWebService. Results arrive on HandelNetworkCallback, which appends them to the shared
 * orderList the adapter was built with and hides the progress bar on both success and error.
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

import androidx.annotation.Nullable;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.InProgressKotOrderAdapter;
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

public class InProgressKotFragment extends Fragment {

    /**
     * Looked up in onCreateView; every later method that touches these views relies on that having
     * run first.
     */
    RecyclerView recyclerView;
    ProgressBar loadingProgressBar;
    InProgressKotOrderAdapter inProgressKotOrderAdapter;

    /**
     * Holds every page received so far. It is the same list instance the adapter was built with,
     * so pages are appended rather than replaced. It is recreated empty each time the view is
     * created.
     */
    List<OrderInfo> orderList;
    UserSessions userSessions;
    /**
     * Created in onViewCreated and registered on the list; its onLoadMore is where every page
     * after the first is requested.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Further pages are requested only when the list already holds at least this many orders. At
     * 10 orders a scroll triggers a load; at 9 it does not.
     */
    int  scrollBundleLimit = 10;
    public InProgressKotFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_in_progress_kot, container, false);
        recyclerView = (RecyclerView)view.findViewById(R.id.inprogresskotorderrecyclerview);
        loadingProgressBar = (ProgressBar)view.findViewById(R.id.inprogresskotloddingProgressbar);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list is rebuilt here rather than in onCreate. Returning from the back stack
        // therefore starts from an empty list and refetches from offset 1.
        userSessions = new UserSessions(getContext());
        orderList = new ArrayList<>();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter receives orderList itself, and setData is later called with that same list.
        inProgressKotOrderAdapter = new InProgressKotOrderAdapter(getContext(), orderList, new UserSessions(getContext()));
        recyclerView.setAdapter(inProgressKotOrderAdapter);
        scrollListener= new EndlessRecyclerViewScrollListener((LinearLayoutManager)mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // The size check keeps a short first load from paging further. A first load of 7
                // orders never triggers another request, while 10 or more do.
                if (InProgressKotFragment.this.orderList!=null && InProgressKotFragment.this.orderList.size()>=scrollBundleLimit){
                    fetchProductWithOffset(page);
                    loadingProgressBar.setVisibility(View.VISIBLE);
                }

            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        // First load; later pages are requested from onLoadMore.
        fetchProductWithOffset(1);
    }


    /**
     * The offset is a page number: 1 for the first load, then the scroll listener's page. The shop
     * id is read from the saved session on every call, and the status token is sent as a fixed
     * string.
     */
    public void fetchProductWithOffset(int offset){
        KotOrderStatusRequest kotOrderStatusRequest = new KotOrderStatusRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setIngredientStatusToken("90");
        info.setOffSet(offset);
        kotOrderStatusRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_UPDATE_ORDER_STATUS_KOT,kotOrderStatusRequest);
    }
    /**
     * The varargs are forwarded unchanged to the service that ApiManager picks for taskCode, with
     * a new callback instance for each call.
     */
    public void hitWebService(int taskCode, Object... objects) {


        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());

        service.hitWebService(objects);

    }

    /**
     * Receives the outcome of every request this fragment sends. On success only the KOT status
     * task code is acted on, and other codes are ignored.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            loadingProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {

            switch (taskCode) {
                case Constants.TASK_CODE_UPDATE_ORDER_STATUS_KOT: {
                    loadingProgressBar.setVisibility(View.GONE);
                    KotOrderStatusResponse kotOrderStatusResponse = (KotOrderStatusResponse) response;
                    // Appends the new page to the orders already held, so page 2's orders follow
                    // page 1's in the list.
                    InProgressKotFragment.this.orderList.addAll(kotOrderStatusResponse.getOrderInfo());
                    inProgressKotOrderAdapter.setData(orderList);
                }
                break;
                default:
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            loadingProgressBar.setVisibility(View.GONE);

            // Stays 0 when the error carries no HTTP response, because reading networkResponse
            // then throws and the catch ignores it. A code of 0 can never match the 401 check
            // below.
            int statusCode = 0;
            try {
                statusCode = volleyError.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + statusCode);
            } catch (Exception e) {

            }

            NetworkResponse response = volleyError.networkResponse;

            // In Volley, NoConnectionError is a subtype of NetworkError. It is excluded here so it
            // reaches its own branch below with a different message.
            if (volleyError instanceof NetworkError && !(volleyError instanceof NoConnectionError)) {

                showSnackbar("Network seems to be slow. Please try again");

            } else if (volleyError instanceof ServerError) {
                showSnackbar("There was a technical error. Please try again");
            } else if (volleyError instanceof AuthFailureError) {

                // An auth failure with any other status code, including 0, shows no message.
                if (statusCode == 401) {
                    showSnackbar("Session expired. Please login again");
                }

            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (volleyError instanceof NoConnectionError) {
               showSnackbar("No internet connection.");
                // A missing connection is reported twice: once by Snackbar and once by a
                // top-of-screen toast.
                makePositionToast("No internet connection.");

            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }
    /**
     * Anchors the Snackbar to the activity's content view. Without an activity it falls back to a
     * toast, and any exception is printed instead of thrown.
     */
    private void showSnackbar(String text) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
                snackbar.show();
            } else {
                makePositionToast(text);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Places a short toast at the top centre of the screen; any exception is caught and printed.
     */
    public void makePositionToast(String msg) {
        try {
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

}
