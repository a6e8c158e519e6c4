/*
 * Runs the staff-management screen: it loads the shop's staff and role lists, shows them in a list
 * fragment, and opens an edit fragment to create, update or delete a staff member. Loading and
 * creating go either to the server or to the local database, depending on the session's offline
 * choice; update and delete always go through the server. Each request passes through
 * hitWebservice, and HandelNetworkCallback applies the result to the shared static lists and
 * refreshes the list fragment. The fields valueTobeUpdate, indexTobeUpdate and toBeupdateStaff
 * carry the pending row from the request to its success handler.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.AllStaffAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.StaffListFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.StaffUpdateFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteStaff.DeleteMyStaff;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.NewStaffCreation.InsertedResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.NewStaffCreation.NewStaff;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffDetailPkg.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffDetailPkg.StaffDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.EmpRecord;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.GetAllStaff;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.Role;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.Staff;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;

public class CreateStaffLogin extends AppCompatActivity implements AllStaffAdapter.fragmentListListener, StaffUpdateFragment.staffUpdateListener {
    /**
     * Static, so the lists outlive this activity instance and other classes can reach them without
     * a reference to it; they are replaced on each load and edited in place after create, update
     * and delete.
     */
    public static ArrayList<Staff> staffArrayList = null;
    public static ArrayList<Role> roleArrayList = null;
    /**
     * onStaffUpdate only checks for NEW_STAFF_TOKEN; any other flag, UPDATE_TOKEN included, takes
     * the update path.
     */
    public static int UPDATE_TOKEN = 1, NEW_STAFF_TOKEN = 2;
    TextInputEditText confirmPasswordText, mobileText, passwordText, staffNameText;
    FrameLayout container;
    Button submitButton;
    MaterialButton createStaffButton;
    String staffName = null, mobile = null, password = null, confirmPassword = null, shopId;
    UserSessions sessions;

    private ProgressDialog dialog = null;
    StaffListFragment staffListFragment;
    DatabaseHelper databaseHelper;
    /**
     * Holds the Info from the last create or update request, which the success handler copies into
     * the list row. Only one such request should be pending at a time, because a second one
     * overwrites this before the first reply arrives.
     */
    Info valueTobeUpdate = null;
    /**
     * Set by onEmpClick and used by the update and delete success handlers as the list position to
     * replace or remove.
     */
    int indexTobeUpdate;

    Staff toBeupdateStaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_staff_login);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();

        // Enable the Up button
        ab.setDisplayHomeAsUpEnabled(true);
        databaseHelper = new DatabaseHelper(CreateStaffLogin.this);

        UserSessions obj = new UserSessions(getApplicationContext());
        // The orientation stored in the session is applied before any views are looked up.
        this.setRequestedOrientation(obj.getScreenOriantation());
        shopId = obj.getUserShopId();
        sessions = new UserSessions(getApplicationContext());
        container = findViewById(R.id.fragmentContainer);
        staffNameText = findViewById(R.id.staffName);
        mobileText = findViewById(R.id.mobile);
        passwordText = findViewById(R.id.password);
        confirmPasswordText = findViewById(R.id.confirm);
        submitButton = findViewById(R.id.submitButton);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in a fixed order: mobile, name, password, confirm. Only the
                // first empty one gets an error. For example, with a mobile filled in and an empty
                // name, only the name field is flagged and neither password field is checked.
                if (mobileText.getText() != null && !mobileText.getText().toString().equals("")) {
                    if (staffNameText.getText() != null && !staffNameText.getText().toString().equals("")) {
                        if (passwordText.getText() != null && !passwordText.getText().toString().equals("")) {
                            if (confirmPasswordText.getText() != null && !confirmPasswordText.getText().toString().equals("")) {
                                mobile = mobileText.getText().toString();
                                staffName = staffNameText.getText().toString();
                                password = passwordText.getText().toString();
                                confirmPassword = confirmPasswordText.getText().toString();
                                // The comparison is exact and case-sensitive, so "Abc" and "abc"
                                // do not match.
                                if (password.equals(confirmPassword)) {

                                    StaffDetail detail = new StaffDetail();
                                    Info info = new Info();
                                    info.setActive("Y");
                                    info.setMobile(mobile);
                                    info.setNmae(staffName);
                                    info.setPassword(password);
                                    info.setShopId(shopId);
                                    detail.setInfo(info);
                                    // Stored so that the create success handler can build the new
                                    // list row from these values and the id the server returns.
                                    valueTobeUpdate = info;
                                    Log.v("runningcreate", "true");

                                    hitWebservice(Constants.TASK_CODE_CREATE_STAFF, detail);
                                } else
                                    confirmPasswordText.setError("password and confirm password should be same");
                            } else confirmPasswordText.setError(" Confirm Password");
                        } else passwordText.setError("Password should Not Empty");
                    } else staffNameText.setError("Staff Name Not Empty");
                } else mobileText.setError("Mobile Not Empty");
            }
        });

        // Fully qualified because a different Info class, from StaffDetailPkg, is imported under
        // the short name.
        com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.Info info1 = new com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.Info(obj.getUserShopId());
        GetAllStaff staff = new GetAllStaff(info1);

        // Only a super-user flag of exactly 1 marks the request as coming from the owner; any
        // other value sends "N".
        if (sessions.getIsSuperUser() == 1) {
            info1.setOwner("Y");
        } else {
            info1.setOwner("N");
        }
        info1.setShopId(sessions.getUserShopId());
        // Load the staff list from the server, or from the local database when offline
        if (sessions.getAppChoiceOffline().equals("N")) {
            hitWebservice(Constants.TASK_CODE_GET_ALL_STAFF, staff);
        } else {
            EmpRecord record = databaseHelper.getAllStaff(staff);
            // When the record has no roles, both static lists keep whatever they held before,
            // which may be null or left over from an earlier load. The list fragment is added
            // either way.
            if (record.getRoles() != null) {
                roleArrayList = (ArrayList<Role>) record.getRoles().getRecords();
                staffArrayList = (ArrayList<Staff>) record.getAllStaff().getRecords();
            }
            staffListFragment = StaffListFragment.getStaffListFragment(CreateStaffLogin.this);
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, staffListFragment).commit();
        }

    }

    /**
     * All four task codes get the same handling: a service for that task with a fresh callback,
     * given the varargs array as is. An unknown task code does nothing. The reply comes back
     * through HandelNetworkCallback, keyed by the same task code.
     */
    private void hitWebservice(int task, Object... object) {
        switch (task) {
            case Constants.TASK_CODE_GET_ALL_STAFF: {
                Service s = ApiManager.getService(task, new HandelNetworkCallback());
                s.hitWebService(object);
                break;
            }
            case Constants.TASK_CODE_CREATE_STAFF: {
                Service s = ApiManager.getService(task, new HandelNetworkCallback());
                s.hitWebService(object);
                break;
            }
            case Constants.TASK_CODE_UPDATE_STAFF: {
                Service s = ApiManager.getService(task, new HandelNetworkCallback());
                s.hitWebService(object);
                break;
            }
            case Constants.TASK_CODE_DELETE_STAFF: {
                Service s = ApiManager.getService(task, new HandelNetworkCallback());
                s.hitWebService(object);
                break;
            }
        }
    }

    @Override
    public void onEmpClick(int position) {
        // The position and the Staff reference are both kept so that a later update or delete
        // reply can find the same row.
        indexTobeUpdate = position;
        Staff staff = staffArrayList.get(position);
        toBeupdateStaff = staff;
        StaffUpdateFragment staffUpdateFragment = StaffUpdateFragment.getStaffUpdateFragment(staff);
        StaffUpdateFragment.setListener(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, staffUpdateFragment);
        // Added to the back stack so that Back, or the Up handling in onOptionsItemSelected, pops
        // the edit form and shows the list again.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onStaffUpdate(Info info, int flag) {
        // A new staff entry is copied into the NewStaffCreation request type, with admin flag 0
        // and the role id from the form.
        if (flag == NEW_STAFF_TOKEN) {
            info.setShopId(shopId);
            valueTobeUpdate = info;
            NewStaff detail = new NewStaff();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.NewStaffCreation.Info info1 = new com.zalbenex.barcode.barcodeshopkeeperapp.model.NewStaffCreation.Info();
            info1.setActive("Y");
            info1.setMobile(info.getMobile());
            info1.setNmae(info.getNmae());
            info1.setPassword(info.getPassword());
            info1.setShopId(shopId);
            info1.setAdminFlag(0);
            info1.setRole(info.getRoleId());
            detail.setInfo(info1);
            if (sessions.getAppChoiceOffline().equals("N")) {
                hitWebservice(Constants.TASK_CODE_CREATE_STAFF, detail);
            } else {
                // The offline branch does the same list work as the create success handler, but
                // takes the new id from the local insert and needs no progress dialog.
                InsertedResponse insertedResponse = databaseHelper.insertStaff(detail);
                String staffId = insertedResponse.getResponse();
                Staff singleStaff = new Staff();
                singleStaff.setPassword(valueTobeUpdate.getPassword());
                singleStaff.setName(valueTobeUpdate.getNmae());
                singleStaff.setActive(valueTobeUpdate.getActive());
                singleStaff.setMobile(valueTobeUpdate.getMobile());
                Log.d("stffid", staffId);
                singleStaff.setStafId(staffId);
                // The admin flag and role come from the form's Info, not from the request built
                // above.
                singleStaff.setAdminFlag(valueTobeUpdate.getAdminFlag());
                singleStaff.setRole(valueTobeUpdate.getRoleId());
                if (staffArrayList == null) {
                    staffArrayList = new ArrayList<>();
                    staffArrayList.add(singleStaff);
                } else {
                    staffArrayList.add(singleStaff);
                }
                staffListFragment.dataSetChanged();
                showSnackbar("Staff Created Successfully");
                Fragment updatefragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                // The edit form is popped only if it is the fragment currently in the container.
                if (updatefragment != null && updatefragment instanceof StaffUpdateFragment) {
                    getSupportFragmentManager().popBackStack();
                }

            }
        } else {
            // Updates send the form's Info directly, after stamping the shop id. No offline branch
            // exists here, so an update always makes a network request.
            info.setShopId(shopId);
            valueTobeUpdate = info;
            StaffDetail detail = new StaffDetail();
            detail.setInfo(info);
            hitWebservice(Constants.TASK_CODE_UPDATE_STAFF, detail);
        }
    }


    @Override
    public void deleteStaff(String staffId, String mobile) {
        // "D" is sent as the status value for the delete. The row removed from the list on success
        // is the one at indexTobeUpdate, so it must match the staff id passed here.
        com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteStaff.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteStaff.Info(staffId, "D", mobile, sessions.getUserShopId());

        DeleteMyStaff deleteMyStaff = new DeleteMyStaff(info);
        hitWebservice(Constants.TASK_CODE_DELETE_STAFF, deleteMyStaff);
    }

    /**
     * One instance is made per request. The handlers below dismiss the dialog field, so they rely
     * on onBeginService having set it first.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int task) {
            dialog = Util.showDialog(CreateStaffLogin.this);
        }

        @Override
        public void onSuccessService(MasterResponse response, int task) {
            dialog.dismiss();
            Util.dismissDialog(dialog);
            switch (task) {
                case Constants.TASK_CODE_GET_ALL_STAFF: {
                    EmpRecord empRecord = (EmpRecord) response;
                    if (empRecord.getRoles() != null) {
                        // The casts assume the returned record lists are ArrayLists; they are
                        // later changed in place by add, set and remove.
                        roleArrayList = (ArrayList<Role>) empRecord.getRoles().getRecords();
                        staffArrayList = (ArrayList<Staff>) empRecord.getAllStaff().getRecords();
                        // The log runs only when both lists have at least one entry, so get(0)
                        // cannot go out of range.
                        if (!roleArrayList.isEmpty() && !staffArrayList.isEmpty()) {
                            Log.v("staffrole", roleArrayList.get(0).getRoleName() + "// " + staffArrayList.get(0).getRole_name());
                        }
                    }
                    // Uses add rather than replace, so each successful load puts a new list
                    // fragment into the container.
                    staffListFragment = StaffListFragment.getStaffListFragment(CreateStaffLogin.this);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.fragmentContainer, staffListFragment)
                            .commit();
                    break;
                }
                case Constants.TASK_CODE_CREATE_STAFF: {
                    InsertedResponse insertedResponse = (InsertedResponse) response;
                    String staffId = insertedResponse.getResponse();
                    // The new row is built locally from the sent values plus the returned id, so
                    // no reload is needed. The role name is not set on it.
                    Staff singleStaff = new Staff();
                    singleStaff.setPassword(valueTobeUpdate.getPassword());
                    singleStaff.setName(valueTobeUpdate.getNmae());
                    singleStaff.setActive(valueTobeUpdate.getActive());
                    singleStaff.setMobile(valueTobeUpdate.getMobile());
                    Log.d("stffid", staffId);
                    singleStaff.setStafId(staffId);
                    singleStaff.setAdminFlag(valueTobeUpdate.getAdminFlag());
                    singleStaff.setRole(valueTobeUpdate.getRoleId());
                    if (staffArrayList == null) {
                        staffArrayList = new ArrayList<>();
                        staffArrayList.add(singleStaff);
                    } else {
                        staffArrayList.add(singleStaff);
                    }
                    staffListFragment.dataSetChanged();
                    showSnackbar("Staff Created Successfully");
                    Fragment updatefragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                    // Creating through the activity's own submit button shows no edit fragment, so
                    // nothing is popped in that case.
                    if (updatefragment != null && updatefragment instanceof StaffUpdateFragment) {
                        getSupportFragmentManager().popBackStack();
                    }
                    break;
                }
                case Constants.TASK_CODE_DELETE_STAFF: {
                    showSnackbar("Deleted");
                    // Removes by index, not by id, so later rows shift down one position.
                    staffArrayList.remove(indexTobeUpdate);
                    staffListFragment.dataSetChanged();
                    Fragment updatefragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                    if (updatefragment != null && updatefragment instanceof StaffUpdateFragment) {
                        getSupportFragmentManager().popBackStack();
                    }
                    break;
                }
                case Constants.TASK_CODE_UPDATE_STAFF: {
                    showSnackbar("Employee Data Updated");
                    // The stored Staff object is changed in place. Mobile is not copied, so the
                    // row keeps its old number.
                    toBeupdateStaff.setActive(valueTobeUpdate.getActive());
                    toBeupdateStaff.setName(valueTobeUpdate.getNmae());
                    toBeupdateStaff.setPassword(valueTobeUpdate.getPassword());
                    toBeupdateStaff.setRole(valueTobeUpdate.getRoleId());
                    toBeupdateStaff.setRole_name(valueTobeUpdate.getRoleName());
                    staffArrayList.set(indexTobeUpdate, toBeupdateStaff);
                    Fragment updatefragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                    if (updatefragment != null && updatefragment instanceof StaffUpdateFragment) {
                        getSupportFragmentManager().popBackStack();
                        // The list refresh happens only inside this branch, when the edit form was
                        // on top and is popped.
                        staffListFragment.dataSetChanged();
                    }
                    break;
                }
            }
        }

        @Override
        public void onErrorService(VolleyError error, int task) {
            dialog.dismiss();
            Util.dismissDialog(dialog);
            // Stays 0 when the error carries no network response, because reading statusCode then
            // throws and the exception is swallowed.
            int responseStatusCode = 0;
            try {
                responseStatusCode = error.networkResponse.statusCode;

            } catch (Exception ex) {
            }

            NetworkResponse errorRes = error.networkResponse;
            if (error instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof AuthFailureError) {
                Log.v("Response", responseStatusCode + "");
                // Only a 401 on a create request produces a message. For example, a 401 on update,
                // or a 500 on create, shows nothing.
                if (responseStatusCode == 401 && task == Constants.TASK_CODE_CREATE_STAFF) {
                    showSnackbar("Staff already exist on this number");
                }


            } else if (error instanceof ServerError) {
                if (responseStatusCode == 401 && task == Constants.TASK_CODE_CREATE_STAFF) {
                    showSnackbar("Staff already exist on this number");
                }

            } else if (error instanceof ParseError) {
                showSnackbar("There was a technical error. Please try again");
            } else if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {

                showSnackbar("There was a technical error. Please try again");
            }
        }
    }

    private void showSnackbar(String message) {
        // Anchored to the activity's root content view, so it appears whatever fragment is in the
        // container.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.create_staff_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up pops the edit form when it is showing and returns false without calling
                // super. Otherwise it finishes the activity and falls through to super.
                Fragment updatefragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                if (updatefragment != null && updatefragment instanceof StaffUpdateFragment) {
                    getSupportFragmentManager().popBackStack();
                    return false;
                } else {
                    finish();
                }
                break;
            case R.id.createStaff: {
                // Built with no staff argument, so it opens as a blank form for a new entry rather
                // than for an existing row.
                StaffUpdateFragment staffUpdateFragment = new StaffUpdateFragment();
                StaffUpdateFragment.setListener(this);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragmentContainer, staffUpdateFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
            break;

        }


        return super.onOptionsItemSelected(item);
    }

    public void reset() {

        // Clears the four submit-form inputs to empty strings.
        mobileText.setText("");
        passwordText.setText("");
        confirmPasswordText.setText("");
        staffNameText.setText("");
    }

    public void makePositionToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        // Shows at the top centre with no offset, using the application context and the short
        // duration.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
}
