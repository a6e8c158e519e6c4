package com.zalbenex.barcode.barcodeshopkeeperapp.activity;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.BillingPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.CategoryListAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.FavoriteProductGridViewAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchProductBarcodePosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.TopSellingProductAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.UserSearchSuggestionAdapter;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.ProductDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.TopSellingProductsRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.TopSellingProductsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import java.util.List;

/**
 * The billing screen for one cart. Scan-gun input, search results, grid, top-selling and offer
 * taps all build a PosProducts line with count 1 for the current cartId. Each path then hands the
 * line to checkProductInRoomDbSearch with its catalogue id and cart id.
 */
public class BillingPosActivity extends AppCompatActivity
        implements SearchProductBarcodePosAdapter.OnItemClickListener,
        BillingPosAdapter.BillingOnItemClickListener, MyPosMrpDialogFragment.OnClickListener, MyPosDialogFragment.OnProductClickListener,
        BillWithoutPrinting.clickListnerNoPrint, PosInstantDiscountDialogFragment.OnClickListener,
        PosAddProductDialogFragment.OnClickListener, CreditPosDialogFragment.OnCreditClickListener, EditProductNameDialogFragment.OnProductnameClickListener,
        KeyBoardDialogFragment.OnClickListener, UserSearchSuggestionAdapter.userSuggetionClickListener, EditCustomerNameDialogFragment.OnCustiomerNameClickListener,
        FreeProductDialogfragment.FreeProductDialogFragmentListener, FavoriteProductGridViewAdapter.GridOnItemClickListener,
        TopSellingProductAdapter.TopSellingProductOnItemClickListener, CategoryListAdapter.OnCategoryClickListener {

    private UserSessions userSessions;
    private SearchView searchView;
    private SearchProductBarcodePosAdapter searchProductBarcodePosAdapter;
    private Button verifyUser;
    private List<Product> product_List;
    PosProducts posProducts;
    /**
     * Cart that every line added from this screen is tagged with.
     */
    int cartId;

    /**
     * barcode collects scan-gun characters until Enter; barcodeScanGun holds the last complete
     * code.
     */
    String barcode, barcodeScanGun;

    PosAddProductDialogFragment posAddProductDialogFragment;
    PosBillingViewModel viewModel;
    RelativeLayout recyclerparentlayout;
    private RelativeLayout paymentmode, calculation;
    RecyclerView categoryWiseTopSellingProductRecyclerView;
    DatabaseHelper databaseHelper;
    TopSellingProductAdapter topSellingProductAdapter;
    public List<ProductDetail> top_Selling_Category_Product_List;
    /**
     * Copied onto every free offer line added by onAddFreeProduct.
     */
    String parentCatelogId;



    @Override
    public void onAddFreeProduct(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.Record productDetail) {

        Log.v("FREE_PRODUCT", "NAME = " + productDetail.getParentBarcode());
        PosProducts posProducts = new PosProducts();

        posProducts.setBarcode(productDetail.getBarcode());
        posProducts.setShopId(userSessions.getUserShopId());
        posProducts.setCartId(cartId);
        posProducts.setCount(1);

        if (productDetail.getIsMeasurable().equals("Y") && !productDetail.getMeasureUnit().equals("NA")) {
            // Per-unit prices as in onGridViewClick. A selling price of 50 for weight 500 gives
            // 0.1 per unit and quantity 500.
            float weightUnit = Float.parseFloat(productDetail.getSellingPrice()) / Float.parseFloat(productDetail.getWeight());
            float newMrp = Float.parseFloat(productDetail.getPrice()) / Float.parseFloat(productDetail.getWeight());
            posProducts.setNeedQuantity(Float.parseFloat(productDetail.getWeight()));
            posProducts.setSellingPrice(weightUnit);

            posProducts.setPrice(newMrp);
        } else {
            posProducts.setNeedQuantity(1.0f);
            posProducts.setSellingPrice(Float.parseFloat(productDetail.getSellingPrice()));
            posProducts.setPrice(Float.parseFloat(productDetail.getPrice()));
        }
        posProducts.setCategoryId(productDetail.getCategoryId());
        // Free offer lines always carry a GST percent of "0".
        posProducts.setGstPercent("0");
        posProducts.setIsMeasurable(productDetail.getIsMeasurable());
        posProducts.setOpenStock(productDetail.getOpenStock());
        posProducts.setMeasureUnit(productDetail.getMeasureUnit());
        posProducts.setProductCatelogId(productDetail.getProductCatelogId());
        posProducts.setProductName(productDetail.getProductName());
        posProducts.setWeight(productDetail.getWeight());
        posProducts.setMeasureUnit(productDetail.getMeasureUnit());
        posProducts.setIsMeasurable(productDetail.getIsMeasurable());
        posProducts.setStock(Float.parseFloat(productDetail.getQuantity()));
        posProducts.setRouge("N");
        posProducts.setFree("Y");
        posProducts.setParentCatelogId(parentCatelogId);
        Log.v("FreeProductId=", "" + productDetail.getId());
        // This replaces the catalogue id set above. The "_offer" suffix keys the free line apart
        // from a regular line for the same product in the cart lookup.
        posProducts.setProductCatelogId(productDetail.getId() + "_offer");
        new checkProductInRoomDbSearch(viewModel, posProducts).execute(posProducts.getProductCatelogId(), Integer.toString(cartId));
    }



    @Override
    public void onGridViewClick(Product product) {
        // Same mapping as onClick for a grid tap, taking the shop id from the session.
        PosProducts posProducts = new PosProducts();
        posProducts.setBarcode(product.getBarcode());
        posProducts.setShopId(userSessions.getUserShopId());
        posProducts.setCartId(cartId);
        posProducts.setCount(1);

        if (product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")) {
            // A weight of zero or less is replaced by "1" before dividing, so the per-unit prices
            // stay finite. This changes the passed product itself.
            if (Float.parseFloat(product.getWeight()) <= 0) {
                product.setWeight("1");
            }
            // Measurable items are stored as a per-unit price times a needed quantity. A selling
            // price of 50 for weight 500 gives 0.1 per unit with quantity 500.
            float weightUnit = product.getSellingPrice() / Float.parseFloat(product.getWeight());
            float newMrp = product.getPrice() / Float.parseFloat(product.getWeight());
            posProducts.setNeedQuantity(Float.parseFloat(product.getWeight()));
            posProducts.setSellingPrice(weightUnit);
            posProducts.setPrice(newMrp);
        } else {
            posProducts.setNeedQuantity(1.0f);
            posProducts.setSellingPrice(product.getSellingPrice());
            posProducts.setPrice(product.getPrice());
        }
        posProducts.setCategoryId(product.getCategoryId());
        posProducts.setGstPercent(product.getGstPercent());
        posProducts.setIsMeasurable(product.getIsMeasurable());
        posProducts.setOpenStock(product.getOpenStock());
        posProducts.setMeasureUnit(product.getMeasureUnit());
        posProducts.setProductCatelogId(product.getProductCatelogId());
        posProducts.setProductName(product.getProductName());
        posProducts.setWeight(product.getWeight());
        posProducts.setMeasureUnit(product.getMeasureUnit());
        posProducts.setIsMeasurable(product.getIsMeasurable());

        posProducts.setStock(product.getQuantity());
        posProducts.setRouge(product.getRouge());
        posProducts.setHsn(product.getHsn());
        Log.v("CART", "INSERT" + product.getProductName());
        Log.v("INSERT_CALL", "CALLED " + cartId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The thread pool lets successive taps run their cart lookups in parallel rather than
            // queuing on the serial default executor.
            new checkProductInRoomDbSearch(viewModel, posProducts).executeOnExecutor(AsyncTask
                    .THREAD_POOL_EXECUTOR, posProducts.getProductCatelogId(),
                    Integer.toString(cartId));
        } else {
            new checkProductInRoomDbSearch(viewModel, posProducts).execute(posProducts.getProductCatelogId(), Integer.toString(cartId));
        }
    }




    @Override
    public void onTopSellingProductClick(ProductDetail product) {
        // Same mapping as onGridViewClick, but stock comes from the top-selling quantity in stock.
        PosProducts posProducts = new PosProducts();
        posProducts.setBarcode(product.getBarcode());
        posProducts.setShopId(userSessions.getUserShopId());
        posProducts.setCartId(cartId);
        posProducts.setCount(1);
        product.setSellingPrice(product.getSellingPrice());
        if (product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")) {
            if (Float.parseFloat(product.getWeight()) <= 0) {
                product.setWeight("1");
            }
            float weight_base_selling_unit = product.getSellingPrice() / Float.parseFloat(product.getWeight());
            float weight_base_mrp_unit = product.getPrice() / Float.parseFloat(product.getWeight());
            posProducts.setNeedQuantity(Float.parseFloat(product.getWeight()));
            posProducts.setSellingPrice(weight_base_selling_unit);
            posProducts.setPrice(weight_base_mrp_unit);

        } else {
            posProducts.setNeedQuantity(1.0f);
            posProducts.setSellingPrice(product.getSellingPrice());
            posProducts.setPrice(product.getPrice());

        }

        posProducts.setCategoryId(product.getCategoryId());
        posProducts.setGstPercent(product.getGstPercent());
        posProducts.setIsMeasurable(product.getIsMeasurable());
        posProducts.setOpenStock(product.getOpenStock());
        posProducts.setMeasureUnit(product.getMeasureUnit());
        posProducts.setProductCatelogId(product.getProductCatelogId());
        posProducts.setProductName(product.getProductName());
        posProducts.setWeight(product.getWeight());
        posProducts.setMeasureUnit(product.getMeasureUnit());
        posProducts.setIsMeasurable(product.getIsMeasurable());

        posProducts.setStock(product.getQuantityInStock());
        posProducts.setRouge(product.getRouge());
        Log.v("CART", "INSERT" + product.getProductName());
        Log.v("INSERT_CALL", "CALLED " + cartId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new checkProductInRoomDbSearch(viewModel, posProducts).executeOnExecutor(AsyncTask
                    .THREAD_POOL_EXECUTOR, posProducts.getProductCatelogId(),
                    Integer.toString(cartId));
        } else {
            new checkProductInRoomDbSearch(viewModel, posProducts).execute(posProducts.getProductCatelogId(), Integer.toString(cartId));
        }
    }



    @Override
    public void onCategoryClick(String categoryId) {
        System.out.println("printcli");
        TopSellingProductsRequest topSellingProductsRequest = new TopSellingProductsRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setCategoryId(categoryId);
        topSellingProductsRequest.setInfo(info);
        // With the offline choice "N" the category list comes from web service call 152. Otherwise
        // it is read from the local database and shown here at once.
        if (userSessions.getAppChoiceOffline().equals("N"))
            hitWebService(152, topSellingProductsRequest);
        else {
            categoryWiseTopSellingProductRecyclerView.setVisibility(View.VISIBLE);
            TopSellingProductsResponse topsellingProductbychoice = databaseHelper.getProductsbyCategory(topSellingProductsRequest);

            top_Selling_Category_Product_List = topsellingProductbychoice.getProductDetail();
            topSellingProductAdapter.setData(top_Selling_Category_Product_List);
        }
    }




    // Scan gun input arrives as key events; characters are collected until Enter.
    @Override
    public boolean dispatchKeyEvent(KeyEvent e) {
        char pressedKey;
        // Events with no known source bypass the scan-gun buffer and get normal dispatch, so
        // on-screen input is not collected as barcode characters.
        if (e.getSource() == InputDevice.SOURCE_UNKNOWN) {
            return super.dispatchKeyEvent(e);
        }
        if (e.getAction() == KeyEvent.ACTION_DOWN) {
            pressedKey = (char) e.getUnicodeChar();
            // Every key-down is appended, including Enter, which arrives here as '\n' and is
            // stripped before the lookup.
            barcode += pressedKey;
        }
        boolean shouldCallParent;
        // The length test is greater than 1 because the '\n' from this Enter is already in the
        // buffer. Scanning "123" then Enter gives "123\n", length 4, and looks up "123"; a lone
        // Enter gives length 1 and is ignored.
        if (e.getAction() == KeyEvent.ACTION_DOWN
                && e.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && barcode.length() > 1) {
            // The scanned code is kept so onClick can pass it to the add-product dialog when no
            // product matches.
            barcodeScanGun = barcode.replace("\n", "");
            hitServerForProductFromScanGun(barcode.replace("\n", ""));
            // Resetting the buffer only after a lookup lets characters from several key events
            // build one code.
            barcode = "";
            shouldCallParent = false;
        } else if (e.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            shouldCallParent = true;
        } else
            shouldCallParent = false;
        // Any other event returns false without calling super, so it is not dispatched to the
        // views.
        return shouldCallParent;
    }


    @Override
    public void onClick(int position) {
        Product product = searchProductBarcodePosAdapter.getItemAt(position);
        // A null active flag marks a search row with no catalogue product behind it. Such a row is
        // not added to the cart.
        if (product.getIsActive() != null) {
            PosProducts posProducts = new PosProducts();
            posProducts.setBarcode(product.getBarcode());
            // Unlike the other add paths, the shop id here comes from the product, not the
            // session.
            posProducts.setShopId(product.getShopId());
            posProducts.setCartId(cartId);
            posProducts.setCount(1);

            if (product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")) {
                if (Float.parseFloat(product.getWeight()) <= 0) {
                    product.setWeight("1");
                }
                float weight_base_selling_unit = product.getSellingPrice() / Float.parseFloat(product.getWeight());
                float weight_base_mrp_unit = product.getPrice() / Float.parseFloat(product.getWeight());
                posProducts.setNeedQuantity(Float.parseFloat(product.getWeight()));
                posProducts.setSellingPrice(weight_base_selling_unit);
                posProducts.setPrice(weight_base_mrp_unit);

            } else {
                posProducts.setNeedQuantity(1.0f);
                posProducts.setSellingPrice(product.getSellingPrice());
                posProducts.setPrice(product.getPrice());
            }

            posProducts.setCategoryId(product.getCategoryId());
            posProducts.setGstPercent(product.getGstPercent());
            posProducts.setIsMeasurable(product.getIsMeasurable());
            posProducts.setOpenStock(product.getOpenStock());
            posProducts.setMeasureUnit(product.getMeasureUnit());
            System.out.println("boool" + " " + product.getProductCatelogId());
            posProducts.setProductCatelogId(product.getProductCatelogId());
            posProducts.setProductName(product.getProductName());
            posProducts.setWeight(product.getWeight());
            posProducts.setMeasureUnit(product.getMeasureUnit());
            posProducts.setIsMeasurable(product.getIsMeasurable());
            posProducts.setStock(product.getQuantity());
            posProducts.setRouge(product.getRouge());
            // The purchase price is parsed only on this path, so a non-numeric value throws here.
            posProducts.setPurchasePrice(Float.parseFloat(product.getPurchaseprice()));
            posProducts.setHsn(product.getHsn());

            Log.v("PRODUCTS_INFO", "" + product.getOffer_present());
            // Only this path copies offer data onto the cart line.
            if (product.getOffer_present().equals("Y")) {
                Log.v("WithIn", "test");
                posProducts.setIsOffer("Y");
                posProducts.setOfferProduct(product.getOffer_product());

            }
            Log.v("INSERT_CALL", "CALLED " + cartId);
            new checkProductInRoomDbSearch(viewModel, posProducts).execute(posProducts.getProductCatelogId(), Integer.toString(cartId));
        } else {
            // Unknown products open the add-product dialog with the last scanned code only when
            // the shop setting is "Y"; otherwise the user sees "Product Not Found".
            if (userSessions.getProductAddedWhileBilling().trim().equalsIgnoreCase("Y")) {
                posAddProductDialogFragment = PosAddProductDialogFragment.getInstance(this, barcodeScanGun, product);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                posAddProductDialogFragment.show(ft, "dialog");
                System.out.println("psize2" + " " + product_List.size());
            } else {
                showSnackbar("Product Not Found");
                makePositionToast("Product Not Found");
            }
        }

        // The search UI resets after either branch: the query is cleared, results are hidden, and
        // the payment and calculation panels are shown again.
        searchView.setQuery("", false);
        searchView.clearFocus();
        recyclerparentlayout.setVisibility(View.GONE);
        verifyUser.requestFocus();
        paymentmode.setVisibility(View.VISIBLE);
        calculation.setVisibility(View.VISIBLE);
    }

    public void update() {
        PosProducts posProducts = new PosProducts();
        viewModel.updateProduct(posProducts);
    }
}
