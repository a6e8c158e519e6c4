/*
 * Shows the current shop's products of type "homeDeliveryOff" in a paged list and lets the user
 * delete or edit them. Each page comes either from a web service or from the local DatabaseHelper,
 * chosen by the session's offline setting, and is appended to the static productList that the
 * adapter also displays. The endless-scroll listener and the first view creation both call
 * fetchProductWithOffset. Web replies come back through HandelNetworkCallback. Edits open
 * EditShopProductInfo, and the returned row is written back at editPosition, so that index must be
 * recorded before the activity starts.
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

public class ShopHomeDeliveryOffProductInfoFragment extends Fragment implements ShopProductInfoAdapter.ShopProductInfoOnClickListener{
    private RecyclerView shop_Product_Info_RecyclerView;
    public static List<Record> categoryList;
    public static ArrayList product_Info_Product_CategoryList;
    /**
     * Static list handed to the adapter in onCreateView, so rows added or removed here change what
     * the adapter shows. It is replaced with a new empty list each time the view is created.
     */
    public static List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> productList;
    List<Product> product_List;
    private EndlessRecyclerViewScrollListener scrollListener;
    private ShopProductInfoAdapter shopProductInfoAdapter;
    private UserSessions userSessions;
    private ProgressBar loddingProgressbar;
    /**
     * Page size threshold: more pages are loaded only after at least this many rows are present.
     */
    int scrollBundleLimit = 10;
    /**
     * Index of the row being deleted in offline mode; -1 means no delete is pending, and the
     * offline branch then skips removing a row.
     */
    int deleteposition=-1;

    DatabaseHelper databaseHelper;

    com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record record;

    /**
     * Row index sent to EditShopProductInfo, used in onActivityResult to replace or remove the
     * same row.
     */
    int editPosition;
    String productTab;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_shop_home_delivery_off_product_info, container, false);
        userSessions = new UserSessions(getContext());
        productList = new ArrayList<>();
        product_List = new ArrayList<>();
        record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record();
        // Keeps the window layout unchanged when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        shop_Product_Info_RecyclerView = (RecyclerView) rootView.findViewById(R.id.shopProductinforecyclerview);
        loddingProgressbar = (ProgressBar) rootView.findViewById(R.id.loddingProgressbar);
        databaseHelper = new DatabaseHelper(getContext());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(shop_Product_Info_RecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        shop_Product_Info_RecyclerView.addItemDecoration(dividerItemDecoration);
        shop_Product_Info_RecyclerView.setLayoutManager(mLayoutManager);
        shop_Product_Info_RecyclerView.setHasFixedSize(true);
        // Nested scrolling is disabled, so this list does not pass its scrolling to an enclosing
        // scrolling parent.
        shop_Product_Info_RecyclerView.setNestedScrollingEnabled(false);
        shopProductInfoAdapter = new ShopProductInfoAdapter(getContext(),productList,this,userSessions);
        shop_Product_Info_RecyclerView.setAdapter(shopProductInfoAdapter);
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // More pages are requested only when the list already holds at least
                // scrollBundleLimit rows: with 9 rows nothing more is fetched, with 10 the next
                // page is.
                if (productList != null && productList.size() >= scrollBundleLimit) {
                    // Size and limit are joined as text with nothing between them, so 10 rows with
                    // a limit of 10 log as "size1010".
                    Log.i("ShopProductInfoproduct", "size" + productList.size() +scrollBundleLimit);
                    loddingProgressbar.setVisibility(View.VISIBLE);
                    fetchProductWithOffset(page);
                }
            }
        };
        shop_Product_Info_RecyclerView.addOnScrollListener(scrollListener);

        // productList was just set to an empty list above, so the first page is requested each
        // time the view is created.
        if(productList.size()==0 || product_List==null){
            fetchProductWithOffset(1);
        }

        return rootView;
    }

    public void fetchProductWithOffset(int currentPage) {
        ProductInfoRequest productInfoRequest = new ProductInfoRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        // The page number is sent as the offset: the second page sends 2, not a row count such as
        // 10.
        info.setOffset(currentPage);
        info.setType("homeDeliveryOff");
        productInfoRequest.setInfo(info);


        // "N" selects the web service. Any other value reads the same request from the local
        // database and adds its records at once.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_SHOP_HOMEDELIVERY_OFF_PRODUCT, productInfoRequest);
        } else {
            loddingProgressbar.setVisibility(View.GONE);
            ProductInfoResponse productInfoResponse = databaseHelper.getAllProduct(productInfoRequest);
            productList.addAll(productInfoResponse.getRecords());
            shopProductInfoAdapter.setData(productList);


            // notifyDataSetChanged is called here only when the list is still empty after adding
            // the page.
            if (productList.size() == 0) {
                shopProductInfoAdapter.notifyDataSetChanged();
            }
        }


    }




    private void hitWebService(int action, Object... params) {
        // The callback built with no argument carries a null deleteRecord, so a delete reply on it
        // would remove no row.
        Service service = ApiManager.getService(action, new HandelNetworkCallback());
        // Only the first argument is sent as the request body; any further arguments are ignored.
        service.hitWebService(params[0]);
    }

    /******
     * Handler for service interface call back
     *****/
    private class HandelNetworkCallback implements ServiceListener {
        /**
         * Row object captured when a delete request is built. It is removed by object rather than
         * by index, so rows shifting before the reply arrives do not change which row is taken
         * out. If the object is no longer in the list, nothing is removed.
         */
        private final Object deleteRecord;

        HandelNetworkCallback() {
            this(null);
        }

        HandelNetworkCallback(Object deleteRecord) {
            this.deleteRecord = deleteRecord;
        }

        @Override
        public void onBeginService(int action) {
            loddingProgressbar.setVisibility(View.VISIBLE);
        }


        @Override
        public void onSuccessService(MasterResponse masterResponse, int action) {
            // Only the delete and home-delivery-off page actions are handled; any other action
            // code just returns without hiding the progress bar.
            switch (action) {
                case Constants.TASK_CODE_SHOP_PRODUCT_INFO_DELETE_PRODUCT:
                    loddingProgressbar.setVisibility(View.GONE);
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Product Deleted Successfully", Toast.LENGTH_LONG).show();
                    }
                    // deleteRecord is the row captured when this request was sent.
                    if (deleteRecord != null) {
                        Log.v("DELETE", "" + productList.indexOf(deleteRecord));
                        productList.remove(deleteRecord);
                        shopProductInfoAdapter.notifyDataSetChanged();
                    }
                    break;
                case Constants.TASK_CODE_SHOP_HOMEDELIVERY_OFF_PRODUCT:
                    loddingProgressbar.setVisibility(View.GONE);
                    ProductInfoResponse productInfoResponse = (ProductInfoResponse) masterResponse;
                    // New records are appended, never replacing the list, so each page adds below
                    // the rows already loaded.
                    productList.addAll(productInfoResponse.getRecords());
                    shopProductInfoAdapter.setData(productList);
                    if (productList.size() == 0) {
                        shopProductInfoAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }


        @Override
        public void onErrorService(VolleyError error, int action) {
            loddingProgressbar.setVisibility(View.GONE);
            // Stays 0 when the error has no network response; the exception from reading it is
            // swallowed so classification below still runs.
            int stausCode = 0;
            try {
                stausCode = error.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + stausCode);
            } catch (Exception e) {
            }
            NetworkResponse networkResponse = error.networkResponse;
            // NoConnectionError is tested before NetworkError so the no-connection message is
            // chosen for it rather than the slow-network one.
            if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof NetworkError) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {
                // server errors are not reported to the user
            } else if (error instanceof AuthFailureError) {
                // Only a 401 status shows the session message; other auth failures show nothing.
                if (stausCode == 401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }


    @Override
    public void deleteProduct(int position,String productcatalogid) {
        // The row index is stored before the request so the offline branch knows which row to
        // remove.
        deleteposition = position;
        DeleteShopProductRequest deleteShopProductRequest = new DeleteShopProductRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.Info info =new com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.Info();
        info.setShopId(userSessions.getUserShopId());
        info.setProductCatelogId(productcatalogid);
        deleteShopProductRequest.setInfo(info);


        if (userSessions.getAppChoiceOffline().equals("N")) {
            // The row is taken from the list before the request is sent and travels with the
            // callback, so the reply removes that exact row.
            Service service = ApiManager.getService(Constants.TASK_CODE_SHOP_PRODUCT_INFO_DELETE_PRODUCT, new HandelNetworkCallback(productList.get(position)));
            service.hitWebService(deleteShopProductRequest);
        } else {
            // Offline delete calls activeProduct with "N" for the catalogue id instead of deleting
            // the row from the database.
            boolean done = databaseHelper.activeProduct("N",info.getProductCatelogId());
            if (done) {
                Toast.makeText(getContext(), "Product Deleted Successfully", Toast.LENGTH_LONG).show();
                if (deleteposition != -1) {
                    Log.v("DELETE", "" + deleteposition);
                    // Removes by index. This relies on deleteposition still pointing at the same
                    // row, which holds because nothing runs between setting it and this line.
                    productList.remove(deleteposition);
                    shopProductInfoAdapter.notifyDataSetChanged();
                }
            }
        }




    }

   @Override
    public void editProduct(int position, List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> productList) {
        Intent intent = new Intent(getActivity(), EditShopProductInfo.class);
        intent.putExtra("position", position);
        // The list is cast to Serializable so it can travel as an Intent extra; a list type that
        // isn't Serializable would make the cast fail.
        intent.putExtra("List", (Serializable) productList);
        // This tab tag is what onActivityResult expects back as "returnTab" before it applies the
        // result.
        intent.putExtra("Tab", "NoHomedelivery");
        editPosition = position;
        // Request code 2 is the one onActivityResult checks for.
        startActivityForResult(intent, 2);
    }

    @Override
    public void barcodeLabelPrint(com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record record) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The edited row is applied only when the edit screen ends with RESULT_CANCELED and
        // returns data.
        if (requestCode == 2 && resultCode == Activity.RESULT_CANCELED) {
            if (data != null) {

                record = (com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record) data.getSerializableExtra("result");
                productTab = data.getStringExtra("returnTab");
                // The tag must match the one sent in editProduct, ignoring case and surrounding
                // spaces; results for other tabs leave the list alone.
                if (productTab != null && productTab.trim().equalsIgnoreCase("NoHomedelivery")) {
                    // An active row ("Y") replaces the one at editPosition. Any other value
                    // removes that row, since inactive products are not listed.
                    if (record.getIsActive().equalsIgnoreCase("Y")) {
                        // The replacement happens only when the list is non-empty; editPosition
                        // must still be in range for set to succeed.
                        if (productList.size() > 0 && productList != null) {
                            productList.set(editPosition, record);
                        }
                    } else {
                        productList.remove(editPosition);

                    }

                    Log.v("INTENTFORRESULT", ""+record.getProductName());
                    shopProductInfoAdapter.notifyDataSetChanged();
                }
            }


        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button closes the hosting activity. The item is still passed to the
        // superclass afterwards.
        if (id == android.R.id.home) {
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Shows a Snackbar on the activity's content view. When the fragment has no activity it falls
     * back to a toast, and any exception is printed instead of thrown.
     */
    private void showSnackbar(String msg) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar
                        .make(getActivity().findViewById(android.R.id.content), "" + msg, Snackbar.LENGTH_LONG);
                snackbar.show();
            } else {
                makePositionToast(msg);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public void makePositionToast(String messg) {
        try {

            // Short toast placed at the top centre; exceptions are printed and not thrown.
            final Toast toast = Toast.makeText(getContext(), messg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
