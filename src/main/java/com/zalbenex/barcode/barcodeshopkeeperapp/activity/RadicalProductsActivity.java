/*
 * Shows the shop's products of type "addedWhileBilling" in a paged list and lets the user delete
 * or edit them and look products up with a barcode scanner. Every operation checks
 * userSessions.getAppChoiceOffline(): "N" sends the request through ApiManager, with results
 * arriving later in HandelNetworkCallback, and any other value answers at once from the local
 * DatabaseHelper. On start, categories load first, then page 1 of products; the scroll listener
 * appends later pages to the shared static productList, which the adapter also holds. Delete and
 * edit save the row index in a field before the async step so the callback or onActivityResult can
 * update that same row.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.ProductInfoSearchViewAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.RadicalProductAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.EndlessRecyclerViewScrollListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.DeleteShopProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.ProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.RequestProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Passed to the adapter as its click listener, so adapter rows call deleteProduct and editProduct
 * with their own position.
 */
public class RadicalProductsActivity extends AppCompatActivity implements RadicalProductAdapter.RadicalProductOnClickListener{

    private UserSessions userSessions;
    private RadicalProductAdapter radicalProductAdapter;
    /**
     * Static and public, so other classes can read it, but onCreate replaces it with a new empty
     * list each time the activity is created. Pages are appended to it, and rows are removed from
     * it in place.
     */
    public static List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> productList;
    /**
     * Filled either from the server's category response or from DatabaseHelper.getCategory(),
     * always before the first product page is requested.
     */
    public static List<Record> categoryList;
    /**
     * Raw list of category names with a trailing "None", rebuilt by dataForCategorySpinner.
     */
    public static ArrayList product_Info_Product_CategoryList;

    private RecyclerView shop_Product_Info_RecyclerView;
    private SearchView searchView;
    private Dialog dialog;
    private Toolbar toolbar;
    /**
     * More pages are requested only once at least this many records are already loaded, so a
     * first page of fewer than 10 never triggers load-more.
     */
    int scrollBundleLimit = 10;
    private EndlessRecyclerViewScrollListener scrollListener;
    private ProgressBar loddingProgressbar;
    private ProductInfoSearchViewAdapter productInfoSearchViewAdapter;
    /**
     * -1 means no delete has been requested yet; otherwise it is the row removed once a delete
     * succeeds.
     */
    int deleteposition = -1;
    int searchDeletePosition = -1;
    /**
     * Collects scanner characters across key events until Enter; reset to empty after each lookup.
     */
    String barcode = "";
    /**
     * Products found for the last scanned barcode, handed on to the edit screen.
     */
    List<Product> product_List;
    DatabaseHelper databaseHelper;
    String barcodeScanGun;
    /**
     * Row sent to the edit screen; onActivityResult replaces or removes this same index.
     */
    int editPosition;
    /**
     * Overwritten by the record the edit screen returns.
     */
    com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radical_products);

        databaseHelper=new DatabaseHelper(RadicalProductsActivity.this);
        toolbar = (Toolbar) findViewById(R.id.toolbar_productinfo);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userSessions  = new UserSessions(this);
        // Orientation comes from the stored session setting, not from the manifest.
        setRequestedOrientation(userSessions.getScreenOriantation());
        productList = new ArrayList<>();
        product_List=new ArrayList<>();
        record=new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record();
        searchView= (SearchView) findViewById(R.id.product_info_search_view);
        // Keeps the layout from resizing or panning when the soft keyboard opens over the list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        shop_Product_Info_RecyclerView = (RecyclerView) findViewById(R.id.shopProductAddedWhileBillingrecyclerview);
        loddingProgressbar = (ProgressBar) findViewById(R.id.loddingProgressbar);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(shop_Product_Info_RecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        shop_Product_Info_RecyclerView.addItemDecoration(dividerItemDecoration);
        shop_Product_Info_RecyclerView.setLayoutManager(mLayoutManager);
        shop_Product_Info_RecyclerView.setHasFixedSize(true);
        shop_Product_Info_RecyclerView.setNestedScrollingEnabled(false);
        // The adapter gets the same list object, so changes to productList show up after a notify
        // call.
        radicalProductAdapter = new RadicalProductAdapter(this, productList, this,userSessions);
        shop_Product_Info_RecyclerView.setAdapter(radicalProductAdapter);
        // The listener supplies the next page number as the user nears the end of the list.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                if (productList != null) {
                    // Example: if page 1 returns 7 records, 7 < 10, so scrolling requests no
                    // further pages.
                    if (productList.size() >= scrollBundleLimit) {
                        Log.i("ShopProductInfoproduct", "size" + productList.size() + scrollBundleLimit);
                        loddingProgressbar.setVisibility(View.VISIBLE);
                        fetchProductWithOffset(page);

                    }
                }
            }
        };
        shop_Product_Info_RecyclerView.addOnScrollListener(scrollListener);

        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());

        // Online, products are requested only from the category success callback, so a failed
        // category fetch leaves the list empty. Offline, both load here in sequence.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_FETCH_CATEGORY, info);
        }
        else{
            categoryList=databaseHelper.getCategory();
            product_Info_Product_CategoryList=dataForCategorySpinner();
            fetchProductWithOffset(1);
            int size = categoryList.size();
            Log.i("GrnPosActivity", "size "+size);

        }

    }

    /**
     * The request's offset carries the page number (1 for the first call) rather than a record
     * count. Online, results are appended in onSuccessService; offline, they are appended here
     * synchronously.
     */
    public void fetchProductWithOffset(int page) {
        ProductInfoRequest productInfoRequest=new ProductInfoRequest();

        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Info  info = new  com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Info();
        info.setShopId(userSessions.getUserShopId());
        info.setOffset(page);
        info.setType("addedWhileBilling");
        productInfoRequest.setInfo(info);

        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_SHOP_PRODUCT_INFO, productInfoRequest);
        }
        else{

            ProductInfoResponse productInfoResponse=databaseHelper.getAllProduct(productInfoRequest);
            loddingProgressbar.setVisibility(View.GONE);
            // addAll appends, so earlier pages stay and each new page extends the same list.
            productList.addAll(productInfoResponse.getRecords());
            radicalProductAdapter.setData(productList);
            // Only the offline path shows this message when even the first page is empty.
            if (productList.size() == 0) {
                radicalProductAdapter.notifyDataSetChanged();
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }

    /**
     * Only the first argument is sent. A new callback is created per call, and it tells tasks
     * apart by their task code.
     */
    private void hitWebService(int task, Object... params) {

        Service service = ApiManager.getService(task, new HandelNetworkCallback());
        service.hitWebService(params[0]);
    }

    /**
     * The position is stored first because the online removal happens later, in the success
     * callback.
     */
    @Override
    public void deleteProduct(int position, String CatelogId) {
        deleteposition = position;
        DeleteShopProductRequest deleteShopProductRequest = new DeleteShopProductRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.Info();

        info.setShopId(userSessions.getUserShopId());

        info.setProductCatelogId(CatelogId);
        deleteShopProductRequest.setInfo(info);

        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_SHOP_PRODUCT_INFO_DELETE_PRODUCT, deleteShopProductRequest);
        }
        else{

            // Offline deletion marks the product inactive with "N" instead of removing it. The row
            // is dropped only if the database call returns true.
            boolean getDone=databaseHelper.activeProduct("N",info.getProductCatelogId());

            if(getDone){
                Toast.makeText(getApplicationContext(),"Product Deleted Successfully",Toast.LENGTH_LONG).show();



                if (deleteposition != -1) {
                    Log.v("DELETE", "" + deleteposition);
                    productList.remove(deleteposition);
                    radicalProductAdapter.notifyDataSetChanged();

                }
            }

        }
    }

    /**
     * The whole list is sent along with the index so the edit screen can find the record. Request
     * code 2 is the one onActivityResult looks for.
     */
    @Override
    public void editProduct(int postion, List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> product_Info_List) {

        Intent intent = new Intent(RadicalProductsActivity.this, EditShopProductInfo.class);
        intent.putExtra("position", postion);
        // The cast throws ClassCastException at runtime if the adapter's list does not implement
        // Serializable.
        intent.putExtra("List", (Serializable) product_Info_List);
        editPosition = postion;
        startActivityForResult(intent, 2);
    }

    /**
     * Acts only for request code 2 with result code 0 and a non-null Intent. Other results leave
     * the list unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == 0) {
                if (data != null) {
                    record = (com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record) data.getSerializableExtra("result");
                    // An active record ("Y", any case) replaces the edited row; anything else is
                    // treated as deactivated and its row is removed.
                    if (record.getIsActive().equalsIgnoreCase("Y")){
                        productList.set(editPosition, record);
                    }else {
                        productList.remove(editPosition);
                    }
                    Log.v("INTENTFORRESULT", "" + record.getProductName());
                    radicalProductAdapter.notifyDataSetChanged();
                }

            }
        }
    }


    /**
     * Builds the category names in list order and appends "None" last. Example: categories Dairy
     * and Snacks give [Dairy, Snacks, None], and an empty category list gives just [None]. It
     * assigns the static field and also returns it.
     */
    public ArrayList dataForCategorySpinner() {
        product_Info_Product_CategoryList = new ArrayList();
       int size = categoryList.size();
        for (int i = 0; i < categoryList.size(); i++) {
            product_Info_Product_CategoryList.add(categoryList.get(i).getName());
        }
        product_Info_Product_CategoryList.add("None");
        return product_Info_Product_CategoryList;
    }


    /**
     * Always goes online. Numeric text of exactly 5 characters is sent as the barcode's last
     * digits, numeric text of any other length sends nothing, and non-numeric text is sent as a
     * product name. Examples: "12345" is searched by digits, "123" by nothing, "milk" by name.
     */
    public void hitServerForProduct(String searchtext) {

        RequestProduct requestProduct = new RequestProduct();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info();
        info.setShopId(userSessions.getUserShopId());

        try {
            // Used only as a numeric test; the parsed value is discarded and the
            // NumberFormatException picks the name-search branch.
            Double.parseDouble(searchtext);
            if (searchtext.length() == 5) {
                info.setBarcodelastdegit(searchtext);
                requestProduct.setInfo(info);
                hitWebService(Constants.TASK_CODE_GET_PRODUCT_POS, requestProduct);
            }
        } catch (NumberFormatException nfe) {
            info.setProductname(searchtext);
            requestProduct.setInfo(info);
            hitWebService(Constants.TASK_CODE_GET_PRODUCT_POS, requestProduct);
        }
    }


    /**
     * Looks the scanned barcode up with task 43 online, or in the local database offline. If the
     * scanned text is not numeric, nothing is looked up.
     */
    public void hitServerForProductFromScanGun(String s) {
        RequestProduct requestProduct = new RequestProduct();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info();
        info.setShopId(userSessions.getUserShopId());
        try {
            Double.parseDouble(s);
            info.setBarcode(s);
        } catch (NumberFormatException exp) {
            exp.printStackTrace();
            return;
        }
        // Hides the keyboard only after the text is known to be numeric.
        Util.hideKeyboard2nd(this);
        requestProduct.setInfo(info);
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN, requestProduct);
        } else {
            // Offline lookup runs synchronously against the local database with the same request
            // object.
            product_List = databaseHelper.getProductInfo(requestProduct).getProducts();
            // An empty offline result opens nothing.
            if (product_List.size() != 0) {
                searchproductFromScanGun(product_List);
            }
        }
    }

    /**
     * Scanner input is collected one character per ACTION_DOWN until Enter arrives. Events whose
     * source is SOURCE_CLASS_NONE get default dispatch without being collected. Other events,
     * except the Enter that ends a scan and Back, also get default dispatch, so typing and
     * keyboard navigation still reach the views.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getSource() == InputDevice.SOURCE_CLASS_NONE) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            // getUnicodeChar returns 0 for keys with no printable character, so those are not
            // appended. Enter yields a newline, which is appended and stripped later.
            char aChar = (char) event.getUnicodeChar();//here we get values
            if (aChar != 0)
                barcode = barcode + aChar;
        }

        // Enter's newline is already in barcode by this point, so length > 1 needs at least one
        // real character before it. Example: keys 8, 9, 0 and Enter give "890\n", and "890" is
        // looked up. Characters typed into the search view also collect here and are sent on
        // Enter.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && barcode.length() > 1) {
            barcodeScanGun = barcode;
            String replaceString = barcodeScanGun.replace("\n", "");
            hitServerForProductFromScanGun(replaceString);
            barcode = "";
            return false; // <--- not propagate event to other components
        }
        // Back closes the activity directly without passing the event on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the edit screen at position 0 with the "Search_List" key, not "List". It is not
     * started for a result, so onActivityResult does not act on it.
     */
    public void searchproductFromScanGun(List<Product> product_list) {
        Intent intent = new Intent(this, EditShopProductInfo.class);
        intent.putExtra("position", 0);
        intent.putExtra("Search_List", (Serializable) product_list);
        startActivity(intent);
    }


    /**
     * Handles task codes 20 (categories), 62 (a page of products), 64 (delete) and 43 (a scanned
     * barcode's products).
     */
    private class HandelNetworkCallback implements ServiceListener {

        /**
         * Only the category fetch shows the blocking dialog, created on first use and reused after
         * that. The progress bar is shown for every task.
         */
        public void onBeginService(int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_FETCH_CATEGORY:
                    if (dialog == null) {
                        dialog = Util.showDialog(RadicalProductsActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
            }
            loddingProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccessService(MasterResponse data, int taskCode) {
            // Dismisses the dialog after any successful task, not just the category fetch.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            switch (taskCode) {
                //This is for getting Shop Category Server Response
                case Constants.TASK_CODE_FETCH_CATEGORY:
                    Util.dismissDialog(dialog);
                    ShopCategoryResponse shopCategoryResponse = (ShopCategoryResponse) data;

                    categoryList = shopCategoryResponse.getRecords();

                    product_Info_Product_CategoryList = dataForCategorySpinner();

                    // Products are requested only after the categories are stored, keeping the
                    // same order as the offline path in onCreate.
                    fetchProductWithOffset(1);
                    int size = categoryList.size();
                    Log.i("GrnPosActivity", "size "+size);

                    break;
                case Constants.TASK_CODE_SHOP_PRODUCT_INFO:
                    loddingProgressbar.setVisibility(View.GONE);
                    ProductInfoResponse productInfoResponse = (ProductInfoResponse) data;
                    // Appends the page to the list the adapter already holds, the same as the
                    // offline branch of fetchProductWithOffset.
                    productList.addAll(productInfoResponse.getRecords());
                    radicalProductAdapter.setData(productList);
                    if (productList.size() == 0) {
                        radicalProductAdapter.notifyDataSetChanged();

                    }
                    break;
                case Constants.TASK_CODE_SHOP_PRODUCT_INFO_DELETE_PRODUCT:
                    loddingProgressbar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(),"Product Deleted Successfully",Toast.LENGTH_LONG).show();
                    // Uses the index saved by deleteProduct before the request was sent.
                    if (deleteposition != -1) {
                        Log.v("DELETE", "" + deleteposition);
                        productList.remove(deleteposition);
                        radicalProductAdapter.notifyDataSetChanged();

                    }
                    break;
                case Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN:
                    loddingProgressbar.setVisibility(View.GONE);
                    // Online scan results open the edit screen even when the product list is
                    // empty, unlike the offline path.
                    product_List = ((ProductResponse) data).getProducts();
                    searchproductFromScanGun(product_List);
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            loddingProgressbar.setVisibility(View.GONE);
            // Stays 0 when the error has no network response: the null access throws inside the
            // try and is ignored.
            int errorStatusCode = 0;

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            try {
                errorStatusCode = error.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + errorStatusCode);
            } catch (Exception e) {

            }

            NetworkResponse response = error.networkResponse;

            // In Volley, NoConnectionError extends NetworkError, so this first branch leaves such
            // errors out and they reach their own branch below.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                // Category-fetch failures show alert dialogs; failures of other tasks show a
                // snackbar or nothing.
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    Util.internetAlertMessage(RadicalProductsActivity.this);
                } else {
                    showSnackbar("Network seems to be slow. Please try again");
                }
            } else if (error instanceof ServerError) {

                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    Util.categoryAlertMessage(RadicalProductsActivity.this);
                }

            } else if (error instanceof AuthFailureError) {

                // Only a 401 ends the session. Other auth failures show nothing.
                if (errorStatusCode == 401) {
                    showSnackbar("Session expired. Please login again");
                    userSessions.clearPreferences();
                    userSessions.setIsUserLogin(false);
                    userSessions.logout(getApplication());
                }

            } else if (error instanceof ParseError) {
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    Util.categoryAlertMessage(RadicalProductsActivity.this);
                } else {
                    showSnackbar("There was a Parse error. Please try again");
                }

            } else if (error instanceof NoConnectionError) {
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    Util.internetAlertMessage(RadicalProductsActivity.this);
                } else {
                    showSnackbar("No internet connection.");
                    makePositionToast("No internet connection.");
                }

            } else if (error instanceof TimeoutError) {

                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    Util.slowInternetAlertMessage(RadicalProductsActivity.this);
                } else {
                    showSnackbar("There was a technical error. Please try again");
                }
            }
        }

    }

    /**
     * Attached to the window's content root, so it does not depend on any view in this layout.
     */
    private void showSnackbar(String s) {

        Snackbar snackbar = Snackbar.make(this.findViewById(android.R.id.content), s, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Shown at the top center of the screen, clear of the bottom snackbar shown alongside it for
     * no-connection errors.
     */
    public void makePositionToast(String string) {
        Toast toast = Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
}
