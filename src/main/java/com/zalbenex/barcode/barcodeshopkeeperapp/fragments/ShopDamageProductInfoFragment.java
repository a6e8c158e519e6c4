/*
 * Shows the shop's damaged products in a vertical list that pages as the user scrolls, loading
 * from a web service when the session's offline choice is "N" and from the local database
 * otherwise. onCreateView builds the list, its adapter and an endless-scroll listener, then
 * requests page 1. fetchProductWithOffset builds a "damageProduct" request carrying the shop id
 * and page number; online it goes through hitWebService and the inner callback, while offline it
 * reads from DatabaseHelper at once. Both paths append the records to the shared productList, so
 * pages accumulate. Network failures are reported by a snackbar, or by a top toast when no
 * activity is attached.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.DamageProductInfoAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.ShopProductInfoAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.EndlessRecyclerViewScrollListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class ShopDamageProductInfoFragment extends Fragment implements ShopProductInfoAdapter.ShopProductInfoOnClickListener {

    private RecyclerView shop_Product_Info_RecyclerView;
    private ProgressBar loddingProgressbar;

    private DamageProductInfoAdapter damageProductInfoAdapter;
    /**
     * Paging threshold: with fewer than 10 products shown, scrolling never requests another page;
     * from 10 on, each scroll to the end does.
     */
    int scrollBundleLimit = 10;
    private UserSessions userSessions;
    /**
     * Static, so every instance shares it, but onCreateView replaces it with a fresh empty list
     * each time the view is built. The adapter holds this same list instance, and both loading
     * paths append to it.
     */
    public static List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> productList;
    public static List<Record> categoryList;
    private EndlessRecyclerViewScrollListener scrollListener;
    com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record record;

    public static ArrayList product_Info_Product_CategoryList;
    int editPosition; //store position of delete and edit,
    int deleteposition= -1;
    DatabaseHelper databaseHelper;
    List<Product> product_List;
    String productTab;
    public ShopDamageProductInfoFragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_shop_damage_product_info, container, false);
        userSessions = new UserSessions(getContext());
        // Replacing the list here means a rebuilt view starts empty rather than showing pages
        // loaded earlier.
        productList = new ArrayList<>();
        product_List = new ArrayList<>();
        record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record();
        databaseHelper = new DatabaseHelper(getContext());
        // Applies to the whole hosting activity window: the layout is not resized or panned when
        // the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        shop_Product_Info_RecyclerView = (RecyclerView) rootView.findViewById(R.id.shopdamageproductinforecyclerview);
        loddingProgressbar =(ProgressBar) rootView.findViewById(R.id.shopdamageproductloddingprogressbar);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // set Recycler view row in line
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(shop_Product_Info_RecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        shop_Product_Info_RecyclerView.addItemDecoration(dividerItemDecoration);
        shop_Product_Info_RecyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // changes in the item count do not trigger a relayout of the view itself.
        shop_Product_Info_RecyclerView.setHasFixedSize(true);
        shop_Product_Info_RecyclerView.setNestedScrollingEnabled(false);
        //nested scroll is false

        damageProductInfoAdapter = new DamageProductInfoAdapter(getContext(),productList);
        // Stable ids let the RecyclerView match rows by getItemId across data changes, so the
        // adapter must return a unique, unchanging id for each record.
        damageProductInfoAdapter.setHasStableIds(true);

        shop_Product_Info_RecyclerView.setAdapter(damageProductInfoAdapter); // adapter is set to recycler view obj

        System.out.println("scroll dama");
        // The listener supplies the page number, which is passed unchanged as the request offset.
        // The first page is fetched directly below, not through this listener.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {

            @Override
            public void onLoadMore(final int page, int totalItemsCount, RecyclerView view) {
                //call pagination
                // load the next page only when at least scrollBundleLimit products are already shown
                if(productList != null && productList.size() >= scrollBundleLimit) {
                    // Size and limit are joined with no separator, so 10 shown products with a
                    // limit of 10 log as "size1010".
                    Log.i("ShopProductInfoproduct", "size"+productList.size()+scrollBundleLimit);
                    loddingProgressbar.setVisibility(View.VISIBLE);
                    fetchProductWithOffset(page);
                }
            }
        };
        //call scroll list to get the next producs list
        shop_Product_Info_RecyclerView.addOnScrollListener(scrollListener);

        // productList was just replaced with an empty list, so this condition holds on every view
        // creation and page 1 is requested each time.
        if(productList.size() == 0 || product_List == null){
            fetchProductWithOffset(1);
        }

        return rootView;
    }


    @Override
    public void deleteProduct(int position, String catalogId) {

    }

    @Override
    public void editProduct(int position, List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> product_Info_List) {
    }

    @Override
    public void barcodeLabelPrint(com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record record) {

    }

    /**
     * The offset is a page number rather than a row index: 1 for the first page, then whatever
     * page the scroll listener reports.
     */
    public void fetchProductWithOffset(int offset){
        ProductInfoRequest productInfoRequest = new ProductInfoRequest();
        //get the object of product Info request as object
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        //set shop id to object
        info.setOffset(offset);
        //set off set to object
        info.setType("damageProduct");
        //set type as damaged products
        productInfoRequest.setInfo(info);
        // Only the exact value "N" selects the web service. Any other value takes the offline
        // branch.
        if(userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_SHOP_DAMAGE_PRODUCT, productInfoRequest);
            //call hitwebservice task call ing for web serices
            // and pass product info request object to call shop
            // product info end point
        }else{
            // offline mode: read products from the local database
            loddingProgressbar.setVisibility(View.GONE);
            // The local query receives the same request object, including the "damageProduct" type
            // and the page offset.
            ProductInfoResponse productInfoResponse = databaseHelper.getAllProduct(productInfoRequest);
            // Records are appended rather than replacing the list, so each page adds to those
            // already shown.
            productList.addAll(productInfoResponse.getRecords());
            damageProductInfoAdapter.setData(productList);
            // notifyDataSetChanged is called here only for an empty list. For a non-empty list,
            // any redraw is left to setData.
            if (productList.size() == 0) {
                damageProductInfoAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Only the first vararg is sent, so a caller must pass at least one object. Calling with none
     * throws ArrayIndexOutOfBoundsException.
     */
    private void hitWebService(int taskCode, Object... objects) {

        // A new callback is created for each call, and ApiManager picks the service that matches
        // the task code.
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        //get service of task code and pass handle network call back
        // as parameter into get service method
        service.hitWebService(objects[0]);
        //service hit web service as parameter objects zero
        // are passed to call end point
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button closes the hosting activity, and the event is still passed on to super.
        if (id == android.R.id.home) {
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Receives the service lifecycle for requests sent by hitWebService. It drives the progress
     * bar and turns the results into list updates or user messages.
     */
    private class HandelNetworkCallback implements ServiceListener {


        @Override
        public void onBeginService(int taskCode) {
            loddingProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            // Only the damaged-product task is handled. A success for any other task code leaves
            // the list unchanged and the progress bar still visible.
            switch (taskCode) {
                case Constants.TASK_CODE_SHOP_DAMAGE_PRODUCT:
                    loddingProgressbar.setVisibility(View.GONE);
                    // The cast relies on the service for this task code returning a
                    // ProductInfoResponse.
                    ProductInfoResponse productInfoResponse = (ProductInfoResponse) masterResponse;
                    productList.addAll(productInfoResponse.getRecords());
                    damageProductInfoAdapter.setData(productList);
                    // As in the offline branch, an explicit full refresh happens only when no
                    // products exist at all.
                    if (productList.size() == 0) {
                        damageProductInfoAdapter.notifyDataSetChanged();
                    }

                    break;

            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            loddingProgressbar.setVisibility(View.GONE);
            // The default of 0 stays in place when the error carries no network response, for
            // example a failed connection, because the empty catch absorbs the null access.
            int statusCode = 0;
            try {
                statusCode = error.networkResponse.statusCode;
                Log.v("ResponseCode=", statusCode + "");
            } catch (Exception e) {
            }
            NetworkResponse response = error.networkResponse;

            // In Volley, NoConnectionError is a subclass of NetworkError, so it is excluded here
            // to reach its own branch further down.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {
                showSnackbar("There was a server error. Please try again");
            } else if (error instanceof AuthFailureError) {

                // An authentication failure with any other status code shows no message.
                if (statusCode == 401) {
                    //session expired please logot and login again
                    showSnackbar("Session expired. Please login again");
                }

            } else if (error instanceof ParseError) {

                showSnackbar("There was a Parse error. Please try again");

            } else if (error instanceof NoConnectionError) {
                // A missing connection is shown twice: as a snackbar and as a toast at the top of
                // the screen.
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");

            } else if (error instanceof TimeoutError) {
                // Timeouts get a generic message. Error types not matched by any branch show
                // nothing, though the progress bar is still hidden.
                showSnackbar("There was a technical error. Please try again");
            }

        }


    }

    /**
     * The snackbar is anchored to the activity's content view. With no attached activity it falls
     * back to a toast, and any exception is only printed.
     */
    private void showSnackbar(String text) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
                snackbar.show();
            } else {
                makePositionToast(text);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public void makePositionToast(String msg) {
        try {
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            // Places the toast at the top centre with no offset, instead of the default bottom
            // position.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
