/*
 * Shows the staff list in a RecyclerView through AllStaffAdapter, giving it a listener for row
 * events and the current login's staff role id from UserSessions. The listener comes from the
 * factory method or, if that left it null, from the hosting activity. The host calls
 * dataSetChanged after it changes the staff data.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.AllStaffAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

/**
 * The staff list of CreateStaffLogin. Rows come from CreateStaffLogin.staffArrayList through
 * AllStaffAdapter; a staff login cannot open members of its own role.
 */
public class StaffListFragment extends Fragment {
    AllStaffAdapter.fragmentListListener listener;
    AllStaffAdapter adapter;

    /**
     * The listener is stored directly on the new instance; onCreateView falls back to the activity
     * when it is null.
     */
    public static StaffListFragment getStaffListFragment(AllStaffAdapter.fragmentListListener listener) {
        StaffListFragment fragment = new StaffListFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_staff_list, container, false);
        // Fallback for an instance made without the factory; if the activity does not implement
        // the interface either, the adapter receives null.
        if (listener == null && getActivity() instanceof AllStaffAdapter.fragmentListListener) {
            listener = (AllStaffAdapter.fragmentListListener) getActivity();
        }
        // A null role id is passed on as -1, so the adapter always receives an int.
        Integer staffRoleId = new UserSessions(getContext()).getStaffRoleId();
        adapter = new AllStaffAdapter(getContext(), listener, staffRoleId == null ? -1 : staffRoleId);
        RecyclerView recyclerView = rootView.findViewById(R.id.staffrecyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Staff");
    }

    public void dataSetChanged() {
        // adapter is null until onCreateView has run, in which case there is no list to redraw.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
