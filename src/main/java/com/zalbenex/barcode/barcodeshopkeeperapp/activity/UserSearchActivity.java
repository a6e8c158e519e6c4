/*
 * Lets the user look up a customer by mobile number or by name and then open that customer's
 * purchase report. A spinner picks the mode, and every change of the search text of three or more
 * characters starts a lookup. When the offline-choice flag is "N", the lookup is a web request
 * whose task code matches the mode, and HandelNetworkCallback puts the returned users into the
 * adapter. Otherwise the local DatabaseHelper is searched with the text alone. Tapping a result
 * starts UserReport with that user's mobile and name, and closes this screen.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.UserSearchAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.CustomerSearchResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.SearchUser;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.User;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;

public class UserSearchActivity extends AppCompatActivity implements UserSearchAdapter.UserSearchClickListener {


    private Toolbar toolbar;
    Spinner searchBySpinner ;

    /**
     * Holds "Mobile" or "Name" and is set only by the spinner listener; it must be set before any
     * query of three or more characters, because onQueryTextChange compares it directly.
     */
    String searchType;
    UserSearchAdapter userSearchAdapter ;
    UserSessions userSessions ;

    SearchView searchCustomer ;
    RecyclerView searchUserRecyclerView ;
    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_search);
        databaseHelper=new DatabaseHelper(this);
        //setting toolbar
        toolbar = (findViewById(R.id.usersearchtoolbar));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userSessions = new UserSessions(UserSearchActivity.this);
        setRequestedOrientation(userSessions.getScreenOriantation());


        searchUserRecyclerView = findViewById(R.id.creditorssearchuserrecyclerview);
        searchCustomer = findViewById(R.id.search_customernamemobile);
        searchBySpinner = findViewById(R.id.usersearchbynamemobile);

        ArrayList<String> searchByList=new ArrayList<>();
        // The order of these entries fixes the spinner positions: 0 is mobile and 1 is name.
        // Reordering them means changing the switch in onItemSelected too.
        searchByList.add("Search By Mobile");
        searchByList.add("Search By Name");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(UserSearchActivity.this,android.R.layout.simple_spinner_item,searchByList);
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        searchBySpinner.setAdapter(dataAdapter);
        // Starts with null data; rows appear only once setUsersData is called from a search
        // result.
        userSearchAdapter = new UserSearchAdapter(UserSearchActivity.this, this,null);
        RecyclerView.LayoutManager userLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        searchUserRecyclerView.setLayoutManager(userLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(UserSearchActivity.this, DividerItemDecoration.VERTICAL);
        searchUserRecyclerView.addItemDecoration(dividerItemDecoration);
        searchUserRecyclerView.setHasFixedSize(true);
        searchUserRecyclerView.setAdapter(userSearchAdapter);

        searchBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                switch (i) {
                    case 0:
                        searchType = "Mobile";
                        break;

                    case 1:
                        searchType = "Name";
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        //searching details according to name and mobile number
        searchCustomer.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Searching starts at three characters: "98" does nothing, while "987" searches.
                // Each further keystroke sends another lookup.
                if(newText.length() >= 3) {

                    if (searchType.equalsIgnoreCase("Mobile")) {
                        // The flag value "N" selects the server; any other value falls back to the
                        // local database.
                        if(userSessions.getAppChoiceOffline().equals("N"))
                            getCustomerSuggestion(newText);
                        else
                            searchCustomer(newText);
                    }
                    else if (searchType.equalsIgnoreCase("Name")) {

                        if(userSessions.getAppChoiceOffline().equals("N"))
                            getCustomerSuggestion_name(newText);
                        else
                            searchCustomer(newText);
                    }
                    // Returning false after a search lets the SearchView carry out its default
                    // handling too; shorter text returns true, marking the change as handled.
                    return false;
                }
                else  if(newText.isEmpty()){
                    // Clearing the box removes focus but keeps the previous results in the list.
                    searchCustomer.clearFocus();
                }
                return true;
            }
        });
    }

    public void hitWebService(int taskCode, Object... objects) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        // Passes the whole varargs array to the service, whereas UserReport's helper passes only
        // the first element.
        service.hitWebService(objects);
    }

    @Override
    public void onUserSuggetionClick(User model) {

        Intent intent =new Intent(this,UserReport.class);
        // These extras are the keys UserReport reads for its header and its history lookup.
        intent.putExtra("mobile",model.getMobile());
        intent.putExtra("name",model.getName());
        startActivity(intent);
        // Finishing removes the search screen from the back stack, so leaving the report skips
        // back past it.
        finish();
    }

    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {

            CustomerSearchResponse customerSearchResponse;

            switch (taskCode) {

                // Each result replaces the adapter's data rather than appending, so the list
                // always shows the latest answer, as long as responses arrive in order.
                case Constants.TASK_CODE_CUSTOMER_SEARCH:
                    customerSearchResponse = (CustomerSearchResponse) response;
                    Log.v("AppFlow",""+customerSearchResponse.getUsers().size());
                    userSearchAdapter.setUsersData(customerSearchResponse.getUsers());
                    break;

                // Name results are handled exactly like mobile results; only the request that
                // produced them differs.
                case Constants.TASK_CODE_CUSTOMER_SEARCH_NAME:
                    customerSearchResponse = (CustomerSearchResponse) response;
                    Log.v("AppFlow",""+customerSearchResponse.getUsers().size());
                    userSearchAdapter.setUsersData(customerSearchResponse.getUsers());
                    break;

            }
        }

        /**
         * Failures are not reported, so a failed search leaves the previous results on screen.
         */
        @Override
        public void onErrorService(VolleyError error, int taskCode) {
        }
    }

    private void getCustomerSuggestion(String mobile)
    {
        // The mobile fragment and the session's shop id are wrapped in SearchUser and sent under
        // the mobile-search task code.
        Info info=new Info();
        info.setUserMobile(mobile);
        info.setShopId(userSessions.getUserShopId());
        hitWebService(Constants.TASK_CODE_CUSTOMER_SEARCH, new SearchUser(info));

    }
    private void getCustomerSuggestion_name(String name)
    {
        // Same as the mobile search, but the fragment fills the user-name field and the
        // name-search task code is used.
        Info info=new Info();
        info.setUserName(name);
        info.setShopId(userSessions.getUserShopId());
        hitWebService(Constants.TASK_CODE_CUSTOMER_SEARCH_NAME, new SearchUser(info));
    }

    public void makePositionToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
    public void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item ) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen; the item still goes on to the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void searchCustomer(String query) {

        // Repeats the three-character minimum for the local path. The lookup takes only the text,
        // so the spinner's mode has no effect offline.
        if(query.length()>2) {
            CustomerSearchResponse customerSearchResponse = databaseHelper.searchCustomer(query);
            Log.v("AppFlow",""+customerSearchResponse.getUsers().size());
            userSearchAdapter.setUsersData(customerSearchResponse.getUsers());
        }

    }
}
