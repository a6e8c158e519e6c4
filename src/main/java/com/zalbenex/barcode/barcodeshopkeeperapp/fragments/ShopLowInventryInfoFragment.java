/*
 * Shows the shop's low-inventory products in a vertical list that loads further pages as the user
 * scrolls. onCreateView binds the adapter to the static productList and asks for page 1.
 * fetchProductWithOffset then either calls the web service, whose reply lands in
 * HandelNetworkCallback, or reads DatabaseHelper directly, depending on the session's offline
 * choice. Delete and edit taps arrive from the adapter through its click-listener interface; the
 * fragment remembers the tapped position, and the later network success or edit-screen result uses
 * it to change the row. productList, categoryList and the category label list are static, so every
 * instance of this class shares them.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.app.Dialog;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.EndlessRecyclerViewScrollListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.DeleteShopProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductTotalStockTotalSellingPrice.ShopProductTotalStockTotalSellingPriceRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's click-listener interface, so the adapter routes delete, edit and
 * label-print taps to the overriding methods below.
 */
public class ShopLowInventryInfoFragment extends Fragment implements  ShopProductInfoAdapter.ShopProductInfoOnClickListener {

    private RecyclerView shop_Product_Info_RecyclerView;
    private ShopProductInfoAdapter shopProductInfoAdapter;
    private UserSessions userSessions;
   /**
    * Filled only by a TASK_CODE_FETCH_CATEGORY success and read by dataForCategorySpinner, which
    * needs it non-null.
    */
   public static List<Record> categoryList;
    /**
     * Static and replaced with a new empty list on each onCreateView, so earlier pages are
     * dropped; every loaded page, online or offline, is appended here.
     */
    public static List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> productList;
    /**
     * Row count required before onLoadMore asks for another page.
     */
    int scrollBundleLimit=10;
    private ProductInfoSearchViewAdapter productInfoSearchViewAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    private ProgressBar loddingProgressbar;
    /**
     * Receives the record returned by the edit screen in onActivityResult.
     */
    com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record   record;
    private Dialog dialog;
    /**
     * Index saved by editProduct and used by onActivityResult to replace or remove the edited row.
     */
    int editPosition;
    String productTab;
    /**
     * -1 means no delete has been started; deleteProduct sets it before the request because the
     * online success arrives later in the callback.
     */
    int deleteposition=-1;
    /**
     * Static label list rebuilt by dataForCategorySpinner from categoryList plus a trailing
     * "None".
     */
    public static ArrayList product_Info_Product_CategoryList;
    DatabaseHelper databaseHelper;
    List<Product> product_List;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_low_inventry_info, container, false);
         userSessions = new UserSessions(getContext());
        productList = new ArrayList<>();
        product_List = new ArrayList<>();
        record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record();

        // Stops the keyboard from resizing or panning the host activity's window; this setting
        // applies to the whole activity, not just this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        databaseHelper = new DatabaseHelper(getContext());

        shop_Product_Info_RecyclerView = rootView.findViewById(R.id.shopLoeinventryProductinforecyclerview);
        loddingProgressbar = rootView.findViewById(R.id.loddingProgressbar);

        RecyclerView.LayoutManager mLayoutManager = null;
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(shop_Product_Info_RecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        shop_Product_Info_RecyclerView.addItemDecoration(dividerItemDecoration);
        shop_Product_Info_RecyclerView.setLayoutManager(mLayoutManager);
        shop_Product_Info_RecyclerView.setHasFixedSize(true);
        shop_Product_Info_RecyclerView.setNestedScrollingEnabled(false);
        shopProductInfoAdapter =new ShopProductInfoAdapter(getContext(), productList,this,userSessions ) ;
        shop_Product_Info_RecyclerView.setAdapter(shopProductInfoAdapter);

        // The listener's page number is passed straight through as the request offset.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                if(productList!=null&&  productList.size()>= scrollBundleLimit){

                    // The size and the limit are joined as text with no separator, so 20 rows log
                    // as "size2010".
                    Log.i("ShopProductInfoproduct", "size"+ productList.size()+ scrollBundleLimit);
                    loddingProgressbar.setVisibility(View.VISIBLE);
                    fetchProductWithOffset(page);

                }

            }
        };
        // Adds the scroll listener to RecyclerView
        shop_Product_Info_RecyclerView.addOnScrollListener(scrollListener);

        // productList was just replaced with an empty list, so this condition holds and page 1 is
        // requested every time the view is created.
        if (productList.size()==0 ||(product_List)==null ) {
            fetchProductWithOffset(1);

        }


        return rootView;
    }

    /**
     * Builds a "lowInventry" request for the session's shop at the given page offset. Online, the
     * rows arrive later in onSuccessService; offline, the database is read synchronously on the
     * calling thread and the rows are appended at once.
     */
    public void fetchProductWithOffset(int offset) {
        ProductInfoRequest productInfoRequest=new ProductInfoRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Info();
        info.setShopId(userSessions.getUserShopId());
        info.setOffset(offset);
        info.setType("lowInventry");
        productInfoRequest.setInfo(info);

        // "N" selects the web service; any other value takes the local database path.
        if (userSessions.getAppChoiceOffline().equals("N"))
        {
            hitWebService(Constants.TASK_CODE_ALERT_ON_PRODUCT,productInfoRequest);

        }else
        {  loddingProgressbar.setVisibility(View.GONE);
            ProductInfoResponse productInfoResponse=     databaseHelper.getAllProduct(productInfoRequest);
            productList.addAll(productInfoResponse.getRecords());
            shopProductInfoAdapter.setData(productList);

            // The adapter is notified explicitly only when the list is still empty after the
            // append.
            if (productList.size()==0)
            {
                shopProductInfoAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Sends just the given shop id under the total-stock/selling-price task code; the reply goes
     * to the same HandelNetworkCallback.
     */
    public void hitServerForTotalStockSellingPrice(String shopid)
    {
        ShopProductTotalStockTotalSellingPriceRequest shopProductTotalStockTotalSellingPriceRequest=new ShopProductTotalStockTotalSellingPriceRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductTotalStockTotalSellingPrice.Info info =new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductTotalStockTotalSellingPrice.Info();
        info.setShopId(shopid);
        shopProductTotalStockTotalSellingPriceRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_SHOP_PRODUCT_TOTAL_STOCK_SELLING_PRICE,shopProductTotalStockTotalSellingPriceRequest);
    }

    /**
     * Only the first vararg is sent, so a call with no arguments throws. Each call gets a fresh
     * HandelNetworkCallback that reacts according to the task code.
     */
    private void hitWebService(int taskCode, final Object... objects) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(objects[0]);
    }

    /**
     * Online, the row is removed in onSuccessService using the saved deleteposition. Offline,
     * activeProduct is called with "N" and the catalog id, and the row is removed immediately when
     * it returns true.
     */
    @Override
    public void deleteProduct(int position, String catalogId) {
        deleteposition=position;
        DeleteShopProductRequest deleteShopProductRequest=new DeleteShopProductRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.Info();
        info.setShopId(userSessions.getUserShopId());
        info.setProductCatelogId(catalogId);
        deleteShopProductRequest.setInfo(info);
        if (userSessions.getAppChoiceOffline().equals("N"))
        {
            hitWebService(Constants.TASK_CODE_SHOP_PRODUCT_INFO_DELETE_PRODUCT,deleteShopProductRequest);
        }else
        {
            boolean done=databaseHelper.activeProduct("N",info.getProductCatelogId());

            if (done)
            {
                Toast.makeText(getContext(),"Product Deleted Successfully",Toast.LENGTH_LONG).show();
                if (deleteposition!=-1) {
                    Log.v("DELETE", "" + deleteposition);
                    productList.remove(deleteposition);
                    shopProductInfoAdapter.notifyDataSetChanged();
                }
            }
        }


    }

    /**
     * Hands the full list and the position to the edit screen as extras. The "LowInventry" tab
     * value is what onActivityResult checks before applying the result, and 2 is the request code
     * it matches.
     */
    @Override
    public void editProduct(int position, List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> product_Info_List) {
        Intent intent=new Intent(getActivity(), EditShopProductInfo.class);
        intent.putExtra("position",position);
        // The cast needs the list's runtime class to be Serializable, or putExtra receives an
        // invalid value.
        intent.putExtra("List",(Serializable) product_Info_List);
        intent.putExtra("Tab","LowInventry");
        editPosition=position;
        startActivityForResult(intent,2);
    }

    @Override
    public void barcodeLabelPrint(com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record product_Info_List) {

    }

    /**
     * Applies an edit only for request code 2, result code 0 (the value of
     * Activity.RESULT_CANCELED), non-null data, and a returnTab of "LowInventry".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode==2) {
            if (resultCode == 0) {
                if (data != null) {

                    // Edited record handed back by the edit screen
                    record = (com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record) data.getSerializableExtra("result");

                    productTab = data.getStringExtra("returnTab");

                    // Surrounding spaces and letter case are ignored, so " lowinventry " also
                    // matches.
                    if (productTab!=null && productTab.trim().equalsIgnoreCase("LowInventry"))
                    {
                        // An active record replaces the row at editPosition; any other isActive
                        // value removes the row. For example, with editPosition 3 and "N", row 3
                        // is removed and the later rows move up one place.
                        if (record.getIsActive().equalsIgnoreCase("Y")) {
                            if (productList.size() > 0)
                                if (productList != null) {
                                    productList.set(editPosition, record);
                                }

                        } else {

                            productList.remove(editPosition);

                        }
                        Log.v("INTENTFORRESULT", "" + record.getProductName());
                        shopProductInfoAdapter.notifyDataSetChanged();
                    }


                }
            }
        }
    }

    /**
     * Copies the category names in list order and appends "None", so two categories produce three
     * labels. The result is also stored in the static field.
     */
    public ArrayList dataForCategorySpinner()
    {
        // spinner dropdwon lable list
         product_Info_Product_CategoryList =new ArrayList();

        int size = categoryList.size();

        for (int i=0 ;i<categoryList.size() ;i++)
        {
            product_Info_Product_CategoryList.add(categoryList.get(i).getName());
        }

        product_Info_Product_CategoryList.add("None");

        return product_Info_Product_CategoryList;
    }
    /**
     * Home finishes the host activity, and the item is still passed on to the superclass either
     * way.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId()==android.R.id.home) {

            getActivity().finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Anchors the snackbar to the activity's content view. It falls back to a toast when the
     * fragment has no activity, and any exception is only printed.
     */
    private void showSnackbar(String msg) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
                snackbar.show();
            } else
                makePositionToast(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a short toast at the top centre; exceptions are printed and not thrown.
     */
    public void makePositionToast(String msg) {
        try {
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the start, success and error events for one request and branches on the task code
     * it was started with.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // The switch has only a default case, so every task shows the progress bar when it
            // starts.
            switch (taskCode) {

                default:
                    loddingProgressbar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {
            switch (taskCode) {
                // Dismisses the dialog, stores the categories, rebuilds the spinner labels and
                // then requests page 1 of products.
                case Constants.TASK_CODE_FETCH_CATEGORY:
                    Util.dismissDialog(dialog);
                    ShopCategoryResponse shopCategoryResponse=  (ShopCategoryResponse) response;
                    categoryList= shopCategoryResponse.getRecords();


                    product_Info_Product_CategoryList=dataForCategorySpinner();

                    fetchProductWithOffset(1);

                    int size=categoryList.size();
                    Log.i("GrnPosActivity", "size "+size );

                    break;

                // Hides the bar and appends the page to the shared list, matching the offline
                // branch of fetchProductWithOffset.
                case Constants.TASK_CODE_ALERT_ON_PRODUCT:
                    loddingProgressbar.setVisibility(View.GONE);
                    ProductInfoResponse productInfoResponse=     (ProductInfoResponse) response;
                    productList.addAll(productInfoResponse.getRecords());
                    shopProductInfoAdapter.setData(productList);
                    if (productList.size()==0)
                    {
                        shopProductInfoAdapter.notifyDataSetChanged();

                    }

                    break;

                // Removes the row whose position deleteProduct saved. The toast is skipped if the
                // fragment no longer has a context.
                case Constants.TASK_CODE_SHOP_PRODUCT_INFO_DELETE_PRODUCT:
                    loddingProgressbar.setVisibility(View.GONE);
                    if (getContext() != null) {
                        Toast.makeText(getContext(),"Product Deleted Successfully",Toast.LENGTH_LONG).show();
                    }
                    if (deleteposition!=-1) {
                        Log.v("DELETE", "" + deleteposition);
                        productList.remove(deleteposition);
                        shopProductInfoAdapter.notifyDataSetChanged();
                    }




                    break;

            }
        }

        /**
         * Hides the progress bar, then chooses a message from the Volley error subtype.
         */
        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            loddingProgressbar.setVisibility(View.GONE   );

            int statusCode=0;
            // networkResponse can be null when no response arrived, in which case statusCode stays
            // 0.
            try {
                statusCode = error.networkResponse.statusCode;
                Log.v("ResponseCode=", ""+statusCode);
            }
            catch (Exception e){ }

            NetworkResponse networkResponse = error.networkResponse;
            // NoConnectionError is a subclass of NetworkError in Volley, so it is excluded here to
            // reach its own branch below.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {

            } else if (error instanceof AuthFailureError) {
                // An auth failure with any status other than 401 shows no message.
                if (statusCode == 401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (error instanceof NoConnectionError) {
                // A lost connection is reported twice, as a snackbar and as a top toast.
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }

        }
    }


}
