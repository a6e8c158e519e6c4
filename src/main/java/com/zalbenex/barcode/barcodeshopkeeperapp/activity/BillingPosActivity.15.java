package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.RequestOfferProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;
import java.util.List;

public class BillingPosActivity extends AppCompatActivity implements SearchProductBarcodePosAdapter.OnItemClickListener
        , BillingPosAdapter.BillingOnItemClickListener, MyPosMrpDialogFragment.OnClickListener,
        MyPosDialogFragment.OnProductClickListener, BillWithoutPrinting.clickListnerNoPrint,
        PosInstantDiscountDialogFragment.OnClickListener, PosAddProductDialogFragment.OnClickListener,
        CreditPosDialogFragment.OnCreditClickListener,
        EditProductNameDialogFragment.OnProductnameClickListener,
        KeyBoardDialogFragment.OnClickListener, UserSearchSuggestionAdapter.userSuggetionClickListener,
        EditCustomerNameDialogFragment.OnCustiomerNameClickListener,FreeProductDialogfragment.FreeProductDialogFragmentListener,
        FavoriteProductGridViewAdapter.GridOnItemClickListener, TopSellingProductAdapter.TopSellingProductOnItemClickListener, CategoryListAdapter.OnCategoryClickListener {

    private ProgressBar progressBar;
    private List<Product> product_List;
    private Dialog dialog;
    private UserSessions userSessions;
    private RelativeLayout calculation, paymentmode;
    private Button verifyUser;
    private RadioGroup radioGroup;
    private RadioButton creditRadioButton, pendingRedioButton;
    String parentProductName;
    String parentCatelogId;
    String barcode,barcodeScanGun;
    PosBillingViewModel viewModel;
    RelativeLayout recyclerparentlayout;
    PosAddProductDialogFragment posAddProductDialogFragment;
    PosProducts posProducts;
    int selectedPositionSpinner;

    /**
     * A single handler serves every request, so the dialog and layout cleanup above the task
     * checks runs for every failure. Messages are chosen by taskCode together with the Volley
     * error type.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            if (dialog != null && dialog.isShowing()) {
                Util.dismissDialog(dialog);
            }

            // If the search results are showing, they are swapped back for the payment and
            // calculation panels so the bill stays usable after a failed request.
            if (recyclerparentlayout.getVisibility() == View.VISIBLE) {
                recyclerparentlayout.setVisibility(View.GONE);
                paymentmode.setVisibility(View.VISIBLE);
                calculation.setVisibility(View.VISIBLE);
            }
            progressBar.setVisibility(View.GONE);

            // A failed task 40 marks the customer's mobile and email with "not" instead of keeping
            // the earlier values.
            if (taskCode == 40) {
                userSessions.setCustomer_mobile("not");
                userSessions.setCustomerEmailId("not");
            }

            if (taskCode == 72) {
                makeToast("Unable to add product");
                showSnackbar("Unable to add product");
            }
            if (taskCode == 77) {
                resetSearchInvoice();
            }

            // When the error carries no network response, statusCode stays 0, so none of the 400
            // checks below can match.
            int statusCode = 0;
            try {
                statusCode = error.networkResponse.statusCode;
                Log.v("ResponseCode=", statusCode + "");
            } catch (Exception e) {

            }
            final NetworkResponse response = error.networkResponse;
            if((taskCode == 7 && statusCode==400) || taskCode == 14){
                showSnackbar("Unkown Product!! Upload this product");
            }
            if (error instanceof NetworkError) {
                makePositionToast("No internet connection.");

                showSnackbar("No internet connection.");
            } else if (error instanceof ServerError) {
                // A 400 on task 43 means the scanned barcode is unknown. The add-product dialog
                // opens prefilled with barcodeScanGun only when the session allows adding products
                // during billing.
                if (taskCode == 43 && statusCode == 400) {
                    if (userSessions.getProductAddedWhileBilling().trim().equalsIgnoreCase("Y")) {

                        posAddProductDialogFragment = PosAddProductDialogFragment.getInstance(BillingPosActivity.this, barcodeScanGun,null);
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        posAddProductDialogFragment.show(fragmentTransaction, "dialog");
                        System.out.println("psize1 " + product_List.size());
                    } else {
                        showSnackbar("Product Not Found");
                        makePositionToast("Product Not Found");
                    }
                }else if(taskCode == 39 && statusCode == 400){
                    showSnackbar("Product Not Found");
                    makePositionToast("Product Not Found");
                    paymentmode.setVisibility(View.VISIBLE);
                    calculation.setVisibility(View.VISIBLE);
                    recyclerparentlayout.setVisibility(View.GONE);
                }

            } else if (error instanceof AuthFailureError) {
                Log.v("Response", statusCode + "");
            } else if (error instanceof ParseError) {
                showSnackbar("There was a parse error. Please try again");

            } else if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                showSnackbar("Network seems to be slow. Please try again");
                makePositionToast("Network seems to be slow. Please try again");
            }
            // A failed task 42 unchecks the credit or pending choice, so the radio group does not
            // show a mode that was never applied.
            if (taskCode == 42) {
                if (creditRadioButton.isChecked()) {
                    creditRadioButton.setChecked(false);
                    radioGroup.clearCheck();
                }
                if (pendingRedioButton.isChecked()) {
                    pendingRedioButton.setChecked(false);
                    radioGroup.clearCheck();
                }
            }


        }

    }


    //------------------------------------------ROOM DATABASE CART DATABASE PRODUCTS ---------------------------------

    private class checkProductInRoomDbSearch extends AsyncTask<String, Void, Integer> {
        /**
         * The task uses the view model passed to its constructor, which shadows the activity's
         * field of the same name.
         */
        PosBillingViewModel viewModel;
        PosProducts productInfo;

        public checkProductInRoomDbSearch(PosBillingViewModel viewModel,
                                          PosProducts productInfo) {
            this.viewModel = viewModel;
            this.productInfo = productInfo;
            Log.i("CART", "async class call");

        }

        @Override
        protected Integer doInBackground(String... strings) {
            // The codes are kept as numbers because onPostExecute only tests for 1. Any other
            // value leaves the cart as already updated.
            int flag = 0;/*0->ADDED TO CART;1->ALREADY IN CART;2->INCREASE COUNT;3->INCREASE NEED QUANTITY*/


            // strings must hold at least two values, and the second must parse as an int, or the
            // task throws before touching the cart.
            PosProducts posProducts = viewModel.getPOSProduct(strings[0], Integer.parseInt(strings[1]));
            if (posProducts != null) {

                Log.v("CART", strings[0] + " POSPRODUCT=" + posProducts.getProductName());
                // Any value other than "Y" counts as non-measurable, so one more unit is added.
                if (!posProducts.getIsMeasurable().equalsIgnoreCase("Y")) {
                    Log.i("CART", "COUNT");
                    int quantity = posProducts.getCount();
                    posProducts.setCount(quantity + 1);
                    viewModel.updateProduct(posProducts);
                    flag = 2;

                } else if (posProducts.getIsMeasurable().equalsIgnoreCase("Y") && !posProducts.getMeasureUnit().equalsIgnoreCase("NA")) {
                    // A measurable item grows by its own unit weight. For example, a need quantity
                    // of 1.5 with weight "0.5" becomes 2.0.
                    float needQuantity = posProducts.getNeedQuantity();
                    float originalQuantity = Float.parseFloat(posProducts.getWeight());
                    float quantityBuyed = needQuantity + originalQuantity;
                    Log.i("CART", "NeedQuantity " + quantityBuyed);
                    posProducts.setNeedQuantity(quantityBuyed);
                    viewModel.updateProduct(posProducts);
                    flag = 3;
                } else {
                    Log.i("CART", "1  NeedQuantity");
                    flag = 1;
                }
            } else {
                Log.v("CART", "NULL" + strings[0]);
                viewModel.insertPosProduct(productInfo);
                flag = 0;
            }
            return flag;
        }

        @Override
        protected void onPostExecute(Integer flag) {
            super.onPostExecute(flag);
            // onPostExecute runs on the main thread, so the view changes happen here, while the
            // database work stays in doInBackground.
            if (recyclerparentlayout.getVisibility() == View.VISIBLE) {
                recyclerparentlayout.setVisibility(View.GONE);
                paymentmode.setVisibility(View.VISIBLE);
                calculation.setVisibility(View.VISIBLE);
            }
            verifyUser.requestFocus();
            Util.hideKeyboard2nd(BillingPosActivity.this);
            removeFragment();
            if(flag == 1){
                showSnackbar("Already Present in Cart. Please increase count to buy more");
            }
            // The offer lookup depends on the scanned productInfo, not on the cart row. It runs
            // whatever the cart outcome was, including flag 1.
            if (productInfo.getIsOffer() != null && "Y".equals(productInfo.getIsOffer())){
                // The parent product's name and catalogue id are stored in fields before task 131
                // is sent.
                parentProductName = productInfo.getProductName();
                parentCatelogId = productInfo.getProductCatelogId();
                com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.Info( productInfo.getOfferProduct());
                RequestOfferProduct requestOfferProduct=new RequestOfferProduct(info);
                hitWebService(131,requestOfferProduct);
            }
        }
    }
    //------------------------------------------END ROOM DATABASE CART DATABASE PRODUCTS ---------------------------------
    //------------------------------------------SPINNER HANDLER-----------------------------------------------------------
    private class spinnerSeletedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            parent.getItemAtPosition(position).toString();
            LinearLayout paymentLayout_Previous;
            Log.v("VALUE_SPINNER", "POSITION=" + position + " and selectedPositionSpinner=" + selectedPositionSpinner);
            // payment layouts have ids 200 above the ids of their amount fields
            if (position != 0 && position != selectedPositionSpinner) {
                if (selectedPositionSpinner != 0) {
                    // Selecting a payment method hides its layout (id position + 199) and shows
                    // the previously chosen one again. For example, moving from position 2 to 4
                    // shows id 201, hides id 203 and clears the amount field with id 3.
                    paymentLayout_Previous = (LinearLayout) findViewById(selectedPositionSpinner + 200 - 1);
                    paymentLayout_Previous.setVisibility(View.VISIBLE);
                }
                LinearLayout paymentLayout = (LinearLayout) findViewById(position + 200 - 1);
                paymentLayout.setVisibility(View.GONE);

                EditText etAddAmount = (EditText) findViewById(position - 1);
                etAddAmount.setText("");
                selectedPositionSpinner = position;
            } else if (position == 0 && selectedPositionSpinner != position) {
                if (selectedPositionSpinner != 0) {
                    paymentLayout_Previous = (LinearLayout) findViewById(selectedPositionSpinner + 200 - 1);
                    paymentLayout_Previous.setVisibility(View.VISIBLE);
                }
                selectedPositionSpinner = position;

            }


        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }




}
