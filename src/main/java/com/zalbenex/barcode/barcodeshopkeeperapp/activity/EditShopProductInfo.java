/*
 * Shows a form for editing one shop product and saves it either to a web service or to a local
 * database. onCreate reads the product from intent extras (either the "List" extra or the
 * "Search_List" extra, each indexed by the "position" extra), fills the text fields, radio buttons
 * and three spinners, and attaches the listeners. On the update button, the form is copied into
 * the shared productInfo object (and, for "List" entries, into record), the prices are checked,
 * and the data is sent through hitWebService or written with DatabaseHelper.updateProduct. The
 * free-product dialog puts an offer into productInfo through onAddFreeGrnProduct before saving,
 * and HandelNetworkCallback closes the activity after a successful remote update.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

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
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.FreeProductDeatilFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.IngrediantsDialogfragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.InsertUpdateProductIngrediantsDialogfragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.FreeProductsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OfferProductPkg.OfferProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData._update_product_info;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the spinner selection listener for the category spinner and the free-product dialog
 * callbacks, so the offer dialog can hand its data straight back to this activity.
 */
public class EditShopProductInfo extends AppCompatActivity implements AdapterView.OnItemSelectedListener, FreeProductDeatilFragment.OnAddFreeGrnProductClickListener {


    /**
     * Category records whose order must match the names shown in the category spinner, because
     * onItemSelected reads this list by spinner position.
     */
    public List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record> productCategoryList;
    /**
     * Progress dialog created on the first network call and reused by later calls;
     * onSuccessService and onErrorService dismiss it.
     */
    Dialog dialog;
    private Spinner product_Info_Category_Spinner, product_Info_GST_Spinner, product_Info_Measuring_Unit_Spinner;
    private ArrayList<String> measuring_Unit_ArrayList;
    private ArrayList gst_ArrayList;
    private Toolbar toolbar;
    private TextView product_Info_Barcode, product_Info_Ingrediant;
    private EditText product_Info_Product_Name_Edit_Text, product_Info_Mrp_Edit_Text,
            product_Info_Sp_Edit_Text, product_Info_Pp_Edit_Text, product_Info_Stock_Edit_Text, product_Info_Weight_Edit_Text, product_Info_alert_quantity_Edit_Text,
            product_Info_HSN_Edit_Text;
    private RadioButton home_Delivery_Enable_Radio_Button, home_Delivery_Disable_Radio_Button, is_Active_Enable_Radio_Button,
            is_Active_Disable_Radio_Button, open_Stock_Enable_Radio_Button, open_Stock_Disable_Radio_Button, is_Measurable_Enable_Radio_Button,
            is_Measurable_Disable_Radio_Button;
    private Button update_Product_Info_Button, view_Ingredient_Button, add_Ingredient_Button;
    /**
     * Category id sent with the update; set while loading and again by onItemSelected, and set to
     * "" when nothing valid is selected, which blocks saving.
     */
    String productCategoryId;
    /**
     * Catalog id of the product being edited; the ingredient dialogs read it when clicked and the
     * save check needs it to be non-empty.
     */
    String productCatalogId;
    DatabaseHelper databaseHelper;
    UserSessions userSessions;
    int serachPosition;
    /**
     * Shared between the offer callback and the save button: onAddFreeGrnProduct replaces it with
     * a fresh Info holding the offer, and the save handler only creates one when it is still null,
     * so an offer chosen earlier reaches the request.
     */
    Info productInfo;
    String categoryId;
    /**
     * Entry from the "List" extra; the save handler writes the edited values back into it so it
     * can be returned to the caller as the "result" extra.
     */
    Record record;
    /**
     * Products from the "Search_List" extra; used only when the "List" extra is absent.
     */
    List<Product> product_List;
    /**
     * Products from the "List" extra; when present it takes priority over product_List everywhere
     * in this class.
     */
    List<Record> product;
    int position;

    String measuringUnit;

    String gst;
    /**
     * Kept as a field because the category lookup loops read it after the loop to pick the spinner
     * row.
     */
    int i;
    RadioGroup offerProductRadioGroup;
    RadioButton yes_isOfferPresent;
    RadioButton no_isOfferPresent;
    /**
     * Tab name passed in as the "Tab" extra; "InActive" adds a check on save, and it is sent back
     * as "returnTab".
     */
    String tabType;
    int j;
    String ingredientCategoryId;
    LinearLayout viewIngredientLinearLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_shop_product_info);
        toolbar = (Toolbar) findViewById(R.id.editproductinfotoolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        userSessions = new UserSessions(getApplicationContext());
        // Orientation comes from the stored session value, so the screen follows whatever the
        // session holds.
        setRequestedOrientation(userSessions.getScreenOriantation());

        databaseHelper = new DatabaseHelper(this);
        // The extra is cast without a check, so the caller must put a serializable List of
        // ShopProductInfo Records under "List".
        product = (List<Record>) getIntent().getSerializableExtra("List");
        position = getIntent().getIntExtra("position", 0);

        tabType = getIntent().getStringExtra("Tab");

        product_List = (List<Product>) getIntent().getSerializableExtra("Search_List");
        // Reads the same "position" extra as position, so both indexes always hold the same value.
        serachPosition = getIntent().getIntExtra("position", 0);
        yes_isOfferPresent = (RadioButton) findViewById(R.id.yes_isOfferPresent);
        no_isOfferPresent = (RadioButton) findViewById(R.id.no_isOfferPresent);
        offerProductRadioGroup = (RadioGroup) findViewById(R.id.offerProductRadioGroup);



        // Display order matters: the load code maps stored codes to these indexes (K to 0 through
        // M to 4, others to 5) and the save code maps the labels back to codes.
        measuring_Unit_ArrayList = new ArrayList<>();
        measuring_Unit_ArrayList.add("Kg");
        measuring_Unit_ArrayList.add("Litre");
        measuring_Unit_ArrayList.add("Unit");
        measuring_Unit_ArrayList.add("Gram");
        measuring_Unit_ArrayList.add("Meter");
        measuring_Unit_ArrayList.add("NA");


        // Integer options shown in the GST spinner; the load code maps the stored GST string to an
        // index, and on save the selected item's toString ("12", for example) is compared back.
        gst_ArrayList = new ArrayList();
        gst_ArrayList.add(0);
        gst_ArrayList.add(3);
        gst_ArrayList.add(5);
        gst_ArrayList.add(12);
        gst_ArrayList.add(18);
        gst_ArrayList.add(28);

        productCategoryList = new ArrayList<>();

        product_Info_Category_Spinner = (Spinner) findViewById(R.id.productinfocategorySpinner);
        product_Info_Measuring_Unit_Spinner = (Spinner) findViewById(R.id.productinfounitspinner);
        product_Info_Barcode = (TextView) findViewById(R.id.productinfobarcode);
        product_Info_Product_Name_Edit_Text = (EditText) findViewById(R.id.productinfoproductname);
        product_Info_Mrp_Edit_Text = (EditText) findViewById(R.id.productinfomrp);
        product_Info_Sp_Edit_Text = (EditText) findViewById(R.id.productinfosp);
        product_Info_Pp_Edit_Text = (EditText) findViewById(R.id.productinfopp);
        product_Info_Stock_Edit_Text = (EditText) findViewById(R.id.productinfostock);
        home_Delivery_Enable_Radio_Button = (RadioButton) findViewById(R.id.homedeliveryenable);
        home_Delivery_Disable_Radio_Button = (RadioButton) findViewById(R.id.homedeliverydisable);
        is_Active_Enable_Radio_Button = (RadioButton) findViewById(R.id.isactiveenable);
        is_Active_Disable_Radio_Button = (RadioButton) findViewById(R.id.isactivedisable);
        open_Stock_Enable_Radio_Button = (RadioButton) findViewById(R.id.openstockenable);
        open_Stock_Disable_Radio_Button = (RadioButton) findViewById(R.id.openstockdisable);
        is_Measurable_Enable_Radio_Button = (RadioButton) findViewById(R.id.ismeasurableenable);
        is_Measurable_Disable_Radio_Button = (RadioButton) findViewById(R.id.ismeasurabledisable);
        product_Info_Weight_Edit_Text = (EditText) findViewById(R.id.productinfoweight);
        product_Info_alert_quantity_Edit_Text = (EditText) findViewById(R.id.productinfoalertQuantity);
        update_Product_Info_Button = (Button) findViewById(R.id.updateproductinfo);
        product_Info_GST_Spinner = (Spinner) findViewById(R.id.productinfogstSpinner);
        view_Ingredient_Button = (Button) findViewById(R.id.viewingredientbutton);
        add_Ingredient_Button = (Button) findViewById(R.id.addingredientbutton);

        product_Info_HSN_Edit_Text = (EditText) findViewById(R.id.productinfohsn);

        // Logs the session ingredient flag for debugging.
        Log.v("iiiiiiiiiiii", ""+userSessions.getIngredient());


        // Shows both ingredient buttons when the session ingredient flag is "Y", else hides them.
        if (userSessions.getIngredient().equalsIgnoreCase("Y")) {
            view_Ingredient_Button.setVisibility(View.VISIBLE);
            add_Ingredient_Button.setVisibility(View.VISIBLE);
        } else {
            view_Ingredient_Button.setVisibility(View.GONE);
            add_Ingredient_Button.setVisibility(View.GONE);
        }
        // This second check decides the final visibility: both ingredient buttons stay visible
        // only when the offline choice is "N" and the ingredient flag is "Y".
        if (userSessions.getAppChoiceOffline().equalsIgnoreCase("N") && userSessions.getIngredient().equalsIgnoreCase("Y")) {
            view_Ingredient_Button.setVisibility(View.VISIBLE);
            add_Ingredient_Button.setVisibility(View.VISIBLE);
        } else {
            view_Ingredient_Button.setVisibility(View.GONE);
            add_Ingredient_Button.setVisibility(View.GONE);
        }


        // Must run before getCategoryIdOfIngredient, which walks productCategoryList; falls back
        // to the other activity's static list when the first is null.
        if (ShopProductInfoActivity.categoryList != null)
            productCategoryList = ShopProductInfoActivity.categoryList;
        else
            productCategoryList = RadicalProductsActivity.categoryList;

        // Hides the soft keyboard when the spinner is touched; returning false lets the spinner
        // still handle the touch and open.
        product_Info_Category_Spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });

        // Looks up the id of the category named "Ingredient" once, for both ingredient dialogs.
        ingredientCategoryId = getCategoryIdOfIngredient();


        // Category names come from the same pair of static sources as productCategoryList, taking
        // the shop list when it is non-null.
        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,

                ShopProductInfoActivity.product_Info_Product_CategoryList != null ?
                        ShopProductInfoActivity.product_Info_Product_CategoryList : RadicalProductsActivity.product_Info_Product_CategoryList);
        categoryAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        product_Info_Category_Spinner.setAdapter(categoryAdapter);
        // After the load code calls setSelection, this listener also reports the selected row and
        // sets productCategoryId from it.
        product_Info_Category_Spinner.setOnItemSelectedListener(this);


        // Same keyboard-hiding touch handler as the category spinner.
        product_Info_Measuring_Unit_Spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, measuring_Unit_ArrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        product_Info_Measuring_Unit_Spinner.setAdapter(dataAdapter);


        // Same keyboard-hiding touch handler as the other spinners.
        product_Info_GST_Spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        ArrayAdapter<String> gstDataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, gst_ArrayList);
        gstDataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        product_Info_GST_Spinner.setAdapter(gstDataAdapter);

        // The click reads productCatalogId when tapped, after the load code below has set it, so
        // the listener can be attached before the product is loaded.
        view_Ingredient_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the ingredient list dialog for this catalog id, passing 1 and the
                // ingredient category id as given.
                IngrediantsDialogfragment ingrediantsDialogfragment = IngrediantsDialogfragment.getInstance(EditShopProductInfo.this, productCatalogId,
                        1, ingredientCategoryId);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                ingrediantsDialogfragment.show(fragmentTransaction, "dialog");
            }
        });

        add_Ingredient_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the insert dialog for this catalog id with 0 and null arguments plus the
                // ingredient category id.
                InsertUpdateProductIngrediantsDialogfragment insertUpdateProductIngrediantsDialogfragment = InsertUpdateProductIngrediantsDialogfragment.getInstance(EditShopProductInfo.this, productCatalogId,
                        0, null, 0, null, ingredientCategoryId);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                insertUpdateProductIngrediantsDialogfragment.show(fragmentTransaction, "dialog");
            }
        });


        // Fills the form from the "List" entry when present; otherwise from the search list; if
        // neither extra is present the form stays empty, productCatalogId stays null, and saving
        // shows "Select Category".
        if (product != null) {
            // The index is not range-checked; it must be a valid index into the passed list.
            record = product.get(position);
            productCatalogId = record.getProductCatelogId();
            product_Info_Barcode.setText(record.getBarcode());
            product_Info_Product_Name_Edit_Text.setText(record.getProductName());
            product_Info_Mrp_Edit_Text.setText(record.getPrice());
            product_Info_Sp_Edit_Text.setText(record.getSellingPrice());
            product_Info_Pp_Edit_Text.setText(record.getPurchaseprice());
            product_Info_Stock_Edit_Text.setText(record.getQuantity());
            product_Info_Weight_Edit_Text.setText(record.getWeight());
            product_Info_alert_quantity_Edit_Text.setText(record.getAlertOnProductQuantity());
            // A null HSN is shown as "0" so the field is never empty for null data.
            if (record.getHsn() != null) {
                product_Info_HSN_Edit_Text.setText(record.getHsn() + "");
            } else {
                product_Info_HSN_Edit_Text.setText("0");
            }
            Log.v("EditShopProductInfo", "category" + record.getCategoryId());
            // Each Y/N flag checks one of a radio pair; any value other than "Y"
            // (case-insensitive) checks the disable button.
            if (record.getHomeDelivery().equalsIgnoreCase("Y")) {
                home_Delivery_Enable_Radio_Button.setChecked(true);
            } else {
                home_Delivery_Disable_Radio_Button.setChecked(true);
            }
            if (record.getIsActive().equalsIgnoreCase("Y")) {
                is_Active_Enable_Radio_Button.setChecked(true);
            } else {
                is_Active_Disable_Radio_Button.setChecked(true);
            }
            if (record.getOpenStock().equalsIgnoreCase("Y")) {
                open_Stock_Enable_Radio_Button.setChecked(true);
            } else {
                open_Stock_Disable_Radio_Button.setChecked(true);
            }
            if (record.getIsMeasurable().equalsIgnoreCase("Y")) {
                is_Measurable_Enable_Radio_Button.setChecked(true);
            } else {
                is_Measurable_Disable_Radio_Button.setChecked(true);
            }
            // Checked before the offer group listener is attached further down, so loading a
            // product that already has an offer does not open the free-product dialog; the match
            // here is null-safe and case-sensitive.
            if (record.getOffer_present() != null && record.getOffer_present().equals("Y")) {
                yes_isOfferPresent.setChecked(true);
            } else {
                no_isOfferPresent.setChecked(true);
            }

            productCategoryId = record.getCategoryId();
            // Leaves i at the first row whose category id matches the record's, comparing
            // case-insensitively; the spinner is then moved to that row.
            for (i = 0; i < productCategoryList.size(); i++) {
                if (productCategoryList.get(i).getCategoryId().equalsIgnoreCase(record.getCategoryId())) {
                    break;
                }
            }
            product_Info_Category_Spinner.setSelection(i);

            // Maps the stored unit code to a spinner row, e.g. "GM" gives row 3 ("Gram"), which
            // the save code turns back into "GM"; an unknown code selects "NA".
            measuringUnit = record.getMeasureUnit();
            if (measuringUnit.equalsIgnoreCase("K")) {
                product_Info_Measuring_Unit_Spinner.setSelection(0);
            } else if (measuringUnit.equalsIgnoreCase("L")) {
                product_Info_Measuring_Unit_Spinner.setSelection(1);
            } else if (measuringUnit.equalsIgnoreCase("U")) {
                product_Info_Measuring_Unit_Spinner.setSelection(2);
            } else if (measuringUnit.equalsIgnoreCase("GM")) {
                product_Info_Measuring_Unit_Spinner.setSelection(3);
            } else if (measuringUnit.equalsIgnoreCase("M")) {
                product_Info_Measuring_Unit_Spinner.setSelection(4);
            } else {
                product_Info_Measuring_Unit_Spinner.setSelection(5);
            }

            // Maps the stored GST string to a spinner row, e.g. "12" gives row 3; any value not
            // listed, "28" included, selects row 5, which holds 28.
            gst = record.getGstPercent();
            if (gst.equalsIgnoreCase("0")) {
                product_Info_GST_Spinner.setSelection(0);
            } else if (gst.equalsIgnoreCase("3")) {
                product_Info_GST_Spinner.setSelection(1);
            } else if (gst.equalsIgnoreCase("5")) {
                product_Info_GST_Spinner.setSelection(2);
            } else if (gst.equalsIgnoreCase("12")) {
                product_Info_GST_Spinner.setSelection(3);
            } else if (gst.equalsIgnoreCase("18")) {
                product_Info_GST_Spinner.setSelection(4);
            } else {
                product_Info_GST_Spinner.setSelection(5);
            }

        }

        else if (product_List != null) {
            // Same filling as the list branch, but read from the search result at serachPosition;
            // no record is kept, so nothing is returned to the caller on save.
            productCatalogId = product_List.get(serachPosition).getProductCatelogId();
            product_Info_Barcode.setText(product_List.get(serachPosition).getBarcode());
            product_Info_Product_Name_Edit_Text.setText(product_List.get(serachPosition).getProductName());
            // The search model's prices and quantity pass through String.valueOf before display,
            // unlike the list model's String getters.
            product_Info_Mrp_Edit_Text.setText(String.valueOf(product_List.get(serachPosition).getPrice()));
            product_Info_Sp_Edit_Text.setText(String.valueOf(product_List.get(serachPosition).getSellingPrice()));
            product_Info_Pp_Edit_Text.setText(String.valueOf(product_List.get(serachPosition).getPurchaseprice()));
            product_Info_Stock_Edit_Text.setText(String.valueOf(product_List.get(serachPosition).getQuantity()));
            product_Info_Weight_Edit_Text.setText(product_List.get(serachPosition).getWeight());
            product_Info_alert_quantity_Edit_Text.setText(product_List.get(serachPosition).getAlertOnProductQuantity());
            if (product_List.get(serachPosition).getHsn() != null) {
                product_Info_HSN_Edit_Text.setText(product_List.get(serachPosition).getHsn() + "");
            } else {
                product_Info_HSN_Edit_Text.setText("0");
            }
            Log.v("EditShopProductInfo", "category" + product_List.get(serachPosition).getCategoryId());
            if (product_List.get(serachPosition).getHomeDelivery().equalsIgnoreCase("Y")) {
                home_Delivery_Enable_Radio_Button.setChecked(true);
            } else {
                home_Delivery_Disable_Radio_Button.setChecked(true);
            }
            // Offer flag is read before the other flags here, but in the same null-safe,
            // case-sensitive way as the list branch.
            if (product_List.get(serachPosition).getOffer_present() != null && product_List.get(serachPosition).getOffer_present().equals("Y")) {
                yes_isOfferPresent.setChecked(true);
            } else {
                no_isOfferPresent.setChecked(true);
            }
            if (product_List.get(serachPosition).getIsActive().equalsIgnoreCase("Y")) {
                is_Active_Enable_Radio_Button.setChecked(true);
            } else {
                is_Active_Disable_Radio_Button.setChecked(true);
            }
            if (product_List.get(serachPosition).getOpenStock().equalsIgnoreCase("Y")) {
                open_Stock_Enable_Radio_Button.setChecked(true);
            } else {
                open_Stock_Disable_Radio_Button.setChecked(true);
            }
            if (product_List.get(serachPosition).getIsMeasurable().equalsIgnoreCase("Y")) {
                is_Measurable_Enable_Radio_Button.setChecked(true);
            } else {
                is_Measurable_Disable_Radio_Button.setChecked(true);
            }

            productCategoryId = product_List.get(serachPosition).getCategoryId();
            // Same category lookup as the list branch, using the search result's category id.
            for (i = 0; i < productCategoryList.size(); i++) {
                if (productCategoryList.get(i).getCategoryId().equalsIgnoreCase(product_List.get(serachPosition).getCategoryId())) {
                    break;
                }
            }
            product_Info_Category_Spinner.setSelection(i);

            // Same unit-code mapping as the list branch.
            measuringUnit = product_List.get(serachPosition).getMeasureUnit();
            if (measuringUnit.equalsIgnoreCase("K")) {
                product_Info_Measuring_Unit_Spinner.setSelection(0);
            } else if (measuringUnit.equalsIgnoreCase("L")) {
                product_Info_Measuring_Unit_Spinner.setSelection(1);
            } else if (measuringUnit.equalsIgnoreCase("U")) {
                product_Info_Measuring_Unit_Spinner.setSelection(2);
            } else if (measuringUnit.equalsIgnoreCase("GM")) {
                product_Info_Measuring_Unit_Spinner.setSelection(3);
            } else if (measuringUnit.equalsIgnoreCase("M")) {
                product_Info_Measuring_Unit_Spinner.setSelection(4);
            } else {
                product_Info_Measuring_Unit_Spinner.setSelection(5);
            }

            // Same GST mapping as the list branch.
            gst = product_List.get(serachPosition).getGstPercent();
            if (gst.equalsIgnoreCase("0")) {
                product_Info_GST_Spinner.setSelection(0);
            } else if (gst.equalsIgnoreCase("3")) {
                product_Info_GST_Spinner.setSelection(1);
            } else if (gst.equalsIgnoreCase("5")) {
                product_Info_GST_Spinner.setSelection(2);
            } else if (gst.equalsIgnoreCase("12")) {
                product_Info_GST_Spinner.setSelection(3);
            } else if (gst.equalsIgnoreCase("18")) {
                product_Info_GST_Spinner.setSelection(4);
            } else {
                product_Info_GST_Spinner.setSelection(5);
            }

        }
        // Copies the form into productInfo (and record for list entries), validates prices, then
        // saves remotely or locally depending on the session's offline choice.
        update_Product_Info_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hides the keyboard first so the toasts and snackbar shown below are not covered.
                Util.hideKeyboard2nd(EditShopProductInfo.this);
                final _update_product_info updateRequest = new _update_product_info();
                // Reuses an Info already built by onAddFreeGrnProduct so any chosen free-product
                // offer stays attached.
                if (productInfo == null) productInfo = new Info();
                productInfo.setProductName(product_Info_Product_Name_Edit_Text.getText().toString());
                // Nothing is saved without a category id and a catalog id; onItemSelected sets ""
                // on failure, which this check rejects.
                if (productCategoryId == null || TextUtils.isEmpty(productCatalogId) || productCategoryId.equals("")) {

                    Toast.makeText(EditShopProductInfo.this.getApplicationContext(), "Select Category", Toast.LENGTH_LONG).show();
                } else {
                    // List entries also update record so the caller gets the edited values; search
                    // entries only fill productInfo.
                    if (product != null) {
                        productInfo.setBarcode(record.getBarcode());
                        // This GST value is replaced below by the spinner mapping, since the
                        // spinner only offers the six listed values.
                        productInfo.setGstPercent(record.getGstPercent());
                        productInfo.setProductId(record.getProductCatelogId());

                        record.setProductName(product_Info_Product_Name_Edit_Text.getText().toString());
                        record.setWeight(product_Info_Weight_Edit_Text.getText().toString());
                        record.setAlertOnProductQuantity(product_Info_alert_quantity_Edit_Text.getText().toString());
                        record.setCategoryId(productCategoryId);
                        record.setQuantity(product_Info_Stock_Edit_Text.getText().toString());

                        // Turns the selected unit label back into the stored code, e.g. "Litre"
                        // becomes "L"; "NA" or anything else becomes "NA".
                        if (product_Info_Measuring_Unit_Spinner.getSelectedItem().toString().equalsIgnoreCase("Kg")) {
                            record.setMeasureUnit("K");
                        } else if (product_Info_Measuring_Unit_Spinner.getSelectedItem().toString().equalsIgnoreCase("Litre")) {
                            record.setMeasureUnit("L");
                        } else if (product_Info_Measuring_Unit_Spinner.getSelectedItem().toString().equalsIgnoreCase("Unit")) {
                            record.setMeasureUnit("U");
                        } else if (product_Info_Measuring_Unit_Spinner.getSelectedItem().toString().equalsIgnoreCase("Gram")) {
                            record.setMeasureUnit("GM");
                        } else if (product_Info_Measuring_Unit_Spinner.getSelectedItem().toString().equalsIgnoreCase("Meter")) {
                            record.setMeasureUnit("M");
                        } else {
                            record.setMeasureUnit("NA");
                        }

                        // Copies the selected GST option into the record as a string; each of the
                        // six spinner values has a branch.
                        if (product_Info_GST_Spinner.getSelectedItem().toString().equalsIgnoreCase("0")) {
                            record.setGstPercent("0");
                        } else if (product_Info_GST_Spinner.getSelectedItem().toString().equalsIgnoreCase("3")) {
                            record.setGstPercent("3");
                        } else if (product_Info_GST_Spinner.getSelectedItem().toString().equalsIgnoreCase("5")) {
                            record.setGstPercent("5");
                        } else if (product_Info_GST_Spinner.getSelectedItem().toString().equalsIgnoreCase("12")) {
                            record.setGstPercent("12");
                        } else if (product_Info_GST_Spinner.getSelectedItem().toString().equalsIgnoreCase("18")) {
                            record.setGstPercent("18");
                        } else if (product_Info_GST_Spinner.getSelectedItem().toString().equalsIgnoreCase("28")) {
                            record.setGstPercent("28");
                        }
                        record.setHsn(product_Info_HSN_Edit_Text.getText().toString());
                    } else {
                        // Search results take barcode and GST from the search item; position and
                        // serachPosition hold the same extra, so both index the same item.
                        productInfo.setBarcode(product_List.get(serachPosition).getBarcode());
                        productInfo.setGstPercent(product_List.get(serachPosition).getGstPercent());
                        productInfo.setProductId(product_List.get(position).getProductCatelogId());
                    }
                    // Same label-to-code mapping as for record, applied to the outgoing
                    // productInfo for both sources.
                    if (product_Info_Measuring_Unit_Spinner.getSelectedItem().toString().equalsIgnoreCase("Kg")) {
                        productInfo.setMeasureUnit("K");
                    } else if (product_Info_Measuring_Unit_Spinner.getSelectedItem().toString().equalsIgnoreCase("Litre")) {
                        productInfo.setMeasureUnit("L");
                    } else if (product_Info_Measuring_Unit_Spinner.getSelectedItem().toString().equalsIgnoreCase("Unit")) {
                        productInfo.setMeasureUnit("U");
                    } else if (product_Info_Measuring_Unit_Spinner.getSelectedItem().toString().equalsIgnoreCase("Gram")) {
                        productInfo.setMeasureUnit("GM");
                    } else if (product_Info_Measuring_Unit_Spinner.getSelectedItem().toString().equalsIgnoreCase("Meter")) {
                        productInfo.setMeasureUnit("M");
                    } else {
                        productInfo.setMeasureUnit("NA");
                    }

                    // Same GST mapping as for record, applied to productInfo.
                    if (product_Info_GST_Spinner.getSelectedItem().toString().equalsIgnoreCase("0")) {
                        productInfo.setGstPercent("0");
                    } else if (product_Info_GST_Spinner.getSelectedItem().toString().equalsIgnoreCase("3")) {
                        productInfo.setGstPercent("3");
                    } else if (product_Info_GST_Spinner.getSelectedItem().toString().equalsIgnoreCase("5")) {
                        productInfo.setGstPercent("5");
                    } else if (product_Info_GST_Spinner.getSelectedItem().toString().equalsIgnoreCase("12")) {
                        productInfo.setGstPercent("12");
                    } else if (product_Info_GST_Spinner.getSelectedItem().toString().equalsIgnoreCase("18")) {
                        productInfo.setGstPercent("18");
                    } else if (product_Info_GST_Spinner.getSelectedItem().toString().equalsIgnoreCase("28")) {
                        productInfo.setGstPercent("28");
                    }
                    productInfo.setWeight(product_Info_Weight_Edit_Text.getText().toString());
                    productInfo.setAlertOnProductQuantity(product_Info_alert_quantity_Edit_Text.getText().toString());
                    productInfo.setHsn(product_Info_HSN_Edit_Text.getText().toString());
                    Log.v("measuringUnit", "" + product_Info_Measuring_Unit_Spinner.getSelectedItem());
                    productInfo.setCategoryId(productCategoryId);
                    Log.v("measuringUnit", "" + productCategoryId);
                    productInfo.setQuantity(product_Info_Stock_Edit_Text.getText().toString());
                    // Each radio pair becomes "Y" when its enable button is checked, otherwise
                    // "N".
                    if (home_Delivery_Enable_Radio_Button.isChecked()) {
                        productInfo.setHomeDelivery("Y");
                    } else {
                        productInfo.setHomeDelivery("N");
                    }
                    if (is_Active_Enable_Radio_Button.isChecked()) {
                        productInfo.setIsActive("Y");
                    } else {
                        productInfo.setIsActive("N");
                    }
                    if (is_Measurable_Enable_Radio_Button.isChecked()) {
                        productInfo.setIsMeasurable("Y");
                    } else {
                        productInfo.setIsMeasurable("N");
                    }
                    if (open_Stock_Enable_Radio_Button.isChecked()) {
                        productInfo.setOpenStock("Y");
                    } else {
                        productInfo.setOpenStock("N");
                    }


                    // Only the "no" choice clears the offer; with "yes" checked, productInfo keeps
                    // whatever offer the dialog callback stored.
                    if (no_isOfferPresent.isChecked()) {
                        productInfo.setFreeProduct(null);
                        productInfo.setIsOffer("N");
                    }

                    // Mirrors the same Y/N flags into record, including the offer flag, so the
                    // returned record matches what was saved.
                    if (product != null) {
                        if (home_Delivery_Enable_Radio_Button.isChecked()) {
                            record.setHomeDelivery("Y");
                        } else {
                            record.setHomeDelivery("N");
                        }
                        if (is_Active_Enable_Radio_Button.isChecked()) {
                            record.setIsActive("Y");
                        } else {
                            record.setIsActive("N");
                        }
                        if (is_Measurable_Enable_Radio_Button.isChecked()) {
                            record.setIsMeasurable("Y");
                        } else {
                            record.setIsMeasurable("N");
                        }
                        if (open_Stock_Enable_Radio_Button.isChecked()) {
                            record.setOpenStock("Y");
                        } else {
                            record.setOpenStock("N");
                        }
                        if (yes_isOfferPresent.isChecked()) {
                            record.setOffer_present("Y");
                        } else {
                            record.setOffer_present("N");
                        }

                    }
                    // The shop id comes from the session, not from the product data.
                    productInfo.setShopId(userSessions.getUserShopId());

                    // Trimmed before parsing; empty or unparseable text leaves the value at 0
                    // because the exceptions are caught and ignored.
                    String mrpString = product_Info_Mrp_Edit_Text.getText().toString().trim();
                    String spString = product_Info_Sp_Edit_Text.getText().toString().trim();
                    String ppString = product_Info_Pp_Edit_Text.getText().toString().trim();

                    float mrpFloat = 0;
                    float spFloat = 0;
                    float ppFloat = 0;

                    if (mrpString != null && !mrpString.isEmpty()) {
                        try {
                            mrpFloat = Float.parseFloat(mrpString);
                        } catch (NumberFormatException e) {

                        }
                    }

                    if (spString != null && !spString.isEmpty()) {
                        try {
                            spFloat = Float.parseFloat(spString);
                        } catch (NumberFormatException e) {

                        }
                    }

                    if (ppString != null && !ppString.isEmpty()) {
                        try {
                            ppFloat = Float.parseFloat(ppString);
                        } catch (NumberFormatException e) {

                        }
                    }
                    // Requires pp < sp <= mrp. With mrp 100, sp 90 and pp 80 this passes and
                    // discount is 100.0 - 90.0 = 10.0, stored as "10.0", with price "100.0". Three
                    // empty fields give 0, 0 and 0, fail because sp is not above pp, and show the
                    // purchase-price message.
                    if (spFloat <= mrpFloat && spFloat > ppFloat) {

                        // Discount is derived from the prices, never read from a field.
                        float discount = mrpFloat - spFloat;
                        productInfo.setDiscount(discount + "");
                        productInfo.setPrice(mrpFloat + "");
                        productInfo.setSellingPrice(spFloat + "");
                        productInfo.setPurchaseprice(ppFloat + "");

                        if (product != null) {
                            record.setDiscount(discount + "");
                            record.setPrice(mrpFloat + "");
                            record.setSellingPrice(spFloat + "");
                            record.setPurchaseprice(ppFloat + "");

                        }

                        // The request carries productInfo itself, so later changes to productInfo
                        // before sending would also be sent.
                        updateRequest.setInfo(productInfo);

                        // On the "InActive" tab the product must be made active before the update
                        // is sent; the method returns without saving otherwise.
                        if (tabType != null && tabType.trim().equalsIgnoreCase("InActive")) {
                            if (!is_Active_Enable_Radio_Button.isChecked()) {
                                Toast.makeText(getApplicationContext(), "First set isActive true", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        // "N" means online: the request goes to the web service and the result
                        // arrives in HandelNetworkCallback; any other value writes to the local
                        // database here.
                        if (userSessions.getAppChoiceOffline().equals("N"))
                            hitWebService(Constants.TASK_CODE_UPDATEDATA_BY_NAME, updateRequest);
                        else {
                            // Saves productInfo directly to the local database; only a true result
                            // closes the screen.
                            boolean isUpdatedinDB = databaseHelper.updateProduct(productInfo);
                            if (isUpdatedinDB) {
                                if (product != null) {
                                    // For list entries the caller receives the edited record and
                                    // the tab name as extras, with RESULT_CANCELED as the result
                                    // code.
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("result", record);
                                    returnIntent.putExtra("returnTab", tabType);
                                    setResult(Activity.RESULT_CANCELED, returnIntent);
                                }
                                finish();

                            } else {
                                // On a failed local update the screen stays open with the edits in
                                // place.
                                showSnackbar("it is not updated");
                            }

                        }
                    } else {
                        // Explains the first failed rule; when sp is above mrp only this message
                        // is shown, even if pp is also too high.
                        if (spFloat > mrpFloat) {
                            Toast.makeText(getApplicationContext(), "Selling Price should not be greater than Mrp", Toast.LENGTH_LONG).show();
                        } else if (ppFloat >= spFloat) {
                            Toast.makeText(getApplicationContext(), "Purchase Price should not be greater than or equal to Selling Price", Toast.LENGTH_LONG).show();
                        }
                    }

                }
            }
        });
        // Only choosing "yes" acts here; choosing "no" does nothing until save, where it clears
        // the offer.
        offerProductRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.yes_isOfferPresent:
                        // Uses the list record's barcode when there is one, else the search
                        // result's, so the dialog knows which product the free item belongs to.
                        String parentBarcode = null;
                        if (record != null)
                            parentBarcode = record.getBarcode();
                        else if (product_List != null)
                            parentBarcode = product_List.get(serachPosition).getBarcode();

                        // The dialog reports back through onAddFreeGrnProduct or
                        // onFreeDialogClosed on this activity.
                        FreeProductDeatilFragment freeProductDeatilFragment = FreeProductDeatilFragment.getInstance(null, parentBarcode);
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        freeProductDeatilFragment.show(fragmentTransaction, "dialog");
                        break;

                }
            }
        });

    }

    /**
     * The task code picks the service and is also the code passed back to
     * HandelNetworkCallback. The objects are handed to the service unchanged.
     */
    public void hitWebService(int taskCode, Object... objects) {
        // Each call gets a new HandelNetworkCallback, but all of them share this activity's dialog
        // field.
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(objects);
    }

    /**
     * The spinner position indexes productCategoryList directly; any failure there, such as an
     * index outside the list, sets the id to "" and the save handler then rejects it.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        try {
            productCategoryId = productCategoryList.get(position).getCategoryId();
        } catch (Exception exp) {
            productCategoryId = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        productCategoryId = "";
    }

    /**
     * Builds the offer's free product from the dialog values and stores it in a new productInfo
     * with the offer flag "Y"; the save handler then fills the rest of that Info from the form.
     */
    @Override
    public void onAddFreeGrnProduct(String barcode, String productname, String category, String hsn, String quantity,
                                    float mrp, float sp, float purchasePrice, String parentBarcode, String offerPerProduct) {
        OfferProduct freeProduct = new OfferProduct();
        freeProduct.setBarcode(barcode);
        freeProduct.setCategoryId(category);
        freeProduct.setProductName(productname);
        freeProduct.setHsn(hsn);
        freeProduct.setQuantity(quantity);
        freeProduct.setPrice(mrp);
        freeProduct.setSellingPrice(sp);
        freeProduct.setPurchaseprice(purchasePrice);
        freeProduct.setParentBarcode(parentBarcode);
        freeProduct.setOfferPerProduct(offerPerProduct);

        // Replaces any earlier productInfo, so only the latest chosen offer is kept.
        productInfo = new Info();
        productInfo.setFreeProduct(freeProduct);
        productInfo.setIsOffer("Y");
    }

    @Override
    public void onFreeDialogClosed() {
        Log.v("CHECKED", "" + yes_isOfferPresent.isChecked());
        if (yes_isOfferPresent.isChecked())
            no_isOfferPresent.setChecked(true);
        else
            yes_isOfferPresent.setChecked(true);
    }

    @Override
    public void onUpdateFreeProduct(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record grnPosProduct) {

    }

    @Override
    public void onRemoveOffer(String parentBarcode) {

    }

    /**
     * Handles the progress dialog and results for web requests started by hitWebService; the task
     * code tells which request finished.
     */
    private class HandelNetworkCallback implements ServiceListener {


        @Override
        public void onBeginService(int taskCode) {
            // The dialog is created on the first request and only shown again afterwards.
            if (dialog == null) dialog = Util.showDialog(EditShopProductInfo.this);
            else dialog.show();

        }

        @Override
        public void onSuccessService(MasterResponse successResponse, int taskCode) {

            switch (taskCode) {
                // A successful update closes the screen; for list entries it first returns the
                // edited record and tab name with RESULT_CANCELED, as the offline path does.
                case Constants.TASK_CODE_UPDATEDATA_BY_NAME:
                    if (dialog != null) Util.dismissDialog(dialog);
                    Toast.makeText(EditShopProductInfo.this, "Product Updated Successfully", Toast.LENGTH_SHORT).show();
                    if (product != null) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("result", record);
                        returnIntent.putExtra("returnTab", tabType);
                        setResult(Activity.RESULT_CANCELED, returnIntent);
                    }
                    finish();

                    break;
                // Dismisses the dialog inside a try block so a failure there does not stop the
                // response handling; the response is only logged.
                case Constants.TASK_CODE_GET_FREE_PRODUCT:
                    try {
                        if (dialog != null) Util.dismissDialog(dialog);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    // The cast assumes this task code always delivers a FreeProductsResponse.
                    FreeProductsResponse response = (FreeProductsResponse) successResponse;
                    if (response.getCount() > 0) Log.v("FreeProduct", "count = " + response.getCount());

                    Log.v("FreeProduct", "count = " + response.getCount());
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            // Dismisses the progress dialog before choosing a message, for every error type.
            Util.dismissDialog(dialog);
            int httpCode = 0;
            // networkResponse can be null for Volley errors such as no connection or timeout, so
            // the status code stays 0 then.
            try {
                httpCode = error.networkResponse.statusCode;
            } catch (Exception exp) {

            }

            NetworkResponse response = error.networkResponse;
            // In Volley NoConnectionError is a subclass of NetworkError, so it is excluded here
            // and handled by its own branch below.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {
                showSnackbar("Product not updated");
            } else if (error instanceof AuthFailureError) {
                // An auth failure shows a message only for HTTP 401; other codes show nothing.
                if (httpCode == 401) showSnackbar("Session expired. Please login again");
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (error instanceof NoConnectionError) {
                showSnackbar("Please check your internet connection and try again");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes the screen without returning a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    private void showSnackbar(String msg) {
        // Anchored to the activity's content view so it shows over whatever layout is loaded.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Walks the whole category list and keeps the id of the last category named "Ingredient"
     * (case-insensitive); with no match it returns the categoryId field unchanged, which is null
     * unless set earlier.
     */
    public String getCategoryIdOfIngredient() {

        for (int i = 0; i < productCategoryList.size(); i++) {
            if (productCategoryList.get(i).getName().equalsIgnoreCase("Ingredient")) {
                categoryId = productCategoryList.get(i).getCategoryId();
            }
        }
        return categoryId;

    }
}
