/*
 * Lets a shopkeeper build the shop's favourite-product list as a Room-backed cart under a fixed
 * cart id. The list is fed by three sources: the search box, a hardware scanner's key events and
 * an initial load of the current favourites. Each call checks the session's offline flag: "N"
 * sends a request through ApiManager with a HandelNetworkCallback, and any other value uses the
 * local DatabaseHelper directly. Every chosen product becomes a PosProducts row and passes through
 * checkProductInRoomDbSearch, which either inserts it or enlarges the existing row; a LiveData
 * observer mirrors the cart into cart_Product_List and the list adapter. The submit button turns
 * that list back into Product objects, stores them on the server or in the database and in the
 * session, clears the cart and finishes.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zalbenex.barcode.barcodeshopkeeperapp.Interface.StartDragListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.AddFavoriteProductPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchProductBarcodePosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.DamageProductQuantityDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.ReturnDamageProductDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.ProductMoveOnRecyclerViewCallback;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.FavoriteProduct.FavoriteProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.FavoriteProduct.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.ProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.RequestProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class AddFavoriteProductActivity extends AppCompatActivity implements SearchProductBarcodePosAdapter.OnItemClickListener,
        AddFavoriteProductPosAdapter.AddFavoriteProductBillingOnItemClickListener, DamageProductQuantityDialogFragment.OnClickListener, ReturnDamageProductDialogFragment.OnProductClickListener, StartDragListener {

    /**
     * Results of the most recent search, scan or favourites load. Each response replaces the whole
     * list rather than merging into it, and the search adapter is refreshed through setData.
     */
    private List<Product> product_List;
    private ProgressBar progressBar;
    /**
     * One blocking progress dialog shared by the scan, favourites-load and save tasks. It is
     * created on the first request and only re-shown after that, so dismiss calls must keep the
     * same instance.
     */
    private Dialog dialog;

    RecyclerView searchProductRecyclerView;

    RecyclerView recyclerView;
    private AddFavoriteProductPosAdapter addFavoriteProductPosAdapter;
    /**
     * Replaced by the Room observer with the full cart each time the cart changes. The submit
     * button and the save response both read it, so they see the last emitted state. It is an
     * empty list until the first emission.
     */
    private List<PosProducts> cart_Product_List;
    PosBillingViewModel viewModel;
    UserSessions userSessions;
    Button button;
    DatabaseHelper databaseHelper;
    SearchProductBarcodePosAdapter searchProductBarcodePosAdapter;
    ItemTouchHelper touchHelper;
    LinearLayout linearLayout;
    RelativeLayout searchProductParentLayout;
    ImageButton closeSuggesion;

    SearchView searchView;
    ReturnDamageProductDialogFragment returnDamageProductDialogFragment;
    Toolbar toolbar;

    /**
     * Last scanned code with newlines removed. It is written on each Enter that completes a scan.
     */
    String barcodeScanGun;
    /**
     * Characters collected from hardware key-downs since the last completed scan. It starts empty
     * and is cleared after each lookup.
     */
    String barcode = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_favorite_product);


        databaseHelper = new DatabaseHelper(this);


        toolbar = findViewById(R.id.damageproducttoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userSessions = new UserSessions(this);
        product_List = new ArrayList<>();
        cart_Product_List = new ArrayList<>();
        // Screen orientation comes from the stored session setting rather than the manifest.
        setRequestedOrientation(userSessions.getScreenOriantation());
        viewModel = new PosBillingViewModel(getApplication());
        button = findViewById(R.id.favoriteproductsubmitbutton);
        recyclerView = findViewById(R.id.recycler_view);
        searchView =findViewById(R.id.search_product);
        progressBar = findViewById(R.id.progressBar);
        searchProductParentLayout = findViewById(R.id.damagerecycler_parent_layout);
        closeSuggesion = findViewById(R.id.closeSearch);
        linearLayout = findViewById(R.id.damageproductmainlayout);
        searchProductRecyclerView = findViewById(R.id.search_damage_product_recycler_view);


        // The cart list is laid out vertically with divider lines between rows.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The cart adapter reports edit, delete and drag requests back to this activity. The same
        // adapter backs the move callback, so rows can be reordered by touch once requestDrag
        // hands a holder to touchHelper.
        addFavoriteProductPosAdapter = new AddFavoriteProductPosAdapter(this,this,this);
        ItemTouchHelper.Callback callback = new ProductMoveOnRecyclerViewCallback( addFavoriteProductPosAdapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(addFavoriteProductPosAdapter);
        // The search adapter starts on the initially empty product_List; results arrive later
        // through setData.
        searchProductBarcodePosAdapter = new SearchProductBarcodePosAdapter(this, this, product_List);
        searchProductRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Queries of three or more characters open the suggestion panel, filter the
                // results already held at once and then ask for fresh ones. For example, "mil"
                // triggers a lookup, while "mi" hides the panel. Every further keystroke at that
                // length issues another request.
                if (newText.length() >= 3) {

                    searchProductParentLayout.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);

                    searchProductBarcodePosAdapter.filter(newText);

                    // The layout manager and adapter are attached again on each qualifying
                    // keystroke, so the panel is always bound before results arrive.
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                    searchProductRecyclerView.setLayoutManager(layoutManager);
                    searchProductRecyclerView.setAdapter(searchProductBarcodePosAdapter);


                    hitServerForProduct(newText);

                } else {

                    // An emptied query also drops focus from the search view; any short query
                    // returns true and swaps back to the cart panel.
                    if (newText.isEmpty()) {
                        searchView.clearFocus();

                    }

                    searchProductParentLayout.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);

                    return true;
                }

                return false;
            }
        });

        // Closing the search view only swaps the panels back; the cart itself is not touched.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                searchProductParentLayout.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);

                return true;
            }
        });

        // The close button clears the query without submitting it and returns to the cart panel.
        closeSuggesion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setQuery("", false);
                searchView.clearFocus();
                searchProductParentLayout.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
            }
        });


        // Saving sends the whole current cart with the shop id as one FavoriteProductRequest,
        // replacing the stored favourites in one go.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Info info = new Info();

                FavoriteProductRequest favoriteProductRequest = new FavoriteProductRequest();

                info.setProducts(cart_Product_List);
                info.setShopId(userSessions.getUserShopId());

                favoriteProductRequest.setInfo(info);

                // Online, the conversion to Product objects, the session update and finishing all
                // happen in the TASK_CODE_FAVORITE_PRODUCT success case. If the call fails, the
                // screen stays open with the cart intact.
                if (userSessions.getAppChoiceOffline().equals("N")) {
                    hitWebService(Constants.TASK_CODE_FAVORITE_PRODUCT,favoriteProductRequest);
                }else{

                    System.out.println("sizeofcart"+cart_Product_List.size());

                   // Offline, the session copy is updated and the screen closed only when the
                   // database reports that the save succeeded.
                   if (databaseHelper.addfavouriteProduct(favoriteProductRequest)){

                       List<Product> cart_List = new ArrayList<>();

                       for (PosProducts p_product : cart_Product_List) {

                           Product products = new Product();

                           products.setBarcode(p_product.getBarcode());

                           if (p_product.getProductName() != null) {

                               products.setProductName(p_product.getProductName());
                           }

                           products.setProductCatelogId(p_product.getProductCatelogId());
                           // The product id is filled with the catalog id, so both fields carry
                           // the same value in the saved favourite.
                           products.setProductId(p_product.getProductCatelogId());
                           products.setCategoryId(p_product.getCategoryId());
                           products.setWeight(p_product.getWeight());

                           products.setIsMeasurable(p_product.getIsMeasurable());
                           products.setMeasureUnit(p_product.getMeasureUnit());

                           // The stored quantity is count times the needed quantity. For example,
                           // count 2 with a need of 0.5 gives 1.0, and count 3 of a plain item
                           // with a need of 1 gives 3.0; Math.abs keeps the stored value
                           // non-negative.
                           Float total = Float.parseFloat(String.valueOf(p_product.getCount())) * Float.parseFloat(String.valueOf(p_product.getNeedQuantity()));

                           products.setQuantity(Math.abs(total));

                           if (p_product.getDiscount() == null) {
                               products.setDiscount(0f);
                           } else {

                               products.setDiscount(0f);
                           }

                           // A measurable favourite is kept at the price of its weight, as its row shows it.
                           float weight = p_product.getIsMeasurable().equals("Y") && !p_product.getMeasureUnit().equals("NA")
                                   ? AddFavoriteProductPosAdapter.weightOf(p_product) : 1f;
                           // For rows that are not measurable, or whose unit is "NA", the
                           // multiplier is 1, so both prices pass through unchanged.
                           products.setPrice(p_product.getPrice() * weight);
                           products.setSellingPrice(p_product.getSellingPrice() * weight);

                           products.setRouge(p_product.getRouge());

                           products.setImage(p_product.getImage());
                           products.setOpenStock(p_product.getOpenStock());

                           products.setShopId(userSessions.getUserShopId());

                           products.setDatetime("01-01-2022");

                           cart_List.add(products);
                       }
                       // The session keeps its own copy of the favourites, built from the cart
                       // before the cart is deleted.
                       userSessions.setFavoriteProduct(cart_List);
                       viewModel.deleteCart(Constants.ADD_FAVORITE_PRODUCT_CARTID);
                       finish();
                   }

                   // This check runs whether or not the save above succeeded. An empty cart
                   // therefore always removes the stored favourites, empties the session list,
                   // clears the cart and closes the screen.
                   if(cart_Product_List.size()==0)
                   {
                       databaseHelper.removeFavoriteProduct();
                       List<Product> cart_List = new ArrayList<>();
                       userSessions.setFavoriteProduct(cart_List);
                       viewModel.deleteCart(Constants.ADD_FAVORITE_PRODUCT_CARTID);
                       finish();

                   }
                }

            }

        });

        viewModel.getPOSProductCount(Constants.ADD_FAVORITE_PRODUCT_CARTID).observe(this, c -> {
        });

        // Each cart change replaces cart_Product_List and the adapter data together; the cast
        // requires Room to hand back an ArrayList.
        viewModel.getPosProducts(Constants.ADD_FAVORITE_PRODUCT_CARTID).observe(this, posProductsList -> {

            cart_Product_List = posProductsList;

            addFavoriteProductPosAdapter.setData((ArrayList<PosProducts>) posProductsList);

        });

        // On start the current favourites are fetched by shop id alone and loaded into the cart,
        // so the screen opens showing them.
        RequestProduct requestProduct = new RequestProduct();

        com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info();
        info.setShopId(userSessions.getUserShopId());
        requestProduct.setInfo(info);

        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_GET_ADDED_FAVORITE_PRODUCT, requestProduct);
        } else{


            // Offline, the favourites are read from the local database and fed into the cart one
            // by one.
            ProductResponse productResponse = databaseHelper.getCurrentFavouriteProduct();
            product_List = productResponse.getProducts();

            /***************************************check whether product is present in roomdb or not**************************************************************/
            for (int i = 0; i < product_List.size(); i++) {


                Product products = product_List.get(i);

                // Products with a null active flag are skipped and never reach the cart.
                if (products.getIsActive() != null) {


                    PosProducts posProducts = new PosProducts();
                    posProducts.setBarcode(products.getBarcode());
                    posProducts.setShopId(userSessions.getUserShopId());
                    posProducts.setCartId(Constants.ADD_FAVORITE_PRODUCT_CARTID);
                    int count = 1;
                    posProducts.setCount(count);

                    // A measurable product with a real unit is stored per unit, with the needed
                    // quantity set to its weight. For example, selling price 20 and weight "0.5"
                    // give a unit price of 40 and a need of 0.5. Float.parseFloat throws if the
                    // weight is not numeric.
                    if (products.getIsMeasurable().equals("Y") && !products.getMeasureUnit().equals("NA")) {

                        float new_selling_price = products.getSellingPrice() / Float.parseFloat(products.getWeight());
                        float new_price = products.getPrice() / Float.parseFloat(products.getWeight());
                        posProducts.setNeedQuantity(Float.parseFloat(products.getWeight()));
                        posProducts.setSellingPrice(new_selling_price);
                        posProducts.setPrice(new_price);

                    } else {

                        // Every other product enters as one unit at its listed prices.
                        int quantity = 1;

                        posProducts.setNeedQuantity(quantity);
                        posProducts.setSellingPrice(products.getSellingPrice());
                        posProducts.setPrice(products.getPrice());
                    }

                    // The purchase price arrives as a string; Float.parseFloat throws
                    // NumberFormatException on non-numeric text and NullPointerException on null.
                    posProducts.setPurchasePrice(Float.parseFloat(products.getPurchaseprice()));

                    posProducts.setCategoryId(products.getCategoryId());

                    posProducts.setGstPercent(products.getGstPercent());

                    posProducts.setIsMeasurable(products.getIsMeasurable());
                    posProducts.setOpenStock(products.getOpenStock());
                    posProducts.setMeasureUnit(products.getMeasureUnit());

                    posProducts.setProductCatelogId(products.getProductCatelogId());
                    posProducts.setProductName(products.getProductName());
                    posProducts.setWeight(products.getWeight());
                    posProducts.setMeasureUnit(products.getMeasureUnit());

                    posProducts.setIsMeasurable(products.getIsMeasurable());

                    posProducts.setStock(products.getQuantity());

                    posProducts.setRouge(products.getRouge());

                    posProducts.setImage(products.getImage());
                    posProducts.setImage(posProducts.getImage());
                    posProducts.setOpenStock(posProducts.getOpenStock());
                    posProducts.setShopId(userSessions.getUserShopId());

                    // Each row goes through the AsyncTask, so an item already in the cart is
                    // enlarged instead of duplicated. AsyncTask.execute runs tasks one after
                    // another, so each lookup-then-insert finishes before the next product is
                    // checked.
                    new checkProductInRoomDbSearch(viewModel, posProducts).execute(posProducts.getProductCatelogId(), Integer.toString(Constants.ADD_FAVORITE_PRODUCT_CARTID));
                }
            }

        }
    }

    /**
     * Maps each task code to its progress feedback and result handling. A new instance is created
     * for every request.
     */
    private class HandelNetworkCallback implements ServiceListener {
        public HandelNetworkCallback() {
        }

        @Override
        public void onBeginService(int taskCode) {


            // Product search shows the inline progress bar, while scan, favourites load and save
            // use the shared blocking dialog.
            switch (taskCode) {

                case Constants.TASK_CODE_GET_PRODUCT_POS:

                    progressBar.setVisibility(View.VISIBLE);


                    break;

                case Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN:

                    if (dialog == null) {
                        dialog = Util.showDialog(AddFavoriteProductActivity.this);
                    } else {
                        dialog.show();
                    }

                    break;
                case Constants.TASK_CODE_GET_ADDED_FAVORITE_PRODUCT:

                    if (dialog == null) {
                        dialog = Util.showDialog(AddFavoriteProductActivity.this);
                    } else {
                        dialog.show();
                    }

                    break;

                case Constants.TASK_CODE_FAVORITE_PRODUCT:

                    if (dialog == null) {
                        dialog = Util.showDialog(AddFavoriteProductActivity.this);
                    } else {
                        dialog.show();
                    }

                    break;


            }
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_GET_PRODUCT_POS:

                    progressBar.setVisibility(View.GONE);

                    // Search results replace both product_List and the suggestion adapter's data.
                    final ProductResponse productResponse1 = (ProductResponse) response;
                    product_List = productResponse1.getProducts();
                    int prosize = product_List.size();

                    searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);

                    Log.i("morgan", "productsize= " + prosize);

                    break;


                case Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN:

                    try {
                        if (dialog != null) {
                            Util.dismissDialog(dialog);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // More than one match for a scanned barcode opens the suggestion list so the
                    // user can pick one. One match is added straight to the cart, and no match
                    // leaves the cart unchanged because addFromScanGun returns on an empty list.
                    final ProductResponse productResponse = (ProductResponse) response;

                    product_List = productResponse.getProducts();

                    int size = product_List.size();

                    if(size>1)
                    {
                        searchProductParentLayout.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.GONE);
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        searchProductRecyclerView.setLayoutManager(layoutManager);
                        searchProductRecyclerView.setAdapter(searchProductBarcodePosAdapter);
                        searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);

                    }else{

                        addFromScanGun(product_List);
                    }



                    break;

                // The online favourites load uses the same per-product conversion as the offline
                // path in onCreate.
                case Constants.TASK_CODE_GET_ADDED_FAVORITE_PRODUCT:

                    Util.dismissDialog(dialog);

                    ProductResponse productResponse2 = (ProductResponse) response;

                    product_List = productResponse2.getProducts();

                    for (int i = 0; i < product_List.size(); i++) {


                        Product products = product_List.get(i);

                        if (products.getIsActive() != null) {


                            PosProducts posProducts = new PosProducts();
                            posProducts.setBarcode(products.getBarcode());

                            posProducts.setShopId(userSessions.getUserShopId());
                            posProducts.setCartId(Constants.ADD_FAVORITE_PRODUCT_CARTID);
                            int count = 1;
                            posProducts.setCount(count);

                            if (products.getIsMeasurable().equals("Y") && !products.getMeasureUnit().equals("NA")) {

                                float new_selling_price = products.getSellingPrice() / Float.parseFloat(products.getWeight());
                                float new_price = products.getPrice() / Float.parseFloat(products.getWeight());
                                posProducts.setNeedQuantity(Float.parseFloat(products.getWeight()));
                                posProducts.setSellingPrice(new_selling_price);
                                posProducts.setPrice(new_price);

                            } else {

                                int quantity = 1;

                                posProducts.setNeedQuantity(quantity);

                                posProducts.setSellingPrice(products.getSellingPrice());
                                posProducts.setPrice(products.getPrice());
                            }

                            posProducts.setPurchasePrice(Float.parseFloat(products.getPurchaseprice()));

                            posProducts.setCategoryId(products.getCategoryId());

                            posProducts.setGstPercent(products.getGstPercent());

                            posProducts.setIsMeasurable(products.getIsMeasurable());
                            posProducts.setOpenStock(products.getOpenStock());
                            posProducts.setMeasureUnit(products.getMeasureUnit());

                            posProducts.setProductCatelogId(products.getProductCatelogId());
                            posProducts.setProductName(products.getProductName());
                            posProducts.setWeight(products.getWeight());
                            posProducts.setMeasureUnit(products.getMeasureUnit());

                            posProducts.setIsMeasurable(products.getIsMeasurable());

                            posProducts.setStock(products.getQuantity());

                            posProducts.setRouge(products.getRouge());

                            posProducts.setImage(products.getImage());
                            posProducts.setImage(posProducts.getImage());
                            posProducts.setOpenStock(posProducts.getOpenStock());
                            posProducts.setShopId(userSessions.getUserShopId());

                            new checkProductInRoomDbSearch(viewModel, posProducts).execute(posProducts.getProductCatelogId(), Integer.toString(Constants.ADD_FAVORITE_PRODUCT_CARTID));
                        }
                    }

                    break;

                // The save succeeded, so the cart as it stands when the response arrives is
                // converted, copied to the session, cleared and the screen closed.
                case Constants.TASK_CODE_FAVORITE_PRODUCT:

                    try {
                        if (dialog != null) {
                            Util.dismissDialog(dialog);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    List<Product> cart_List = new ArrayList<>();

                    for (PosProducts p_product : cart_Product_List) {

                        Product products = new Product();

                        products.setBarcode(p_product.getBarcode());

                        if (p_product.getProductName() != null) {

                            products.setProductName(p_product.getProductName());
                        }

                        products.setProductCatelogId(p_product.getProductCatelogId());
                        products.setProductId(p_product.getProductCatelogId());
                        products.setCategoryId(p_product.getCategoryId());
                        products.setWeight(p_product.getWeight());

                        products.setIsMeasurable(p_product.getIsMeasurable());
                        products.setMeasureUnit(p_product.getMeasureUnit());

                        Float total = Float.parseFloat(String.valueOf(p_product.getCount())) * Float.parseFloat(String.valueOf(p_product.getNeedQuantity()));

                        products.setQuantity(Math.abs(total));

                        if (p_product.getDiscount() == null) {
                            products.setDiscount(0f);
                        } else {

                            products.setDiscount(0f);
                        }

                        // A measurable favourite is kept at the price of its weight, as its row shows it.
                        float weight = p_product.getIsMeasurable().equals("Y") && !p_product.getMeasureUnit().equals("NA")
                                ? AddFavoriteProductPosAdapter.weightOf(p_product) : 1f;
                        products.setPrice(p_product.getPrice() * weight);
                        products.setSellingPrice(p_product.getSellingPrice() * weight);

                        products.setRouge(p_product.getRouge());

                        products.setImage(p_product.getImage());
                        products.setOpenStock(p_product.getOpenStock());

                        products.setShopId(userSessions.getUserShopId());

                        products.setDatetime("01-01-2022");

                        cart_List.add(products);
                    }
                    userSessions.setFavoriteProduct(cart_List);
                    viewModel.deleteCart(Constants.ADD_FAVORITE_PRODUCT_CARTID);
                    finish();

                    break;
            }
        }

        /**
         * On failure only the dialog and the search progress bar are closed. The lists and cart -2
         * keep their current contents.
         */
        @Override
        public void onErrorService(VolleyError error, int taskCode) {

            if (taskCode == Constants.TASK_CODE_GET_PRODUCT_POS) {
                progressBar.setVisibility(View.GONE);
            }

            if (dialog != null && dialog.isShowing()) {
                Util.dismissDialog(dialog);
            }

        }
    }

    /**
     * Each request gets its own service for the task code and a fresh callback, and the request
     * objects are forwarded unchanged.
     */
    public void hitWebService(int taskCode, Object... request) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(request);
    }


    /**
     * All-digit input counts as a barcode only at exactly five characters and is sent as the last
     * digits: "12345" is looked up, while "1234" or "890123" send nothing. Anything that does not
     * parse as a number, such as "milk", is looked up by product name.
     */
    public void hitServerForProduct(String product_info) {

        RequestProduct requestProduct = new RequestProduct();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info();
        info.setShopId(userSessions.getUserShopId());
        info.setProductAddedWhileBilling(userSessions.getProductAddedWhileBilling());

        /*
         * check for barcode or productname
         */
        try {
            // The parsed value only decides which branch runs; the original text is what gets
            // sent.
            double barcode = Double.parseDouble(product_info);
            if (product_info.length() == 5) {

                info.setBarcodelastdegit(product_info);
                requestProduct.setInfo(info);
                if (userSessions.getAppChoiceOffline().equals("N")) {
                    hitWebService(Constants.TASK_CODE_GET_PRODUCT_POS, requestProduct);
                }else{

                    ProductResponse productResponse = databaseHelper.getProductInfo(requestProduct);
                    product_List = productResponse.getProducts();
                    int prosize = product_List.size();
                    searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
                    Log.i("morgan", "productsize= " + prosize);

                }
            }
        } catch (NumberFormatException nfe) {

            info.setProductname(product_info);
            requestProduct.setInfo(info);

            if (userSessions.getAppChoiceOffline().equals("N")) {
                hitWebService(Constants.TASK_CODE_GET_PRODUCT_POS, requestProduct);
            }else{

                ProductResponse productResponse = databaseHelper.getProductInfo(requestProduct);
                product_List = productResponse.getProducts();
                int prosize = product_List.size();
                searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
                Log.i("morgan", "productsize= " + prosize);

            }

        }


    }

    /**
     * A scan sends the full barcode. Online, the same single-versus-many decision is made in the
     * TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN success case.
     */
    public void hitServerForProductFromScanGun(String product_info) {

        RequestProduct requestProduct = new RequestProduct();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info();
        info.setShopId(userSessions.getUserShopId());

        info.setProductAddedWhileBilling(userSessions.getProductAddedWhileBilling());
        try {
            info.setBarcode(product_info);
        } catch (NumberFormatException exp) {
            exp.printStackTrace();
        }

        // The soft keyboard is hidden before the lookup so it does not cover the results.
        Util.hideKeyboard2nd(AddFavoriteProductActivity.this);
        requestProduct.setInfo(info);


        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN, requestProduct);
        }else{

            // Offline, the database answer is split exactly as the online success case does it.
            ProductResponse productResponse = databaseHelper.getProductInfo(requestProduct);
            product_List = productResponse.getProducts();
            int size = product_List.size();
            if(size>1)
            {
                searchProductParentLayout.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                searchProductRecyclerView.setLayoutManager(layoutManager);
                searchProductRecyclerView.setAdapter(searchProductBarcodePosAdapter);
                searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);

            }else{

                addFromScanGun(product_List);
            }

        }

    }


    /**
     * Collects scanner input key by key and starts a lookup on Enter. Apart from unknown-source
     * events, super is never called here, so this method alone decides what happens to hardware
     * key events.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        //Handle the barcode scanner data here using the key event whatever we get

        // Get the source of the data
        int source = event.getSource();

        // Events without a known source get the default handling
        if (source == InputDevice.SOURCE_UNKNOWN) {
            return super.dispatchKeyEvent(event);
        }
        // Here, 'event' contains information about the key being pressed
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // getUnicodeChar returns 0 for keys that produce no character, such as Shift, and
            // those are not appended.
            char pressedKey = (char) event.getUnicodeChar();
            // Every key-down that yields a character is appended, including Enter's newline, which
            // is why the newline is stripped before the lookup.
            if (pressedKey != 0)
                barcode += pressedKey;
            //The pressed key is added to the barcode
        }
        // Enter finishes a scan only when more than one character has been collected. A lone Enter
        // leaves its newline in the buffer, where the replace drops it on the next scan.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // if barcode already exists in list, increase quantity, or add barcode to scanList
            if(barcode.length() >1)
            {
                barcodeScanGun = barcode.replace("\n", "");
                hitServerForProductFromScanGun(barcode.replace("\n", ""));
                barcode = "";
                return false;
            }

        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // capture the back() button event, finish the activity
            finish();
            return true;
        }

        return false;
    }

    /**
     * A picked suggestion is converted as in the favourites load, added or enlarged in the cart,
     * and the search is then reset to show the cart. No active-flag check is made on this path.
     */
    @Override
    public void onClick(int position) {

        Product products = searchProductBarcodePosAdapter.getItemAt(position);
        PosProducts posProducts = new PosProducts();
        posProducts.setBarcode(products.getBarcode());

        posProducts.setShopId(userSessions.getUserShopId());
        posProducts.setCartId(Constants.ADD_FAVORITE_PRODUCT_CARTID);
        int count = 1;
        posProducts.setCount(count);

        if (products.getIsMeasurable().equals("Y") && !products.getMeasureUnit().equals("NA")) {

            float new_selling_price = products.getSellingPrice() / Float.parseFloat(products.getWeight());
            float new_price = products.getPrice() / Float.parseFloat(products.getWeight());
            posProducts.setNeedQuantity(Float.parseFloat(products.getWeight()));
            posProducts.setSellingPrice(new_selling_price);
            posProducts.setPrice(new_price);


        } else {

            int quantity = 1;

            posProducts.setNeedQuantity(quantity);
            posProducts.setSellingPrice(products.getSellingPrice());
            posProducts.setPrice(products.getPrice());
        }

        posProducts.setPurchasePrice(Float.parseFloat(products.getPurchaseprice()));

        posProducts.setCategoryId(products.getCategoryId());

        posProducts.setGstPercent(products.getGstPercent());

        posProducts.setIsMeasurable(products.getIsMeasurable());
        posProducts.setOpenStock(products.getOpenStock());
        posProducts.setMeasureUnit(products.getMeasureUnit());

        posProducts.setProductCatelogId(products.getProductCatelogId());
        posProducts.setProductName(products.getProductName());
        posProducts.setWeight(products.getWeight());
        posProducts.setMeasureUnit(products.getMeasureUnit());

        posProducts.setIsMeasurable(products.getIsMeasurable());

        posProducts.setStock(products.getQuantity());

        posProducts.setRouge(products.getRouge());

        posProducts.setImage(products.getImage());

        posProducts.setShopId(userSessions.getUserShopId());

        new checkProductInRoomDbSearch(viewModel, posProducts).execute(posProducts.getProductCatelogId(), Integer.toString(Constants.ADD_FAVORITE_PRODUCT_CARTID));

        searchView.setQuery("", false);
        searchView.clearFocus();
        searchProductParentLayout.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);


    }

    /**
     * Opens the edit dialog for one cart row. Its outcome comes back through returndamageProduct
     * or deletecartdamageProduct.
     */
    @Override
    public void onEditNameClick(PosProducts posProducts) {
        returnDamageProductDialogFragment = ReturnDamageProductDialogFragment.getInstance(this, posProducts);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        returnDamageProductDialogFragment.show(fragmentTransaction, "Dialog");
    }

    /**
     * Deleting writes to Room only; the cart observer then refreshes the list and
     * cart_Product_List.
     */
    @Override
    public void onDeleteClick(PosProducts posProducts) {
        viewModel.deleteProduct(posProducts);
    }

    /**
     * Quantity edits are persisted through the view model, and the observer redraws the row.
     */
    @Override
    public void onEditQuantityDone(PosProducts posProducts) {
        viewModel.updateProduct(posProducts);
    }

    /**
     * Changes confirmed in the edit dialog update the same cart row in Room.
     */
    @Override
    public void returndamageProduct(PosProducts posProducts) {
        viewModel.updateProduct(posProducts);
    }

    /**
     * Removal from the edit dialog deletes the row the same way as the list's delete action.
     */
    @Override
    public void deletecartdamageProduct(PosProducts posProducts) {
        viewModel.deleteProduct(posProducts);
    }

    /**
     * Drag handles in the cart rows start a reorder through the attached ItemTouchHelper.
     */
    @Override
    public void requestDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }

    /**
     * Adds one product to the cart on a background thread. The first argument is the catalog id
     * and the second is the cart id as a decimal string. It returns 0 when the product was
     * inserted, 2 when a plain item's count was raised, 3 when a measurable item grew by one
     * weight, and 1 when nothing changed.
     */
    private class checkProductInRoomDbSearch extends AsyncTask<String, Void, Integer> {

        PosBillingViewModel viewModel;
        PosProducts productInfo;

        public checkProductInRoomDbSearch(PosBillingViewModel viewModel, PosProducts productInfo) {
            this.viewModel = viewModel;
            this.productInfo = productInfo;
        }

        @Override
        protected Integer doInBackground(String... strings) {
            // The cart row is looked up by catalog id within the cart, which keeps this lookup off
            // the main thread.
            PosProducts pos_product = viewModel.getPOSProduct(strings[0], Integer.parseInt(strings[1]));

            if (pos_product != null) {


                // Anything not marked "Y" counts as a plain item and gains one in count; for
                // example, a row at count 2 becomes 3.
                if (!pos_product.getIsMeasurable().equalsIgnoreCase("Y")) {

                    int countSearchItems = pos_product.getCount() + 1;

                    pos_product.setCount(countSearchItems);
                    viewModel.updateProduct(pos_product);

                    return 2;

                } else if (pos_product.getIsMeasurable().equalsIgnoreCase("Y") && !pos_product.getMeasureUnit().equalsIgnoreCase("NA")) {

                    // A measurable row grows by one weight; for example, a need of 0.5 with weight
                    // "0.5" becomes 1.0.
                    float quantity_search = pos_product.getNeedQuantity() + Float.parseFloat(pos_product.getWeight());
                    Log.i("CART", "NeedQuantity " + quantity_search);

                    pos_product.setNeedQuantity(quantity_search);

                    viewModel.updateProduct(pos_product);


                    return 3;

                }


            } else {

                Log.v("KEY_VALUE", "NULL" + strings[0]);
                viewModel.insertPosProduct(productInfo);

                return 0;

            }

            // A measurable product whose unit is "NA" is already in the cart, so it is left as it
            // is and the new entry is dropped.
            return 1;
        }

        @Override
        protected void onPostExecute(Integer integer) {

            super.onPostExecute(integer);
            // Runs on the main thread after each add, so the keyboard is hidden once the cart
            // write has been issued.
            Util.hideKeyboard2nd(AddFavoriteProductActivity.this);

        }
    }
    /**
     * Adds the first scanned match, if any, and only when its active flag is set. Unlike the other
     * conversions, it always uses one unit at the listed prices, divides nothing by weight and
     * leaves the weight and image unset.
     */
    public void addFromScanGun(List<Product> product_List){

        // Nothing was found for the scanned barcode
        if (product_List.isEmpty()) {
            return;
        }

        PosProducts posProducts = new PosProducts();

         Product products = product_List.get(0);

        if (product_List.get(0).getIsActive() != null) {


            posProducts.setBarcode(product_List.get(0).getBarcode());

            posProducts.setShopId(userSessions.getUserShopId());
            posProducts.setCartId(Constants.ADD_FAVORITE_PRODUCT_CARTID);
            int count = 1;
            posProducts.setCount(count);

            int quantity = 1;

            posProducts.setNeedQuantity(quantity);

            posProducts.setCategoryId(product_List.get(0).getCategoryId());

            posProducts.setGstPercent(product_List.get(0).getGstPercent());

            posProducts.setIsMeasurable(product_List.get(0).getIsMeasurable());

            posProducts.setPrice(product_List.get(0).getPrice());

            posProducts.setOpenStock(product_List.get(0).getOpenStock());
            posProducts.setMeasureUnit(product_List.get(0).getMeasureUnit());
            posProducts.setSellingPrice(product_List.get(0).getSellingPrice());

            posProducts.setProductCatelogId(product_List.get(0).getProductCatelogId());
            posProducts.setProductName(product_List.get(0).getProductName());

            posProducts.setStock(product_List.get(0).getQuantity());

            posProducts.setRouge(product_List.get(0).getRouge());

            posProducts.setPurchasePrice(Float.parseFloat(product_List.get(0).getPurchaseprice()));

            new checkProductInRoomDbSearch(viewModel, posProducts).execute(posProducts.getProductCatelogId(), Integer.toString(Constants.ADD_FAVORITE_PRODUCT_CARTID));

            Util.hideKeyboard2nd(AddFavoriteProductActivity.this);
        }
    }

    /**
     * The toolbar's up arrow closes the screen, leaving the cart as it is, and the item is still
     * passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:

                finish();

                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
