/*
 * Shows the kitchen-order (KOT) list for the user's shop, loaded a page at a time with ingredient
 * status token "110". onViewCreated wires a vertical RecyclerView to an adapter built over
 * orderList, attaches an endless-scroll listener and requests page 1. fetchProductWithOffset
 * builds the request, and hitWebService sends it through ApiManager with a HandelNetworkCallback.
 * Each successful reply appends its orders to orderList and passes the list to the adapter again.
 * The progress bar is shown when a request begins or more is requested, and hidden on success or
 * error.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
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

public class DoneKotOrderFragment extends Fragment {

    UserSessions userSessions;
    RecyclerView recyclerView;
    /**
     * Created once in onViewCreated and only ever appended to; the adapter is given this same list
     * instance at construction and after each reply.
     */
    List<OrderInfo> orderList;
    KotOrderStatusAdapter kotOrderStatusAdapter;
    ProgressBar loadingProgressBar;
    /**
     * Page size threshold: a first page of 10 or more orders enables loading further pages on
     * scroll.
     */
    int scrollBundleLimit = 10;
    private EndlessRecyclerViewScrollListener scrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_done_kot_order, container, false);
        recyclerView = view.findViewById(R.id.donekotorderrecyclerview);
        loadingProgressBar = (ProgressBar) view.findViewById(R.id.donekotloddingProgressbar);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be assigned before the first fetch below, because fetchProductWithOffset reads the
        // shop id from it.
        userSessions = new UserSessions(getContext());

        orderList = new ArrayList<>();

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);

        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        kotOrderStatusAdapter = new KotOrderStatusAdapter(getContext(), orderList, new UserSessions(getContext()));
        recyclerView.setAdapter(kotOrderStatusAdapter);
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (orderList != null) {
                    // Another page is requested only once the list holds at least
                    // scrollBundleLimit (10) orders. With fewer, scrolling to the end never
                    // fetches more.
                    if (orderList.size() < scrollBundleLimit) {
                    } else {
                        // The listener's page number is sent unchanged as the request offset, on
                        // the same scale as the initial call with 1.
                        fetchProductWithOffset(page);
                        loadingProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // Initial load: offset 1 is requested right after the view is wired, so the list starts
        // empty and fills when the reply arrives.
        fetchProductWithOffset(1);

    }

    /**
     * Every request carries the session's shop id, the fixed token "110" and the caller's offset,
     * and is sent under the KOT order-status task code.
     */
    public void fetchProductWithOffset(int offset) {
        KotOrderStatusRequest kotOrderStatusRequest = new KotOrderStatusRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setIngredientStatusToken("110");
        info.setOffSet(offset);
        kotOrderStatusRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_UPDATE_ORDER_STATUS_KOT, kotOrderStatusRequest);
    }

    /**
     * The request objects travel as varargs to the service that ApiManager picks for the task
     * code. Each call registers a fresh callback instance.
     */
    public void hitWebService(int taskCode, Object... info) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(info);
    }

    /**
     * Receives the service's lifecycle events for this fragment's requests and updates the
     * progress bar and the list.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            loadingProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {
            // Only the KOT order-status task code is handled; replies for any other code leave the
            // list unchanged.
            switch (taskCode) {
                case Constants.TASK_CODE_UPDATE_ORDER_STATUS_KOT:
                    loadingProgressBar.setVisibility(View.GONE);
                    KotOrderStatusResponse kotOrderStatusResponse= (KotOrderStatusResponse) response;
                    // Orders are appended with no duplicate check. For example, pages of 10 and 4
                    // orders leave 14 rows, and a page received twice shows its orders twice.
                    orderList.addAll(kotOrderStatusResponse.getOrderInfo());
                    kotOrderStatusAdapter.setData(orderList);

            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            // On failure only the spinner is hidden: no orders are added and no retry is made.
            loadingProgressBar.setVisibility(View.GONE);
        }
    }

}
