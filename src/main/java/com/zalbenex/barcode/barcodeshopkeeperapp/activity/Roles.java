/*
 * Lets a shop user view the shop's roles, open a role's access tabs, change those tabs and the
 * role's home page, and add new roles. Each action either goes through `hitWebservice`, with the
 * result handled later in `HandelNetworkCallback`, or goes straight to `DatabaseHelper`, depending
 * on whether the session's offline choice is "N". Both paths leave their results in the same
 * static fields and then switch or refresh the same fragments in `fragment_container`. The calls
 * must follow an order: roles are loaded into `ROLES_ALL` before `selectedRole` indexes into it,
 * and `selectedRole` fills `ACCESS_TABS` and `SELECTED_ROLEID` before `updateTabStatus` sends
 * them.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.AllRoleFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.AllTabStatusFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.NewRoleDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AddNewRole.RequestAddNewRole;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AddNewRole.ResponseAddNewRole;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.AllRolesResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.GetAllRoles;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.RequestAccessTabs;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.ResponseAccessTabs;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateRoleTab.UpdateRoleTabs;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;

public class Roles extends AppCompatActivity implements AllRoleFragment.OnFragmentInteractionListener,AllTabStatusFragment.AllTabStatusFragmentInteractionListener,NewRoleDialogFragment.AddRoleDialogFragmentListener {

    /**
     * Set when a request begins and dismissed in both the success and the error callback, so one
     * progress dialog spans each web request.
     */
    private ProgressDialog dialog = null;
    /**
     * `selectedRole` sets these, and `updateTabStatus` plus the update-success path read them.
     * Because they are static, they keep their values across instances of this activity.
     */
    public static  String SELECTED_ROLEID,ROLE_NAME,HOME_PAGE_URL;
    /**
     * Position of the chosen role in `ROLES_ALL`. The update path uses it to write the new home
     * page back into that record.
     */
    public static int SELECTED_ROLE_INDEX;
    /**
     * Backs the role list. It is replaced whole when roles are loaded and appended to when a role
     * is added, so list positions match indexes here.
     */
    public static ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Record> ROLES_ALL;
    DatabaseHelper databaseHelper;
    /**
     * Access tabs of the currently selected role. The whole list goes into the update request
     * together with the chosen home page.
     */
    public static ArrayList<Record> ACCESS_TABS;
    UserSessions sessions;
    FrameLayout frameLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roles);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        frameLayout = (FrameLayout) findViewById(R.id.fragment_container);
        databaseHelper = new DatabaseHelper(this);
        // Called on every creation, before any role lookup against the local database.
        databaseHelper.insertintoTabs();
        sessions = new UserSessions(getApplicationContext());
        Info info = new Info(sessions.getUserShopId());
        // A super-user value of 1 marks the request as coming from an owner ("Y"). Any other value
        // sends "N".
        if(sessions.getIsSuperUser() == 1)
        {
            info.setOwner("Y");
        }else
        {
            info.setOwner("N");
        }
        GetAllRoles getAllRoles = new GetAllRoles(info);
        // "N" means online, so the request goes through the web service. Any other value reads the
        // roles from the local database instead.
        if(sessions.getAppChoiceOffline().equals("N")) {
            // 35: fetch all roles
            hitWebservice(Constants.TASK_CODE_GETALL_ROLES, getAllRoles);
        }else
        {
            AllRolesResponse allRolesResponse = databaseHelper.getAllRoles();
            ROLES_ALL = allRolesResponse.getRecords();

            frameLayout.setVisibility(View.VISIBLE);

            // On recreation the fragment manager restores the existing fragment, so a new list
            // fragment is added only on a first start.
            if (savedInstanceState == null) {
                AllRoleFragment allRoleFragment = new AllRoleFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,allRoleFragment).commit();
            }
        }
    }
    /**
     * Every case fetches a `Service` for the task code with a fresh callback and passes the
     * request objects through. A task code not listed here sends nothing. Results arrive
     * asynchronously in `HandelNetworkCallback`.
     */
    private void hitWebservice(int taskCode, Object...params) {
        switch (taskCode) {
            case Constants.TASK_CODE_GETACCESS_TABS:
                Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
                service.hitWebService(params);
                break;
            case Constants.TASK_CODE_GETALL_ROLES:
                Service serviceRole = ApiManager.getService(taskCode, new HandelNetworkCallback());
                serviceRole.hitWebService(params);
                break;
            case Constants.TASK_CODE_UPDATE_ROLE_TABS:
                Service serviceUpdate = ApiManager.getService(taskCode, new HandelNetworkCallback());
                serviceUpdate.hitWebService(params);
                break;
            case Constants.TASK_CODE_ADD_NEW_ROLE:
                Service serviceRoleAdd = ApiManager.getService(taskCode, new HandelNetworkCallback());
                serviceRoleAdd.hitWebService(params);
                break;
        }
    }

    @Override
    public void selectedRole(String ID,String roleName,int position) {
        ROLE_NAME = roleName;
        SELECTED_ROLEID = ID;
        SELECTED_ROLE_INDEX = position;
        HOME_PAGE_URL = ROLES_ALL.get(position).getFirstPage();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Info(ID);
        RequestAccessTabs requestAccessTabs = new RequestAccessTabs(info);
        if(sessions.getAppChoiceOffline().equals("N")) {
            // 36: fetch the access tabs of the role
            hitWebservice(Constants.TASK_CODE_GETACCESS_TABS, requestAccessTabs);
        }else
        {
            // Offline, the tabs come from the local database keyed by role id, and the tab screen
            // opens at once.
            ResponseAccessTabs responseAccessTabs = databaseHelper.getTabsbyRole(ID);
            ACCESS_TABS = responseAccessTabs.getRecords();
            for(int i=0;i<ACCESS_TABS.size();i++)
            {
                System.out.println("ACCESS_I"+ACCESS_TABS.get(i).getAccessTabId());
                System.out.println("ACCESS_U"+ACCESS_TABS.get(i).getUrl());
                System.out.println("ACCESS_N"+ACCESS_TABS.get(i).getAccessTabName());
                System.out.println("ACCESS_F"+ACCESS_TABS.get(i).getFlag());
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            AllTabStatusFragment tabStatusFragment = new AllTabStatusFragment();
            transaction.replace(R.id.fragment_container, tabStatusFragment);
            // Putting the tab screen on the back stack lets a later `popBackStack`, from an update
            // or from the Up button, return to the role list.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public void updateTabStatus(String homePage) {
        HOME_PAGE_URL = homePage;
        com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateRoleTab.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateRoleTab.Info(sessions.getUserShopId(),SELECTED_ROLEID,ACCESS_TABS,homePage);
        UpdateRoleTabs updateRoleTabs = new UpdateRoleTabs(info);
        if(sessions.getAppChoiceOffline().equals("N")) {
            // 37: update the role's tabs
            hitWebservice(Constants.TASK_CODE_UPDATE_ROLE_TABS, updateRoleTabs);
        }else
        {
            // A false result from the local update leaves the tab screen open and only shows an
            // error message.
            boolean done = databaseHelper.updateRoleTab(updateRoleTabs);
            if(done)
            {
                Fragment tasksFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (tasksFragment != null && tasksFragment instanceof AllTabStatusFragment) {
                    getSupportFragmentManager().popBackStack();
                }
                // Keeps the in-memory role record in step with the saved home page, so the list
                // shows the new value without reloading.
                ROLES_ALL.get(SELECTED_ROLE_INDEX).setFirstPage(HOME_PAGE_URL);
                Fragment fragmentDataChange = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (fragmentDataChange != null && fragmentDataChange instanceof AllRoleFragment) {
                    AllRoleFragment allRoleFragment = (AllRoleFragment)fragmentDataChange;
                    allRoleFragment.dataSetChanged();
                }
                showSnackbar("Updated Successfully");
            }else
            {
                showSnackbar("Update Error");
            }

        }

    }

    @Override
    public void addRole(String name, String description) {

        com.zalbenex.barcode.barcodeshopkeeperapp.model.AddNewRole.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.AddNewRole.Info(name,sessions.getUserShopId(),description);
        RequestAddNewRole addNewRole = new RequestAddNewRole(info);
        if(sessions.getAppChoiceOffline().equals("N")) {
            // 38: add a new role
            hitWebservice(Constants.TASK_CODE_ADD_NEW_ROLE, addNewRole);
        }else
        {
            ResponseAddNewRole addNewRol = databaseHelper.insertRole(name,description);
            com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Record role = new com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Record(addNewRol.getRoleId(),sessions.getUserShopId(),addNewRol.getRoleName());
            // Appending puts the new role at index `ROLES_ALL.size()-1`, which is its position in
            // a refreshed list.
            ROLES_ALL.add(role);
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (fragment != null && fragment instanceof AllRoleFragment) {
                AllRoleFragment allRoleFragment = (AllRoleFragment)fragment;
                allRoleFragment.dataSetChanged();
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.roles_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up from the tab screen pops back to the role list rather than closing the activity. From
        // anywhere else, Up finishes the activity. `createRole` opens the new-role dialog, whose
        // result arrives in `addRole`.
        switch (item.getItemId()) {
            case android.R.id.home:
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (fragment != null && fragment instanceof AllTabStatusFragment) {
                    getSupportFragmentManager().popBackStack();
                    return false;
                }
                finish();
                break;
            case R.id.createRole:
                FragmentManager fm = getSupportFragmentManager();
                NewRoleDialogFragment.getInstance().show(fm,"fragment_add_role");
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Anchored to the content root, so it works whichever fragment is showing.
     */
    private void showSnackbar(String text) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
        snackbar.show();

    }

    /**
     * Each request gets its own instance, while the progress dialog lives in the activity's shared
     * `dialog` field. The task code passed back chooses how a result or error is applied.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            dialog = Util.showDialog(Roles.this);
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            // The progress dialog is closed before any branch runs, so it goes away whatever the
            // task code.
            dialog.dismiss();
            Util.dismissDialog(dialog);
            switch (taskCode) {
                case Constants.TASK_CODE_GETACCESS_TABS:
                    // Each cast relies on the service for that task code returning the matching
                    // response type.
                    ResponseAccessTabs responseAccessTabs = (ResponseAccessTabs) masterResponse;
                    ACCESS_TABS = responseAccessTabs.getRecords();
                    for(int i=0;i<ACCESS_TABS.size();i++)
                    {
                        System.out.println("ACCESS_I"+ACCESS_TABS.get(i).getAccessTabId());
                        System.out.println("ACCESS_U"+ACCESS_TABS.get(i).getUrl());
                        System.out.println("ACCESS_N"+ACCESS_TABS.get(i).getAccessTabName());
                        System.out.println("ACCESS_F"+ACCESS_TABS.get(i).getFlag());
                    }
                    // Replaces the role list with the tab screen and keeps the list on the back
                    // stack, as the offline path in `selectedRole` also does.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    AllTabStatusFragment tabStatusFragment = new AllTabStatusFragment();
                    transaction.replace(R.id.fragment_container, tabStatusFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                case Constants.TASK_CODE_GETALL_ROLES:
                    AllRolesResponse allRolesResponse = (AllRolesResponse) masterResponse;
                    // The server list replaces any earlier one, so later positions refer to this
                    // list.
                    ROLES_ALL = allRolesResponse.getRecords();

                    // The container is made visible once the role list is known.
                    frameLayout.setVisibility(View.VISIBLE);

                    AllRoleFragment allRoleFragment = new AllRoleFragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,allRoleFragment).commit();

                    break;
                case Constants.TASK_CODE_UPDATE_ROLE_TABS:
                    Fragment fragmentTabs = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (fragmentTabs != null && fragmentTabs instanceof AllTabStatusFragment) {
                        getSupportFragmentManager().popBackStack();
                    }
                    // Uses the index and home page recorded by `selectedRole` and
                    // `updateTabStatus` before the request was sent.
                    ROLES_ALL.get(SELECTED_ROLE_INDEX).setFirstPage(HOME_PAGE_URL);
                    Fragment fragmentDataChange = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (fragmentDataChange != null && fragmentDataChange instanceof AllRoleFragment) {
                        AllRoleFragment allRole = (AllRoleFragment)fragmentDataChange;
                        allRole.dataSetChanged();
                    }
                    showSnackbar("Updated Successfully");
                    break;
                case Constants.TASK_CODE_ADD_NEW_ROLE:

                    ResponseAddNewRole addNewRole = (ResponseAddNewRole) masterResponse;
                    // The new record combines the returned id and name with the session's shop id.
                    // It is appended, so its position is the list's old size.
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Record role = new com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Record(addNewRole.getRoleId(),sessions.getUserShopId(),addNewRole.getRoleName());
                    ROLES_ALL.add(role);
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (fragment != null && fragment instanceof AllRoleFragment) {
                        AllRoleFragment allRoleFr = (AllRoleFragment)fragment;
                        allRoleFr.dataSetChanged();
                    }
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            int statusCode = 0;
            dialog.dismiss();
            Util.dismissDialog(dialog);
            try {
                statusCode = volleyError.networkResponse.statusCode;
            } catch (Exception e) {
            }
            NetworkResponse response = volleyError.networkResponse;
            if (volleyError instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof AuthFailureError) {
                Log.v("Response", "" + statusCode);
                if (statusCode == 401) {
                    //Handle 401
                    showSnackbar("Error");

                }
            } else if (volleyError instanceof ServerError) {
                // A 401 from the server only shows a generic error message.
                if (statusCode == 401) {
                    showSnackbar("Error");
                }if(statusCode == 400 && taskCode == Constants.TASK_CODE_GETALL_ROLES)
                {
                    // A 400 on the roles fetch is treated as "no roles yet". An empty list is set
                    // so later adds can append to it, and the list screen is still shown.
                    ROLES_ALL = new ArrayList<>();
                    frameLayout.setVisibility(View.VISIBLE);
                    AllRoleFragment allRoleFragment = new AllRoleFragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,allRoleFragment).commit();

                    showSnackbar("No Role define yet");
                }
            } else if (volleyError instanceof ParseError) {
                // A parse error shows both a short toast and a snackbar.
                Toast.makeText(Roles.this,"Parse",Toast.LENGTH_SHORT).show();
                showSnackbar("There was a technical error. Please try again");
            } else if (volleyError instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }

        }
    }
    /**
     * Shows a short toast near the top centre, using the application context.
     */
    public void makePositionToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(),
                msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
}
