/*
 * Lists every product of the user's shop in a paged list, under a summary strip showing item
 * count, stock, and total selling and purchase prices. Depending on the session's offline choice,
 * the totals and each page of products come either from web service tasks, whose replies arrive in
 * the inner callback, or straight from the local database helper. Pages are appended to the shared
 * static product list, which the adapter also shows, and a scroll listener asks for the next page
 * once enough rows are loaded. Adapter row actions open the editor, print a barcode label or
 * delete a product; edit results return through onActivityResult, and a delete removes the
 * remembered row once the server or database confirms it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.BarcodeGeneratorActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.EditShopProductInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.ShopProductInfoAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.EndlessRecyclerViewScrollListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.DeleteShopProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductTotalStockTotalSellingPrice.ShopProductTotalStockTotalSellingPriceRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductTotalStockTotalSellingPrice.ShopProductTotalStockTotalSellingPriceResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's row-action listener, so the edit, label and delete taps in the list arrive
 * in the override methods below.
 */
public class ShopAllProductInfoFragment extends Fragment implements ShopProductInfoAdapter.ShopProductInfoOnClickListener {

    private RecyclerView shop_Product_Info_RecyclerView;
    private ShopProductInfoAdapter shopProductInfoAdapter;

    private LinearLayout shop_Product_Info_Linear_Layout;
    private TextView total_Number_Of_Item_Text_View,total_Stock_Text_View,total_Selling_Price_Text_View,total_Purchase_Price_Text_View;

    private UserSessions userSessions;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * The fragment, the adapter and both load paths all share this one list object, so appending
     * or removing here changes what the adapter shows. It is static and is replaced with a new
     * empty list each time the view is created.
     */
    public static List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> productList;
    List<Product> product_List;
    private ProgressBar loddingProgressbar;
    private Dialog dialog;

    /**
     * Row count that must be reached before scrolling asks for another page.
     */
    int scrollBundleLimit=10;
    /**
     * Row index of the delete awaiting confirmation; -1 means no row is pending, and the
     * confirmation then shows the summary strip instead of removing a row.
     */
    int deleteposition=-1;
    /**
     * Index of the row sent to the editor, kept because the edit result carries only the record
     * and not its position.
     */
    int editPosition;

    /**
     * Last totals shown in the summary strip, filled from either the server reply or the local
     * database.
     */
    long total_Item;
    double total_Stock;
    double total_Selling_Price,total_Purchase_Price;
    String barcodeScanGun;

    String barcode="";
    public static List<Record> categoryList;
    public static ArrayList product_Info_Product_CategoryList;

    /**
     * Holds the record returned by the editor in onActivityResult; the empty instance created in
     * onCreateView is replaced there.
     */
    com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record record;

    String productTab;
    DatabaseHelper databaseHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView=inflater.inflate(R.layout.fragment_shop_all_product_info, container, false);

        // The session supplies the shop id for every request and the offline choice that picks
        // server or database for each operation below.
        userSessions = new UserSessions(getContext());

        //initialize
        productList=new ArrayList<>();
        // A new list is assigned before the adapter is built, so the adapter is handed this fresh
        // list and not one left by an earlier view.
        record=new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record();


        //soft keyboard neither resizes nor pans the layout
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        //database instance
        databaseHelper=new DatabaseHelper(getContext());

        //initialize

        shop_Product_Info_Linear_Layout=(LinearLayout)rootView.findViewById(R.id.shopproductinfolayout);
        total_Number_Of_Item_Text_View=(TextView)rootView.findViewById(R.id.totalitem);
        total_Stock_Text_View=(TextView)rootView.findViewById(R.id.totalstock);
        total_Selling_Price_Text_View=(TextView)rootView.findViewById(R.id.totalsellingprice);
        total_Purchase_Price_Text_View=(TextView)rootView.findViewById(R.id.totalpurchaseprice);
        shop_Product_Info_RecyclerView=(RecyclerView)rootView.findViewById(R.id.shopProductinforecyclerview);
        loddingProgressbar=(ProgressBar)rootView.findViewById(R.id.loddingProgressbar);



        //hit server and get total no.of item,total stock,total price(selling and purchase)
        if(userSessions.getAppChoiceOffline().equals("N")) {
            // Online path: the totals arrive later in onSuccessService, and the summary strip
            // stays hidden until then.
            hitServerForTotalStockSellingPrice(userSessions.getUserShopId());
        }
        else
        {

            //indian currency format
            DecimalFormat IndianCurrencyFormat=new DecimalFormat("##,##,##,###.00");
            // The ".00" forces exactly two decimals, so a stock of 1500 shows as "1,500.00", while
            // the long format drops decimals and shows 1500 items as "1,500".
            DecimalFormat longFormat=new DecimalFormat("##,##,##,###");

            shop_Product_Info_Linear_Layout.setVisibility(View.VISIBLE);
            // Offline path: the totals are read from the local database at once, so the strip is
            // filled before the list is set up.
            ShopProductTotalStockTotalSellingPriceResponse shopProductTotalStockTotalSellingPriceResponse=databaseHelper.getProductStock();
            total_Item=shopProductTotalStockTotalSellingPriceResponse.getTotalItem();
            total_Stock=shopProductTotalStockTotalSellingPriceResponse.getTotalStock();
            total_Selling_Price=shopProductTotalStockTotalSellingPriceResponse.getTotalSellingPrice();
            total_Purchase_Price=shopProductTotalStockTotalSellingPriceResponse.getTotalPurchasePrice();
            total_Number_Of_Item_Text_View.setText(getResources().getString(R.string.item)+" " + longFormat.format(total_Item));
            total_Stock_Text_View.setText(getResources().getString(R.string.stocks)+" "+ IndianCurrencyFormat.format(total_Stock));
            total_Selling_Price_Text_View.setText(getResources().getString(R.string.sellingPrice)+" "+getString(R.string.Rs) + " " + IndianCurrencyFormat.format(total_Selling_Price));
            total_Purchase_Price_Text_View.setText(getResources().getString(R.string.purchasePrice)+" "+getString(R.string.Rs) + " " + IndianCurrencyFormat.format(total_Purchase_Price));

        }



        // The same manager instance is cast back to LinearLayoutManager for the endless scroll
        // listener, so it must stay a LinearLayoutManager.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        //add divider to recyclerview
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(shop_Product_Info_RecyclerView.getContext(),
                LinearLayoutManager.VERTICAL);
        shop_Product_Info_RecyclerView.addItemDecoration(dividerItemDecoration);


        shop_Product_Info_RecyclerView.setLayoutManager(mLayoutManager);
        shop_Product_Info_RecyclerView.setHasFixedSize(true);
        shop_Product_Info_RecyclerView.setNestedScrollingEnabled(false);


        //set adapter
        shopProductInfoAdapter = new ShopProductInfoAdapter(getContext(),productList,this,userSessions);
        // The adapter receives this fragment as its row-action listener, which is why the edit,
        // label and delete methods below are called from list rows.
        shop_Product_Info_RecyclerView.setAdapter(shopProductInfoAdapter);


        //scroll listener
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // Further pages are requested only once at least scrollBundleLimit rows are
                // loaded; if page 1 brings fewer than 10 rows, scrolling loads nothing more. The
                // listener's page number is sent as the offset.
                if (productList != null && productList.size() >= scrollBundleLimit) {
                    // The logged size and limit are joined with no separator, so 12 rows with a
                    // limit of 10 appear as "size1210".
                    Log.i("ShopProductInfoproduct","size"+productList.size()+scrollBundleLimit);
                    loddingProgressbar.setVisibility(View.VISIBLE);
                    fetchProductWithOffset(page);
                }
            }
        };
        // The listener is attached only after the adapter is set, so its load-more callback always
        // finds an adapter to append to.
        shop_Product_Info_RecyclerView.addOnScrollListener(scrollListener);

        // productList was just reset to an empty list above, so the first condition holds and page
        // 1 is requested each time the view is created.
        if( productList.size() == 0 || product_List == null){
            fetchProductWithOffset(1);
        }

        return rootView;
    }



    /**
     * Builds one "all" product request for the given page offset and sends it either to the server
     * task or to the database helper. Either way, the new rows are appended to productList, so
     * calling it twice with the same offset adds duplicate rows.
     */
    public  void fetchProductWithOffset( int offset){

        ProductInfoRequest productInfoRequest=new ProductInfoRequest();
        Info info=new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setOffset(offset);
        info.setType("all");
        productInfoRequest.setInfo(info);
        if(userSessions.getAppChoiceOffline().equals("N")) {
            //task 62: all shop product info
            hitWebService(Constants.TASK_CODE_SHOP_PRODUCT_INFO, productInfoRequest);
        }else {
            //hide progress bar
            loddingProgressbar.setVisibility(View.GONE);

            // The database helper receives the same request object the server would, so the offset
            // and type select the page locally too.
            ProductInfoResponse productInfoResponse=databaseHelper.getAllProduct(productInfoRequest);
            productList.addAll(productInfoResponse.getRecords());

            // The adapter gets back the same list object it already holds; an explicit full
            // refresh is issued only when the list is still empty.
            shopProductInfoAdapter.setData(productList);

            if (productList.size() == 0) {
                shopProductInfoAdapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Requests the summary totals for one shop id; the reply is handled under the totals task code
     * in onSuccessService.
     */
    public void hitServerForTotalStockSellingPrice(String shopid){

        ShopProductTotalStockTotalSellingPriceRequest shopProductTotalStockTotalSellingPriceRequest=new ShopProductTotalStockTotalSellingPriceRequest();

        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductTotalStockTotalSellingPrice.Info info =new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductTotalStockTotalSellingPrice.Info();
        info.setShopId(shopid);
        shopProductTotalStockTotalSellingPriceRequest.setInfo(info);

        //task 66: shop product total stock and total selling price
        hitWebService(Constants.TASK_CODE_SHOP_PRODUCT_TOTAL_STOCK_SELLING_PRICE,shopProductTotalStockTotalSellingPriceRequest);


    }

    //hit server for the given task
    private void hitWebService(int taskCode,Object... objects) {
        // A new callback object is made per request, and it reads and changes this fragment's
        // fields when the reply comes.
        Service service = ApiManager.getService(taskCode,new HandelNetworkCallback());
        // Only the first argument is sent; callers here always pass exactly one request object.
        service.hitWebService(objects[0]);
    }

    /**
     * Receives the begin, success and error events of every web task started by hitWebService and
     * routes each by its task code.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // Only the category task shows the blocking dialog, reusing it after the first time;
            // every task shows the progress bar below.
            switch (taskCode) {
                case Constants.TASK_CODE_FETCH_CATEGORY:
                    if (dialog == null) {
                        dialog = Util.showDialog(getContext());
                    } else {
                        dialog.show();
                    }
                    break;
                default:
                    break;
            }
            loddingProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_SHOP_PRODUCT_INFO:

                    loddingProgressbar.setVisibility(View.GONE);
                    ProductInfoResponse allProductInfoResponse=(ProductInfoResponse)response;
                    // Server pages are appended in arrival order, so the list is ordered by the
                    // sequence of replies, not by offset.
                    productList.addAll(allProductInfoResponse.getRecords());
                    shopProductInfoAdapter.setData(productList);

                    if(productList.size()==0)
                    {
                        shopProductInfoAdapter.notifyDataSetChanged();
                    }

                    break;

                case Constants.TASK_CODE_SHOP_PRODUCT_TOTAL_STOCK_SELLING_PRICE:
                    loddingProgressbar.setVisibility(View.GONE);
                    // The reply can arrive after the user has left this screen, when the
                    // fragment has no resources to read the labels from.
                    if (getContext() == null) {
                        break;
                    }

                    //indian currency format
                    DecimalFormat IndianCurrencyFormat=new DecimalFormat("##,##,##,###.00");
                    DecimalFormat longFormat=new DecimalFormat("##,##,##,###");

                    // The strip becomes visible only once the server totals arrive, so a failed
                    // totals request leaves it hidden.
                    shop_Product_Info_Linear_Layout.setVisibility(View.VISIBLE);
                    ShopProductTotalStockTotalSellingPriceResponse shopProductTotalStockTotalSellingPriceResponse=(ShopProductTotalStockTotalSellingPriceResponse)response;
                    total_Item=shopProductTotalStockTotalSellingPriceResponse.getTotalItem();
                    total_Stock=shopProductTotalStockTotalSellingPriceResponse.getTotalStock();
                    total_Selling_Price=shopProductTotalStockTotalSellingPriceResponse.getTotalSellingPrice();
                    total_Purchase_Price=shopProductTotalStockTotalSellingPriceResponse.getTotalPurchasePrice();
                    total_Number_Of_Item_Text_View.setText(getResources().getString(R.string.item)+" " + longFormat.format(total_Item));
                    total_Stock_Text_View.setText(getResources().getString(R.string.stocks)+" "+ IndianCurrencyFormat.format(total_Stock));
                    total_Selling_Price_Text_View.setText(getResources().getString(R.string.sellingPrice)+" "+getString(R.string.Rs) + " " + IndianCurrencyFormat.format(total_Selling_Price));
                    total_Purchase_Price_Text_View.setText(getResources().getString(R.string.purchasePrice)+" "+getString(R.string.Rs) + " " + IndianCurrencyFormat.format(total_Purchase_Price));

                    break;

                case Constants.TASK_CODE_SHOP_PRODUCT_INFO_DELETE_PRODUCT:
                    loddingProgressbar.setVisibility(View.GONE);
                    // The context is checked because the confirmation can arrive after the
                    // fragment has left its activity.
                    if (getContext() != null) {
                        Toast.makeText(getContext(),"Product Deleted Successfully", Toast.LENGTH_LONG).show();
                    }
                    if (deleteposition!=-1)
                    {
                        Log.v("DELETE",""+deleteposition);
                        // Removes the row whose index was saved in deleteProduct; for example,
                        // confirming row 3 of 12 leaves 11 rows, and rows 4 onward shift up by
                        // one.
                        productList.remove(deleteposition);
                        shopProductInfoAdapter.notifyDataSetChanged();
                    }else
                    {
                        shop_Product_Info_Linear_Layout.setVisibility(View.VISIBLE);
                    }

                    break;

            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            loddingProgressbar.setVisibility(View.GONE);
            // In offline mode errors only hide the progress bar; messages are shown only when the
            // server path is in use.
            if(userSessions.getAppChoiceOffline().equals("N")) {
                Util.dismissDialog(dialog);

                int code = 0;
                try {
                    // Inside a try because a Volley error can arrive with no network response, as
                    // with a lost connection; the code then stays 0.
                    code = error.networkResponse.statusCode;
                    Log.v("ResponseCode=", "" + code);
                } catch (Exception e) {

                }
                NetworkResponse networkResponse = error.networkResponse;
                // NoConnectionError is a kind of NetworkError, so it is excluded here so that its
                // own branch below can handle it.
                if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                    showSnackbar("Network seems to be slow. Please try again");
                } else if (error instanceof ServerError) {
                    //server errors are not reported to the user
                } else if (error instanceof AuthFailureError) {
                    // Only a 401 status brings the session message; other auth failures, such as
                    // 403, show nothing.
                    if (code == 401) {
                        showSnackbar("Session expired. Please login again");
                    }
                } else if (error instanceof ParseError) {
                    showSnackbar("There was a Parse error. Please try again");
                } else if (error instanceof NoConnectionError) {
                    showSnackbar("No internet connection.");
                    // A lost connection gives both a snackbar and a toast at the top of the
                    // screen.
                    makePositionToast("No internet connection.");
                } else if (error instanceof TimeoutError) {
                    showSnackbar("There was a technical error. Please try again");
                }
            }
        }

    }

    @Override
    public void editProduct(int position, List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> product_Info_List) {



        // The editor receives the whole list and the row index, tagged with the "All" tab, which
        // onActivityResult checks when the result comes back.
        Intent editProductIntent=new Intent(getActivity(), EditShopProductInfo.class);
        editProductIntent.putExtra("position",position);
        editProductIntent.putExtra("List", (Serializable) product_Info_List);
        editProductIntent.putExtra("Tab","All");
        editPosition=position;
        // Request code 2 is the value onActivityResult matches to treat the returned data as an
        // edit result.
        startActivityForResult(editProductIntent,2);

    }
    @Override
    public void barcodeLabelPrint(com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record record) {

            Intent intent = new Intent(getActivity(), BarcodeGeneratorActivity.class);
            Log.v("Barcode","generate");
            // Passes the tapped row's record whole to the label screen; no result comes back from
            // it.
            intent.putExtra("record",record);
            startActivity(intent);

    }

    @Override
    public void deleteProduct(int position,String catalogId) {

        // Saved before the request because the server confirmation reaches onSuccessService with
        // no position of its own.
        deleteposition=position;
        DeleteShopProductRequest deleteShopProductRequest=new DeleteShopProductRequest();

        com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.Info();
        info.setShopId(userSessions.getUserShopId());
        info.setProductCatelogId(catalogId);
        deleteShopProductRequest.setInfo(info);

        if(userSessions.getAppChoiceOffline().equals("N")) {
            //task 64: delete shop product
            hitWebService(Constants.TASK_CODE_SHOP_PRODUCT_INFO_DELETE_PRODUCT, deleteShopProductRequest);
        }
        else
        {
            //product deleted status N
            boolean done=databaseHelper.activeProduct("N",info.getProductCatelogId());
            if (done)
            {
                    if (deleteposition!=-1)
                    {
                        Log.v("DELETE",""+deleteposition);
                        productList.remove(deleteposition);
                        shopProductInfoAdapter.notifyDataSetChanged();
                    }else
                    {
                        shop_Product_Info_Linear_Layout.setVisibility(View.VISIBLE);
                    }

            }
        }



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The editor's result is accepted when it arrives as RESULT_CANCELED with data attached;
        // other result codes, or no data, leave the list unchanged.
        if (requestCode == 2 && resultCode == Activity.RESULT_CANCELED && data != null) {

            record = (com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record) data.getSerializableExtra("result");
            productTab = data.getStringExtra("returnTab");
            // Results are applied only when the returned tab is "All" (case and surrounding spaces
            // ignored), matching the tab this fragment sent.
            if (productTab != null && productTab.trim().equalsIgnoreCase("All")) {
                // A product still active replaces its row in place; one returned as inactive is
                // dropped from this list at the saved edit position.
                if (record.getIsActive().equalsIgnoreCase("Y")) {
                    if (productList.size() > 0 && productList != null) {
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


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home button closes the whole host activity, and the event still goes on to the
        // superclass.
        if (item.getItemId()==android.R.id.home){
            getActivity().finish();
        }

        return super.onOptionsItemSelected(item);

    }

    //-------SEARCH PRODUCT-------/
    public void searchproductFromScanGun(List<Product> product_List) {

        // Opens the editor at position 0 with the scanned results as "Search_List"; it is started
        // without a request code, so edits made there do not come back to onActivityResult.
        Intent intent = new Intent(getActivity(), EditShopProductInfo.class);
        intent.putExtra("position", 0);
        intent.putExtra("Search_List", (Serializable) product_List);
        startActivity(intent);

    }

    /**
     * Attaches the snackbar to the activity's content view; when the fragment has no activity it
     * falls back to a toast, and any exception is printed and not passed on.
     */
    private void showSnackbar(String s) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), s, Snackbar.LENGTH_LONG);
                snackbar.show();
            } else {
                makePositionToast(s);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public void makePositionToast(final String msg) {
        try {
            final Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            // Places the short toast at the top centre with no offset, away from where the
            // snackbar appears at the bottom.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);

            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }



}
