/*
 * Shows a shop's KOT orders in a vertical list that grows page by page. onViewCreated wires up the
 * list, the adapter and a scroll listener, then asks for page 1; later pages come from scrolling.
 * fetchProductWithOffset builds a request from the session's shop id and a page offset and passes
 * it to hitWebService. The HandelNetworkCallback created there appends the returned orders to
 * orderList, the same list the adapter was given. Failures become a Snackbar message, or a
 * top-centred Toast when the fragment has no activity.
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

import androidx.annotation.NonNull;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.AllKotOrderAdapter;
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

public class AllKotOrderFragment extends Fragment {

    ProgressBar loadingProgressBar;
    RecyclerView recyclerView;
    /**
     * Holds every order received so far and is handed to the adapter. It is created once per view
     * and is only ever appended to in this class.
     */
    List<OrderInfo> orderList;
    AllKotOrderAdapter allKotOrderAdapter;
    /**
     * Session store that supplies the shop id placed in every request.
     */
    UserSessions userSessions;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Paging threshold: at least this many orders must be loaded before scrolling fetches the next
     * page.
     */
    int scrollBundleLimit = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_all_kot_order, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.allkotorderrecyclerview);
        loadingProgressBar = (ProgressBar) rootView.findViewById(R.id.allkotloddingProgressbar);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userSessions = new UserSessions(getContext());
        // The list is rebuilt each time the view is created, so a recreated view starts again from
        // page 1 instead of keeping earlier pages.
        orderList = new ArrayList<>();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter gets its own UserSessions instance, not the field.
        allKotOrderAdapter = new AllKotOrderAdapter(getContext(), orderList,new UserSessions(getContext()));
        recyclerView.setAdapter(allKotOrderAdapter);

        // The helper decides when the end of the list is near and which page number to pass.
        // onLoadMore only adds the size check.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Paging starts only once at least scrollBundleLimit orders are held, so a first
                // page of fewer than 10 never asks for page two. The listener's page number is sent
                // as the offset.
                if (orderList != null && orderList.size() >= scrollBundleLimit) {
                    fetchProductWithOffset(page);
                    loadingProgressBar.setVisibility(View.VISIBLE);
                }
            }

        };
        recyclerView.addOnScrollListener(scrollListener);
        // orderList was created just above, so it is empty here and page 1 is fetched every time
        // the view is created.
        if (orderList.size() == 0 || orderList == null) {
            fetchProductWithOffset(1);
        }

    }

    /**
     * Callers pass a page number here: 1 for the first page, and the listener's page for later
     * ones.
     */
    public void fetchProductWithOffset(int offset) {

    KotOrderStatusRequest kotOrderStatusRequest = new KotOrderStatusRequest();
    Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setOffSet(offset);
        kotOrderStatusRequest.setInfo(info);

        // Every page uses this one task code, which is also the only case HandelNetworkCallback
        // handles on success.
        hitWebService(Constants.TASK_CODE_UPDATE_ORDER_STATUS_KOT, kotOrderStatusRequest);
    }

    /**
     * Each call gets a fresh HandelNetworkCallback, and the varargs go to the service unchanged.
     */
    public void hitWebService(int taskCode, Object... objects) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(objects);
    }

    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // Shown at the start of every request. The success case and onErrorService hide it
            // again.
            loadingProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_UPDATE_ORDER_STATUS_KOT: {

                    loadingProgressBar.setVisibility(View.GONE);
                    KotOrderStatusResponse kotOrderStatusResponse = (KotOrderStatusResponse) masterResponse;
                    // Results are appended, so page 2's orders follow page 1's. An empty page
                    // leaves the list unchanged.
                    orderList.addAll(kotOrderStatusResponse.getOrderInfo());
                    allKotOrderAdapter.setData(orderList);
                    // An explicit notify is made only when the list is still empty after the
                    // append. Otherwise no notify is called here.
                    if (orderList.size() == 0) {
                        allKotOrderAdapter.notifyDataSetChanged();
                    }

                }
            }

        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {

            loadingProgressBar.setVisibility(View.GONE);
            // Stays 0 when the error carries no networkResponse, because reading it then throws
            // and the catch ignores it.
            int statusCode = 0;
            try {
                statusCode = volleyError.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + statusCode);
            } catch (Exception exp) {
            }

            NetworkResponse response = volleyError.networkResponse;
            // In Volley, NoConnectionError is a subclass of NetworkError, so it is excluded here
            // to reach its own branch below. TimeoutError is not a NetworkError, so it falls
            // through to the last branch.
            if (volleyError instanceof NetworkError && !(volleyError instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (volleyError instanceof ServerError) {
                showSnackbar("There was a technical error. Please try again");
            } else if (volleyError instanceof AuthFailureError) {
                // Only a 401 produces a message. Other auth failures, or one with no response
                // (status 0), show nothing.
                if (statusCode == 401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (volleyError instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }

    /**
     * Anchors on the activity's content view. When detached from an activity it falls back to a
     * Toast, and any exception is printed instead of thrown.
     */
    private void showSnackbar(String text) {

        try {
            if (getActivity() != null) {
                Snackbar mSnackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
                mSnackbar.show();
            } else {
                makePositionToast(text);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
    /**
     * Short Toast pinned to the top centre of the screen. Exceptions are printed, not thrown.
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
