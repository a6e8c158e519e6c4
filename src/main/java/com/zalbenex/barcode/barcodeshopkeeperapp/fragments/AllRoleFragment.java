/*
 * Shows the shared Roles.ROLES_ALL list in a RecyclerView and forwards a tapped row's id, name and
 * position to the attached activity. The adapter reads that list directly, so the host changes the
 * list and then calls dataSetChanged to redraw it. onAttach must succeed first, because taps go
 * straight to the listener.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.Roles;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.RolesAdapter;

/**
 * The role list of the Roles screen (Roles.ROLES_ALL). Tapping a role hands it to the host, which
 * opens its access tabs.
 */
public class AllRoleFragment extends Fragment implements RolesAdapter.RoleAdapterListener {
    /**
     * Set in onAttach to the host activity; onAttach throws otherwise, so it is not null while the
     * fragment is attached.
     */
    OnFragmentInteractionListener listener;
    RolesAdapter adapter;

    public interface OnFragmentInteractionListener {
        void selectedRole(String ID, String roleName, int position);
    }

    public AllRoleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_role, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.allRoleRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RolesAdapter(Roles.ROLES_ALL, this);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume rather than once, so the title is reapplied whenever this fragment
        // comes back to the foreground.
        getActivity().setTitle(R.string.allRoleLable);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, not on the first tap, if the host cannot receive role selections.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onRoleClick(String roleId, String roleName, int pos) {
        listener.selectedRole(roleId, roleName, pos);
    }

    /**
     * adapter is null until onCreateView has run; then there is no list on screen and nothing to
     * redraw.
     */
    public void dataSetChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
