/*
 * Lets a shopkeeper find shop products by typing a name or a five-digit barcode ending, or by
 * scanning a barcode with a hardware scanner whose key presses are gathered in dispatchKeyEvent.
 * Each lookup builds a RequestProduct carrying the session's shop id. When the session's offline
 * choice is "N" the request goes to the web service through ApiManager; otherwise DatabaseHelper
 * answers it at once. Results replace product_List and are pushed into the one shared adapter, and
 * a scan with a single match opens EditShopProductInfo directly. Network replies reach
 * HandelNetworkCallback, where a sequence number captured per request lets stale typed-search
 * replies be dropped.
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
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.DeleteShopProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info;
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
 * The adapter reports edit and delete taps back here through SearchProductItemClickListener; edits
 * open EditShopProductInfo and deletes go to the web service.
 */
public class ShopSearchProductInfoActivity extends AppCompatActivity implements ProductInfoSearchViewAdapter.SearchProductItemClickListener {

    private Toolbar toolbar;
    private SearchView searchView;
    /**
     * Reassigned to each new result list, so the adapter only sees new results through setData,
     * not through this reference.
     */
    List<Product> product_List;
    private RecyclerView search_Shop_Product_Info_RecyclerView;
    private ProgressBar loddingProgressbar;
    private ProductInfoSearchViewAdapter productInfoSearchViewAdapter;
    /**
     * Stays -1 until a delete is requested, then holds the tapped row's position.
     */
    int searchDeletePosition = -1;
    private Dialog dialog;
    private UserSessions userSessions;
    DatabaseHelper databaseHelper;

    /**
     * The last completed scan, Enter character included.
     */
    String barcodeScanGun;
    /**
     * Barcode handed over in the launching Intent; when present it is looked up once during
     * onCreate.
     */
    String barcodeScanGunFromProductInfoActiviy;
    /**
     * Collects characters from hardware key presses until Enter ends a scan.
     */
    String barcode = "";
    /**
     * Counts name and digit searches, so only the reply to the newest one is shown.
     */
    int latestSearch = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search_product_info);

        databaseHelper= new DatabaseHelper(this);
        toolbar = findViewById(R.id.toolbar_search_productinfo);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userSessions = new UserSessions(this);
        // Orientation comes from the stored session setting rather than the manifest.
        setRequestedOrientation(userSessions.getScreenOriantation());

        product_List = new ArrayList<>();
        searchView = findViewById(R.id.product_info_search_view);
        search_Shop_Product_Info_RecyclerView = findViewById(R.id.search_shopProductinforecyclerview);
        loddingProgressbar = findViewById(R.id.loddingProgressbar);
        // The adapter starts with the same list object as product_List, which is empty here.
        productInfoSearchViewAdapter = new ProductInfoSearchViewAdapter(this, ShopSearchProductInfoActivity.this, product_List, userSessions);
        search_Shop_Product_Info_RecyclerView.addItemDecoration(new DividerItemDecoration(ShopSearchProductInfoActivity.this, DividerItemDecoration.VERTICAL));

        // This runs before the query listener is attached, so the scanned barcode is looked up
        // even though the search box is still empty.
        barcodeScanGunFromProductInfoActiviy = getIntent().getStringExtra("barcodeScanGun");
        if (barcodeScanGunFromProductInfoActiviy != null){
            hitServerForProductFromScanGun(barcodeScanGunFromProductInfoActiviy);
        }

        // Expands the SearchView so it is ready for typing as soon as the screen opens.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every change of three or more characters starts a new search; the layout manager
                // and adapter are attached again each time so the list is in place before results
                // arrive.
                if (s.length() >= 3) {
                    hitServerForProduct(s);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                    search_Shop_Product_Info_RecyclerView.setLayoutManager(layoutManager);
                    search_Shop_Product_Info_RecyclerView.setAdapter(productInfoSearchViewAdapter);
                    return false;

                } else if (s.isEmpty()) {
                    searchView.clearFocus();
                }
                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                // Returning true takes over the close action, so the SearchView is not cleared and
                // collapsed by its default handling.
                return true;
            }
        });
    }

    /**
     * The counter goes up before the request is built, so the HandelNetworkCallback created inside
     * hitWebService captures this search's number. Input "abc" fails parsing and is searched by
     * product name; "12345" parses and has five characters, so it is searched as a barcode ending.
     * Numeric input of any other length, such as "1234", sends nothing, although the counter has
     * still moved on, so a reply still pending from an earlier search will be ignored.
     */
    public void hitServerForProduct(String product_info) {

        latestSearch++;
        RequestProduct requestProduct = new RequestProduct();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());

        try {
            // numeric input of five digits is treated as the last digits of a barcode
            Double.parseDouble(product_info);
            if (product_info.length() == 5) {
                info.setBarcodelastdegit(product_info);
                requestProduct.setInfo(info);

                // In offline mode the database answers synchronously and the adapter is updated
                // right away, so no sequence check is needed.
                if (userSessions.getAppChoiceOffline().equals("N")){
                    hitWebService(Constants.TASK_CODE_GET_PRODUCT_POS, requestProduct);
                }else {
                    ProductResponse productResponse = databaseHelper.getProductInfo(requestProduct);
                    product_List = productResponse.getProducts();

                    int productsize = product_List.size();
                    productInfoSearchViewAdapter.setData((ArrayList<Product>) product_List);
                    Log.i("devuser", "productsize= " + productsize);
                }

            }
        } catch (NumberFormatException e) {
            info.setProductname(product_info);
            requestProduct.setInfo(info);

            if (userSessions.getAppChoiceOffline().equals("N")){
                hitWebService(Constants.TASK_CODE_GET_PRODUCT_POS, requestProduct);
            }else {
                ProductResponse productResponse = databaseHelper.getProductInfo(requestProduct);
                product_List = productResponse.getProducts();

                int productsize = product_List.size();
                productInfoSearchViewAdapter.setData((ArrayList<Product>) product_List);
                Log.i("devuser", "productsize= " + productsize);
            }
        }


    }

    /**
     * Looks up a whole barcode instead of its last digits. It does not touch latestSearch, so scan
     * replies are never filtered as stale.
     */
    public void hitServerForProductFromScanGun(String product_info) {

        RequestProduct requestProduct = new RequestProduct();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());

        // Input that is not numeric is not looked up.
        try {
            Double.parseDouble(product_info);
            info.setBarcode(product_info);
        } catch (NumberFormatException exp) {
            exp.printStackTrace();
            showSnackbar("Invalid barcode. Please try again");
            return;
        }

        Util.hideKeyboard2nd(ShopSearchProductInfoActivity.this);
        requestProduct.setInfo(info);

        System.out.println("pron " + product_info);

        if (userSessions.getAppChoiceOffline().equals("N")){
            hitWebService(Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN, requestProduct);
        }else {

            ProductResponse productResponse = databaseHelper.getProductInfo(requestProduct);

            // Offline, a scan that finds nothing leaves the screen unchanged; several matches are
            // listed, and exactly one opens the edit screen.
            if (productResponse.getProducts().size() != 0){
                product_List = productResponse.getProducts();

                int productsize = product_List.size();

                System.out.println("pron " + product_info + " " + productsize);

                if (productsize > 1) {
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                    search_Shop_Product_Info_RecyclerView.setLayoutManager(layoutManager);
                    search_Shop_Product_Info_RecyclerView.setAdapter(productInfoSearchViewAdapter);
                    productInfoSearchViewAdapter.setData((ArrayList<Product>) product_List);

                } else {
                    searchproductFromScanGun(product_List);
                }
            }


        }


    }

    /**
     * Only the first parameter is sent. Each call creates a new callback, which captures
     * latestSearch as it stands at that moment.
     */
    private void hitWebService(int taskcode, Object... params) {
        ServiceListener serviceListener = new HandelNetworkCallback();
        Service service = ApiManager.getService(taskcode, serviceListener);
        service.hitWebService(params[0]);
    }

    /**
     * This activity is finished before the edit screen starts, so going back from editing does not
     * return to this search.
     */
    @Override
    public void onEditSearchProductInfo(int position, ArrayList<Product> search_productList) {

        Intent intent = new Intent(ShopSearchProductInfoActivity.this, EditShopProductInfo.class);
        intent.putExtra("position", position);
        intent.putExtra("Search_List", search_productList);
        finish();
        startActivity(intent);
    }

    @Override
    public void onDeleteSearchProductInfo(int position, String catalogId) {

        // The delete request goes through the web service whatever the offline choice, and a
        // successful reply closes this screen.
        searchDeletePosition = position;
        DeleteShopProductRequest request = new DeleteShopProductRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.Info info =
                new com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.Info();

        info.setShopId(userSessions.getUserShopId());
        info.setProductCatelogId(catalogId);
        request.setInfo(info);
        hitWebService(Constants.TASK_CODE_SHOP_PRODUCT_INFO_DELETE_PRODUCT, request);
    }

    /**
     * Hardware scanners type the barcode as key events ending with Enter. Events with no source
     * class go through normal handling; every other event is handled here and returns without
     * reaching super, so these key presses are not dispatched to the views.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getSource() == InputDevice.SOURCE_CLASS_NONE) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Keys with no printable character, such as Shift, give 0 and are skipped; Enter
            // yields a newline, which is appended and stripped later.
            char pressedKey = (char) event.getUnicodeChar();
            if (pressedKey != 0)
                barcode += pressedKey;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // A lone Enter leaves barcode as just the newline, length 1, so it is ignored. A scan
            // of "8901234567890" followed by Enter gives "8901234567890\n", and "8901234567890" is
            // looked up.
            if (barcode.length() > 1) {

                barcodeScanGun = barcode;
                hitServerForProductFromScanGun(barcodeScanGun.replace("\n", ""));
                barcode = ""; // restart the scanning process
            }
        }else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            finish();
            return true;
        }
        return false;

    }


    /**
     * Opens the edit screen at position 0, the first match, without finishing this activity,
     * unlike onEditSearchProductInfo.
     */
    public void searchproductFromScanGun(List<Product> list) {
        Intent intent = new Intent(ShopSearchProductInfoActivity.this, EditShopProductInfo.class);
        intent.putExtra("position", 0);
        intent.putExtra("Search_List", (Serializable) list);
        startActivity(intent);
    }


    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message,
                Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Shown at the top centre, so the message stays clear of the snackbar at the bottom.
     */
    public void makePositionToast(String str) {
        Toast toast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One instance exists per request, made in hitWebService, so each keeps its own searchSeq.
     */
    private class HandelNetworkCallback implements ServiceListener {

        /**
         * Set during construction, which happens after hitServerForProduct has raised
         * latestSearch, so it equals that search's number.
         */
        private final int searchSeq = latestSearch;

        @Override
        public void onBeginService(int taskCode) {
            loddingProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {

            switch (taskCode) {
                case Constants.TASK_CODE_SHOP_PRODUCT_INFO_DELETE_PRODUCT:
                    loddingProgressbar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Product Deleted Successfully", Toast.LENGTH_LONG).show();
                    // The query is cleared before finish so the listener does not start another
                    // search while the screen closes.
                    searchView.setQuery("", false);
                    searchView.clearFocus();
                    finish();
                    break;

                case Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN:
                    loddingProgressbar.setVisibility(View.GONE);

                    ProductResponse responsebarcode = (ProductResponse) response;
                    product_List = responsebarcode.getProducts();

                    int productsizebarcode = product_List.size();

                    // A scan reply with more than one product is listed; a reply with one product,
                    // or none, goes straight to the edit screen.
                    if (productsizebarcode > 1) {
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        search_Shop_Product_Info_RecyclerView.setLayoutManager(layoutManager);
                        search_Shop_Product_Info_RecyclerView.setAdapter(productInfoSearchViewAdapter);
                        productInfoSearchViewAdapter.setData((ArrayList<Product>) product_List);
                    } else {
                        searchproductFromScanGun(product_List);
                    }

                    break;

                case Constants.TASK_CODE_GET_PRODUCT_POS:
                    // The spinner is hidden before the staleness check so it never stays visible
                    // after an outdated reply. If "mil" is search 1 and "milk" is search 2, a late
                    // reply for search 1 has searchSeq 1, which is not 2, so it is dropped.
                    loddingProgressbar.setVisibility(View.GONE);
                    if (searchSeq != latestSearch) {
                        break;
                    }

                    ProductResponse response1 = (ProductResponse) response;
                    product_List = response1.getProducts();
                    int productsize = product_List.size();
                    productInfoSearchViewAdapter.setData((ArrayList<Product>) product_List);
                    Log.i("devuser", "productsize= " + productsize);
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {

            loddingProgressbar.setVisibility(View.GONE);

            // With no HTTP response, such as after a lost connection, networkResponse is null; the
            // exception is swallowed and statusCode stays 0.
            int statusCode = 0;
            try {
                statusCode = error.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + statusCode);
            } catch (Exception e) {
            }
            NetworkResponse networkResponse = error.networkResponse;

            // The order of checks matters: in Volley NoConnectionError is a subclass of
            // NetworkError, so it must be tested first to get its own message.
            if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof NetworkError) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (taskCode == Constants.TASK_CODE_GET_PRODUCT_POS && statusCode == 400) {
                if (searchSeq == latestSearch) {
                    Toast.makeText(getApplicationContext(), "Product not available", Toast.LENGTH_LONG).show();
                    searchView.setQuery("", false);
                    searchView.clearFocus();
                }
            } else if (error instanceof ServerError) {
                showSnackbar("No more product found in your shop");
            } else if (error instanceof AuthFailureError) {

                // Auth failures with any status other than 401 show no message.
                if (statusCode == 401) {
                    showSnackbar("Session expired. Please login again");
                }

            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }


}
