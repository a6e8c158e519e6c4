/*
 * Records damaged stock for the user's shop. Products are found by typed search text or by a
 * hardware barcode scanner, and each is added to a local cart kept under
 * Constants.DAMAGE_PRODUCT_CARTID through PosBillingViewModel. Cart edits come back from dialog
 * fragments and are written through the same view model. A LiveData observer keeps the on-screen
 * list and cart_Product_List in step with the stored cart. On submit, each cart line becomes a
 * DamagedProductRequest that goes to the web service or to DatabaseHelper, depending on
 * userSessions.getAppChoiceOffline(), and the cart is deleted afterwards.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Build;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.DamageProductPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchProductBarcodePosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.DamageProductQuantityDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.ReturnDamageProductDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.DamagedProduct.DamagedProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.DamagedProduct.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.ProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.RequestProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for both list adapters and both dialog fragments. Every edit those
 * components report ends in a view-model update, insert or delete on the damage cart, so the
 * screen itself keeps no cart state apart from the observed copy.
 */
public class DamageProductActivity extends AppCompatActivity implements SearchProductBarcodePosAdapter.OnItemClickListener, DamageProductPosAdapter.DamageProductBillingOnItemClickListener, DamageProductQuantityDialogFragment.OnClickListener, ReturnDamageProductDialogFragment.OnProductClickListener {
    Toolbar toolbar;
    Button button;
    RecyclerView recyclerView;
    private ProgressBar progressBar;
    SearchProductBarcodePosAdapter searchProductBarcodePosAdapter;
    RecyclerView searchProductRecyclerView;
    RelativeLayout searchProductParentLayout;
    SearchView searchView;
    /**
     * Latest search results. They are replaced on every online response, offline lookup or scan,
     * and the suggestion adapter is refreshed from them with setData.
     */
    private List<Product> product_List;
    ImageButton closeSuggesion;
    LinearLayout linearLayout;
    /**
     * One progress dialog shared by the scan lookup and the damaged-product submit. It is created
     * on first use and shown again afterwards.
     */
    private Dialog dialog;
    PosBillingViewModel viewModel;
    private DamageProductPosAdapter damageProductPosAdapter;
    /**
     * Mirror of the stored damage cart, replaced by the LiveData observer. The submit button reads
     * it, so it holds whatever the last emission delivered.
     */
    private List<PosProducts> cart_Product_List;
    UserSessions userSessions;
    DamageProductQuantityDialogFragment damageProductQuantityDialogFragment;
    ReturnDamageProductDialogFragment returnDamageProductDialogFragment;
    /**
     * Last scanned code with newlines removed. barcode is the running buffer that dispatchKeyEvent
     * fills and empties again on Enter.
     */
    String barcodeScanGun;
    String barcode = "";
    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_damage_product);
        toolbar = findViewById(R.id.damageproducttoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        databaseHelper = new DatabaseHelper(this);
        userSessions = new UserSessions(this);
        product_List = new ArrayList<>();
        cart_Product_List = new ArrayList<>();
        setRequestedOrientation(userSessions.getScreenOriantation());
        viewModel = new PosBillingViewModel(getApplication());
        button = findViewById(R.id.damageproductsubmitbutton);
        recyclerView = findViewById(R.id.recycler_view);
        searchView = findViewById(R.id.search_product);
        progressBar = findViewById(R.id.progressBar);
        searchProductParentLayout = findViewById(R.id.damagerecycler_parent_layout);
        closeSuggesion = findViewById(R.id.closeSearch);
        linearLayout = findViewById(R.id.damageproductmainlayout);
        searchProductRecyclerView = findViewById(R.id.search_damage_product_recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Shows the cart rows and reports quantity or name edits back through onEditQuantityClick
        // and onEditNameClick.
        damageProductPosAdapter = new DamageProductPosAdapter(this, this);
        recyclerView.setAdapter(damageProductPosAdapter);
        // Suggestion adapter. Its click on a row arrives in onClick(int) and adds that product to
        // the damage cart.
        searchProductBarcodePosAdapter = new SearchProductBarcodePosAdapter(this, this, product_List);
        searchProductRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Three or more characters show the suggestion panel and hide the main layout. One
                // or two characters hide the suggestions again. An empty query also drops focus
                // from the search box.
                if (newText.length() >= 3) {
                    searchProductParentLayout.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                    // The current list is filtered locally first, for instant feedback, before
                    // hitServerForProduct fetches fresh matches for the same text.
                    searchProductBarcodePosAdapter.filter(newText);
                    RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext());
                    searchProductRecyclerView.setLayoutManager(layoutManager1);
                    searchProductRecyclerView.setAdapter(searchProductBarcodePosAdapter);
                    hitServerForProduct(newText);
                    return false;
                } else if (newText.isEmpty()) {
                    // The query is already empty: setting it again would call this listener
                    // again, without end.
                    searchView.clearFocus();
                }
                searchProductParentLayout.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                searchProductParentLayout.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                return true;
            }
        });
        closeSuggesion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing false for submit clears the text without firing onQueryTextSubmit. The
                // listener's onQueryTextChange still runs for the empty string.
                searchView.setQuery("", false);
                searchView.clearFocus();
                searchProductParentLayout.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
            }
        });


        // Submit converts each cart line to a CartProduct and then sends one damage report per
        // line. With offline mode off, each report is a separate web-service call. Otherwise each
        // report is written through DatabaseHelper.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<CartProduct> cart_List = new ArrayList<>();
                CartProduct cartProduct;
                for (PosProducts product : cart_Product_List) {
                    cartProduct = new CartProduct();
                    cartProduct.setBarcodeId(product.getBarcode());
                    if (product.getProductName() != null) {
                        cartProduct.setProductName(product.getProductName());
                    }
                    cartProduct.setPid(product.getProductCatelogId());
                    cartProduct.setCategoryId(product.getCategoryId());
                    cartProduct.setWeight(product.getWeight());
                    cartProduct.setIsMeasurable(product.getIsMeasurable());
                    cartProduct.setMeasureUnit(product.getMeasureUnit());
                    if (product.getIsAdded() != null) {
                        cartProduct.setEmpId(String.valueOf(product.getEmpId()));
                        cartProduct.setIsAdded("Y");
                    }
                    // Reported quantity is count times needQuantity. For example, 3 packs of a
                    // non-measurable item (needQuantity 1) give 3.0, while one measurable item of
                    // weight 0.5 gives 1 × 0.5 = 0.5.
                    Float quantity = Float.parseFloat(String.valueOf(product.getCount())) * Float.parseFloat(String.valueOf(product.getNeedQuantity()));
                    cartProduct.setQuantity(quantity);
                    String discount = product.getDiscount();
                    // A missing discount is sent as "0" rather than null.
                    if (discount == null) {
                        cartProduct.setDiscount("0");
                    } else {
                        cartProduct.setDiscount(discount);
                    }
                    String price = String.valueOf(product.getPrice());
                    if (product.getPrice() <= 0F) {
                        new AlertDialog.Builder(DamageProductActivity.this).setTitle("Mrp Error!").setMessage("Mrp must be greater than zero.").setPositiveButton("ok", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        }).show();
                    }
                    cartProduct.setPrice(price);
                    String sellingPrice = String.valueOf(product.getSellingPrice());
                    if (product.getSellingPrice() == 0F) {
                        new AlertDialog.Builder(DamageProductActivity.this).setTitle("Selling Price Error!").setMessage("Selling Price must be greater than zero.").setPositiveButton("ok", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        }).show();
                    }
                    cartProduct.setSellingPrice(sellingPrice);
                    cartProduct.setProcessed_type("POS");
                    cartProduct.setShop_id(userSessions.getUserShopId());
                    cartProduct.setRouge(product.getRouge());
                    cart_List.add(cartProduct);
                }
                // An empty cart sends nothing and leaves the screen unchanged.
                if (cart_List.isEmpty()) {
                    return;
                }
                // Each cart entry is reported as damaged
                boolean b = true;
                for (CartProduct cartLine : cart_List) {
                    DamagedProductRequest damagedProductRequest = new DamagedProductRequest();
                    Info info = new Info();
                    info.setEmpId(userSessions.getStaffId());
                    info.setQuantity(cartLine.getQuantity());
                    info.setProductCatalogId(cartLine.getPid());
                    info.setShopId(userSessions.getUserShopId());
                    damagedProductRequest.setInfo(info);
                    System.out.println("quantityy " + info.getQuantity());
                    // The offline flag is compared with "N" exactly, so any other value, including
                    // lowercase "n", takes the offline path.
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitWebService(Constants.TASK_CODE_DAMAGED_PRODUCT, damagedProductRequest);
                    } else {
                        b &= databaseHelper.damageActivity(damagedProductRequest);
                    }
                }
                // Offline, the cart is cleared only when every write succeeded. Online, clearing
                // happens in onSuccessService when a damaged-product response arrives.
                if (!userSessions.getAppChoiceOffline().equals("N")) {
                    if (b) {
                        viewModel.deleteCart(Constants.DAMAGE_PRODUCT_CARTID);
                    } else {
                        Toast.makeText(DamageProductActivity.this, "unSuccessfull ", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        viewModel.getPOSProductCount(Constants.DAMAGE_PRODUCT_CARTID).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
            }
        });
        // Each change to the stored damage cart replaces cart_Product_List and redraws the list.
        // Inserts, updates and deletes made anywhere in this class therefore appear here without
        // an explicit refresh.
        viewModel.getPosProducts(Constants.DAMAGE_PRODUCT_CARTID).observe(this, new Observer<List<PosProducts>>() {
            @Override
            public void onChanged(List<PosProducts> posProducts) {
                cart_Product_List = posProducts;
                damageProductPosAdapter.setData((ArrayList<PosProducts>) posProducts);
            }
        });
    }

    /**
     * Sends the request through the Service that ApiManager picks for taskCode. Responses return
     * on HandelNetworkCallback, which branches on the same code.
     */
    public void hitWebService(int taskCode, Object... params) {
        Service services = ApiManager.getService(taskCode, new HandelNetworkCallback());
        services.hitWebService(params);
    }

    /**
     * Runs a product search for the typed text. Numeric input is treated as the tail of a barcode
     * and other input as a product name. The request goes online or to the local database, and
     * results feed the suggestion adapter.
     */
    public void hitServerForProduct(String product_info) {
        RequestProduct requestProduct = new RequestProduct();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info();
        info.setShopId(userSessions.getUserShopId());
        info.setProductAddedWhileBilling(userSessions.getProductAddedWhileBilling());
        try {
            // Double.parseDouble serves only as a test. Input that parses goes to the five-digit
            // branch, and anything else falls to the name search in the catch. A number of any
            // other length, such as "1234" or "123456", sends no request and leaves the current
            // suggestions as they are.
            Double.parseDouble(product_info);
            // Numeric input of five digits is searched as the last digits of a barcode
            if (product_info.length() == 5) {
                info.setBarcodelastdegit(product_info);
                requestProduct.setInfo(info);
                if (userSessions.getAppChoiceOffline().equals("N")) {
                    hitWebService(Constants.TASK_CODE_GET_PRODUCT_POS, requestProduct);
                } else {
                    // Offline lookups are synchronous, so the results are shown here directly
                    // instead of in onSuccessService.
                    ProductResponse productResponse = databaseHelper.getProductInfo(requestProduct);
                    product_List = productResponse.getProducts();
                    int productsize = product_List.size();
                    searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
                    Log.i("ProductSearch", "productsize= " + productsize);
                }
            }
        } catch (NumberFormatException exp) {
            // Example: "sugar" fails to parse, so it is sent as a product name. "12345" parses
            // with length 5, so it is sent as the barcode's last digits.
            info.setProductname(product_info);
            requestProduct.setInfo(info);
            if (userSessions.getAppChoiceOffline().equals("N")) {
                hitWebService(Constants.TASK_CODE_GET_PRODUCT_POS, requestProduct);
            } else {
                ProductResponse productResponse = databaseHelper.getProductInfo(requestProduct);
                product_List = productResponse.getProducts();
                int productsize = product_List.size();
                searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
                Log.i("ProductSearch", "productsize= " + productsize);
            }
        }
    }

    /**
     * Looks up a full barcode received from the scanner. A single match goes straight into the
     * damage cart through addFromScanGun. Several matches are shown in the suggestion list for the
     * user to pick from.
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
        Util.hideKeyboard2nd(this);
        requestProduct.setInfo(info);
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN, requestProduct);
        } else {
            ProductResponse productResponse = databaseHelper.getProductInfo(requestProduct);
            product_List = productResponse.getProducts();
            int productsize = product_List.size();
            // Zero or one result both reach addFromScanGun, which reads element 0.
            if (productsize > 1) {
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                searchProductRecyclerView.setLayoutManager(layoutManager);
                searchProductRecyclerView.setAdapter(searchProductBarcodePosAdapter);
                searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
            } else {
                addFromScanGun(product_List);
            }


        }
    }

    // Collects characters typed by a hardware barcode scanner until Enter is received
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Events from an unknown source go to the default dispatch. All other events stay in this
        // method and are never passed to super, apart from that one branch.
        if (event.getSource() == InputDevice.SOURCE_UNKNOWN) {
            return super.dispatchKeyEvent(event);
        }
        // Every key-down from a real input source that yields a character is appended. Keys with
        // no printable character are skipped. Enter adds '\n', which is stripped below.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // A key with no printable character gives 0 from getUnicodeChar and is skipped.
            char pressedKey = (char) event.getUnicodeChar();
            if (pressedKey != 0)
                barcode += pressedKey;
        }
        // Example: a scanner types "8901234" then Enter. The buffer becomes "8901234\n", its
        // length is over 1, and "8901234" is looked up. A lone Enter gives only "\n" (length 1),
        // which is kept in the buffer and stripped together with the next code.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && barcode.length() > 1) {
            barcodeScanGun = barcode.replace("\n", "");
            hitServerForProductFromScanGun(barcode.replace("\n", ""));
            barcode = "";
            return false;
        }
        // Back finishes the screen on both key-down and key-up, since this check ignores the
        // action.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Copies the tapped suggestion into a new cart row with count 1, then lets
     * checkProductInRoomDbSearch decide whether to insert it or bump an existing row. Afterwards
     * the search UI is reset.
     */
    @Override
    public void onClick(int position) {
        Product products = searchProductBarcodePosAdapter.getItemAt(position);
        PosProducts product = new PosProducts();

        product.setBarcode(products.getBarcode());
        product.setShopId(userSessions.getUserShopId());
        product.setCartId(Constants.DAMAGE_PRODUCT_CARTID);
        product.setCount(1);
        // Measurable products with a real unit store per-unit prices and carry the pack weight as
        // needQuantity. Example: selling price 50 with weight "0.5" stores 100 per unit and
        // needQuantity 0.5, and submit later reports 1 × 0.5 = 0.5.
        if (products.getIsMeasurable().equals("Y") && !products.getMeasureUnit().equals("NA")) {
            float sellingPrice = products.getSellingPrice() / Float.parseFloat(products.getWeight());
            float mrp = products.getPrice() / Float.parseFloat(products.getWeight());
            product.setNeedQuantity(Float.parseFloat(products.getWeight()));
            product.setSellingPrice(sellingPrice);
            product.setPrice(mrp);
        } else {
            product.setNeedQuantity(1F);
            product.setSellingPrice(products.getSellingPrice());
            product.setPrice(products.getPrice());
        }
        // Purchase price, and weight in the measurable branch, arrive as strings. Float.parseFloat
        // throws NumberFormatException if they are not numeric.
        product.setPurchasePrice(Float.parseFloat(products.getPurchaseprice()));
        product.setCategoryId(products.getCategoryId());
        product.setGstPercent(products.getGstPercent());
        product.setIsMeasurable(products.getIsMeasurable());
        product.setOpenStock(products.getOpenStock());
        product.setMeasureUnit(products.getMeasureUnit());
        product.setProductCatelogId(products.getProductCatelogId());
        product.setProductName(products.getProductName());
        product.setWeight(products.getWeight());
        product.setMeasureUnit(products.getMeasureUnit());
        product.setIsMeasurable(products.getIsMeasurable());
        product.setStock(products.getQuantity());
        product.setRouge(products.getRouge());

        // The cart lookup and write run on AsyncTask's thread pool, off the UI thread. The
        // arguments are the product catalog id and the damage cart id as strings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new checkProductInRoomDbSearch(viewModel, product).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, product.getProductCatelogId(), Integer.toString(Constants.DAMAGE_PRODUCT_CARTID));
        } else {
            new checkProductInRoomDbSearch(viewModel, product).execute(product.getProductCatelogId(), Integer.toString(Constants.DAMAGE_PRODUCT_CARTID));
        }
        searchView.setQuery("", false);
        searchView.clearFocus();
        searchProductParentLayout.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the quantity editor for a cart row. Its result returns through onEditQuantityDone.
     */
    @Override
    public void onEditQuantityClick(PosProducts pos, int key) {
        damageProductQuantityDialogFragment = DamageProductQuantityDialogFragment.getInstance(this, pos);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        damageProductQuantityDialogFragment.show(fragmentTransaction, "Dialog");
    }

    @Override
    public void onEditNameClick(PosProducts poss) {
        // Opens the return/damage editor for a row. It reports back through returndamageProduct or
        // deletecartdamageProduct.
        returnDamageProductDialogFragment = ReturnDamageProductDialogFragment.getInstance(this, poss);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        returnDamageProductDialogFragment.show(fragmentTransaction, "Dialog");
    }

    @Override
    public void onEditQuantityDone(PosProducts product) {
        // Writing the edited row through the view model is enough to refresh the screen, because
        // the cart observer redraws the list.
        viewModel.updateProduct(product);
    }

    @Override
    public void returndamageProduct(PosProducts product) {
        viewModel.updateProduct(product);
    }

    @Override
    public void deletecartdamageProduct(PosProducts product) {
        // Removes only this row. deleteCart with DAMAGE_PRODUCT_CARTID is used instead to remove
        // the whole cart.
        viewModel.deleteProduct(product);
    }

    /**
     * Receives begin, success and error events for all three web-service task codes used here. It
     * drives the progress indicators and applies each result to the search list or the cart.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // Typed searches show the inline progress bar. Scans and damage submissions show the
            // shared blocking dialog.
            switch (taskCode) {
                case Constants.TASK_CODE_GET_PRODUCT_POS:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN:
                    if (dialog == null) {
                        dialog = Util.showDialog(DamageProductActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                case Constants.TASK_CODE_DAMAGED_PRODUCT:
                    if (dialog == null) {
                        dialog = Util.showDialog(DamageProductActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
            }
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {
            switch (taskCode) {
                // Search results replace product_List and the suggestion adapter's data.
                case Constants.TASK_CODE_GET_PRODUCT_POS:
                    progressBar.setVisibility(View.GONE);
                    ProductResponse productResponse = (ProductResponse) response;
                    product_List = productResponse.getProducts();
                    int productsize = product_List.size();
                    searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
                    Log.i("ProductSearch", "productsize= " + productsize);
                    break;
                // Scan results follow the same split as the offline path in
                // hitServerForProductFromScanGun: several matches are listed, otherwise the first
                // is added.
                case Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN:
                    try {
                        if (dialog != null) {
                            Util.dismissDialog(dialog);
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    productResponse = (ProductResponse) response;
                    product_List = productResponse.getProducts();
                    productsize = product_List.size();
                    if (productsize > 1) {
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        searchProductRecyclerView.setLayoutManager(layoutManager);
                        searchProductRecyclerView.setAdapter(searchProductBarcodePosAdapter);
                        searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
                    } else {
                        addFromScanGun(product_List);
                    }
                    break;
                case Constants.TASK_CODE_DAMAGED_PRODUCT:
                    try {
                        if (dialog != null) {
                            Util.dismissDialog(dialog);
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    // Any successful damaged-product response deletes the whole damage cart. With
                    // several cart lines, the first success to arrive already clears it.
                    viewModel.deleteCart(Constants.DAMAGE_PRODUCT_CARTID);
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            // Errors only close the shared dialog when it is showing.
            if (dialog != null) {
                if (dialog.isShowing()) {
                    Util.dismissDialog(dialog);
                }
            }
        }

    }

    /**
     * Merges one product into the damage cart off the UI thread. It either inserts a new row or
     * increases an existing row for the same catalog id.
     */
    private class checkProductInRoomDbSearch extends AsyncTask<String, Void, Integer> {

        PosBillingViewModel viewModel;
        PosProducts productInfo;


        public checkProductInRoomDbSearch(PosBillingViewModel viewModel, PosProducts productInfor) {
            this.viewModel = viewModel;
            productInfo = productInfor;
        }

        // Returns 0 when inserted, 2 when count increased, 3 when needed quantity increased, 1 otherwise
        @Override
        protected Integer doInBackground(String... strings) {
            // strings[0] is the product catalog id and strings[1] is the cart id, parsed back to
            // an int.
            PosProducts product = viewModel.getPOSProduct(strings[0], Integer.parseInt(strings[1]));
            if (product != null) {
                // For a non-measurable product already in the cart, one more piece is added.
                if (!product.getIsMeasurable().equalsIgnoreCase("Y")) {
                    product.setCount(product.getCount() + 1);
                    viewModel.updateProduct(product);
                    return 2;
                } else if (product.getIsMeasurable().equalsIgnoreCase("Y") && !product.getMeasureUnit().equalsIgnoreCase("NA")) {
                    // For a measurable product, one more pack weight is added. Example:
                    // needQuantity 0.5 with weight "0.5" becomes 1.0.
                    float needQuantity = product.getNeedQuantity() + Float.parseFloat(product.getWeight());
                    Log.i("CART", "NeedQuantity " + needQuantity);
                    product.setNeedQuantity(needQuantity);
                    viewModel.updateProduct(product);
                    return 3;
                } else {
                    // A measurable product whose unit is "NA" that is already in the cart is left
                    // unchanged.
                    return 1;
                }
            } else {
                Log.v("KEY_VALUE", "NULL" + strings[0]);
                // The row built by the caller is inserted only when no row with this catalog id
                // exists in the cart.
                viewModel.insertPosProduct(productInfo);
                return 0;
            }
        }

        @Override
        protected void onPostExecute(Integer productCount) {
            super.onPostExecute(productCount);
            Util.hideKeyboard2nd(DamageProductActivity.this);
        }
    }


    /**
     * Builds a cart row from the first product in the list and merges it through
     * checkProductInRoomDbSearch. The list must hold at least one element, since element 0 is read
     * unconditionally.
     */
    public void addFromScanGun(List<Product> productInfo) {
        PosProducts product = new PosProducts();
        product.setBarcode(productInfo.get(0).getBarcode());
        product.setShopId(userSessions.getUserShopId());
        product.setCartId(Constants.DAMAGE_PRODUCT_CARTID);
        product.setCount(1);
        // Unlike onClick, scanned products always start with needQuantity 1 and keep the unit
        // prices as received, with no division by weight.
        product.setNeedQuantity(1F);
        product.setCategoryId(productInfo.get(0).getCategoryId());
        product.setGstPercent(productInfo.get(0).getGstPercent());
        product.setIsMeasurable(productInfo.get(0).getIsMeasurable());
        product.setPrice(productInfo.get(0).getPrice());
        product.setOpenStock(productInfo.get(0).getOpenStock());
        product.setMeasureUnit(productInfo.get(0).getMeasureUnit());
        product.setSellingPrice(productInfo.get(0).getSellingPrice());
        product.setProductCatelogId(productInfo.get(0).getProductCatelogId());
        product.setProductName(productInfo.get(0).getProductName());
        product.setStock(productInfo.get(0).getQuantity());
        product.setRouge(productInfo.get(0).getRouge());
        product.setPurchasePrice(Float.parseFloat(productInfo.get(0).getPurchaseprice()));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new checkProductInRoomDbSearch(viewModel, product).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, product.getProductCatelogId(), Integer.toString(Constants.DAMAGE_PRODUCT_CARTID));
        } else {
            new checkProductInRoomDbSearch(viewModel, product).execute(product.getProductCatelogId(), Integer.toString(Constants.DAMAGE_PRODUCT_CARTID));
        }

        Util.hideKeyboard2nd(this);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow closes the screen, the same as the back key.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
