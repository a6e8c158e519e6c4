/*
 * A product-entry screen where a shopkeeper starts adding a product by barcode or by product name.
 * A radio group switches between the two modes. In barcode mode the screen diagonal picks which of
 * two barcode fields is shown. Typed or scanned input is handed by intent to BarcodeProductUpload
 * or UploadProductByname; scans come back from BarcodeCaptureActivity through onActivityResult.
 * hitWebService sends task-coded requests through ApiManager, and HandelNetworkCallback swaps
 * fragments in the container, updates DataContainer entries and reports errors. Other screens can
 * reach shared state through the static categoryList, the static isGoneToPruductByname flag read
 * in onStart, and globalFormFragment, which receives results for request code 999.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.DataContainer;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ordered_details.Order;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Recieved_order_detail.OrderRecieve;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Recieved_order_detail.ShopInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Recieved_order_detail.Txn;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.getData._get_info;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.reader.BarcodeCaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UploadBarcode extends AppCompatActivity {

    String current_user_shop_ID;
    /**
     * Holds lookup state between calls: "PRODUCT_ID" set to "available" or "not_available", the
     * received "PRODUCT_LIST", and a "TASK" label that onErrorService compares against.
     */
    DataContainer dataContainer;
    DatabaseHelper databaseHelper ;

    /**
     * Filled only by prepareListData: header titles, and child titles keyed by header.
     */
    HashMap<String,List<String>> listDataChild;
    List<String> listDataHeader;
    EditText barcode,posBarcode;
    ExpandableListView drawerexpListView;
    /**
     * Static, so one list is shared by every instance and any class that reads it. onCreate fills
     * it from the offline database, and a successful category fetch replaces it.
     */
    public static ArrayList<Record> categoryList ;
    private Toolbar toolbar;
    private AppCompatRadioButton barcodeRadioButton;
    private AppCompatRadioButton productNameRadioButton;
    private AppCompatRadioButton packedRadioButton;
    private AppCompatRadioButton measurableRadioButton;
    private Button buttonDone;
    private RadioGroup selectSearchMode,packedMeasurableRadioGroup;
    private EditText productNameUpload;
    CardView radioButtonMeasurableCardView;
    FrameLayout buttonDoneFrameLayout;
    /**
     * Request code for the scanner activity, matched in onActivityResult.
     */
    private static final int RC_BARCODE_CAPTURE = 9001;
    /**
     * Last scanned value, written back into the barcode field when a FormFragment is shown after a
     * product lookup.
     */
    private String barcode_captured = null;
    /**
     * Progress dialog created by onBeginService and dismissed by the success and error callbacks.
     * A newer request overwrites it.
     */
    private ProgressDialog dialog = null;
    /**
     * Same key as the "PRODUCT_ID" literal used in onActivityResult, so both places update one
     * entry.
     */
    String key = "PRODUCT_ID";
    String EDITABLE = "BARCODE_EDITABLE";
    UserSessions sessions;
    /**
     * Static flag checked in onStart. When it is 1, it is reset to 0 and this activity finishes.
     */
    public static int isGoneToPruductByname = 0;
    /**
     * Last FormFragment created by the network callbacks. It is the fallback target for request
     * code 999 when the container holds no FormFragment.
     */
    FormFragment globalFormFragment ;
    /**
     * Computed once in onCreate. The 6.5 threshold in the mode listener compares against it.
     */
    double diagonalInches;
    /**
     * Extra key sent as true to the scanner so it can tell it was opened from this screen.
     */
    public static String FROM_UPLOAD = "cameraOpenFromUploadProduct";
    /**
     * Either "packed" or "measurable", set by the packed/measurable radio group. It starts as
     * "packed".
     */
    String productType = "packed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_barcode_new);
        sessions = new UserSessions(getApplicationContext());

        // The orientation stored in the session is applied before any views are bound.
        setRequestedOrientation(sessions.getScreenOriantation());

        toolbar = findViewById(R.id.toolbarPorductUpload);
        setSupportActionBar(toolbar);
        // Non-null because a toolbar was just installed as the action bar. The up arrow is handled
        // in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        databaseHelper = new DatabaseHelper(this);
        barcode = findViewById(R.id.barcode);
        posBarcode = findViewById(R.id.posbarcode);
        // screen diagonal decides which barcode field is shown
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Inches per axis are pixels divided by dots per inch. For example, 1080 by 2160 pixels at
        // 440 dpi gives about 2.45 by 4.91 inches, a diagonal of about 5.49, so the plain barcode
        // field is used.
        float yInches= dm.heightPixels/dm.ydpi;
        float xInches= dm.widthPixels/dm.xdpi;
        diagonalInches = Math.sqrt(xInches*xInches + yInches*yInches);

        getApplicationContext().getPackageManager();
        barcodeRadioButton = findViewById(R.id.barcodeRadio);

        productNameRadioButton =findViewById(R.id.pruductNameRadio);
        selectSearchMode = findViewById(R.id.radioButtonGroup);
        buttonDone =findViewById(R.id.DoneButton);
        buttonDoneFrameLayout = findViewById(R.id.DoneButtonFrame) ;
        productNameUpload = findViewById(R.id.productNameUpload);
        radioButtonMeasurableCardView = findViewById(R.id.radioButtonmeasurablecardview);
        packedMeasurableRadioGroup = findViewById(R.id.radioButtonmeasurable);
        packedRadioButton =  findViewById(R.id.packedRadio);
        measurableRadioButton = findViewById(R.id.openstockRadio);


        // In name mode, the packed/measurable card and both barcode fields are hidden and the name
        // field is shown. In barcode mode, the card and exactly one barcode field are shown, and
        // the name field is hidden.
        selectSearchMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {

                if(id == R.id.pruductNameRadio) {
                    if(radioButtonMeasurableCardView.getVisibility() == View.VISIBLE)
                        radioButtonMeasurableCardView.setVisibility(View.GONE);

                    barcode.setVisibility(View.GONE);
                    productNameUpload.setVisibility(View.VISIBLE);
                    posBarcode.setVisibility(View.GONE);
                }
                if(id == R.id.barcodeRadio) {

                    if(radioButtonMeasurableCardView.getVisibility() == View.GONE)
                        radioButtonMeasurableCardView.setVisibility(View.VISIBLE);

                    // Large screens use posBarcode. For example, 1200 by 1920 pixels at 240 dpi
                    // gives 5 by 8 inches, a diagonal of about 9.43.
                    if(diagonalInches>=6.5)
                    {
                        barcode.setVisibility(View.GONE);
                        posBarcode.setVisibility(View.VISIBLE);

                    }
                    else
                    {
                        posBarcode.setVisibility(View.GONE);
                        barcode.setVisibility(View.VISIBLE);

                    }
                    productNameUpload.setVisibility(View.GONE);
                }
            }
        });
           // Checked after the listener is attached. When this changes the selection, the listener
           // applies the barcode-mode visibility.
           barcodeRadioButton.setChecked(true);

        // Only two ids are recognised. Any other id leaves productType unchanged.
        packedMeasurableRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if(id == R.id.packedRadio)
                productType = "packed";
                if(id == R.id.openstockRadio)
                productType = "measurable";
            }
        });
        // Packed is the initial product type, matching the field's default.
        packedRadioButton.setChecked(true);


        dataContainer = new DataContainer(this);
        // A release whose raw X is within the end drawable's width of the field's right edge
        // counts as a tap on the icon. Compound drawable index 2 is the right-hand one. Only that
        // tap is consumed; other touches return false so normal editing continues.
        barcode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // tap on the right-hand drawable of the barcode field
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (barcode.getRight() - barcode.getCompoundDrawables()[2].getBounds().width())) {
                        String manual_barcode = barcode.getText().toString().trim();
                            // An empty field (after trimming) opens the camera scanner. Non-empty
                            // text is sent as a manual barcode.
                            if (manual_barcode.equals("")) {

                                if (checkCameraPermission()) {
                                    startScanning();
                                } else {
                                    // Without the camera permission the user is asked first.
                                    // onRequestPermissionsResult starts scanning if it is granted.
                                    askPermission();
                                }
                            } else {
                                Intent intent1 = new Intent(UploadBarcode.this, BarcodeProductUpload.class);
                                intent1.putExtra("barcode", manual_barcode);
                                startActivity(intent1);
                            }

                        return true;
                    }
                }
                    return false;

            }
        });
        // Handles the keyboard Done action on the name field. Numeric text is rejected, and names
        // of three or more characters open UploadProductByname. The method returns true on every
        // path, so every editor action on this field is consumed.
        productNameUpload.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            String productName;

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    productName = productNameUpload.getText().toString();

                    if (productName != null && !productName.isEmpty()) {
                        //Done pressed!
                        try {
                            // If parsing succeeds, the text is a number and is refused. For
                            // example, "12.5" shows the error, while "Tea" throws, falls into the
                            // catch and passes the length check. "ab" also throws but fails the
                            // three-character rule.
                            Double.parseDouble(productName);
                            showSnackbar("Product Name not a number");
                            Toast.makeText(UploadBarcode.this, "Product Name not a number", Toast.LENGTH_SHORT).show();
                        } catch (NumberFormatException e) {
                            if (!productName.equals("")) {
                                if (productName != null && !productName.isEmpty()) {
                                    if (productName.length() >= 3) {
                                        Intent intent = new Intent(UploadBarcode.this, UploadProductByname.class);
                                        intent.putExtra("productName", productName);
                                        startActivity(intent);

                                        return true;
                                    }
                                }
                            }


                            // Reached for any non-numeric name shorter than three characters.
                            showSnackbar("Name at least 3 character long");
                            Toast.makeText(UploadBarcode.this, "Name atleast 3 character long", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        showSnackbar("Enter Product Name");
                    }
                }

                return true;
            }

        });
        // Unlike the icon tap, this path does not trim the text, so surrounding spaces are passed
        // on with the barcode. Actions other than Done return false and are left to default
        // handling.
        barcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            String manual_barcode;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //Done pressed!
                    manual_barcode = barcode.getText().toString();
                    if (manual_barcode.equals("") || manual_barcode.isEmpty()) {
                        showSnackbar("ENTER BARCODE");

                    } else {
                        Intent intent1 = new Intent(UploadBarcode.this, BarcodeProductUpload.class);
                        intent1.putExtra("barcode", manual_barcode);
                        startActivity(intent1);
                    }

                    return true;
                }
                return false;
            }
        });

        // The Done button repeats both editor paths for whichever mode is selected. It hides the
        // keyboard first so the snackbar is not covered.
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Util.hideKeyboard2nd(UploadBarcode.this);
                if(barcodeRadioButton.isChecked()){

                            String manual_barcode;
                            // Reads whichever barcode field the screen-size rule made visible.
                            if(barcode.getVisibility() == View.VISIBLE)
                            manual_barcode = barcode.getText().toString();
                            else
                            manual_barcode = posBarcode.getText().toString();
                            if(manual_barcode.equals("") || manual_barcode.isEmpty())
                            {
                             showSnackbar("ENTER BARCODE");
                            }
                                else
                                    {
                                    // Measurable products with a barcode go to UploadProductByname
                                    // with the literal "01" as productName. Packed products go to
                                    // BarcodeProductUpload.
                                    if(radioButtonMeasurableCardView.getVisibility() == View.VISIBLE && measurableRadioButton.isChecked())
                                    {
                                        Intent intent = new Intent(UploadBarcode.this, UploadProductByname.class);
                                        intent.putExtra("productName","01");
                                        intent.putExtra("barcode",manual_barcode);
                                        // posBarcode is cleared before leaving, so the
                                        // large-screen field is empty when the user comes back.
                                        posBarcode.setText("");
                                        startActivity(intent);

                                    }else {
                                        Intent intent1 = new Intent(UploadBarcode.this, BarcodeProductUpload.class);
                                        intent1.putExtra("barcode", manual_barcode);
                                        posBarcode.setText("");
                                        startActivity(intent1);
            }
        }
    }

else {
                    // Name mode uses the same numeric and three-character rules as the name
                    // field's Done action.
                    String productName = productNameUpload.getText().toString();
                    if(productName!= null && !productName.isEmpty() )
                    {
                        //Done pressed!
                        try {
                            Double.parseDouble(productName);
                            showSnackbar("Product Name not a number");
                            Toast.makeText(UploadBarcode.this, "Product Name not a number", Toast.LENGTH_SHORT).show();
                        } catch (NumberFormatException e) {
                            // Only the length test can be decisive here, because emptiness was
                            // already ruled out. For example, "ab" has length 2 and is refused,
                            // while "abc" passes.
                            if (productName.equals("") || productName == null || productName.isEmpty() || !(productName.length() >= 3)) {
                                showSnackbar("Name at least 3 character long");
                                Toast.makeText(UploadBarcode.this, "Name atleast 3 character long", Toast.LENGTH_SHORT).show();

                            }else {
                                Intent intent = new Intent(UploadBarcode.this, UploadProductByname.class);
                                intent.putExtra("productName", productName);
                                // The cast selects the putExtra(String, String) overload; a bare
                                // null would make the call ambiguous. The receiver gets an
                                // explicit null barcode.
                                intent.putExtra("barcode",(String) null);
                                startActivity(intent);

                            }
                        }
                    }
                    else
                    {
                        showSnackbar("Enter Product Name");
                    }
                }
            }
        });

            Info info = new Info();
                info.setShopId(sessions.getUserShopId());
                Log.v("hereisshopid",sessions.getUserShopId());
           // categories are read from the offline database
           categoryList = databaseHelper.getCategory();


    }

    /**
     * Runs on every return to this screen, including coming back from the activities it launched.
     * finish() does not end the method, so the fragment reset and the field clearing below still
     * run.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(isGoneToPruductByname==1)
        {
            isGoneToPruductByname = 0;
            finish();
        }

        Fragment fragment;

        // The container is reset to HomeFragment on each start, discarding any form or list shown
        // before.
        fragment = new HomeFragment();
        productNameRadioButton.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();

        // Clears the small-screen barcode field and the name field. posBarcode is cleared only by
        // the Done button.
        barcode.setText("");
        productNameUpload.setText("");
    }

    /**
     * True only when the CAMERA permission is currently granted.
     */
    private boolean checkCameraPermission() {
        return (ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);

    }

    /**
     * Either branch requests CAMERA under Constants.TASK_CODE_permission_camera. The answer
     * arrives in onRequestPermissionsResult.
     */
    private void askPermission() {
        if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},Constants.TASK_CODE_permission_camera);
        }else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},Constants.TASK_CODE_permission_camera);
        }
    }

    /**
     * Builds two headers, "Home" and "Search". Only "Search" gets a child list, holding "Order";
     * looking up "Home" in listDataChild returns null.
     */
    public void prepareListData() {
        listDataChild = new HashMap<>();
        listDataHeader = new ArrayList<>();
        listDataHeader.add("Home");
        listDataHeader.add("Search");

        List<String> about = new ArrayList<>();
        about.add("Order");
        listDataChild.put(listDataHeader.get(1), about);
    }

    /**
     * Called when an activity you launched exits, giving you the requestCode
     * you started it with, the resultCode it returned, and any additional
     * data from it.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A scan counts only with the SUCCESS code and a non-null intent. Other results, including
        // a cancelled scan, do nothing.
        if (requestCode == RC_BARCODE_CAPTURE) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    // The scanner returns a Vision Barcode parcelable under "Barcode", and its
                    // displayValue is the readable content.
                    Barcode scannedBarcode = data.getParcelableExtra("Barcode");
                    String contents = scannedBarcode.displayValue;
                    Log.v("Content=", contents);
                    // The product flag is reset so the next screen starts from "not available"
                    // rather than a previous lookup.
                    dataContainer.putData("PRODUCT_ID", "not_available");
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.getData.Info  check_info =
                            new com.zalbenex.barcode.barcodeshopkeeperapp.model.getData.Info();
                    check_info.setBarcode(contents);
                    Log.v("OnActivityResult", "Current shopId="+sessions.getUserShopId());
                    check_info.setShopId(sessions.getUserShopId());
                    _get_info barcode_info = new _get_info();
                    barcode_info.setInfo(check_info);
                    barcode.setText("" + contents);
                    // Kept so later lookups can write the scanned value back into the field.
                    barcode_captured = contents;
                    Intent intent1 = new Intent(UploadBarcode.this, BarcodeProductUpload.class);
                    intent1.putExtra("barcode", contents);
                    startActivity(intent1);
                }
            }
        }else if (requestCode == 999){

            // The FormFragment showing in the container is used, else the one kept from the network
            // callbacks. Neither may exist, for example after recreation.
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
            FormFragment form = shown instanceof FormFragment ? (FormFragment) shown : globalFormFragment;
            if (form != null)
                form.duplicateOnActivityResult(requestCode,resultCode,data);
        }
    }
    /**
     * Opens the scanner with autofocus on and flash off. Its result returns to onActivityResult
     * under RC_BARCODE_CAPTURE.
     */
    public void startScanning() {
        Intent intent = new Intent(UploadBarcode.this, BarcodeCaptureActivity.class);
        intent.putExtra("AutoFocus",true);
        intent.putExtra("UseFlash", false);
        intent.putExtra(FROM_UPLOAD, true);
        startActivityForResult(intent, RC_BARCODE_CAPTURE);

    }
    /**
     * Each known task code gets a service from ApiManager wired to a new HandelNetworkCallback,
     * and the varargs are passed through unchanged. Upload, get-info and update also store a
     * "TASK" label. Order-details and category fetches leave the previous label in place. Unknown
     * codes send nothing.
     */
    public void hitWebService(int taskCode, Object... data){
        if(taskCode == Constants.TASK_CODE_UPLOADDATA){
            Service service = ApiManager.getService(Constants.TASK_CODE_UPLOADDATA, new HandelNetworkCallback());
            dataContainer.setTask("TASK", "UPLOAD");
            service.hitWebService(data);
        } else if(taskCode == Constants.TASK_CODE_GETINFO){
            Service service = ApiManager.getService(Constants.TASK_CODE_GETINFO, new HandelNetworkCallback());
            dataContainer.setTask("TASK", "GETINFO");
            service.hitWebService(data);
        }
        else if(taskCode == Constants.TASK_CODE_UPDATEDATA){
            Service service = ApiManager.getService(Constants.TASK_CODE_UPDATEDATA, new HandelNetworkCallback());
            dataContainer.setTask("TASK", "UPDATE");
            service.hitWebService(data);
        }
        else if(taskCode == Constants.TASK_CODE_GET_ORDER_DETAILS){
            Service service = ApiManager.getService(Constants.TASK_CODE_GET_ORDER_DETAILS, new HandelNetworkCallback());
            service.hitWebService(data);
        }
        else if(taskCode == Constants.TASK_CODE_FETCH_CATEGORY)
        {
            Service service = ApiManager.getService(Constants.TASK_CODE_FETCH_CATEGORY, new HandelNetworkCallback());
            service.hitWebService(data);
        }
    }
   /**
    * One listener type serves every task. The requestId passed back decides which branch handles
    * the response.
    */
   private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int requestId) {
            // Creates the blocking progress dialog stored in the shared field.
            dialog = Util.showDialog(UploadBarcode.this);
        }
        @Override
        public void onSuccessService( MasterResponse result, int requestId) {
            // The dialog is dismissed before any branch runs.
            Util.dismissDialog(dialog);
            // After a successful upload, the lookup flag is reset, the home fragment and name
            // option are restored, and the barcode field is cleared for the next product.
            if(requestId == Constants.TASK_CODE_UPLOADDATA){
                dataContainer.putData(key, "not_available");
                HomeFragment  homeFragment = new HomeFragment();
                productNameRadioButton.setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction().replace(R.id.container, homeFragment).commit();
                barcode.setText("");
                showSnackbar("Data successfully uploaded");
            }
            else if(requestId == Constants.TASK_CODE_GETINFO) {

                // The response is cast to the received-product type. Each of three outcomes
                // follows from the record count: none, exactly one, or more than one.
                com.zalbenex.barcode.barcodeshopkeeperapp.model.Received_product.Info ProductsBundle =
                        (com.zalbenex.barcode.barcodeshopkeeperapp.model.Received_product.Info) result;
                List<com.zalbenex.barcode.barcodeshopkeeperapp.model.Received_product.Record> reqProductList = ProductsBundle.getRecords();
                // No records means a new product. An empty FormFragment without a POSITION
                // argument is shown with the scanned barcode, and the name option is hidden.
                if (reqProductList.isEmpty()) {
                    dataContainer.putData(key, "not_available");
                    FormFragment formFragment = new FormFragment();
                    globalFormFragment = formFragment;
                    barcode.setText(barcode_captured);
                    productNameRadioButton.setVisibility(View.GONE);
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, formFragment).commit();
                    return;
                }
                dataContainer.putList(reqProductList, "PRODUCT_LIST");
                dataContainer.putData(key, "available");

                Log.v("OnActivityResult", "Current shopId="+sessions.getUserShopId());
                // get(0) is reached only with a non-empty list, because the empty case returned
                // above.
                Log.v("Recived List size +++",  "recived DataList size==========" + dataContainer.getList("PRODUCT_LIST").size()  +dataContainer.getList("PRODUCT_LIST").get(0).getProductTitle());
                if(dataContainer.getList("PRODUCT_LIST").size()>1){
                    Log.v("Recived List size +++",  "recived DataList size==========" + dataContainer.getList("PRODUCT_LIST").size());

                    ItemsList listItems = new ItemsList();
                    // The list goes on the back stack, so onBackPressed pops back to the previous
                    // container contents.
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, listItems).addToBackStack(null).commit();
                }
                else {
                    FormFragment formFragment = new FormFragment();

                    globalFormFragment = formFragment;
                    Bundle bundle = new Bundle();
                    // POSITION 0 points the form at the single record in "PRODUCT_LIST".
                    bundle.putInt("POSITION", 0);
                    formFragment.setArguments(bundle);

                    // The barcode field is locked while the existing product's form is shown.
                    barcode.setEnabled(false);

                    productNameRadioButton.setVisibility(View.GONE);
                    barcode.setText(barcode_captured);
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, formFragment).commit();
                }
            }
            else if(requestId == Constants.TASK_CODE_UPDATEDATA)
            {
                // show data successsfully updated

                dataContainer.putData(key, "not_available");
                Util.dismissDialog(dialog);
                HomeFragment  homeFragment = new HomeFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, homeFragment).commit();
                productNameRadioButton.setVisibility(View.VISIBLE);
                barcode.setText("");
                showSnackbar("Data successfully updated");


            }
            else if(requestId == Constants.TASK_CODE_GET_ORDER_DETAILS){
                // The whole order response is serialised with Gson and passed as the
                // "ORDER_DETAIL" string extra to OrderSearchActivity.
                OrderRecieve order_rec = (OrderRecieve) result;
                Txn txn_object = order_rec.getTxn();
                ShopInfo shopinfo = txn_object.getShopInfo();
                shopinfo.getName();
                Log.v("SHOP_NAME=====", ""+shopinfo);
                Gson gson = new Gson();
                String order_detail = gson.toJson(order_rec);
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_DETAIL", order_detail);
                Intent intent = new Intent(UploadBarcode.this, OrderSearchActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }
            else if(requestId == Constants.TASK_CODE_FETCH_CATEGORY)
            {
                // The fetched records replace the static categoryList that onCreate first filled
                // from the offline database.
                ShopCategoryResponse shopCategoryResponse = (ShopCategoryResponse) result;
                categoryList = (ArrayList<Record>) shopCategoryResponse.getRecords();
                for (Record categorylist : categoryList) {
                    Log.v("boostis", categorylist.getBoost() + " ||| "+categorylist.getName() + " "+categorylist.getShopId());
                }
            }
            else
            {
                Util.dismissDialog(dialog);
            }
        }
        @Override
        public void onErrorService(VolleyError error, int requestId) {
            // statusCode stays 0 unless the error carries a network response.
            int statusCode = 0;
            try {

                // With no network response this dereference throws. The catch then skips the
                // get-info fallback, and statusCode remains 0.
                statusCode= error.networkResponse.statusCode;
                // A get-info failure that has a response shows an empty FormFragment, as for a
                // lookup with no records. This happens only while the last stored label is still
                // "GETINFO".
                if(requestId == Constants.TASK_CODE_GETINFO && dataContainer.getTask("TASK").equals("GETINFO")){
                    FormFragment formFragment = new FormFragment();

                    globalFormFragment = formFragment;
                    FragmentTransaction ft = getSupportFragmentManager()
                            .beginTransaction();
                    ft.replace(R.id.container, formFragment);
                    barcode.setText(barcode_captured);

                    productNameRadioButton.setVisibility(View.GONE);
                    ft.commit();
                }
            } catch (Exception e) {

            }
            NetworkResponse networkResponse = error.networkResponse;
            Util.dismissDialog(dialog);
            // Volley's NoConnectionError extends NetworkError, so this instanceof order sends
            // no-connection errors to this first branch.
            if (error instanceof NetworkError) {
                // alertDialogBox finishes the activity when OK is pressed.
                alertDialogBox("No internate connection", "Please check your internet connection and try again");
            } else if (error instanceof ServerError) {
                // Server errors show a message only for the category fetch. Other tasks fail
                // silently apart from the dismissed dialog.
                if(requestId == Constants.TASK_CODE_FETCH_CATEGORY)
                {
                    Util.categoryAlertMessage(UploadBarcode.this);
                }
            } else if (error instanceof AuthFailureError) {
                // Only an HTTP 401 shows the session message, so an auth failure without a
                // response (statusCode 0) shows nothing.
                if(statusCode == 401)
                    showSnackbar("Session expired. Please login again");
            } else if (error instanceof ParseError) {
                // Parse errors always show the snackbar. The category fetch also shows the
                // category alert.
                if(requestId == Constants.TASK_CODE_FETCH_CATEGORY)
                {
                    Util.categoryAlertMessage(UploadBarcode.this);
                }
                showSnackbar("There was a technical error. Please try again");
            } else if (error instanceof NoConnectionError) {
                if(requestId == Constants.TASK_CODE_FETCH_CATEGORY)
                {
                    alertDialogBox("No internate connection", "Please check your internet connection and try again");
                }
            } else if (error instanceof TimeoutError) {

                // A timeout on any task shows a dialog whose OK closes this screen.
                alertDialogBox("Slow internate Speed", "Please check your internet connection speed and try again");
            }
        }
    }
    /**
     * Anchored to the activity's content root and shown for the long duration.
     */
    private void showSnackbar(String message){
        Snackbar.make(findViewById(android.R.id.content),message, Snackbar.LENGTH_LONG)
                .show();
    }

    /**
     * Builds an order lookup with the order id, the session's shop id and the state "purchased". A
     * successful reply opens OrderSearchActivity in onSuccessService.
     */
    public void search_Order_Detail(String order_id) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.Ordered_details.Info info =
                new com.zalbenex.barcode.barcodeshopkeeperapp.model.Ordered_details.Info();
        info.setOrderId(order_id);
        info.setShopId(sessions.getUserShopId().toString());

        info.setState("purchased");

        Log.v("search_Oder_Detail", "+" + sessions.getUserShopId().toString() + "and OrderId = "+order_id);
        Order order_Detail = new Order();
        order_Detail.setInfo(info);
        hitWebService(Constants.TASK_CODE_GET_ORDER_DETAILS, order_Detail);
    }

    @Override
    public void onBackPressed(){
        // A received-detail fragment under the "REC_FRAGMENT" tag is replaced by HomeFragment. The
        // back-stack check below still runs in the same press.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("REC_FRAGMENT");
        if(fragment instanceof RecievedDetailFragment){
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
        }
        // Pops a back-stack entry, such as the one ItemsList adds, when there is one. Otherwise
        // the activity closes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera request is handled. An empty grantResults array, as when the request is
        // interrupted, is treated as a denial.
        switch (requestCode){
            case Constants.TASK_CODE_permission_camera :
                if(grantResults.length >0 &&grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    startScanning();
                }else {
                    showSnackbar("Please give permission to continue");
                }
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and OK finishes the activity.
     */
    public void alertDialogBox(String title,  String msg) {

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        UploadBarcode.this.finish();
                    }
                });

        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen. The super call still runs and its result is
        // returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
