/*
 * Shows the shop's categories in a list fetched from a web service, lets the shopkeeper switch
 * home delivery on or off for each category, and builds an email request for a new category.
 * onCreate reads the session and sends a fetch request with the shop id. The callback's success
 * path stores the returned records in categoryList and binds them to the adapter; onItemClick
 * later indexes that list by row position to send an update request. Every request goes through
 * hitWebservices, whose callback shows a progress dialog when a request begins and dismisses it on
 * success or error, sharing it through the dialog field. The new-category dialog never touches the
 * network and hands its input to an email intent.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.CategoryAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.updateCategoryHomeDeliveryStatus.UpdateCategoryStatus;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;

/**
 * Passed as the adapter's click listener in the fetch success path, so taps on a row's switch
 * arrive in onItemClick.
 */
public class CategoriesActivity extends AppCompatActivity implements CategoryAdapter.CategoryClickListener {

    RecyclerView categoriesRecyclerView;
    UserSessions sessions;
    TextView createNewCategory;
    private CategoryAdapter adapter;
    /**
     * Null until a fetch succeeds, then replaced by the records of the response; onItemClick reads
     * it by row position.
     */
    private ArrayList<Record> categoryList;
    /**
     * Progress dialog set by onBeginService and dismissed by either outcome callback; it stays
     * null until a request begins, or if showing the dialog throws.
     */
    private Dialog dialog = null;
    /**
     * Filled by the new-category dialog: name and description on submit, delivery status as "Yes"
     * or "No" from the switch listener; cancel resets all three to empty strings.
     */
    String newCategoryName;
    String newCategoryDescription;
    String newHomeDeliveryStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);

        Toolbar toolbar = (Toolbar)  findViewById(R.id.toolbar_category);
        setSupportActionBar(toolbar);
        // Enables the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sessions = new UserSessions(getApplicationContext());
        // Orientation comes from the stored session before the list views are looked up.
        setRequestedOrientation(sessions.getScreenOriantation());

        categoriesRecyclerView = (RecyclerView) findViewById(R.id.categoriesRecyclerView);
        createNewCategory = (TextView) findViewById(R.id.createNewCategory);
        createNewCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogBoxNewCategoryRequest();
            }
        });
        // The fetch body holds only the session's shop id; rows appear only once the callback's
        // success path sets the adapter.
        Info info = new Info();
        info.setShopId(sessions.getUserShopId());
        Log.v("ShopId=",sessions.getUserShopId());
        hitWebservices(Constants.TASK_CODE_FETCH_CATEGORY, info);
    }

    /**
     * Builds a dialog that can't be closed by back or outside taps. Submit sends the request as a
     * plain-text email intent once name and description are non-empty; cancel clears the fields
     * and closes the dialog.
     */
    private void dialogBoxNewCategoryRequest() {

        final Dialog createCategoryDialog = new Dialog(CategoriesActivity.this);
        createCategoryDialog.setContentView(R.layout.dialog_layout_create_newcategory);
        createCategoryDialog.setTitle("Category Detail");
        final EditText categoryNameEditText = (EditText) createCategoryDialog
                .findViewById(R.id.categoryNameEditText);

        final EditText categoryDescriptionEditText = (EditText) createCategoryDialog
                .findViewById(R.id.categoryDescriptionEditText);

        final SwitchCompat homeDeliveryStatusButton = (SwitchCompat) createCategoryDialog.findViewById(R.id.categoryStatusButton);
        final Button cancelButton = (Button) createCategoryDialog.findViewById(R.id.cancel_button);
        final Button submitButton = (Button) createCategoryDialog.findViewById(R.id.submit_button);

        homeDeliveryStatusButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                  if(b)
                  {
                      newHomeDeliveryStatus="Yes";
                  }else {
                      newHomeDeliveryStatus="No";
                  }
            }
        });

        // Set after the listener is attached so that, if the switch starts unchecked, the listener
        // fires and records "Yes"; setChecked calls no listener when the state does not change.
        homeDeliveryStatusButton.setChecked(true);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newCategoryName = "";
                newCategoryDescription = "";
                newHomeDeliveryStatus = "";
                createCategoryDialog.dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    newCategoryName = categoryNameEditText.getText().toString();
                    newCategoryDescription = categoryDescriptionEditText.getText().toString();
                }catch (Exception ex){ }

                // Only emptiness is checked, so text made of spaces passes, e.g. a name of " " is
                // accepted.
                if(newCategoryName != null && !newCategoryName.isEmpty() && newCategoryDescription != null && !newCategoryDescription.isEmpty())
                {

                      // When the named mail package is installed, the intent is pinned to it with
                      // setPackage and started directly; otherwise a chooser lets the user pick
                      // any app that handles ACTION_SEND.
                      if((isPackageInstalled("com.google.android.gm", getPackageManager())))
                      {
                          Intent intent = new Intent(Intent.ACTION_SEND);
                          intent.setType("text/plain");
                          intent.putExtra(Intent.EXTRA_EMAIL , new String[]{"admin@mail.example"});
                          intent.putExtra(Intent.EXTRA_SUBJECT,"Create new category : " +newCategoryName);
                          // The body puts delivery status, shop code, mobile number and
                          // description each on its own line; the status here is "Yes"/"No",
                          // unlike the "Y"/"N" sent for list rows.
                          intent.putExtra(Intent.EXTRA_TEXT,"Home delivery enable : "+newHomeDeliveryStatus
                                  +"\nShop code : "+sessions.getUserShopId()+"\nMobile Number : "+sessions.getShopkeeperMobile()+"\nDescription : "+newCategoryDescription);
                          intent.setPackage("com.google.android.gm");

                          startActivity(intent);
                          createCategoryDialog.dismiss();
                      }
                      else
                      {
                          Intent i = new Intent(Intent.ACTION_SEND);
                          i.setType("text/plain");
                          i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"admin@mail.example"});
                          i.putExtra(Intent.EXTRA_SUBJECT, "Create new category : " +newCategoryName);
                          i.putExtra(Intent.EXTRA_TEXT   , "Home delivery enable : "+newHomeDeliveryStatus
                                  +"\nShop code : "+sessions.getUserShopId()+"\nMobile Number : "+sessions.getShopkeeperMobile()+"\nDescription : "+newCategoryDescription);
                          try {

                              // The progress dialog can't be cancelled by the user and is closed
                              // by a Handler after 350 ms, while the chooser starts.
                              final ProgressDialog progressDialog = new ProgressDialog(CategoriesActivity.this);
                              progressDialog.setTitle("Send email to admin@mail.example");
                              progressDialog.setCancelable(false);
                              progressDialog.show();
                              Handler handler = new Handler();
                              handler.postDelayed(new Runnable() {
                                  public void run() {
                                      progressDialog.dismiss();
                                  }
                              }, 350);

                              startActivity(Intent.createChooser(i,"Send Email to admin@mail.example"));
                              // toggleSoftInput flips the keyboard's current visibility rather
                              // than forcing it hidden.
                              InputMethodManager imm = (InputMethodManager)getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                              imm.toggleSoftInput(0, 0);
                              createCategoryDialog.dismiss();

                          } catch (ActivityNotFoundException ex) {
                              // Reached when no activity can take the chooser intent; the create
                              // dialog then stays open.
                              Toast.makeText(CategoriesActivity.this, "There are no email client installed", Toast.LENGTH_SHORT).show();
                          }
                      }
                }
                else{

                    // Shown when either field is empty; the dialog stays open for correction.
                    Toast.makeText(CategoriesActivity.this,"Fill all field correctolly", Toast.LENGTH_SHORT).show();
                }
            }
        });
        createCategoryDialog.setCancelable(false);
        createCategoryDialog.show();
    }

    /**
     * Returns true when the PackageManager resolves info for the name and false on
     * NameNotFoundException; flags 0 request no extra details.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Only the category switch is handled. The row comes from the view's item_pos tag: e.g. a
     * switch tagged 2 that is now checked sends an update for categoryList.get(2) with "Y". The
     * request carries the switch's new state, not a toggle of the record's stored value.
     */
    @Override
    public void onItemClick(View view) {

        switch (view.getId())
        {
            case R.id.categoryStatusButton:
                try {
                    int position = (int)view.getTag(R.id.item_pos);
                    Record category = categoryList.get(position);
                    boolean status = ((CompoundButton) view).isChecked();
                    String homeDeliveryStatus;
                    if(status)
                    {
                        homeDeliveryStatus = "Y";

                    }else {
                        homeDeliveryStatus = "N";
                    }
                    UpdateCategoryStatus updateCategoryStatus = new UpdateCategoryStatus();
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.updateCategoryHomeDeliveryStatus.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.updateCategoryHomeDeliveryStatus.Info();
                    info.setCategoryId(category.getCategoryId());
                    info.setHomeDelivery(homeDeliveryStatus);
                    updateCategoryStatus.setInfo(info);
                    hitWebservices(Constants.TASK_CODE_UPDATE_CATEGORY_STATUS,updateCategoryStatus);

                }catch (NullPointerException npx)
                {
                    // Reached when the tag is null (unboxing to int throws) or categoryList is
                    // still null before a fetch succeeds; no request is sent then.
                    npx.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes this screen and returns to the previous one.
                finish();
                break;

            default:

        }
        // Every item, including home, still goes to super, whose result is returned.
        return super.onOptionsItemSelected(item);
    }


    /**
     * This is used for all kind of webservice call and call one by one by switch case
     * (20: load shop categories, 21: update category home delivery status)
     * @param taskCode
     * @param objects
     */
    private void hitWebservices(int taskCode, Object... objects){

        // Each case builds a fresh service with a new callback and sends objects[0] as the request
        // body, so callers must pass at least one object; unknown codes send nothing.
        final Service service;
        switch (taskCode) {

            case Constants.TASK_CODE_FETCH_CATEGORY:
                service = ApiManager.getService(taskCode, new HandelNetworkCallback());
                service.hitWebService(objects[0]);
                break;
            case Constants.TASK_CODE_UPDATE_CATEGORY_STATUS:
                service = ApiManager.getService(taskCode, new HandelNetworkCallback());
            service.hitWebService(objects[0]);
            break;
            default:
                break;
        }
    }

    /**
     * to display networkError message
     * @param msg
     */
    private void showSnackbar(String msg) {

        // Anchored to the content root so the message shows whichever layout is visible.
        Snackbar mySnackbar = Snackbar.make(findViewById(android.R.id.content),
                msg, Snackbar.LENGTH_LONG);
        mySnackbar.show();
    }


    /**
     * One instance per request; all three callbacks share the outer dialog field, so the dialog
     * shown at begin is the one dismissed at the end.
     */
    class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {

            try {
                // The new dialog overwrites the field; if showing throws, the field keeps its
                // earlier value.
                dialog = Util.showDialog(CategoriesActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {

            // Guarded so an already closed or never created dialog is skipped.
            if (dialog != null && dialog.isShowing()) {

                try {
                    dialog.dismiss();
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
            switch (taskCode)
            {
                case Constants.TASK_CODE_FETCH_CATEGORY:
                    ShopCategoryResponse catListResponse = (ShopCategoryResponse) response;
                    // The cast expects the records to be an ArrayList; the same list backs the
                    // adapter, so the row positions used in onItemClick match categoryList.
                    categoryList = (ArrayList<Record>) catListResponse.getRecords();

                    adapter = new CategoryAdapter(CategoriesActivity.this, categoryList,CategoriesActivity.this);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL,false);
                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(categoriesRecyclerView.getContext(),DividerItemDecoration.VERTICAL);
                    categoriesRecyclerView.addItemDecoration(dividerItemDecoration);
                    categoriesRecyclerView.setLayoutManager(mLayoutManager);
                    // The size doesn't change with adapter content, so layout can skip
                    // re-measuring the RecyclerView on item changes.
                    categoriesRecyclerView.setHasFixedSize(true);
                    categoriesRecyclerView.setAdapter(adapter);
                    RecyclerView.RecycledViewPool recycledViewPool=categoriesRecyclerView.getRecycledViewPool();
                    // A pool limit of 0 for view type 0 keeps detached rows out of the pool, so
                    // new rows get new view holders instead of reused ones carrying old switch
                    // state.
                    recycledViewPool.setMaxRecycledViews(0,0);
                    break;
                case Constants.TASK_CODE_UPDATE_CATEGORY_STATUS:
                    Toast.makeText(CategoriesActivity.this,"Category status updated successfully",Toast.LENGTH_SHORT).show();
                    break;
            }

        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {

            if (dialog != null && dialog.isShowing()) {

                try {
                    dialog.dismiss();
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            // Stays 0 when there is no network response, e.g. a timeout or no connection, so those
            // messages end in 0.
            int responseCode = 0;
            try {

                responseCode = error.networkResponse.statusCode;
            } catch (Exception e) {

            }
            NetworkResponse networkResponse = error.networkResponse;
            // In Volley, NoConnectionError is a subclass of NetworkError, so it is excluded here
            // and gets its own message further down.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {

                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {

                // A fetch answered with 400 shows "No category available 400"; any other server
                // error, e.g. 500, shows the technical-error text with the code appended.
                if(taskCode == Constants.TASK_CODE_FETCH_CATEGORY && responseCode ==400 ) {
                    showSnackbar("No category available " + responseCode);
                } else {
                    showSnackbar("There was a technical error. Please try again" + responseCode);
                }
            } else if (error instanceof AuthFailureError) {

                showSnackbar("Authorisation failed. Please try again " + responseCode);
            } else if (error instanceof ParseError) {

                // For a fetch, a response that can't be parsed is reported as no categories
                // present.
                if(taskCode == Constants.TASK_CODE_FETCH_CATEGORY ) {
                    showSnackbar("No Category is present");
                }else {
                    showSnackbar("There was a technical error. Please try again " + responseCode);
                }

            } else if (error instanceof NoConnectionError) {

                showSnackbar("Please check your internet connection and try again");

            } else if (error instanceof TimeoutError) {

                // Errors that match none of these branches show no message, though the dialog has
                // already been dismissed above.
                showSnackbar("There was a Time out error. Please try again " + responseCode);
            }
        }
    }
}
