/*
 * Builds a GRN cart for one supplier. The user first picks a supplier from search results or
 * creates one, then adds products found by text search, by a scanner gun typing into the window,
 * or through a manual entry dialog. Cart rows live in GrnPosViewModel, whose LiveData feeds the
 * cart list, the product count and the subtotal shown here. Lookups either go to the web service
 * through ApiManager, with every reply routed by task code into HandelNetworkCallback, or read the
 * local DatabaseHelper when the session's offline choice is not "N". The chosen supplier is kept
 * in UserSessions so onResume can restore the panel, and Next packages the cart rows with their
 * free products and starts SaveGrnActivity.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.GrnPosViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.GrnPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchGrnProductAdaptor;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchSuppliersPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.AddSuppliersPosDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.EditGrnDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.EditGrnProductNameDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.EditProductNameDialogFragmentGrn;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.FreeProductDeatilFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.GstSelectionFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.PosAddGrnProductDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AddSuppliers.AddSupplierResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.FreeProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.GrnPosProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.GrnPosProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.GrnProductWithFree;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.SupplierRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.SupplierResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements each adapter and dialog listener interface itself, so every row tap, dialog result
 * and edit in the GRN flow calls back into this activity, and most results end in a
 * GrnPosViewModel write.
 */
public class GrnPosActivity extends AppCompatActivity implements SearchSuppliersPosAdapter.OnSupplierClickListener, SearchGrnProductAdaptor.OnGrnItemClickListener, AddSuppliersPosDialogFragment.OnAddSupplierClickListener,
        PosAddGrnProductDialogFragment.OnAddGrnProductClickListener, GrnPosAdapter.GrnOnItemClickListener, EditGrnDialogFragment.OnClickListener, EditGrnProductNameDialogFragment.OnGrnProductClickListener,
        GstSelectionFragment.OnGstClickListener, EditProductNameDialogFragmentGrn.OnProductnameClickListener, FreeProductDeatilFragment.OnAddFreeGrnProductClickListener {

    /**
     * Category names for a spinner, rebuilt by dataForCategorySpinner with a trailing "None"
     * entry; being public static, it can be read outside this instance.
     */
    public static ArrayList productcategoryList;
    ArrayList<String> offlineId = new ArrayList<>();
    Button syncButton;
    /**
     * Offline sync flag and the fields above it are not read by the shown methods; the supplier
     * and product flow below does not depend on them.
     */
    boolean offlinesync = false;
    AddSuppliersPosDialogFragment addSuppliersPosDialogFragment;
    EditGrnDialogFragment editGrnDialogFragment;
    EditGrnProductNameDialogFragment editGrnProductNameDialogFragment;
    PosAddGrnProductDialogFragment posAddGrnProductDialogFragment;
    FreeProductDeatilFragment freeProductDeatilFragment;
    GstSelectionFragment gstSelectionFragment;
    DatabaseHelper databaseHelper;
    private Toolbar toolbar;
    private Button resetSuppliers;
    private TextView supplierNameTextView, supplierMobileTextView, supplierGstinTextView;
    private SearchView supplierSearchView, searchGrnProguct;
    private LinearLayout distribututor_info;
    private LinearLayout add_search_suppliers, searchSuppliersLinearLayout;
    private RecyclerView search_suppliers_recycler_view, search_grn_product_recycler_view, grn_product_recycler_view;
    private SearchSuppliersPosAdapter searchSuppliersPosAdapter;
    private SearchGrnProductAdaptor searchGrnProductAdaptor;

    private ImageButton addSuppliers;
    private Button next;
    private UserSessions userSessions;
    private Dialog progressBar;
    public static boolean IS_GRN_SAVE = false;
    /**
     * Refreshed from the supplier info panel's width on every supplier query change.
     */
    public static int widthOfDistributorLayout;
    private ProgressBar loader;
    private GrnPosAdapter grnPosAdapter;
    /**
     * Latest supplier search result, replaced whole by each online or offline search and pushed
     * into searchSuppliersPosAdapter through setData.
     */
    private List<Record> suppliersList;
    public static ArrayList<Record> ListSuppliersAdapter_Data;
    public static ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record> categoryList;
    public static ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record> grn_Product_List_Adapter_Data;
    /**
     * grnProductList holds the latest product search or scan result; grn_cart_Product_List mirrors
     * the cart from the view model's observer and is the list ProductsForGrn packages on Next.
     */
    private List<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record> grnProductList, grn_cart_Product_List, final_grn_cart_Product_List;

    private GrnPosViewModel grnPosViewModel;
    private LinearLayout searchsupplierparentLayout;
    /**
     * suppliersId is the supplier currently in use; the product searches fall back to the
     * session's stored id whenever this field is still null.
     */
    String supplierName, supplierMobileNo, supplierEmail, supplierAddress, supplierGstinNo, supplierLandlineNo, suppliersId, barcodeScanGun;
    static int oi = 0;
    RelativeLayout buttonsLayout;

    /**
     * Kept in step with the view model's cart count; Next refuses to continue while it is 0.
     */
    int grnProductCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grn_pos);
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the search results and
        // cart list stay above the keyboard rather than under it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        userSessions = new UserSessions(getApplicationContext());
        // Orientation comes from a per-user session setting instead of being fixed in the
        // manifest.
        setRequestedOrientation(userSessions.getScreenOriantation());

        databaseHelper = new DatabaseHelper(this);

        suppliersList = new ArrayList<>();
        grn_Product_List_Adapter_Data = (ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record>) grnProductList;
        ListSuppliersAdapter_Data = (ArrayList) suppliersList;
        // The product search adapter created below gets this list instance; later searches give it
        // new lists through setData rather than changing this one.
        grnProductList = new ArrayList<>();
        grn_cart_Product_List = new ArrayList<>();

        toolbar = (Toolbar) findViewById(R.id.toolbar_home);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Scoped to this activity, so the same view model and its cart LiveData survive
        // configuration changes such as rotation.
        grnPosViewModel = ViewModelProviders.of(GrnPosActivity.this).get(GrnPosViewModel.class);


        supplierNameTextView = (TextView) findViewById(R.id.distributor_name);
        supplierMobileTextView = (TextView) findViewById(R.id.distributor_mobile);
        supplierGstinTextView = (TextView) findViewById(R.id.distributor_gstin);
        supplierSearchView = (SearchView) findViewById(R.id.search_suppliers);
        searchGrnProguct = (SearchView) findViewById(R.id.search_grn_product);
        searchGrnProguct = (SearchView) findViewById(R.id.search_grn_product);
        next = (Button) findViewById(R.id.next);
        distribututor_info = (LinearLayout) findViewById(R.id.distribututor_info);
        searchSuppliersLinearLayout = (LinearLayout) findViewById(R.id.searchSuppliersLinearLayout);
        addSuppliers = (ImageButton) findViewById(R.id.add_suppliers);
        resetSuppliers = (Button) findViewById(R.id.resetsuppliers);
        buttonsLayout = (RelativeLayout) findViewById(R.id.buttonsLayout);

        add_search_suppliers = (LinearLayout) findViewById(R.id.add_search_suppliers);
        searchsupplierparentLayout = (LinearLayout) findViewById(R.id.searchsupplierparentLayout);
        grn_product_recycler_view = (RecyclerView) findViewById(R.id.grn_product_recycler_view);
        grn_product_recycler_view.addItemDecoration(new DividerItemDecoration(GrnPosActivity.this, DividerItemDecoration.VERTICAL));

        // The cart adapter starts empty; the getPOSGrnProducts observer below fills it each time
        // the stored cart changes.
        grnPosAdapter = new GrnPosAdapter(GrnPosActivity.this, GrnPosActivity.this);
        grnPosAdapter.setListnerForUpdate(GrnPosActivity.this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        grn_product_recycler_view.setLayoutManager(layoutManager);
        grn_product_recycler_view.setAdapter(grnPosAdapter);

        // The search adapters are built here but attached to their RecyclerViews only when the
        // user first types in the matching SearchView.
        searchGrnProductAdaptor = new SearchGrnProductAdaptor(GrnPosActivity.this, GrnPosActivity.this, grnProductList);
        search_grn_product_recycler_view = (RecyclerView) findViewById(R.id.grnproductrecyclerview);
        search_grn_product_recycler_view.addItemDecoration(new DividerItemDecoration(GrnPosActivity.this, DividerItemDecoration.VERTICAL));

        searchSuppliersPosAdapter = new SearchSuppliersPosAdapter(GrnPosActivity.this, GrnPosActivity.this, suppliersList);
        search_suppliers_recycler_view = (RecyclerView) findViewById(R.id.searchsuppliersrecyclerView);
        search_suppliers_recycler_view.addItemDecoration(new DividerItemDecoration(GrnPosActivity.this, DividerItemDecoration.VERTICAL));

        loader = (ProgressBar) findViewById(R.id.progressBar);

        // Every change filters the current supplier list in place; a fresh search only starts from
        // three characters, so "ab" just filters while "abc" also calls hitServerForSuppliers.
        supplierSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView's default behaviour;
                // searching is driven only by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                search_suppliers_recycler_view.setVisibility(View.VISIBLE);
                searchSuppliersPosAdapter.filter(newText);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                search_suppliers_recycler_view.setLayoutManager(layoutManager);
                search_suppliers_recycler_view.setAdapter(searchSuppliersPosAdapter);
                // Read here rather than in onCreate because a view reports a width of 0 until it
                // has been laid out.
                widthOfDistributorLayout = distribututor_info.getWidth();
                Log.i("GrnPosActivity", "width " + widthOfDistributorLayout);


                if (newText.length() >= 3) {
                    hitServerForSuppliers(newText);


                }

                return false;
            }
        });

        // Fires on registration and after each cart insert, update or delete, so the cart list and
        // grn_cart_Product_List always show the stored rows rather than anything built in memory.
        grnPosViewModel.getPOSGrnProducts().observe(GrnPosActivity.this, new Observer<List<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record>>() {
            @Override
            public void onChanged(List<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record> products) {

                grn_cart_Product_List = products;
                grnPosAdapter.setData((ArrayList) products);

            }
        });

        grnPosViewModel.getGRNProductCount().observe(GrnPosActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {

                // Every count is stored, so an emptied cart resets grnProductCount. A null count
                // is stored as zero.
                grnProductCount = count != null ? count : 0;
                if (grnProductCount > 0) {

                    Log.v("GRN_ProductCOunt=",""+ grnProductCount);
                }
            }
        });


        TextView subTotalView = (TextView) findViewById(R.id.subtotalView);
        // Shows the stored cart total with two decimals, so 125.5 becomes "125.50"; a null total
        // shows the fixed "00.00" text.
        grnPosViewModel.getPOSTotal().observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float aFloat) {
                Log.i("Total","value "+aFloat);
                if (aFloat != null) {
                    subTotalView.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f", aFloat));
                } else {
                    subTotalView.setText(getResources().getString(R.string.Rs) + " 00.00");
                }

            }
        });

        databaseHelper.maxgrnno();

        // Same three-character rule as the supplier search; while product results show, the
        // supplier add and search area is hidden.
        searchGrnProguct.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                searchGrnProductAdaptor.filter(newText);
                search_grn_product_recycler_view.setVisibility(View.VISIBLE);
                add_search_suppliers.setVisibility(View.GONE);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                search_grn_product_recycler_view.setLayoutManager(layoutManager);
                search_grn_product_recycler_view.setLayoutManager(layoutManager);
                search_grn_product_recycler_view.setAdapter(searchGrnProductAdaptor);

                if (newText.length() >= 3) {

                    hitServerForSearchGrnProduct(newText);

                }

                return false;
            }
        });

        addSuppliers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The new supplier's details come back through onAddSupplier once the dialog is
                // confirmed.
                addSuppliersPosDialogFragment = AddSuppliersPosDialogFragment.getInstance(GrnPosActivity.this);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                addSuppliersPosDialogFragment.show(fragmentTransaction, "dialog");

            }
        });

        Button addProductGrn = (Button) findViewById(R.id.addProductGrn);
        addProductGrn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty barcode opens the dialog blank; the entered product returns through
                // onAddGrnProduct.
                posAddGrnProductDialogFragment = PosAddGrnProductDialogFragment.getInstance(GrnPosActivity.this, "");
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                posAddGrnProductDialogFragment.show(fragmentTransaction, "dialog");

            }
        });

        // After confirmation this clears the supplier panel, hides product search and the button
        // row, deletes every cart row through deleteGrnPos and blanks the supplier details stored
        // in the session.
        resetSuppliers.setOnClickListener(view -> {
            new AlertDialog.Builder(this)
                    .setTitle("Are you sure?")
                    .setMessage("You want to Reset Suppiler and Cart.")
                    .setPositiveButton("Yes", (DialogInterface dialog, int which) -> {

                        supplierNameTextView.setText("");
                        supplierMobileTextView.setText("");
                        supplierGstinTextView.setText("");
                        searchGrnProguct.setVisibility(View.GONE);
                        buttonsLayout.setVisibility(View.GONE);
                        grnPosViewModel.deleteGrnPos();
                        search_suppliers_recycler_view.setVisibility(View.VISIBLE);
                        search_grn_product_recycler_view.setVisibility(View.GONE);
                        add_search_suppliers.setVisibility(View.VISIBLE);
                        userSessions.setSupplierDetail(null, null, null, null);
                        dialog.dismiss();
                    })
                    .setNegativeButton("No", (dialog, which) -> {
                        dialog.dismiss();
                    }).show();


        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {


                // The count comes from the getGRNProductCount observer, so Next works only after
                // at least one cart row is stored; packaging reads the view model off the main
                // thread in ProductsForGrn.
                if (grnProductCount > 0) {
                    new GrnPosActivity.ProductsForGrn(grnPosViewModel).execute();

                } else {
                    showSnackbar("Add Product for GRN");
                }

            }
        });

        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());

        Log.v("usersession", userSessions.getUserShopId());

        // Categories are read from the local database; the spinner list is built only when a list
        // came back.
        categoryList = databaseHelper.getCategory();
        Log.v("cat1",""+categoryList);

        if (categoryList != null) {
            productcategoryList = dataForCategorySpinner();
        }

    }

    @Override
    protected void onResume() {
        // Rebuilds the supplier panel from the session on every resume, so returning from
        // SaveGrnActivity or rotating shows the stored supplier. A null or empty id shows the
        // supplier search and hides product search and the button row.
        super.onResume();

        Log.v("Distributor ID","= "+userSessions.getSuppliersId());

        if (userSessions.getSuppliersId() != null && !userSessions.getSuppliersId().isEmpty()){
            Log.v("getSuppliersId",""+userSessions.getSuppliersId()+" != null");
            supplierNameTextView.setText(userSessions.getSupplierName());
            supplierMobileTextView.setText(userSessions.getSupplierMobile());
            supplierGstinTextView.setText(userSessions.getSupplierGsttin());
            add_search_suppliers.setVisibility(View.GONE);
            buttonsLayout.setVisibility(View.VISIBLE);
            searchGrnProguct.setVisibility(View.VISIBLE);
        }else {
            Log.v("getSuppliersId","== null");
            add_search_suppliers.setVisibility(View.VISIBLE);
            buttonsLayout.setVisibility(View.GONE);
            searchGrnProguct.setVisibility(View.GONE);
            supplierNameTextView.setText("");
            supplierMobileTextView.setText("");
            supplierGstinTextView.setText("");
        }

    }

    public void hitWebServiceForGetCategory(int taskCode, Object... params) {
        //noinspection SwitchStatementWithoutDefaultBranch
        switch (taskCode) {

            case Constants.TASK_CODE_FETCH_CATEGORY: {
                Service apiService = ApiManager.getService(taskCode, new GrnPosActivity.HandelNetworkCallback());
                apiService.hitWebService(params);
                break;
            }
        }
    }

    /**
     * Like the other hitWebService methods, acts only for its own task code and ignores any other;
     * ApiManager builds a Service that reports to a fresh HandelNetworkCallback.
     */
    public void hitWebServiceForGetSuppliers(int taskCode, Object... params) {


        //noinspection SwitchStatementWithoutDefaultBranch
        switch (taskCode) {

            case Constants.TASK_CODE_GET_SUPPLIERS: {
                Service apiService = ApiManager.getService(taskCode, new GrnPosActivity.HandelNetworkCallback());
                apiService.hitWebService(params);
                break;
            }
        }
    }

    /**
     * Sends the name and shop id as a supplier search request. On the web-service path the list
     * arrives later in onSuccessService; on the local path it is queried right here on the main
     * thread and pushed straight to the adapter.
     */
    public void hitServerForSuppliers(String name) {

        SupplierRequest supplierRequest = new SupplierRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Info();
        info.setName(name);
        info.setShopId(userSessions.getUserShopId());
        supplierRequest.setInfo(info);

        // Only the value "N" takes the web-service path; any other value reads the local database.
        if (userSessions.getAppChoiceOffline().equals("N")) {


            hitWebServiceForGetSuppliers(Constants.TASK_CODE_GET_SUPPLIERS, supplierRequest);
        } else {

            suppliersList = databaseHelper.getSearchNames(name);
            int productsize = suppliersList.size();
            searchSuppliersPosAdapter.setData(((ArrayList) suppliersList));
            search_suppliers_recycler_view.setVisibility(View.VISIBLE);
            searchsupplierparentLayout.setVisibility(View.VISIBLE);
            Log.i("gautam", "productsize= " + productsize);
        }


    }


    public void hitWebServiceForAddSuppliers(int taskCode, Object... params) {


        //noinspection SwitchStatementWithoutDefaultBranch
        switch (taskCode) {

            case Constants.TASK_CODE_ADD_SUPPLIERS: {
                Service apiService = ApiManager.getService(taskCode, new GrnPosActivity.HandelNetworkCallback());
                apiService.hitWebService(params);
                break;
            }
        }
    }

    /**
     * Builds the add-supplier request: a null or empty email becomes "NA" and a null or blank
     * landline (after trim) becomes "0". When called from onAddSupplier, blanks were already
     * replaced by "Na", so that value is sent as is. The reply is handled under
     * TASK_CODE_ADD_SUPPLIERS.
     */
    public void hitServerForAddSuppliers(String name, String mobileNo, String GstinNo, String email, String Landline, String address, String shopid) {


        com.zalbenex.barcode.barcodeshopkeeperapp.model.AddSuppliers.RequestAddSupplier requestAddSupplier = new com.zalbenex.barcode.barcodeshopkeeperapp.model.AddSuppliers.RequestAddSupplier();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.AddSuppliers.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.AddSuppliers.Info();
        info.setName(name);
        info.setMobile(mobileNo);
        info.setGSTIN(GstinNo);
        info.setAddress(address);
        info.setShopId(shopid);
        Log.v("hitServerForAddSers","hitServerForAddSuppliers");
        if (email != null && !email.isEmpty() && email != "") {
            Log.v("ADD_SUPPLIER_EMAIL", "email++" + email);
            info.setEmail(email);

        } else {
            info.setEmail("NA");
        }
        if (Landline != null && !Landline.trim().isEmpty() && Landline != "") {

            Log.v("ADD_SUPPLIER_LANDLINE", "landline++" + Landline);
            info.setLandLine(Landline);
        } else {

            info.setLandLine("0");
        }


        requestAddSupplier.setInfo(info);
        Log.v("Email_SUPPLIER", "Email" + info.getEmail());

        Log.v("Lanline_SUPPLIER", "LandLIne=" + info.getLandLine()+info.getName()+" "+info.getMobile()+" "+info.getGSTIN()+" "+info.getAddress());
        hitWebServiceForAddSuppliers(Constants.TASK_CODE_ADD_SUPPLIERS, requestAddSupplier);


    }

    public void hitWebServiceForSearchGrnProduct(int taskCode, Object... params) {

        //noinspection SwitchStatementWithoutDefaultBranch
        switch (taskCode) {

            case Constants.TASK_CODE_SEARCH_GRN_PRODUCT: {
                Service apiService = ApiManager.getService(taskCode, new GrnPosActivity.HandelNetworkCallback());
                apiService.hitWebService(params);
                break;
            }
        }
    }

    /**
     * Searches products of the current supplier. For text that parses as a number, only exactly
     * five characters searches by barcode: "12345" searches, while "1234" or "123456" return
     * without any request. Text that does not parse, such as "milk" or "12ab", searches by product
     * name.
     */
    public void hitServerForSearchGrnProduct(String product_info) {

        GrnPosProductRequest grnPosProductRequest = new GrnPosProductRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Info();
        // Falls back to the session's supplier id when no supplier was picked in this activity
        // instance, such as after the activity is recreated.
        suppliersId = suppliersId == null ? userSessions.getSuppliersId() : suppliersId;
        info.setShopId(userSessions.getUserShopId());
        info.setDistributorId(suppliersId);

        try {
            // Numeric input is searched as a barcode, other text as a product name
            Double.parseDouble(product_info);
            // Double.parseDouble also accepts forms such as "1.5e2" or "NaN", so those count as
            // numeric and follow this length check too.
            if (product_info.length() == 5) {
                info.setBarcode(product_info);
            } else {
                return;
            }

        } catch (NumberFormatException exp) {
            info.setProductName(product_info);

        }

        grnPosProductRequest.setInfo(info);

        if (userSessions.getAppChoiceOffline().equals("N")) {


            hitWebServiceForSearchGrnProduct(Constants.TASK_CODE_SEARCH_GRN_PRODUCT, grnPosProductRequest);


        } else {

            // The local search runs on the main thread; the adapter is updated only when at least
            // one record came back, so an empty result leaves the previous list on screen.
            searchsupplierparentLayout.setVisibility(View.GONE);
            GrnPosProductResponse grnPosProductResponse = databaseHelper.getProductFromGrnSearch(grnPosProductRequest);
            grnProductList = grnPosProductResponse.getRecords();

            if (grnProductList.size() > 0) {
                Log.v("grncess",grnProductList.get(0).getCess());

                searchGrnProductAdaptor.setData((ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record>) grnProductList);

            }


        }

    }

    @Override
    public void onClick(int position) {

        Record suppliers = searchSuppliersPosAdapter.getItemAt(position);
        suppliersId = suppliers.getSupplierId();
        search_suppliers_recycler_view.setVisibility(View.GONE);

        supplierSearchView.clearFocus();
        Log.v("clickrun", position + " " + suppliers.getSupplierId());

        // Clearing the query fires onQueryTextChange with empty text, which only filters because
        // it is under the three-character threshold, so no new search is sent.
        supplierSearchView.setQuery("", false);


        supplierNameTextView.setText(suppliers.getName());
        supplierMobileTextView.setText(suppliers.getMobile());
        supplierGstinTextView.setText(suppliers.getGSTIN());

        userSessions.setSupplierDetail(suppliers.getName(), suppliers.getSupplierId(), suppliers.getMobile(), suppliers.getGSTIN());
        searchGrnProguct.setVisibility(View.VISIBLE);
        buttonsLayout.setVisibility(View.VISIBLE);
        add_search_suppliers.setVisibility(View.GONE);
        userSessions.setSuppliersId(suppliersId);

        Toast.makeText(GrnPosActivity.this,"Suppier Id="+suppliersId, Toast.LENGTH_LONG).show();


    }

    @Override
    public void onAddSupplier(String supplierName, String mobileNumber, String gstinNumber, String email, String Landline, String address) {


        if (email != null && !email.isEmpty() && email != "") {
            Log.v("ADD_SUPPLIER_EMAIL", "email++" + email);
            supplierEmail = email;
        } else {
            supplierEmail = "Na";
        }

        if (Landline != null && !Landline.trim().isEmpty() && Landline != "") {
            Log.v("ADD_SUPPLIER_LANDLINE", "landline++" + Landline);
            supplierLandlineNo = Landline;
        } else {

            supplierLandlineNo = "Na";
        }


        this.supplierName = supplierName;
        this.supplierMobileNo = mobileNumber;
        this.supplierGstinNo = gstinNumber;
        this.supplierAddress = address;

        Util.hideKeyboard(GrnPosActivity.this);

        Log.v("namerecord", "now print it"+this.supplierAddress);
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitServerForAddSuppliers(this.supplierName, this.supplierMobileNo, this.supplierGstinNo, supplierEmail, supplierLandlineNo, this.supplierAddress, userSessions.getUserShopId());
        } else {


            suppliersId = databaseHelper.addName(this.supplierName, this.supplierMobileNo, this.supplierGstinNo, supplierEmail, supplierLandlineNo, this.supplierAddress, userSessions.getUserShopId());



            userSessions.setSuppliersId(suppliersId);
            userSessions.setSupplierDetail(this.supplierName, suppliersId, this.supplierMobileNo, this.supplierGstinNo);
            supplierNameTextView.setText(this.supplierName);
            supplierMobileTextView.setText(this.supplierMobileNo);
            supplierGstinTextView.setText(this.supplierGstinNo);
            searchGrnProguct.setVisibility(View.VISIBLE);
            buttonsLayout.setVisibility(View.VISIBLE);
            add_search_suppliers.setVisibility(View.GONE);
            // On the web-service path the dialog is dismissed only in the success callback, so it
            // stays open when the add request fails.
            addSuppliersPosDialogFragment.dismiss();
        }
    }

    @Override
    public void onClickGrnProduct(int position) {

        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record grnProduct = searchGrnProductAdaptor.getItemAt(position);

        posAddGrnProductDialogFragment = PosAddGrnProductDialogFragment.getInstance(GrnPosActivity.this, barcodeScanGun);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Bundle args = new Bundle();
        args.putSerializable("object", grnProduct);
        args.putString("scanGun", null);

        posAddGrnProductDialogFragment.setArguments(args);

        posAddGrnProductDialogFragment.show(fragmentTransaction, "dialog");


        // Clearing the query also fires onQueryTextChange with empty text, which stays under the
        // three-character threshold and sends no request.
        searchGrnProguct.setQuery("", false);
        searchGrnProguct.clearFocus();
        search_grn_product_recycler_view.setVisibility(View.GONE);
        add_search_suppliers.setVisibility(View.GONE);


    }


    /**
     * Scanner lookups always use the web service; there is no local-database branch here. The
     * reply arrives under TASK_CODE_GET_GRN_PRODUCT_POS_FROM_SCAN_GUN, and a 400 reply opens a
     * blank add dialog for the scanned barcode.
     */
    public void hitServerForGrnProductFromScanGun(String product_info) {

        GrnPosProductRequest grnPosProductRequest = new GrnPosProductRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Info();
        suppliersId = suppliersId == null ? userSessions.getSuppliersId() : suppliersId;
        info.setShopId(userSessions.getUserShopId());
        info.setDistributorId(suppliersId);


        try {

            info.setBarcode(product_info);


        } catch (NumberFormatException exp) {

            exp.printStackTrace();

        }

        grnPosProductRequest.setInfo(info);


        hitWebServiceForGrnScanGun(Constants.TASK_CODE_GET_GRN_PRODUCT_POS_FROM_SCAN_GUN, grnPosProductRequest);


    }

    public void hitWebServiceForGrnScanGun(int taskCode, Object... params) {

        //noinspection SwitchStatementWithoutDefaultBranch
        switch (taskCode) {

            case Constants.TASK_CODE_GET_GRN_PRODUCT_POS_FROM_SCAN_GUN: {
                Service apiService = ApiManager.getService(taskCode, new GrnPosActivity.HandelNetworkCallback());
                apiService.hitWebService(params);
                break;
            }
        }
    }

    /**
     * Characters typed by the scanner build up here across key events until ENTER, and the buffer
     * is emptied after each ENTER.
     */
    String barcode = "";

    // Collects key input from a scanner gun into a barcode and looks it up when ENTER is pressed.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getSource() == InputDevice.SOURCE_CLASS_NONE) {
            return super.dispatchKeyEvent(event);
        }

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Keys without a printable character, such as shift, give 0 and are skipped; ENTER
            // gives '\n', which is appended and then stripped before the lookup.
            char pressedKey = (char) event.getUnicodeChar();
            if (pressedKey != 0)
                barcode += pressedKey;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN &&

                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {


            // A scan such as "8901234567890" plus ENTER builds "8901234567890\n", passes the
            // length check and looks up "8901234567890"; the value is also saved in barcodeScanGun
            // for the add dialog.
            if (barcode.length() > 1 && userSessions.getSuppliersId() != "") {

                barcodeScanGun = barcode.replace("\n", "");
                hitServerForGrnProductFromScanGun(barcode.replace("\n", ""));
                Log.v("FromScanGun", "hitServerForGrnProductFromScanGun");

                barcode = "";
                return false;

            }

            // When the check fails the buffer is cleared and the distributor toast shows; a lone
            // ENTER, which leaves just "\n" with length 1, also ends here.
            barcode = "";
            makePositionToast("Please add distributor first");

        }

         // BACK is handled here because key events that skip super never reach the activity's
         // default back handling.
         if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)

        {

            finish();
            return true;
        }
        return false;


    }

    @Override
    public void onAddGrnProduct(String barcode, String name, String productCategory, String cess, String expiryDate, String hsn, float qty, float mrp, float sp, float purchase, int gst, float discount, int alertQty, String rouge, String productType, String measureUnit) {

        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record grnProductInfo = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record();


        grnProductInfo.setBarcode(barcode);
        grnProductInfo.setProductName(name);
        grnProductInfo.setGst(gst);
        grnProductInfo.setMrp(String.valueOf(mrp));

        if (hsn != null) {
            grnProductInfo.setHsnNo(hsn);
        } else {
            grnProductInfo.setHsnNo("0");

        }
        grnProductInfo.setPrimaryPP(mrp);
        grnProductInfo.setCount(qty);
        grnProductInfo.setSellingPrice(String.valueOf(sp));
        Log.i("GrnPosActivity", "+quantity" + String.valueOf(qty));
        grnProductInfo.setPurchasePrice(purchase);
        grnProductInfo.setCess(cess);
        grnProductInfo.setCategoryId(productCategory);
        grnProductInfo.setExp_time(expiryDate);
        grnProductInfo.setDiscount(String.valueOf(discount));
        grnProductInfo.setDistributorId(userSessions.getSuppliersId());
        grnProductInfo.setAlertOnProductQuantity(alertQty);
        grnProductInfo.setRouge(rouge);
        grnProductInfo.setProductType(productType);
        grnProductInfo.setFree("N");
        grnProductInfo.setMeasureUnit(measureUnit);
        if (measureUnit.equalsIgnoreCase("NA")) {
            grnProductInfo.setWeight("0");
        } else {
            grnProductInfo.setWeight("1");

        }


        new CheckGrnProductInRoomDbSearch(grnPosViewModel, grnProductInfo).execute(grnProductInfo.getBarcode());

    }

    /**
     * Keeps category order and adds "None" last, so categories Dairy and Snacks give [Dairy,
     * Snacks, None] and an empty category list gives just [None]. It replaces the static list and
     * returns that same list.
     */
    public ArrayList dataForCategorySpinner() {
        productcategoryList = new ArrayList<>();
        int size = categoryList.size();
        Log.i("GrnPosActivity", "size " + size);
        for (int i = 0; i < categoryList.size(); i++) {
            productcategoryList.add(categoryList.get(i).getName());
        }
        productcategoryList.add("None");
        return productcategoryList;
    }

    @Override
    public void onEditGrnNameClick(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record grnProduct) {
        // The edited name returns through updateGrnProductName; the update listener is attached
        // after show is called.
        editGrnProductNameDialogFragment = EditGrnProductNameDialogFragment.getInstance(this, grnProduct);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        editGrnProductNameDialogFragment.show(fragmentTransaction, "dialog");
        editGrnProductNameDialogFragment.setListnerForUpdate(this);
    }


    @Override
    public void onEditGrnQuantityClick(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record productInfo, int position) {
        // The EditGrnDialogFragment handlers differ only in this code: 101 here for quantity, then
        // 201 MRP, 301 selling price, 401 GST, 501 purchase price and 601 HSN; each edited record
        // comes back through onDone.
        editGrnDialogFragment = EditGrnDialogFragment.getInstance(this, productInfo, 101);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        editGrnDialogFragment.show(fragmentTransaction, "dialog");
    }

    @Override
    public void onEditGrnMrpClick(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record productInfo, int position) {
        editGrnDialogFragment = EditGrnDialogFragment.getInstance(this, productInfo, 201);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        editGrnDialogFragment.show(fragmentTransaction, "dialog");

    }

    @Override
    public void onEditGrnSellingPriceClick(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record productInfo, int position) {
        editGrnDialogFragment = EditGrnDialogFragment.getInstance(this, productInfo, 301);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        editGrnDialogFragment.show(fragmentTransaction, "dialog");
    }

    @Override
    public void onEditGrnGstClick(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record productInfo, int position) {
        editGrnDialogFragment = EditGrnDialogFragment.getInstance(this, productInfo, 401);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        editGrnDialogFragment.show(fragmentTransaction, "dialog");
    }

    @Override
    public void onEditGrnPurchasePriceClick(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record productInfo, int position) {
        editGrnDialogFragment = EditGrnDialogFragment.getInstance(this, productInfo, 501);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        editGrnDialogFragment.show(fragmentTransaction, "dialog");

    }

    @Override
    public void onEditGrnHsnNoClick(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record productInfo, int position) {
        editGrnDialogFragment = EditGrnDialogFragment.getInstance(this, productInfo, 601);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        editGrnDialogFragment.show(fragmentTransaction, "dialog");
    }

    @Override
    public void onAddFreeProductClick(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record parentProduct) {

        String parentBarcode = parentProduct.getBarcode();
        new OpenFreeDialogBoxAferSerch(grnPosViewModel, parentBarcode).execute(parentBarcode);
    }

    @Override
    public void onDone(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record productInfo) {

        // Writes the edited record back; the cart observer then refreshes the list and the
        // subtotal.
        grnPosViewModel.updateGrnProduct(productInfo);
    }

    @Override
    public void updateGrnProductName(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record grnProduct) {
        grnPosViewModel.updateGrnProduct(grnProduct);
    }

    @Override
    public void deleteGrnProduct(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record product) {
        Log.i("Delete", "Activity called");
        grnPosViewModel.deleteGrnProduct(product);
    }

    @Override
    public void onMoreInfo(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record grnProductInfo) {


        Log.v("getPrimaryPP",""+grnProductInfo.getPrimaryPP());

        float totalTaxable = grnProductInfo.getCount() * grnProductInfo.getPurchasePrice();
        String discount = grnProductInfo.getDiscount();
        if (!discount.isEmpty()) {
            if (discount.contains("%")) {

                discount = discount.replace("%", "");
                float dis = Float.parseFloat(discount);
                // A percentage is turned into an absolute amount before it is stored, so the saved
                // discount no longer contains "%".
                float totalDiscount = Float.valueOf(totalTaxable * dis / 100 + "");
                if (totalDiscount > totalTaxable) {
                    Toast.makeText(getApplicationContext(), "Discount should not be greater than taxable value", Toast.LENGTH_SHORT).show();
                    return;
                }
                grnProductInfo.setDiscount(String.valueOf(totalDiscount));

            } else {

                if (Float.parseFloat(discount) > totalTaxable) {
                    Toast.makeText(getApplicationContext(), "Discount should not be greater than taxable value", Toast.LENGTH_SHORT).show();
                    return;
                }
                grnProductInfo.setDiscount(discount);


            }


        }

        Log.v("Cessssssssss",""+grnProductInfo.getCess());

        grnProductInfo.setCess(grnProductInfo.getCess());

        grnProductInfo.setAlertOnProductQuantity(grnProductInfo.getAlertOnProductQuantity());
        grnProductInfo.setRouge(grnProductInfo.getRouge());
        grnProductInfo.setProductType(grnProductInfo.getProductType());
        grnProductInfo.setMeasureUnit(grnProductInfo.getMeasureUnit());

        // The weight flag is recomputed from the measure unit on every save, with the same "NA"
        // rule used when the row was added.
        if (grnProductInfo.getMeasureUnit().equalsIgnoreCase("NA")) {
            grnProductInfo.setWeight("0");
        } else {
            grnProductInfo.setWeight("1");

        }
        grnPosViewModel.updateGrnProduct(grnProductInfo);
    }


    @Override
    public void onGstSelected(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record product) {

        gstSelectionFragment = GstSelectionFragment.getInstance(this, product);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        gstSelectionFragment.show(fragmentTransaction, "dialog");
    }

    @Override
    public void onGstSelectedListener(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record grnProductInfo) {
        grnPosViewModel.updateGrnProduct(grnProductInfo);
    }

    @Override
    public void updateProductName(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record grnProduct) {
        grnPosViewModel.updateGrnProduct(grnProduct);
    }

    @Override
    public void onAddFreeGrnProduct(String barcode, String name, String productCategory, String hsn, String qty, float mrp, float sp, float purchase, String parentBarcode, String offerPerProduct) {

        Log.v("FREE_PRODUCT", "NAME = " + name);
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record freeProductToGrnPos = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record();
        freeProductToGrnPos.setBarcode(barcode);
        freeProductToGrnPos.setProductName(name);
        freeProductToGrnPos.setGst(0);
        freeProductToGrnPos.setMrp(String.valueOf(mrp));

        if (hsn != null) {
            freeProductToGrnPos.setHsnNo(hsn);
        } else {
            freeProductToGrnPos.setHsnNo("0");

        }

        freeProductToGrnPos.setPrimaryPP(mrp);
        freeProductToGrnPos.setCess("0");
        freeProductToGrnPos.setCount(Float.parseFloat(qty));
        freeProductToGrnPos.setSellingPrice(String.valueOf(sp));
        freeProductToGrnPos.setPurchasePrice(purchase);
        Log.v("ParentBarcode = ", parentBarcode + " cat = " + productCategory);
        freeProductToGrnPos.setParentBarcode(parentBarcode);
        freeProductToGrnPos.setFree("Y");
        freeProductToGrnPos.setCategoryId(productCategory);
        freeProductToGrnPos.setOfferPerProduct(offerPerProduct);
        freeProductToGrnPos.setDistributorId(userSessions.getSuppliersId());
        freeProductToGrnPos.setMeasureUnit("NA");

        new CheckGrnProductInRoomDbSearch(grnPosViewModel, freeProductToGrnPos).execute(freeProductToGrnPos.getBarcode());

    }

    @Override
    public void onFreeDialogClosed() {

    }

    @Override
    public void onUpdateFreeProduct(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record freeProduct) {
        Log.v("FREE_PRODUCT", "Add Product = " + freeProduct.getProductName());

    }

    @Override
    public void onRemoveOffer(String parentBarcode) {

        new RemoveFreeProductInRoomDb(grnPosViewModel).execute(parentBarcode);
    }

    /**
     * Opens the add dialog with the first record of a scan result; "scanGun" carries a marker
     * string rather than null, which separates this case from a row picked in the search list.
     */
    public void addGrnFromScanGun(List<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record> grnProductList) {

        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record grnProduct = grnProductList.get(0);
        posAddGrnProductDialogFragment = PosAddGrnProductDialogFragment.getInstance(GrnPosActivity.this, barcodeScanGun);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putSerializable("object", grnProduct);
        args.putString("scanGun", "barcodeScanGun");
        posAddGrnProductDialogFragment.setArguments(args);
        posAddGrnProductDialogFragment.show(fragmentTransaction, "dialog");
    }

    private List<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record> getDataForSaveGrnProduct() {

        List<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record> saveGrnPos = new ArrayList<>();

        for (com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record grnPos : grn_cart_Product_List) {

            com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record grnPos1 = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record();

            grnPos1.setBarcode(grnPos.getBarcode());
            grnPos1.setProductName(grnPos.getProductName());
            grnPos1.setCategoryId(grnPos.getCategoryId());
            grnPos1.setCount(grnPos.getCount());
            grnPos1.setSellingPrice(grnPos.getSellingPrice());
            grnPos1.setMrp(grnPos.getMrp());
            grnPos1.setHsnNo(grnPos.getHsnNo());
            grnPos1.setGst(grnPos.getGst());
            grnPos1.setPurchasePrice(grnPos.getPurchasePrice());
            grnPos1.setCess(grnPos.getCess());
            grnPos1.setDiscount(grnPos.getDiscount());
            grnPos1.setExp_time(grnPos.getExp_time());
            grnPos1.setAlertOnProductQuantity(grnPos.getAlertOnProductQuantity());
            grnPos1.setRouge(grnPos.getRouge());
            grnPos1.setProductType(grnPos.getProductType());
            grnPos1.setMeasureUnit(grnPos.getMeasureUnit());

            if (grnPos.getMeasureUnit().equalsIgnoreCase("NA")) {
                grnPos1.setWeight("0");
            } else {
                grnPos1.setWeight("1");

            }


            saveGrnPos.add(grnPos1);

        }

        return saveGrnPos;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showSnackbar(String message) {
        // Attached to the content root so the snackbar shows on whatever layout is on screen.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    private void resetSupplier() {

        supplierNameTextView.setText("");
        supplierMobileTextView.setText("");
        supplierGstinTextView.setText("");
        searchGrnProguct.setVisibility(View.GONE);
        buttonsLayout.setVisibility(View.GONE);
        grnPosViewModel.deleteGrnPos();
        search_suppliers_recycler_view.setVisibility(View.VISIBLE);
        search_grn_product_recycler_view.setVisibility(View.GONE);
        add_search_suppliers.setVisibility(View.VISIBLE);
        userSessions.setSupplierDetail(null, null, null, null);

    }

    public void makePositionToast(String msg) {
        // Shown at the top centre, where the soft keyboard at the bottom does not cover it.
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * Handles every web-service reply for this screen, dispatching by task code. Supplier and
     * product searches use the inline loader, while every other task uses a modal progress dialog
     * created once and shown again for later requests.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {


            // Supplier and product searches show the inline loader instead of the dialog
            if (taskCode != Constants.TASK_CODE_GET_SUPPLIERS && taskCode != Constants.TASK_CODE_SEARCH_GRN_PRODUCT) {


                // Any exception while creating or showing the dialog is printed, and the request
                // carries on without a dialog.
                try {
                    if (progressBar == null) {
                        progressBar = Util.showDialog(GrnPosActivity.this);
                    } else {
                        progressBar.show();
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }

            } else {

                loader.setVisibility(View.VISIBLE);
            }


        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {


            // Hides the same kind of indicator that onBeginService showed for this task code.
            if (taskCode != Constants.TASK_CODE_GET_SUPPLIERS && taskCode != Constants.TASK_CODE_SEARCH_GRN_PRODUCT) {


                Util.dismissDialog(progressBar);
            } else {
                loader.setVisibility(View.GONE);

            }
            switch (taskCode) {


                case Constants.TASK_CODE_FETCH_CATEGORY: {

                    ShopCategoryResponse categoryListResponse = (ShopCategoryResponse) masterResponse;
                    // An empty category list shows an alert but still rebuilds the spinner list,
                    // which then holds only "None".
                    if (categoryListResponse.getRecords().size() == 0) {
                        Util.categoryAlertMessage(GrnPosActivity.this);
                    }

                    categoryList = (ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record>) categoryListResponse.getRecords();
                    productcategoryList = dataForCategorySpinner();
                    int size = categoryList.size();
                    Log.i("GrnPosActivity", "size " + size);

                    break;
                }

                case Constants.TASK_CODE_GET_SUPPLIERS: {

                    SupplierResponse suppliersResponse = (SupplierResponse) masterResponse;
                    suppliersList = suppliersResponse.getRecords();

                    int productsize = suppliersList.size();
                    searchSuppliersPosAdapter.setData(((ArrayList) suppliersList));
                    search_suppliers_recycler_view.setVisibility(View.VISIBLE);
                    searchsupplierparentLayout.setVisibility(View.VISIBLE);
                    Log.i("gautam", "productsize= " + productsize);


                    break;

                }

                case Constants.TASK_CODE_ADD_SUPPLIERS: {


                    Log.v("dataiscoming ", "db");

                    AddSupplierResponse addSuppliersResponse = (AddSupplierResponse) masterResponse;
                    // The server returns the new supplier's id, which is paired with the name,
                    // mobile and GSTIN saved by onAddSupplier before the request was sent.
                    suppliersId = addSuppliersResponse.getDistributorId();
                    userSessions.setSuppliersId(suppliersId);
                    userSessions.setSupplierDetail(supplierName, suppliersId, supplierMobileNo, supplierGstinNo);
                    supplierNameTextView.setText(supplierName);
                    supplierMobileTextView.setText(supplierMobileNo);
                    supplierGstinTextView.setText(supplierGstinNo);
                    searchGrnProguct.setVisibility(View.VISIBLE);
                    buttonsLayout.setVisibility(View.VISIBLE);
                    add_search_suppliers.setVisibility(View.GONE);
                    addSuppliersPosDialogFragment.dismiss();





                    break;

                }


                case Constants.TASK_CODE_SEARCH_GRN_PRODUCT: {

                    // Product results take the supplier panel's space on screen.
                    searchsupplierparentLayout.setVisibility(View.GONE);
                    GrnPosProductResponse grnPosProductResponse = (GrnPosProductResponse) masterResponse;
                    grnProductList = grnPosProductResponse.getRecords();
                    Log.v("grncess",grnProductList.get(0).getCess());
                    searchGrnProductAdaptor.setData((ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record>) grnProductList);

                    break;

                }
                case Constants.TASK_CODE_GET_GRN_PRODUCT_POS_FROM_SCAN_GUN: {

                    GrnPosProductResponse grnPosProductResponse = (GrnPosProductResponse) masterResponse;
                    grnProductList = grnPosProductResponse.getRecords();

                    // More than one match is listed so the user can pick one through
                    // onClickGrnProduct; otherwise addGrnFromScanGun opens the add dialog for the
                    // first record.
                    if (grnProductList.size() > 1) {
                        searchsupplierparentLayout.setVisibility(View.GONE);
                        searchGrnProductAdaptor.setData((ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record>) grnProductList);
                    } else {
                        addGrnFromScanGun(grnProductList);
                    }

                    // Cleared after each reply so a later manual add does not reuse the scanned
                    // barcode.
                    barcodeScanGun = "";

                    break;

                }
            }
        }


        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {

            int statusCode = 0;
            if (volleyError.networkResponse != null) {
                statusCode = volleyError.networkResponse.statusCode;
            }

            if (taskCode != Constants.TASK_CODE_GET_SUPPLIERS && taskCode != Constants.TASK_CODE_SEARCH_GRN_PRODUCT) {


                Util.dismissDialog(progressBar);
            } else {
                loader.setVisibility(View.GONE);

            }

            if (volleyError instanceof NetworkError) {
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    Util.internetAlertMessage(GrnPosActivity.this);

                } else

                {

                    showSnackbar("No internet connection.");
                    makePositionToast("No internet connection.");
                }

            } else if (volleyError instanceof ServerError) {
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    Util.categoryAlertMessage(GrnPosActivity.this);
                }
                // A 400 on supplier search is shown as no supplier found, and the add-supplier
                // area comes back so a new one can be created.
                if (taskCode == Constants.TASK_CODE_GET_SUPPLIERS && statusCode == 400) {
                    showSnackbar("Suppliers Not Found");
                    makePositionToast("Suppliers Not Found");
                    add_search_suppliers.setVisibility(View.VISIBLE);
                    search_suppliers_recycler_view.setVisibility(View.GONE);

                }else if(taskCode==Constants.TASK_CODE_SEARCH_GRN_PRODUCT && statusCode==400){

                    search_grn_product_recycler_view.setVisibility(View.GONE);
                    Toast.makeText(GrnPosActivity.this, "Product Not Found, Add New Product", Toast.LENGTH_SHORT).show();
                    showSnackbar("Product Not Found, Add New Product");

                }
                else if(taskCode==Constants.TASK_CODE_GET_GRN_PRODUCT_POS_FROM_SCAN_GUN && statusCode==400){

                    posAddGrnProductDialogFragment = PosAddGrnProductDialogFragment.getInstance(GrnPosActivity.this, barcodeScanGun);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    posAddGrnProductDialogFragment.show(fragmentTransaction, "dialog");

                }
                else if(taskCode==Constants.TASK_CODE_ADD_SUPPLIERS) {

                    Toast.makeText(GrnPosActivity.this,"Same mobile number exist  for some other Supplier", Toast.LENGTH_SHORT).show();
                    showSnackbar("Same Mobile Number exist  for some other supplier");

                }


            } else if (volleyError instanceof AuthFailureError) {
                // An auth failure clears the stored preferences, marks the user logged out and
                // calls the session logout.
                Log.v("Response", "" + statusCode);

                showSnackbar("There was a technical error. Please try again");
                userSessions.clearPreferences();
                userSessions.setIsUserLogin(false);
                userSessions.logout(getApplication());

            } else if (volleyError instanceof ParseError) {
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    Util.categoryAlertMessage(GrnPosActivity.this);
                }
                System.out.println("problem " + volleyError);
                showSnackbar("There was a parse error. Please try again");

            } else if (volleyError instanceof NoConnectionError) {
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    Util.internetAlertMessage(GrnPosActivity.this);

                } else

                {

                    showSnackbar("No internet connection.");
                    makePositionToast("No internet connection.");
                }
                showSnackbar("Please check your internet connection and try again");


            } else if (volleyError instanceof TimeoutError) {

                showSnackbar("Network seems to be slow. Please try again");
                makePositionToast("Network seems to be slow. Please try again");
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    Util.slowInternetAlertMessage(GrnPosActivity.this);
                }
            }
        }
    }

    /**
     * Reads the free row for a parent barcode in doInBackground and shows the free-product dialog
     * from onPostExecute on the main thread.
     */
    private class OpenFreeDialogBoxAferSerch extends AsyncTask<String, Void, com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record> {

        String parentBarcode;
        GrnPosViewModel grnPosViewModel;

        public OpenFreeDialogBoxAferSerch(GrnPosViewModel grnPosViewModel, String parentBarcode) {

            this.grnPosViewModel = grnPosViewModel;
            this.parentBarcode = parentBarcode;

        }

        @Override
        protected com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record doInBackground(String... strings) {

            // The result is null when no free row exists for this parent yet, and null is returned
            // as well.
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record isFreeAddedToCart = grnPosViewModel.getProductByParent(strings[0]);
            Log.v("Free_Product", strings[0]);
            if (isFreeAddedToCart != null) {

                return isFreeAddedToCart;

            } else {

                return null;
            }


        }

        @Override
        protected void onPostExecute(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record freeProduct) {
            super.onPostExecute(freeProduct);

            // Passing null lets the dialog open for a new free product, while a found row is
            // passed in for editing.
            freeProductDeatilFragment = FreeProductDeatilFragment.getInstance(freeProduct, parentBarcode);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            freeProductDeatilFragment.show(fragmentTransaction, "dialog");

        }
    }

    /**
     * Removes a parent's free offer off the main thread.
     */
    private class RemoveFreeProductInRoomDb extends AsyncTask<String, Void, Void> {

        GrnPosViewModel grnPosViewModel;

        public RemoveFreeProductInRoomDb(GrnPosViewModel grnPosViewModel) {
            this.grnPosViewModel = grnPosViewModel;
        }

        @Override
        protected Void doInBackground(String... strings) {

            String parentBarcode = strings[0];
            // -1L takes the place of the inserted row id that CheckGrnProductInRoomDbSearch passes
            // for the same parent barcode, and the link is changed before the free row is deleted.
            grnPosViewModel.updateFreeProductPosition(-1L, parentBarcode);
            grnPosViewModel.deleteFreeProduct(parentBarcode);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Turns each cart row into a GrnProductWithFree in the background, attaches its free product
     * when the row links to one, then starts SaveGrnActivity with the list.
     */
    private class ProductsForGrn extends AsyncTask<Void, Void, ArrayList<GrnProductWithFree>> {

        GrnPosViewModel grnPosViewModel;
        public ProductsForGrn(GrnPosViewModel grnPosViewModel) {

            this.grnPosViewModel = grnPosViewModel;
        }

        @Override
        protected ArrayList<GrnProductWithFree> doInBackground(Void... voids) {

            ArrayList<GrnProductWithFree> saveGrnPos = new ArrayList<>();

            for (com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record grnPos : grn_cart_Product_List) {

                GrnProductWithFree grnPos1 = new GrnProductWithFree();
                // The child position is a string; only null or a value parsing to 0 or below means
                // no free product, so "7" triggers the lookup and "-1" after removal does not.
                if (grnPos.getChildPosition() != null) {
                    if (Integer.parseInt(grnPos.getChildPosition()) > 0) {

                        // The free row is found by the parent's barcode and copied into a
                        // FreeProducts object; isOffer "Y" and the free barcode mark the parent as
                        // carrying an offer.
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record freeProduct = grnPosViewModel.getProductByParent(grnPos.getBarcode());
                        FreeProducts freeProducts = new FreeProducts();
                        freeProducts.setBarcode(freeProduct.getBarcode());
                        freeProducts.setProductName(freeProduct.getProductName());
                        freeProducts.setCategoryId(freeProduct.getCategoryId());
                        freeProducts.setCount(freeProduct.getCount());
                        freeProducts.setPurchasePrice(freeProduct.getPurchasePrice());
                        freeProducts.setSellingPrice(freeProduct.getSellingPrice());
                        freeProducts.setMrp(freeProduct.getMrp());
                        freeProducts.setDistributorId(freeProduct.getDistributorId());
                        freeProducts.setFree(freeProduct.getFree());
                        freeProducts.setParentBarcode(freeProduct.getParentBarcode());
                        freeProducts.setOfferPerProduct(freeProduct.getOfferPerProduct());

                        grnPos1.setFreeProducts(freeProducts);
                        grnPos1.setIsOffer("Y");
                        grnPos1.setFreeProductBarcode(freeProduct.getBarcode());


                    }

                }

                grnPos1.setBarcode(grnPos.getBarcode());
                grnPos1.setProductName(grnPos.getProductName());
                grnPos1.setCategoryId(grnPos.getCategoryId());
                grnPos1.setCount(grnPos.getCount());
                grnPos1.setSellingPrice(grnPos.getSellingPrice());
                grnPos1.setMrp(grnPos.getMrp());
                grnPos1.setHsnNo(grnPos.getHsnNo());
                grnPos1.setGst(grnPos.getGst());
                grnPos1.setPurchasePrice(grnPos.getPurchasePrice());
                grnPos1.setCess(grnPos.getCess());
                grnPos1.setDiscount(grnPos.getDiscount());
                grnPos1.setExp_time(grnPos.getExp_time());
                grnPos1.setAlertOnProductQuantity(grnPos.getAlertOnProductQuantity());
                grnPos1.setRouge(grnPos.getRouge());
                grnPos1.setMeasureUnit(grnPos.getMeasureUnit());

                // The same "NA" weight rule as when rows are added and edited.
                if (grnPos.getMeasureUnit().equalsIgnoreCase("NA")) {
                    grnPos1.setWeight("0");
                } else {
                    grnPos1.setWeight("1");

                }


                saveGrnPos.add(grnPos1);

            }
            return saveGrnPos;
        }

        @Override
        protected void onPostExecute(ArrayList<GrnProductWithFree> grnProductWithFrees) {
            super.onPostExecute(grnProductWithFrees);

            // The supplier id is read from the session, the same source the product searches fall
            // back to.
            Intent intent = new Intent(GrnPosActivity.this, SaveGrnActivity.class);
            intent.putExtra("List", grnProductWithFrees);
            intent.putExtra("distributorId",userSessions.getSuppliersId());
            Log.v("SUPPLIER_ID_Grn",userSessions.getSuppliersId());

            startActivity(intent);


        }
    }

    /**
     * Inserts a cart row unless a row with the same barcode is already stored, so one barcode can
     * be in the cart only once, and a free product with a barcode already in the cart is rejected
     * too.
     */
    private class CheckGrnProductInRoomDbSearch extends AsyncTask<String, Void, Integer> {

        GrnPosViewModel grnPosViewModel;
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record grnProductInfo;

        public CheckGrnProductInRoomDbSearch(GrnPosViewModel grnPosViewModel, com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record grnProductInfo) {
            this.grnPosViewModel = grnPosViewModel;
            this.grnProductInfo = grnProductInfo;
        }

        @Override
        protected Integer doInBackground(String... strings) {

            com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record isItSameProductInCart = grnPosViewModel.getGrnPosSingleProduct(strings[0]);

            // 2: already in the cart, 1: inserted
            if (isItSameProductInCart != null) {
                // 2 tells onPostExecute to show the duplicate alert; the stored row stays
                // unchanged.
                return 2;
            } else {
                Log.v("KEY_VALUE", "NULL" + strings[0]);
                long productInsertedId = grnPosViewModel.insertGrnPosProduct(grnProductInfo);

                // A free row's new id is recorded against its parent barcode, which is the link
                // ProductsForGrn later follows.
                if (grnProductInfo.getFree().equals("Y")) {
                    Log.v("FREE_PRODUCT", "INSERSIONID = " + productInsertedId + " " + grnProductInfo.getParentBarcode());
                    grnPosViewModel.updateFreeProductPosition(productInsertedId, grnProductInfo.getParentBarcode());
                }

                Log.v("ProductInsertedId", "" + productInsertedId);
            }

            return 1;
        }

        @Override
        protected void onPostExecute(Integer value) {
            super.onPostExecute(value);

            // Only the duplicate case shows a message; a successful insert shows up through the
            // cart LiveData observers.
            if (value == 2) {
                Util.alertMessage(GrnPosActivity.this, "Unable To Add Product", "Product already present in your cart, please update quantity");
            }
        }
    }



}
