/*
 * Lists KOT order statuses for the shop stored in UserSessions, loading them page by page from the
 * server. onViewCreated requests page 1. EndlessRecyclerViewScrollListener then asks for later
 * page numbers as the user scrolls, and each page is sent through ApiManager with a new
 * HandelNetworkCallback. Successful pages are appended to orderList and handed to
 * KotOrderStatusAdapter. Volley errors become Snackbar messages, or a Toast when no activity is
 * attached.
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.KotOrderStatusAdapter;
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

public class ComPleteNowKotOrderFragment extends Fragment {
    KotOrderStatusAdapter kotOrderStatusAdapter;
    RecyclerView recyclerView;
    ProgressBar loadingProgressBar;
    /**
     * Accumulates every page received so far. The adapter is given this same list, and a new empty
     * list is created each time the view is created.
     */
    List<OrderInfo> orderList;
    UserSessions userSessions;
    /**
     * Further pages are requested only once the list holds at least this many orders.
     */
    int scrollBundleLimit = 10;
    private EndlessRecyclerViewScrollListener scrollListener;

    public ComPleteNowKotOrderFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_com_plete_now_kot_order, container, false);
        recyclerView = view.findViewById(R.id.completekotorderrecyclerview);
        loadingProgressBar = view.findViewById(R.id.completekotloddingProgressbar);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userSessions = new UserSessions(getContext());
        orderList = new ArrayList<>();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        kotOrderStatusAdapter = new KotOrderStatusAdapter(getContext(), orderList, new UserSessions(getActivity()));
        recyclerView.setAdapter(kotOrderStatusAdapter);
        // The endless listener supplies the next page number, which is passed straight to the
        // request as its offset.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // With fewer than 10 orders loaded, scrolling never triggers another fetch.
                if (orderList != null && orderList.size() >= scrollBundleLimit){
                    fetchProductWithOffset(page);
                    // The progress bar is shown here as well as in onBeginService, so it appears
                    // as soon as a further page is requested.
                    loadingProgressBar.setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        fetchProductWithOffset(1);
    }
    /**
     * Builds a request holding the shop id, a fixed ingredient status token and the page number.
     * Callers pass 1 for the first page and the scroll listener's page number after that.
     */
    public void fetchProductWithOffset(int offset){
        KotOrderStatusRequest kotOrderStatusRequest = new KotOrderStatusRequest();
        Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatus.Info();
        info.setShopId(userSessions.getUserShopId());
        info.setIngredientStatusToken("100");
        info.setOffSet(offset);
        kotOrderStatusRequest.setInfo(info);
        // The task code picks the service and is echoed back, so onSuccessService can cast the
        // response to KotOrderStatusResponse.
        hitWebService(Constants.TASK_CODE_UPDATE_ORDER_STATUS_KOT, kotOrderStatusRequest);
    }
    public void hitWebService(int taskCode, Object... params) {
        // Each call gets its own callback instance, and all of them update the same progress bar
        // and orderList.
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(params);
    }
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
                    // Appends rather than replaces, so pages arrive in request order. A page that
                    // is requested again would add its orders a second time.
                    orderList.addAll(kotOrderStatusResponse.getOrderInfo());
                    kotOrderStatusAdapter.setData(orderList);
                }
                break;
            }
        }
        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            loadingProgressBar.setVisibility(View.GONE);
            int i = 0;
            // networkResponse is absent for errors such as no connection, so the read sits in a
            // try block and i stays 0 in those cases.
            try {
                i = error.networkResponse.statusCode;
                Log.v("ResponseCode=", i + "");
            } catch (Exception ex) {
            }

            NetworkResponse response = error.networkResponse;
            // Volley's NoConnectionError is a subclass of NetworkError, so it is excluded here and
            // reaches its own branch further down.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {
                showSnackbar("There was a technical error. Please try again");
            } else if (error instanceof AuthFailureError) {
                // An auth failure shows a message only for HTTP 401; any other status code,
                // including 0, shows nothing.
                if (i == 401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                // Shows both a Snackbar and a top-of-screen Toast for a missing connection.
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }
    private void showSnackbar(String text) {
        try {
            if(getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
                snackbar.show();
            } else {
                // Without an activity there is no content view to anchor a Snackbar, so the
                // message falls back to a Toast.
                makePositionToast(text);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
    public void makePositionToast(String msg) {
        try {
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            // Pins the Toast to the top centre of the screen rather than the default bottom
            // position.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
