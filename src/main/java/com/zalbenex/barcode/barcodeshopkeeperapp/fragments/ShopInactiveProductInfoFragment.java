/*
 * Shows the shop's inactive products as a paged list, loaded from the web service or from the
 * local DatabaseHelper depending on the user's offline choice. onCreateView builds the
 * RecyclerView and requests page 1, and a scroll listener requests later pages through
 * fetchProductWithOffset. Each page is appended to the static productList, which the adapter
 * receives at construction and again through setData. Row actions from the adapter arrive in
 * deleteProduct and editProduct. A delete finishes either in HandelNetworkCallback or straight
 * from the database, and an edit returns through onActivityResult with request code 2, using the
 * editPosition stored before launch.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.app.Activity;
import android.content.Intent;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.EditShopProductInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.ProductInfoSearchViewAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.ShopProductInfoAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.EndlessRecyclerViewScrollListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.DeleteShopProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's click listener, so delete, edit and label-print actions on a row are
 * handled by this fragment.
 */
public class ShopInactiveProductInfoFragment extends Fragment implements ShopProductInfoAdapter.ShopProductInfoOnClickListener {

    // UI Properties

    private RecyclerView shop_Product_Info_RecyclerView;
    private ShopProductInfoAdapter shopProductInfoAdapter;
    private ProgressBar loddingProgressbar;
    private UserSessions userSessions;
    private ProductInfoSearchViewAdapter productInfoSearchViewAdapter;
    /**
     * Holds the last record returned by the edit screen; it is replaced in onActivityResult.
     */
    com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record record;
    /**
     * Index of the row sent to the edit screen, saved in editProduct and read back in
     * onActivityResult to replace or remove that row.
     */
    int editPosition;
    List<Product> product_List;
    DatabaseHelper databaseHelper;

    // Other Properties

    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Static and shared with the adapter; onCreateView assigns a fresh empty list each time, so
     * rows loaded by an earlier view are dropped.
     */
    public static List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> productList;
    public static ArrayList product_Info_Product_CategoryList;
    /**
     * Minimum number of loaded rows before the scroll listener asks for another page.
     */
    int scrollBundleLimit = 10;
    public static List<Record> categoryList;
    /**
     * Row index of the pending delete, with -1 meaning none; set in deleteProduct and used once
     * the delete succeeds.
     */
    int deleteposition = -1;

    public ShopInactiveProductInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_shop_inactive_product_info, container, false);

        userSessions = new UserSessions(getContext());

        // Both lists start empty here, which is what makes the check below request the first page.
        productList = new ArrayList<>();
        product_List = new ArrayList<>();
        record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record();

        // The keyboard is drawn over the activity's window without resizing or panning it; this
        // applies to the whole activity, not only this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        databaseHelper=new DatabaseHelper(getContext());

        shop_Product_Info_RecyclerView = (RecyclerView) rootView.findViewById(R.id.shopProductinforecyclerview);

        loddingProgressbar = (ProgressBar) rootView.findViewById(R.id.loddingProgressbar);

        RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(getContext(),
                        LinearLayoutManager.VERTICAL, false);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                shop_Product_Info_RecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);

        shop_Product_Info_RecyclerView.addItemDecoration(dividerItemDecoration);
        shop_Product_Info_RecyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that its own size does not depend on adapter contents, so
        // appending pages does not force a relayout of the view.
        shop_Product_Info_RecyclerView.setHasFixedSize(true);
        shop_Product_Info_RecyclerView.setNestedScrollingEnabled(false);
        shopProductInfoAdapter = new ShopProductInfoAdapter(getContext(), productList, this, userSessions);
        shop_Product_Info_RecyclerView.setAdapter(shopProductInfoAdapter);
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Further pages are requested only when the list already holds at least
                // scrollBundleLimit rows. For example, a first page of exactly 10 records
                // triggers a second request, but 9 does not.
                if (productList != null && (productList.size() >= scrollBundleLimit)) {
                    Log.i("ShopProductInfoproduct", "size" + productList.size() + scrollBundleLimit);
                    loddingProgressbar.setVisibility(View.VISIBLE);
                    fetchProductWithOffset(page);
                }
            }
        };
        shop_Product_Info_RecyclerView.addOnScrollListener(scrollListener);
        // productList was just given a new empty list, so this always requests page 1 when the
        // view is created.
        if (productList.size() == 0 || productList == null) {
            // Fetch the first page of products
            fetchProductWithOffset(1);
        }
        return rootView;
    }

    /**
     * Builds a request with the session's shop id, the page number as offset and type "inActive".
     * The "N" offline choice sends it to the web service, whose answer arrives later in
     * onSuccessService. Any other value reads the same request synchronously from the database and
     * appends the result at once, so the progress bar shown by onLoadMore is hidden here rather
     * than in a callback.
     */
    public void fetchProductWithOffset(int offsetCount) {
        ProductInfoRequest productInfoRequest = new ProductInfoRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setOffset(offsetCount);
        info.setType("inActive");
        productInfoRequest.setInfo(info);
        if(userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_SHOP_INACTIVE_PRODUCT, productInfoRequest);
        } else {
            loddingProgressbar.setVisibility(View.GONE);
            ProductInfoResponse productInfoResponse=databaseHelper.getAllProduct(productInfoRequest);
            productList.addAll(productInfoResponse.getRecords());
            shopProductInfoAdapter.setData(productList);
            // An empty list is refreshed explicitly so the adapter shows no rows; a non-empty list
            // is left to setData to display.
            if (productList.size() == 0) {
                shopProductInfoAdapter.notifyDataSetChanged();
            }
        }
    }

    // Web Service Call
    private void hitWebService(int taskCode, Object... params) {
        // ApiManager picks the service by task code and hands the same task code to the callback,
        // so one handler serves both the list and delete requests. Only the first of params is
        // sent.
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(params[0]);
    }

    // Handle Network Callbacks
    private class HandelNetworkCallback implements ServiceListener {


        @Override
        public void onBeginService(int taskCode) {
            // Runs when a request starts, covering the first page, which onLoadMore does not
            // reach.
            loddingProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccessService(MasterResponse result, int taskCode) {

            switch (taskCode) {
                case Constants.TASK_CODE_SHOP_INACTIVE_PRODUCT:
                    loddingProgressbar.setVisibility(View.GONE);
                    // The cast relies on this task code always delivering a ProductInfoResponse;
                    // its records are appended, so pages accumulate in request order.
                    ProductInfoResponse productInfoResponse = (ProductInfoResponse) result;
                    productList.addAll(productInfoResponse.getRecords());
                    // Set Data
                    shopProductInfoAdapter.setData(productList);
                    if (productList.size() == 0) {
                        shopProductInfoAdapter.notifyDataSetChanged();
                    }
                    break;
                case Constants.TASK_CODE_SHOP_PRODUCT_INFO_DELETE_PRODUCT:
                    loddingProgressbar.setVisibility(View.GONE);
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Product Deleted Successfully", Toast.LENGTH_LONG).show();
                    }
                    // deleteposition is the adapter index captured when the delete was clicked;
                    // removing it assumes the list has not shifted while the request was in
                    // flight.
                    if (deleteposition != -1) {
                        Log.v("DELETE", "" + deleteposition);
                        productList.remove(deleteposition);
                        shopProductInfoAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            loddingProgressbar.setVisibility(View.GONE);
            // Error Occured
            int ResponseCode = 0;
            try {
                ResponseCode = error.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + ResponseCode);
            } catch (Exception e) {

            }
            NetworkResponse networkResponse = error.networkResponse;
            // NoConnectionError is a subclass of NetworkError in Volley, so it is excluded here to
            // reach its own message further down.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                // Error Message For Network Error
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {
                showSnackbar("Server error. Please try again");
            } else if (error instanceof AuthFailureError) {
                // Only a 401 shows a message; an AuthFailureError with any other status, including
                // 0, shows nothing.
                if (ResponseCode == 401)
                    showSnackbar("Session expired. Please login again");
            } else if (error instanceof ParseError) {
                // Error Message For Parse Error
                showSnackbar("There was a Parse error. Please try again");
            } else if (error instanceof NoConnectionError) {
                // Error Message For No Connection
                showSnackbar("No internet connection.");
                // Also shows a toast at the top of the screen, in addition to the snackbar.
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                // Error Message For Timeout
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }


    @Override
    public void deleteProduct(int position, String productCatelogId) {
        // Stored before the request because the success callback, or the offline branch below,
        // needs the row index.
        deleteposition = position;
        DeleteShopProductRequest deleteShopProductRequest = new DeleteShopProductRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.Info();
        info.setShopId(userSessions.getUserShopId());
        info.setProductCatelogId(productCatelogId);
        deleteShopProductRequest.setInfo(info);
        if(userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_SHOP_PRODUCT_INFO_DELETE_PRODUCT, deleteShopProductRequest);
        } else  {
            // Offline, the product is updated in the local database instead. Only a true return
            // removes the row and shows the toast; false leaves the list unchanged and shows no
            // message.
            boolean done= databaseHelper.activeProduct("N",info.getProductCatelogId());
            if(done){
                Toast.makeText(getContext(), "Product Deleted Successfully", Toast.LENGTH_LONG).show();
                if (deleteposition != -1) {
                    Log.v("DELETE", "" + deleteposition);
                    productList.remove(deleteposition);
                    shopProductInfoAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    public void editProduct(int position, List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> product_Info_List) {
        Intent i = new Intent(getActivity(), EditShopProductInfo.class);
        i.putExtra("position", position);
        // The whole list is sent with the position. The cast throws ClassCastException if the
        // adapter's list is not Serializable. "Tab" tells the edit screen the record came from the
        // inactive list.
        i.putExtra("List", (Serializable) product_Info_List);
        i.putExtra("Tab", "InActive");
        editPosition = position;
        // Request code 2 is the only one onActivityResult handles.
        startActivityForResult(i, 2);
    }

    @Override
    public void barcodeLabelPrint(com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record record) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_CANCELED result that carries data is read. Any other result, or one
        // without data, leaves the list untouched.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_CANCELED && data != null) {
                record = (com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record) data.getSerializableExtra("result");
                // A returned record whose isActive is not "Y" replaces the row at editPosition. An
                // active record removes that row.
                if (!record.getIsActive().equalsIgnoreCase("Y")) {
                    if (productList.size() > 0) {
                        if (productList != null) {
                            productList.set(editPosition, record);
                        }
                    }
                } else {
                    // An active product no longer belongs in the inactive list, so its row is
                    // dropped rather than updated.
                    productList.remove(editPosition);
                }
                Log.v("INTENTFORRESULT", "" + record.getProductName());
                shopProductInfoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button closes the hosting activity; the item is still passed on to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }

        return super.onOptionsItemSelected(item);
    }


    // Show SnackBar
    private void showSnackbar(String Content) {
        try {
            if (getActivity() != null) {
                // The snackbar is anchored to the activity's content view. Without an attached
                // activity, the message falls back to a toast.
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                        Content, Snackbar.LENGTH_LONG);
                snackbar.show();
            } else {
                makePositionToast(Content);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

    }

    /**
     * Shows a short toast at the top centre. Any exception from creating or showing it is printed
     * rather than thrown, so error reporting cannot crash the callback.
     */
    public void makePositionToast(String Text) {

        try {
            Toast toast = Toast.makeText(getContext(), Text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }


}
