package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.BillingPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.CategoryListAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.FavoriteProductGridViewAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchProductBarcodePosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.TopSellingProductAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.UserSearchSuggestionAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.CreditPosDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.EditCustomerNameDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.EditProductNameDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.FreeProductDialogfragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.KeyBoardDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.MyPosDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.MyPosMrpDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.PosAddProductDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.PosInstantDiscountDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.BillWithoutPrinting;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.BluetoothPrinter;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.ProductDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.TopSellingProductsRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.TopSellingProductsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.ProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.RequestProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapters and dialog fragments report back through the listener interfaces this activity
 * implements. Data comes from the web service or from DatabaseHelper, depending on the session's
 * offline choice.
 */
public class BillingPosActivity extends AppCompatActivity implements SearchProductBarcodePosAdapter.OnItemClickListener,
        BillingPosAdapter.BillingOnItemClickListener,
        MyPosMrpDialogFragment.OnClickListener, MyPosDialogFragment.OnProductClickListener,
        BillWithoutPrinting.clickListnerNoPrint, PosInstantDiscountDialogFragment.OnClickListener, PosAddProductDialogFragment.OnClickListener, CreditPosDialogFragment.OnCreditClickListener,
        EditProductNameDialogFragment.OnProductnameClickListener, KeyBoardDialogFragment.OnClickListener, UserSearchSuggestionAdapter.userSuggetionClickListener,
        EditCustomerNameDialogFragment.OnCustiomerNameClickListener, FreeProductDialogfragment.FreeProductDialogFragmentListener,
        FavoriteProductGridViewAdapter.GridOnItemClickListener, TopSellingProductAdapter.TopSellingProductOnItemClickListener,
        CategoryListAdapter.OnCategoryClickListener {

    private LinearLayout cartLayout;
    public static int widthOfLayout;
    String kotNumber, barcodeScanGun;
    float LoyaltyAmountUsed;
    PosAddProductDialogFragment posAddProductDialogFragment;
    DatabaseHelper databaseHelper;
    boolean gstBilling;
    int cartId;
    CategoryListAdapter categoryListAdapter;
    RecyclerView categoryListRecyclerView, categoryWiseTopSellingProductRecyclerView;
    RelativeLayout topSellingProductGridLayout, favoriteProductGridLayout, categoryWiseTopSellingProductLayout;
    FavoriteProductGridViewAdapter favoriteProductGridViewAdapter;
    Button skipButton;
    TopSellingProductAdapter topSellingProductAdapter;
    BroadcastReceiver mUsbAttachReceiver;
    BroadcastReceiver mUsbDetachReceiver;
    private Dialog dialog;
    /**
     * rem_amount is passed unchanged to every reprint below.
     */
    double rem_amount;
    LinearLayout verifyUserLayout;
    RelativeLayout recyclerparentlayout;
    private List<Product> product_List;
    public ArrayList<Product> product_List_Data;
    public List<ProductDetail> top_Selling_Product_List;
    private List<Record> categoryList;
    private UserSessions userSessions;
    private ProgressBar progressBar;
    private SearchProductBarcodePosAdapter searchProductBarcodePosAdapter;
    private RecyclerView search_recycler_view;
    RecyclerView gridViewrecyclerView;
    private RelativeLayout paymentmode;
    private RelativeLayout calculation;
    private Button verifyUser;
    TextView pageHeadeTextView;

    @Override
    protected void onStart() {
        super.onStart();
        // Static so other classes can read the cart width. getWidth() reports 0 until the view has
        // been through a layout pass.
        widthOfLayout = cartLayout.getWidth();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Attach and detach use separate receivers, each with its own filter.
        final IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        registerReceiver(mUsbAttachReceiver, filter);
        final IntentFilter filter1 = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerReceiver(mUsbDetachReceiver, filter1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onResume having registered both receivers.
        unregisterReceiver(mUsbAttachReceiver);
        unregisterReceiver(mUsbDetachReceiver);
        BluetoothPrinter.closeConnection();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_billing_pos_menu, menu);
        MenuItem item = menu.findItem(R.id.returninv);

        // Only cartId 5 shows the return-invoice item and the return header.
        if (cartId == 5) {
            item.setVisible(true);
            pageHeadeTextView.setText(R.string.return_billingpage_header);
        } else {
            pageHeadeTextView.setText(R.string.billing_pos_page_header);
            item.setVisible(false);
        }
        if (userSessions.getGstBilling().equalsIgnoreCase("N")) {
            // This hides the item by its position, not by id, so it depends on the GST entry
            // staying second in activity_billing_pos_menu. equalsIgnoreCase means "n" also hides
            // it.
            menu.getItem(1).setVisible(false);//GST
        } else {
            menu.getItem(1).setVisible(true);
        }
        return true;
    }

    /**
     * Hiding the layout also resets the verify button's text and makes it clickable again for the
     * next number.
     */
    void verifyUserLayoutVisibility(boolean visibility) {
        if (visibility) {
            skipButton.setText("SKIP NUMBER");
            verifyUserLayout.setVisibility(View.VISIBLE);

        } else {
            skipButton.setText("Enter Number");
            verifyUser.setText("Verify");
            verifyUser.setClickable(true);
            verifyUserLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.returninv:
                showReturnInvoice();
                break;
            // The top-selling, favourite and category panels are mutually exclusive. Opening one
            // hides the other two and the payment and calculation panels. Closing it brings
            // payment and calculation back.
            case R.id.topsellingproduct: {

                if (topSellingProductGridLayout.getVisibility() == View.VISIBLE) {
                    topSellingProductGridLayout.setVisibility(View.GONE);
                    recyclerparentlayout.setVisibility(View.GONE);
                    paymentmode.setVisibility(View.VISIBLE);
                    calculation.setVisibility(View.VISIBLE);
                } else {
                    if (favoriteProductGridLayout.getVisibility() == View.VISIBLE) {
                        favoriteProductGridLayout.setVisibility(View.GONE);
                    }
                    if (categoryWiseTopSellingProductLayout.getVisibility() == View.VISIBLE) {
                        categoryWiseTopSellingProductLayout.setVisibility(View.GONE);
                    }

                    topSellingProductGridLayout.setVisibility(View.VISIBLE);
                    recyclerparentlayout.setVisibility(View.GONE);
                    paymentmode.setVisibility(View.GONE);
                    calculation.setVisibility(View.GONE);
                    // Online, the top-selling list is filled later by the network callback.
                    // Offline, it is read from the database and shown at once.
                    TopSellingProductsRequest topSellingProductsRequest = new TopSellingProductsRequest();
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.Info();
                    info.setShopId(userSessions.getUserShopId());
                    topSellingProductsRequest.setInfo(info);
                    // Only "N" selects the web service here, and any other value reads the local
                    // database. The favourites case below tests for "Y" instead. A value that is
                    // neither "Y" nor "N" therefore reads top sellers from the database but
                    // favourites from the session cache.
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitWebService(151, topSellingProductsRequest);
                    } else {
                        TopSellingProductsResponse topSellingProductsResponse = databaseHelper.getTopSellingProducts();
                        top_Selling_Product_List = topSellingProductsResponse.getProductDetail();
                        topSellingProductAdapter.setData(top_Selling_Product_List);
                    }
                }
                break;
            }
            case R.id.favoriteproduct: {
                if (favoriteProductGridLayout.getVisibility() == View.VISIBLE) {
                    favoriteProductGridLayout.setVisibility(View.GONE);
                    recyclerparentlayout.setVisibility(View.GONE);
                    paymentmode.setVisibility(View.VISIBLE);
                    calculation.setVisibility(View.VISIBLE);
                } else {
                    // Offline favourites are reloaded from the database on every open and written
                    // to the session, so the online path reads whatever list was cached last.
                    if (userSessions.getAppChoiceOffline().equals("Y")) {


                        ProductResponse productResponseOffline = databaseHelper.getCurrentFavouriteProduct();
                        // The cast requires getProducts() to return an ArrayList. Any other List
                        // type throws ClassCastException.
                        product_List_Data = (ArrayList<Product>) productResponseOffline.getProducts();
                        userSessions.setFavoriteProduct(product_List_Data);
                        if (topSellingProductGridLayout.getVisibility() == View.VISIBLE) {
                            topSellingProductGridLayout.setVisibility(View.GONE);
                        }
                        if (categoryWiseTopSellingProductLayout.getVisibility() == View.VISIBLE) {
                            categoryWiseTopSellingProductLayout.setVisibility(View.GONE);
                        }
                        favoriteProductGridViewAdapter = new FavoriteProductGridViewAdapter(this, product_List_Data, this);

                        // The favourites grid shows six products per row.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 6);
                        gridViewrecyclerView.setLayoutManager(gridLayoutManager);
                        gridViewrecyclerView.setAdapter(favoriteProductGridViewAdapter);

                        favoriteProductGridLayout.setVisibility(View.VISIBLE);
                        recyclerparentlayout.setVisibility(View.GONE);
                        paymentmode.setVisibility(View.GONE);
                        calculation.setVisibility(View.GONE);
                    } else {
                        // Online favourites come only from the session cache. A null cache shows a
                        // message and leaves the panels as they are.
                        if (userSessions.getFavoriteProduct() != null) {

                            if (topSellingProductGridLayout.getVisibility() == View.VISIBLE) {
                                topSellingProductGridLayout.setVisibility(View.GONE);
                            }
                            if (categoryWiseTopSellingProductLayout.getVisibility() == View.VISIBLE) {
                                categoryWiseTopSellingProductLayout.setVisibility(View.GONE);
                            }
                            favoriteProductGridViewAdapter = new FavoriteProductGridViewAdapter(this, (ArrayList<Product>) userSessions.getFavoriteProduct(), this);

                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 6);
                            gridViewrecyclerView.setLayoutManager(gridLayoutManager);
                            gridViewrecyclerView.setAdapter(favoriteProductGridViewAdapter);

                            favoriteProductGridLayout.setVisibility(View.VISIBLE);
                            recyclerparentlayout.setVisibility(View.GONE);
                            paymentmode.setVisibility(View.GONE);
                            calculation.setVisibility(View.GONE);
                        } else {
                            makePositionToast("There is no any favorite product added in your shop");
                        }
                    }
                }
                break;

            }
            case R.id.lastprintmenu: {
                if (!(userSessions.getCartProduct() == null)) {
                    try {
                        // Reprints the last bill from values kept in the session. The printer type
                        // "80" or "58" picks the paper width, and any other value falls back to
                        // the 80 mm layout.
                        if (userSessions.getPrinterType().trim().equalsIgnoreCase("80")) {
                            printTransaction80mm(kotNumber, userSessions.getCartProduct(), userSessions.getUserName(), userSessions.getCreditItem(),
                                    userSessions.getLastNotInclusive(), userSessions.getLastInclusive(), userSessions.getLastOrderId(), userSessions.getCustomerMobileNo(),
                                    userSessions.getLastGstexclusive(), userSessions.getLastSubTotal(), userSessions.getLastTotal(), userSessions.getCreditData(),
                                    userSessions.getLastSavingAmount(), userSessions.getLastDiscount(), userSessions.getLastLoyaltyAmountUsed(), userSessions.getLastInstantDiscount(), userSessions.getLastInvoiceId(), userSessions.getLastCartId(), rem_amount);
                        } else if (userSessions.getPrinterType().trim().equalsIgnoreCase("58")) {
                            printTransaction58mm(kotNumber, userSessions.getCartProduct(), userSessions.getUserName(), userSessions.getCreditItem(),
                                    userSessions.getLastNotInclusive(), userSessions.getLastInclusive(), userSessions.getLastOrderId(), userSessions.getCustomerMobileNo(),
                                    userSessions.getLastGstexclusive(), userSessions.getLastSubTotal(), userSessions.getLastTotal(), userSessions.getCreditData(),
                                    userSessions.getLastSavingAmount(), userSessions.getLastDiscount(), userSessions.getLastLoyaltyAmountUsed(), userSessions.getLastInstantDiscount(), userSessions.getLastInvoiceId(), userSessions.getLastCartId(), rem_amount);
                        } else {
                            printTransaction80mm(kotNumber, userSessions.getCartProduct(), userSessions.getUserName(), userSessions.getCreditItem(),
                                    userSessions.getLastNotInclusive(), userSessions.getLastInclusive(), userSessions.getLastOrderId(), userSessions.getCustomerMobileNo(),
                                    userSessions.getLastGstexclusive(), userSessions.getLastSubTotal(), userSessions.getLastTotal(), userSessions.getCreditData(),
                                    userSessions.getLastSavingAmount(), userSessions.getLastDiscount(), LoyaltyAmountUsed, userSessions.getLastInstantDiscount(), userSessions.getLastInvoiceId(), userSessions.getLastCartId(), rem_amount);

                        }
                    } catch (RuntimeException exp) {
                        exp.printStackTrace();
                        showSnackbar("Sorry ,Unable to print");
                    }
                    // This returns without calling super. Every other path ends at the super call
                    // below.
                    return true;
                } else {
                    new AlertDialog.Builder(BillingPosActivity.this).setTitle("No Data")
                            .setMessage("No Data Available To Print.")
                            .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss())
                            .show();
                }

            }
            break;
            case R.id.gstbilling: {
                if (item.isChecked()) {
                    item.setChecked(false);
                    gstBilling = false;
                } else {
                    // GST billing can only be switched on once seller details exist. Otherwise the
                    // item stays unchecked and gstBilling stays false.
                    if (userSessions.getGstBillingSellersDetails() == null || userSessions.getGstBillingSellersDetails().isEmpty()) {
                        Util.alertMessage(this, "Add Data For Business Billing", "For business biling add details from printer setting Page .");
                    } else {
                        item.setChecked(true);
                        gstBilling = true;
                    }
                }
            }
            break;
            case R.id.categorytopsellingproduct: {
                if (categoryWiseTopSellingProductLayout.getVisibility() == View.VISIBLE) {
                    categoryWiseTopSellingProductLayout.setVisibility(View.GONE);
                    recyclerparentlayout.setVisibility(View.GONE);
                    paymentmode.setVisibility(View.VISIBLE);
                    calculation.setVisibility(View.VISIBLE);

                } else {
                    if (favoriteProductGridLayout.getVisibility() == View.VISIBLE) {
                        favoriteProductGridLayout.setVisibility(View.GONE);
                    }
                    if (topSellingProductGridLayout.getVisibility() == View.VISIBLE) {
                        topSellingProductGridLayout.setVisibility(View.GONE);
                    }
                    categoryWiseTopSellingProductLayout.setVisibility(View.VISIBLE);
                    recyclerparentlayout.setVisibility(View.GONE);
                    paymentmode.setVisibility(View.GONE);
                    calculation.setVisibility(View.GONE);
                    // Categories are fetched only while the list is empty. Once loaded, reopening
                    // the panel shows the category list again and hides the product grid.
                    if (categoryList.size() == 0) {
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info();
                        info.setShopId(userSessions.getUserShopId());

                        if (userSessions.getAppChoiceOffline().equals("N")) {

                            hitWebService(20, info);
                        } else {
                            categoryListRecyclerView.setVisibility(View.VISIBLE);
                            // Offline, a null category table falls back to the web service.
                            if (databaseHelper.getCategory() == null) {
                                hitWebService(20, info);
                            } else {
                                categoryList = databaseHelper.getCategory();
                            }
                            categoryListAdapter.setData(categoryList);

                        }

                    } else {
                        categoryListRecyclerView.setVisibility(View.VISIBLE);
                        categoryWiseTopSellingProductRecyclerView.setVisibility(View.GONE);
                    }
                }
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The task code selects the service from ApiManager, and each call gets a new
     * HandelNetworkCallback to receive the response. Both branches currently do the same thing.
     */
    public void hitWebService(int taskCode, Object... params) {


        if (taskCode == 39) {
            Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
            service.hitWebService(params);
        } else {

            Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
            service.hitWebService(params);
        }
    }

    /**
     * Builds a product search from typed input. Online, the result arrives through the network
     * callback. Offline, it fills the search adapter directly.
     */
    public void hitServerForProduct(String product_info) {
        RequestProduct requestProduct = new RequestProduct();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setLowQuantityBilling(userSessions.getLowQunatityBilling());
        info.setProductAddedWhileBilling(userSessions.getProductAddedWhileBilling());

        try {

            // A numeric input is looked up by its last barcode digits, anything else by product name
            Double.parseDouble(product_info);

            // Numeric input is only sent when it is exactly five characters long, as the last
            // barcode digits. For example, "12345" is looked up this way, while "123" or "1234567"
            // sends no request and shows nothing. Double.parseDouble also accepts forms such as
            // "1.5e2", so that five-character input also takes this path.
            if (product_info.length() == 5) {
                info.setBarcodelastdegit(product_info);
                requestProduct.setInfo(info);
                if (userSessions.getAppChoiceOffline().equals("N")) {
                    hitWebService(39, requestProduct);
                } else {


                    // The offline lookup runs synchronously, so the progress bar is hidden
                    // straight away. Online, the network callback handles it.
                    progressBar.setVisibility(View.GONE);

                    ProductResponse productResponseOffline = databaseHelper.getProductInfo(requestProduct);
                    product_List = productResponseOffline.getProducts();


                    int productSize = product_List.size();

                    if (productSize > 0) {
                        System.out.println("printgss "+product_List.get(0).getGstPercent());
                    }

                    // An empty offline result just empties the list here, with no "not found"
                    // message, unlike the name search below.
                    searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
                    Log.i("gautam", "productsize= " + productSize);
                }
            }


        } catch (NumberFormatException e) {


            // Anything Double.parseDouble rejects is searched by product name. For example, "Milk"
            // lands here.
            info.setProductname(product_info);
            requestProduct.setInfo(info);

            if (userSessions.getAppChoiceOffline().equals("N")) {
                hitWebService(39, requestProduct);
            } else {

                progressBar.setVisibility(View.GONE);
                ProductResponse productResponseOffline = databaseHelper.getProductInfo(requestProduct);
                product_List = productResponseOffline.getProducts();

                if (product_List.size() > 0) {
                    int productSize = product_List.size();
                    searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
                    Log.i("gautam", "productsize= " + productSize);
                } else {
                    showSnackbar("Product Not Found");

                    makePositionToast("Product Not Found");

                    paymentmode.setVisibility(View.VISIBLE);
                    calculation.setVisibility(View.VISIBLE);
                    recyclerparentlayout.setVisibility(View.GONE);

                }
            }

        }


    }

    /**
     * Looks up a scanned barcode. Online it goes through task 43. Offline it either adds the
     * product, offers a choice, or offers to create it.
     */
    public void hitServerForProductFromScanGun(String product_info) {
        RequestProduct requestProduct = new RequestProduct();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setProductAddedWhileBilling(userSessions.getProductAddedWhileBilling());

        // Scan-gun input is always sent as a full barcode, never as last digits or a name.
        try {
            info.setBarcode(product_info);
        } catch (NumberFormatException exp) {

            exp.printStackTrace();
        }
        Util.hideKeyboard2nd(this);
        requestProduct.setInfo(info);
        System.out.println("mamis9" + product_info);
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebServiceForScanGun(43, requestProduct);
        } else {

            try {

                ProductResponse productResponseOffline = databaseHelper.getProductInfo(requestProduct);
                if (productResponseOffline.getProducts().size() != 0) {

                    product_List = productResponseOffline.getProducts();
                    int productSize = product_List.size();
                    System.out.println("sizel "+productSize);
                    // More than one offline match opens the picker list instead of adding
                    // directly. A single match goes straight to the cart.
                    if (productSize > 1) {
                        paymentmode.setVisibility(View.GONE);
                        calculation.setVisibility(View.GONE);
                        recyclerparentlayout.setVisibility(View.VISIBLE);

                        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(getApplicationContext());
                        search_recycler_view.setLayoutManager(mLayoutManager2);
                        search_recycler_view.setAdapter(searchProductBarcodePosAdapter);
                        searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
                    } else {
                        addFromScanGun(product_List);
                    }


                } else {
                    if (userSessions.getProductAddedWhileBilling().trim().equalsIgnoreCase("Y")) {
                        // The add-product dialog is given the barcodeScanGun field, not
                        // product_info. It opens only when adding products while billing is set to
                        // "Y".
                        posAddProductDialogFragment = PosAddProductDialogFragment.getInstance(BillingPosActivity.this, barcodeScanGun, null);
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        posAddProductDialogFragment.show(fragmentTransaction, "dialog");
                        System.out.println("psize1 "+product_List.size());
                    } else {
                        showSnackbar("Product Not Found");

                        makePositionToast("Product Not Found");
                    }
                }


            } catch (Exception e) {

            }


        }

    }

    /**
     * Only task 43 is sent. Any other code does nothing.
     */
    public void hitWebServiceForScanGun(int taskCode, Object... params) {

        switch (taskCode) {
            case 43: {
                Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
                service.hitWebService(params);
            }
            break;


        }
    }

    /**
     * Only task 40 is sent, and only params[0] goes to the service. Calling it with no params
     * throws ArrayIndexOutOfBoundsException.
     */
    public void hitServerForCheckOut(int taskCode, Object... params) {

        switch (taskCode) {
            case 40: {
                Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
                service.hitWebService(params[0]);
            }
            break;


        }
    }

    /**
     * Only task 42 is sent. Any other code does nothing.
     */
    public void hitWebServiceForUserUpdate(int taskCode, Object... params) {

        switch (taskCode) {
            case 42: {
                Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
                service.hitWebService(params);
            }
            break;

        }
    }
}
