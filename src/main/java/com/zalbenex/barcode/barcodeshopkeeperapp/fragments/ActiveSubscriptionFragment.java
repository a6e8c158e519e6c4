package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SubscriptionAdapter;

/**
 * "Active Subscription" tab of Subscription: lists Subscription.historyArrayList through
 * SubscriptionAdapter, refreshed when the active subscriptions arrive (task 27).
 */
public class ActiveSubscriptionFragment extends Fragment {

    public static SubscriptionAdapter subscriptionAdapter;

    public ActiveSubscriptionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.active_subscription_fragment, container, false);
        RecyclerView recyclerView = rootview.findViewById(R.id.activesubscriptionrecyclerview);
        subscriptionAdapter = new SubscriptionAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(subscriptionAdapter);
        return rootview;
    }

    /** The reply of task 27 may come before this tab is built: then there is nothing to refresh. */
    public static void refreshAdapter() {
        if (subscriptionAdapter != null) {
            subscriptionAdapter.notifyDataSetChanged();
        }
    }
}
