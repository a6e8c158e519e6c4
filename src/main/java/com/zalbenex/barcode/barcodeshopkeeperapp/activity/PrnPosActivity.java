/*
 * Runs the purchase-return screen. The user first fixes a distributor, then searches or scans
 * products received from it, adds return lines to a cart kept by PrnPOSViewModel, and saves the
 * cart as one return. The chosen distributor is kept in UserSessions, so it survives leaving the
 * screen; product lookups, the scanner and the save button all read it. Online, each lookup or
 * save goes to ApiManager, and HandelNetworkCallback handles the reply by task code; offline it
 * goes straight to DatabaseHelper. Both paths end in the same helpers, such as showPrnProducts and
 * onPrnSaved. Cart rows, their count and their total reach the activity only through the LiveData
 * observers set in onCreate.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PrnPOSViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.PrnPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchPrnProductAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchSupplierPrnPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.PosAddPrnProductDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.SupplierRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.SupplierResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.PrnProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.PrnProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts.RequestForSavePrn;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Purchase return note (PRN): the mirror of GrnPosActivity. Pick the distributor, search the
 * products received from it, enter the quantity to return (bounded by the quantity received),
 * and save: the stock falls by the returned quantity. Offline it writes the local database,
 * online it posts the PRN (tasks 44, 92, 93, 94).
 */
public class PrnPosActivity extends AppCompatActivity implements PosAddPrnProductDialogFragment.OnAddPrnProductClickListener,
        PrnPosAdapter.PrnOnItemClickListener, SearchPrnProductAdapter.OnPrnItemClickListener,
        SearchSupplierPrnPosAdapter.OnPrnSupplierClickListener {

    // Category names in the order of categoryList plus "None"; the add dialog's spinner reads both.
    public static ArrayList productcategoryList;
    /**
     * Shop categories loaded from the local database in onCreate; the add dialog reads them
     * together with productcategoryList.
     */
    public static ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record> categoryList;

    private UserSessions userSessions;
    private DatabaseHelper databaseHelper;
    private PrnPOSViewModel prnPOSViewModel;
    private TextView supplierNameTextView, supplierMobileTextView, supplierGstinTextView, subTotalView;
    private SearchView supplierSearchView, productSearchView;
    private RecyclerView supplierRecyclerView, productRecyclerView;
    private ProgressBar loader;
    private Dialog progressBar;
    private SearchSupplierPrnPosAdapter searchSupplierPrnPosAdapter;
    private SearchPrnProductAdapter searchPrnProductAdapter;
    private PrnPosAdapter prnPosAdapter;
    /**
     * Latest cart contents from the view model's LiveData; savePrn sends a copy of this list.
     */
    private List<Distributor> prnCartList = new ArrayList<>();
    /**
     * Product whose add dialog opened last. onAddPrnProduct copies its GRN, invoice and
     * transaction data into the new cart line.
     */
    private Distributor selectedPrnProduct;
    /**
     * Cart total with two decimals, shown on screen and sent as the PRN total.
     */
    private String prnTotal;
    /**
     * Number of cart lines from LiveData; the save button needs it above zero.
     */
    private int prnProductCount = 0;
    /**
     * Characters typed by a scanner gun since the last ENTER.
     */
    private String barcode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prn_pos);
        userSessions = new UserSessions(getApplicationContext());
        // Orientation follows the value stored in the user's session.
        setRequestedOrientation(userSessions.getScreenOriantation());
        databaseHelper = new DatabaseHelper(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_home);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        supplierNameTextView = (TextView) findViewById(R.id.prn_distributor_name);
        supplierMobileTextView = (TextView) findViewById(R.id.prn_distributor_mobile);
        supplierGstinTextView = (TextView) findViewById(R.id.prn_distributor_gstin);
        supplierSearchView = (SearchView) findViewById(R.id.prn_search_suppliers);
        productSearchView = (SearchView) findViewById(R.id.prn_search_product);
        supplierRecyclerView = (RecyclerView) findViewById(R.id.prnsuppliersrecyclerView);
        productRecyclerView = (RecyclerView) findViewById(R.id.prnproductrecyclerview);
        RecyclerView cartRecyclerView = (RecyclerView) findViewById(R.id.prn_cart_recycler_view);
        subTotalView = (TextView) findViewById(R.id.prnSubtotalView);
        loader = (ProgressBar) findViewById(R.id.prn_progressBar);
        Button resetSupplier = (Button) findViewById(R.id.prn_reset_supplier);
        Button savePrn = (Button) findViewById(R.id.savePrn);

        prnPOSViewModel = ViewModelProviders.of(this).get(PrnPOSViewModel.class);

        // Both search lists start empty. Server or database results fill them, and filter narrows
        // them as the user types.
        searchSupplierPrnPosAdapter = new SearchSupplierPrnPosAdapter(this, this, new ArrayList<>());
        supplierRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        supplierRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        supplierRecyclerView.setAdapter(searchSupplierPrnPosAdapter);

        searchPrnProductAdapter = new SearchPrnProductAdapter(this, this, new ArrayList<>());
        productRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        productRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        productRecyclerView.setAdapter(searchPrnProductAdapter);

        prnPosAdapter = new PrnPosAdapter(this, this);
        prnPosAdapter.setListnerForUpdate(this);
        cartRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cartRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        cartRecyclerView.setAdapter(prnPosAdapter);

        // Each change of the stored cart replaces prnCartList and redraws the cart, so savePrn
        // sends what the database holds.
        prnPOSViewModel.getPOSPrnProducts().observe(this, products -> {
            prnCartList = products;
            prnPosAdapter.setData((ArrayList<Distributor>) products);
        });
        // A null count is treated as zero, so the save button refuses an empty cart.
        prnPOSViewModel.getPRNProductCount().observe(this, count -> prnProductCount = count == null ? 0 : count);
        prnPOSViewModel.getPrnPOSTotal().observe(this, aFloat -> {
            // The cart total is null while the cart is empty.
            prnTotal = aFloat == null ? "0.00" : String.format(Locale.ENGLISH, "%.2f", aFloat);
            // prnTotal is both shown here and sent by savePrn. Locale.ENGLISH keeps a dot as the
            // decimal separator, so 152.5 becomes 152.50.
            subTotalView.setText(getResources().getString(R.string.Rs) + " " + prnTotal);
        });

        supplierSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke narrows the rows already listed. From the third character on a
                // fresh lookup also runs, so "ab" only filters while "abc" fetches matching
                // suppliers.
                searchSupplierPrnPosAdapter.filter(newText);
                if (newText.length() >= 3) {
                    hitServerForSuppliers(newText);
                }
                return false;
            }
        });

        productSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchPrnProductAdapter.filter(newText);
                if (newText.length() >= 3) {
                    // Typed searches use the name path; false marks the lookup as not coming from
                    // the scanner.
                    hitServerForPrnProduct(newText, false);
                }
                return false;
            }
        });

        // Reset clears both the cart and the chosen distributor, so it asks for confirmation
        // first.
        resetSupplier.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Are you sure?")
                .setMessage("You want to Reset Suppiler and Cart.")
                .setPositiveButton("Yes", (dialog, which) -> {
                    resetSupplier();
                    dialog.dismiss();
                })
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss()).show());

        savePrn.setOnClickListener(v -> {
            // An empty id means no distributor is chosen; that check comes before the cart count.
            if (userSessions.getPrnSuppliersId().isEmpty()) {
                showSnackbar("Select a distributor first");
            } else if (prnProductCount > 0) {
                savePrn();
            } else {
                showSnackbar("Add Product for PRN");
            }
        });

        // A null result becomes an empty list, so the loop and the dialog can still read it.
        categoryList = databaseHelper.getCategory();
        if (categoryList == null) {
            categoryList = new ArrayList<>();
        }
        productcategoryList = new ArrayList<>();
        for (com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record category : categoryList) {
            productcategoryList.add(category.getName());
        }
        // "None" comes last, at index categoryList.size(); with two categories it sits at index 2.
        productcategoryList.add("None");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A distributor chosen earlier stays chosen until the PRN is saved or reset.
        showSupplier(!userSessions.getPrnSuppliersId().isEmpty());
    }

    /**
     * Switches between the two stages. Without a distributor only the distributor search shows.
     * With one, only the product search shows, together with the distributor's name, mobile and
     * GSTIN.
     */
    private void showSupplier(boolean chosen) {
        supplierNameTextView.setText(chosen ? userSessions.getPrnSupplierName() : "");
        supplierMobileTextView.setText(chosen ? userSessions.getPrnSupplierMobile() : "");
        supplierGstinTextView.setText(chosen ? userSessions.getPrnSupplierGsttin() : "");
        supplierSearchView.setVisibility(chosen ? View.GONE : View.VISIBLE);
        supplierRecyclerView.setVisibility(chosen ? View.GONE : View.VISIBLE);
        productSearchView.setVisibility(chosen ? View.VISIBLE : View.GONE);
        productRecyclerView.setVisibility(chosen ? View.VISIBLE : View.GONE);
    }

    private void resetSupplier() {
        // The Room cart is emptied first; the observers then clear the list, the count and the
        // total, which shows 0.00.
        prnPOSViewModel.deletePrnPos();
        // The id is set to an empty string, not null, because the screen tests it with isEmpty.
        userSessions.setPrnSupplierDetail(null, "", null, null);
        showSupplier(false);
    }

    public void hitServerForSuppliers(String name) {
        SupplierRequest supplierRequest = new SupplierRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Info();
        info.setName(name);
        info.setShopId(userSessions.getUserShopId());
        supplierRequest.setInfo(info);
        // Online, the result comes back through HandelNetworkCallback; offline, the local matches
        // are set at once.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            ApiManager.getService(Constants.TASK_CODE_GET_SUPPLIERS, new HandelNetworkCallback()).hitWebService(supplierRequest);
        } else {
            searchSupplierPrnPosAdapter.setData(databaseHelper.getSearchNames(name));
        }
    }

    /**
     * Looks up the chosen distributor's received products by name, or by barcode when scanned.
     */
    public void hitServerForPrnProduct(String productInfo, boolean scanGun) {
        PrnProductRequest prnProductRequest = new PrnProductRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Info();
        info.setShopId(userSessions.getUserShopId());
        // Only products received from the chosen distributor are searched.
        info.setDistributorId(userSessions.getPrnSuppliersId());
        if (scanGun) {
            info.setBarcode(productInfo);
        } else {
            info.setProductName(productInfo);
        }
        prnProductRequest.setInfo(info);
        if (userSessions.getAppChoiceOffline().equals("N")) {
            // The task code tells the callback whether the request came from the scanner, which
            // decides how showPrnProducts treats the result.
            ApiManager.getService(scanGun ? Constants.TASK_CODE_GET_PRN_PRODUCT_POS_FROM_SCAN_GUN : Constants.TASK_CODE_SEARCH_PRODUCT_FOR_PRN, new HandelNetworkCallback()).hitWebService(prnProductRequest);
        } else {
            // Offline, the same request object goes to the local database, and its result takes
            // the same path as a server reply.
            showPrnProducts(databaseHelper.getProductFromPrnSearch(prnProductRequest).getDistributor(), scanGun);
        }
    }

    /**
     * Handles server and database results alike. Nothing found shows a toast. A scan with exactly
     * one match opens the add dialog at once. Any other result, including a scan with several
     * matches, fills the product list.
     */
    private void showPrnProducts(List<Distributor> products, boolean scanGun) {
        if (products == null || products.isEmpty()) {
            makeToast("Product Not Found");
        } else if (scanGun && products.size() == 1) {
            openAddDialog(products.get(0), "barcodeScanGun");
        } else {
            searchPrnProductAdapter.setData((ArrayList<Distributor>) products);
        }
    }

    private void openAddDialog(Distributor product, String scanGun) {
        // Stored before the dialog opens so that onAddPrnProduct can copy this product's GRN data.
        selectedPrnProduct = product;
        PosAddPrnProductDialogFragment dialogFragment = PosAddPrnProductDialogFragment.getInstance(this, scanGun);
        Bundle args = new Bundle();
        args.putSerializable("object", product);
        // scanGun is "barcodeScanGun" for a single scan match and null for a pick from the list;
        // the dialog gets it both at creation and in its arguments.
        args.putString("scanGun", scanGun);
        dialogFragment.setArguments(args);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        dialogFragment.show(fragmentTransaction, "dialog");
    }

    @Override
    public void onClickPrnSuppliers(int position) {
        Record supplier = searchSupplierPrnPosAdapter.getItemAt(position);
        // Stored in the session, so onResume shows this distributor again after the screen is
        // reopened.
        userSessions.setPrnSupplierDetail(supplier.getName(), supplier.getSupplierId(), supplier.getMobile(), supplier.getGSTIN());
        // The query and focus are cleared before the view switches to product search.
        supplierSearchView.setQuery("", false);
        supplierSearchView.clearFocus();
        showSupplier(true);
    }

    @Override
    public void onClickPrnProduct(int position) {
        Distributor product = searchPrnProductAdapter.getItemAt(position);
        productSearchView.setQuery("", false);
        productSearchView.clearFocus();
        openAddDialog(product, null);
    }

    @Override
    public void onAddPrnProduct(String barCode, String productName, String categoryId, String cess, String hsn, int qty,
                                float mrp, float sp, float purchasePrice, int gst, float discount) {
        // Builds the cart line from the dialog's values plus the session's distributor and shop;
        // the primary purchase price field gets the MRP value.
        Distributor prnProduct = new Distributor();
        prnProduct.setBarcode(barCode);
        prnProduct.setProductName(productName);
        prnProduct.setCategoryId(categoryId);
        prnProduct.setCess(cess);
        prnProduct.setHsnNo(hsn);
        prnProduct.setCount(qty);
        prnProduct.setMrp(String.valueOf(mrp));
        prnProduct.setSellingPrice(String.valueOf(sp));
        prnProduct.setPurchasePrice(purchasePrice);
        prnProduct.setPrimaryPP(mrp);
        prnProduct.setGst(gst);
        prnProduct.setDiscount(String.valueOf(discount));
        prnProduct.setDistributorId(userSessions.getPrnSuppliersId());
        prnProduct.setShopId(userSessions.getUserShopId());
        if (selectedPrnProduct != null) {
            // The GRN the goods came from.
            prnProduct.setGrnNo(selectedPrnProduct.getGrnNo());
            prnProduct.setInvoiceNo(selectedPrnProduct.getInvoiceNo());
            prnProduct.setInvoiceDate(selectedPrnProduct.getInvoiceDate());
            prnProduct.setTransactionId(selectedPrnProduct.getTransactionId());
        }
        // The duplicate check and insert use Room, so they run on a background thread, keyed by
        // barcode.
        new CheckPrnProductInRoomDb(prnPOSViewModel, prnProduct).execute(barCode);
    }

    @Override
    public void onMoreInfo(Distributor prnProduct) {
        // Cart row edits are written straight to Room, and the observers refresh the count and
        // total.
        prnPOSViewModel.updatePrnProduct(prnProduct);
    }

    @Override
    public void deleteCartPrnProduct(Distributor distributor) {
        prnPOSViewModel.deletePrnProduct(distributor);
    }

    public void savePrn() {
        RequestForSavePrn requestForSavePrn = new RequestForSavePrn();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts.Info();
        info.setDistributorId(userSessions.getPrnSuppliersId());
        info.setShopId(userSessions.getUserShopId());
        info.setEmpId(userSessions.getStaffId());
        // A copy, so later LiveData updates do not change the list inside this request.
        info.setProducts(new ArrayList<>(prnCartList));
        info.setTotal(prnTotal);
        // Today's date as four-digit year, month and day.
        info.setInvoiceDate(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()));
        requestForSavePrn.setInfo(info);
        if (userSessions.getAppChoiceOffline().equals("N")) {
            ApiManager.getService(Constants.TASK_CODE_SAVE_PRN_PRODUCT_POS, new HandelNetworkCallback()).hitWebService(requestForSavePrn);
        } else if (databaseHelper.prnactivity(requestForSavePrn)) {
            onPrnSaved();
        } else {
            showSnackbar("There was a parse error. Please try again");
        }
    }

    private void onPrnSaved() {
        // Resetting first empties the cart and the distributor so the next return starts clean; OK
        // in the dialog then closes the screen.
        resetSupplier();
        new AlertDialog.Builder(this)
                .setTitle("PRN saved")
                .setMessage("PRN No. " + userSessions.getprnno())
                .setPositiveButton(R.string.ok, (dialog, which) -> finish())
                .show();
    }

    // Collects key input from a scanner gun into a barcode and looks it up when ENTER is pressed.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Events whose source is SOURCE_CLASS_NONE go through normal dispatch; all others are
        // handled here and never reach super.
        if (event.getSource() == InputDevice.SOURCE_CLASS_NONE) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getUnicodeChar() != 0) {
            // Every key down with a character is appended, ENTER included, which adds a newline.
            barcode += (char) event.getUnicodeChar();
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // More than one character is needed because the buffer already holds ENTER's newline.
            // Scanning 8901 gives 8901 plus a newline, length 5, and the newline is removed before
            // the lookup.
            if (barcode.length() > 1 && !userSessions.getPrnSuppliersId().isEmpty()) {
                hitServerForPrnProduct(barcode.replace("\n", ""), true);
            } else {
                makeToast("Please add distributor first");
            }
            // The buffer is emptied after each ENTER, whether or not a lookup ran.
            barcode = "";
            return false;
        }
        // A back key event closes the screen directly.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showSnackbar(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    private void makeToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            // Saving blocks the screen with a dialog; searches show only the inline loader.
            if (taskCode == Constants.TASK_CODE_SAVE_PRN_PRODUCT_POS) {
                progressBar = Util.showDialog(PrnPosActivity.this);
            } else {
                loader.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            // Both indicators are cleared on every reply, whichever one onBeginService showed.
            Util.dismissDialog(progressBar);
            loader.setVisibility(View.GONE);
            switch (taskCode) {
                case Constants.TASK_CODE_GET_SUPPLIERS:
                    searchSupplierPrnPosAdapter.setData((ArrayList<Record>) ((SupplierResponse) masterResponse).getRecords());
                    break;
                case Constants.TASK_CODE_SEARCH_PRODUCT_FOR_PRN:
                case Constants.TASK_CODE_GET_PRN_PRODUCT_POS_FROM_SCAN_GUN:
                    // The task code tells showPrnProducts whether the request came from the
                    // scanner.
                    showPrnProducts(((PrnProductResponse) masterResponse).getDistributor(), taskCode == Constants.TASK_CODE_GET_PRN_PRODUCT_POS_FROM_SCAN_GUN);
                    break;
                case Constants.TASK_CODE_SAVE_PRN_PRODUCT_POS:
                    onPrnSaved();
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            Util.dismissDialog(progressBar);
            loader.setVisibility(View.GONE);
            // Volley error classes map to messages; a server error's wording depends on which
            // request failed.
            if (volleyError instanceof NetworkError || volleyError instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
            } else if (volleyError instanceof ServerError) {
                showSnackbar(taskCode == Constants.TASK_CODE_GET_SUPPLIERS ? "Suppliers Not Found" : taskCode == Constants.TASK_CODE_SAVE_PRN_PRODUCT_POS ? "PRN not saved. Please try again" : "Product Not Found");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("Network seems to be slow. Please try again");
            } else {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }

    // Adds the line unless the cart already holds that barcode.
    private class CheckPrnProductInRoomDb extends AsyncTask<String, Void, Boolean> {
        PrnPOSViewModel prnPOSViewModel;
        Distributor prnProduct;

        CheckPrnProductInRoomDb(PrnPOSViewModel prnPOSViewModel, Distributor prnProduct) {
            this.prnPOSViewModel = prnPOSViewModel;
            this.prnProduct = prnProduct;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // Any cart row with the same barcode counts as a duplicate, even one from another GRN.
            if (prnPOSViewModel.getPrnPosSingleProduct(strings[0]) != null) {
                return false;
            }
            prnPOSViewModel.insertPrnPosProduct(prnProduct);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean added) {
            // onPostExecute runs on the main thread, so it can show the alert when the barcode was
            // already in the cart.
            if (!added) {
                Util.alertMessage(PrnPosActivity.this, "Unable To Add Product", "Product already present in your cart, please update quantity");
            }
        }
    }
}
