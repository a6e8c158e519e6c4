/*
 * Lets the user pick a home-page tab for the selected role and save it. A spinner lists
 * Roles.ACCESS_TABS, and a RecyclerView shows the access tabs through AllAccessTabAdapter. The
 * adapter calls back into this fragment through onClickTab and setSpinnerValue. Saving passes the
 * chosen tab's url to the host activity through AllTabStatusFragmentInteractionListener, which the
 * host must implement or attaching fails. While the fragment is resumed, the activity title shows
 * Roles.ROLE_NAME.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.Roles;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.AllAccessTabAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.CustomeSpinnerSelectHomePage;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record;

public class AllTabStatusFragment extends Fragment implements AllAccessTabAdapter.AllAccessTabListener, AdapterView.OnItemSelectedListener {
    AllTabStatusFragmentInteractionListener mListener;
    AllAccessTabAdapter accessTabAdapter;
    com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Record role;
    Spinner homePageSelectSpinner;
    /**
     * Holds the tab last reported by the spinner. It stays null until onItemSelected first runs,
     * and while it is null the save button does nothing.
     */
    Record homePageTab;
    public interface AllTabStatusFragmentInteractionListener {
        void updateTabStatus(String url);
    }
    @Override
    public void onClickTab(String url, int status) {
        // Ignores the clicked url and status and forwards the url of the spinner's current
        // home-page tab, so homePageTab must already be set when the adapter calls this.
        mListener.updateTabStatus(homePageTab.getUrl());
    }
    @Override
    public void setSpinnerValue(int index) {
        // Lets the adapter move the spinner; once the spinner reports the new position,
        // onItemSelected updates homePageTab.
        homePageSelectSpinner.setSelection(index);

    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes Roles.ACCESS_TABS, the same list that backs the spinner adapter, so
        // both stay aligned only if that list does not change while the spinner is shown.
        homePageTab = Roles.ACCESS_TABS.get(i);

    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    public AllTabStatusFragment() {
        // Required empty public constructor
    }


    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(Roles.ROLE_NAME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_tab_status, container, false);
        homePageSelectSpinner = rootView.findViewById(R.id.selectHomePage);
        homePageSelectSpinner.setOnItemSelectedListener(this);
        CustomeSpinnerSelectHomePage customAdapter = new CustomeSpinnerSelectHomePage(getContext(), Roles.ACCESS_TABS);
        homePageSelectSpinner.setAdapter(customAdapter);


        accessTabAdapter = new AllAccessTabAdapter(getContext(), this);
        Button saveButton = (Button) rootView.findViewById(R.id.saveButton);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.allTabStatusRecyclerView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // A pool size of zero for view type 0 means those rows are never reused from the pool and
        // each one gets a freshly created holder.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(accessTabAdapter);
        saveButton.setVisibility(View.VISIBLE);
        // Reads the selected role once, when the view is built. SELECTED_ROLE_INDEX must be a
        // valid index into ROLES_ALL at this point.
        role = Roles.ROLES_ALL.get(Roles.SELECTED_ROLE_INDEX);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A shop id of -1 marks a role whose tabs are locked. A shop id that is not
                // numeric makes parseInt throw inside the click handler.
                if(Integer.parseInt(role.getShopId()) == -1){
                    showSnackbar("You Can't modifies Tab of this Role ");
                }else {
                    if(homePageTab!=null) {
                        // A flag of 0 on the chosen tab blocks the save, so the home page must be
                        // a tab the role is allowed to access.
                        if (homePageTab.getFlag() == 0) {
                            showSnackbar("Give Permission to access Page which  selected as Home Page");
                        } else {
                            mListener.updateTabStatus(homePageTab.getUrl());

                        }
                    }
                }
            }
        });

        return rootView;
    }

     @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the listener interface makes attaching fail with a
        // RuntimeException.
        if (context instanceof AllTabStatusFragmentInteractionListener) {
            mListener = (AllTabStatusFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

     @Override
     public void onPause() {
         super.onPause();
         // Puts back the all-roles title that onResume replaced.
         getActivity().setTitle(R.string.allRoleLable);
     }
     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }
    private void showSnackbar(String text) {
        try {
            // When the fragment is detached, no message is shown, and any failure while building
            // the Snackbar is only printed.
            if(getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
