/*
 * Shows a product form for a scanned barcode and saves it as a new product, an update or a
 * deactivation. Saves go through web-service calls when the session's offline choice is "N", and
 * through the local DatabaseHelper otherwise. When a barcode extra is present, onCreate looks it
 * up: no match leaves the form in new-product mode, while matches hide the form and show
 * MultipleProductFragment. That fragment's callbacks (onListFragmentInteraction,
 * onNewProductButton, onCancelButton) then choose between update and upload mode. The upload,
 * update and delete handlers validate the fields and build requests from the form and the picked
 * record held in item. They also write or remove a product JPEG in the app's ImgFolder directory,
 * while HandelNetworkCallback receives every web-service result and shares the progress dialog
 * field with it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.MultipleProductFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.HomeDeliveryAlertDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.ImageLoader;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode.Field;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode.RequestProductBoth;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.ResponseProductBoth;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData._update_product_info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.UploadRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/*
* This activity is used to show and send data to server for further Operation
* */

public class BarcodeProductUpload extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemSelectedListener, MultipleProductFragment.OnListFragmentInteractionListener {

    /**
     * Progress dialog shown by HandelNetworkCallback.onBeginService and dismissed by its success
     * and error paths; a new call's onBeginService replaces it.
     */
    private Dialog dialog = null;
    /**
     * Barcode passed in the launching Intent. It drives the lookup at the end of onCreate, becomes
     * the barcode of an uploaded product, and names both the uploaded image file and the file
     * saveImage writes. When the extra is absent it is null and no lookup runs.
     */
    private String barcode;
    /**
     * Match list shown over the form. onMultipleProduct creates it and every callback from the
     * fragment removes it, so those callbacks rely on onMultipleProduct having run first.
     */
    public MultipleProductFragment multipleProductFragment;

    EditText productNameView, originalPriceView, productBarcodeView, sellingPriceView, productStockView, purchasePriceView, HSN_EditText;
    SwitchCompat productHomeDeliveryStatusButton, productRougeStatusButton;
    /**
     * Home-delivery and rogue flags sent with a request as "Y" or "N". They start at "Y" and are
     * rewritten by the switch listeners and by a picked record.
     */
    String productHomeDeliverystatus = "Y";
    String productRougestatus = "Y";
    ImageView productImageView;
    Spinner categorySpinner, gstSpinner;
    Button selectImageButton;
    Button updateButton;
    Button upLoadButton;
    /**
     * Record picked from MultipleProductFragment. The update and delete handlers read its ids,
     * barcode and stock fields, so they depend on onListFragmentInteraction having stored it.
     */
    com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record item;
    Button deleteButton;

    private UserSessions userSessions;
    /**
     * Category names for the spinner, ending with "None". Index i below the last entry matches
     * categoryObjectList index i, and that link lets onItemSelected turn a spinner position into a
     * category id.
     */
    ArrayList categoryList;
    ArrayList<Record> categoryObjectList;
    /**
     * Category id sent with a request. It is null until a spinner selection or a picked record
     * sets it, and "" when "None" or nothing is selected; the save handlers refuse both.
     */
    String finalproductCategoryId;
    /**
     * GST percentages offered by gstSpinner; the selected text is sent unchanged as the GST
     * percent, e.g. "18".
     */
    ArrayList<String> gstList;
    private ScrollView formLayoutView;
    LinearLayout imageuploadlayout;
    Button addproductimage, removeproductimage;
    /**
     * productimage shows photo, the bitmap stored with the product by the save handlers.
     * productImageView shows the server image and the camera or gallery pictures that are handed
     * to UploadActivity.
     */
    ImageView productimage;
    /**
     * Request codes. The camera, gallery and SELECT_PICTURE codes route results in
     * onActivityResult, and the permission codes route results in onRequestPermissionsResult, so
     * each code has to stay distinct within its group.
     */
    final int CAPTURE_PHOTO_CAMERA = 999;
    final int PICK_IMAGE_GALLARY = 998;
    final int ExternalStoragePermission = 997;
    final int CameraPermission = 996;
    /**
     * Path returned by saveImage for the last camera or gallery image; it is passed to
     * UploadActivity as "filePath".
     */
    String imagePath = null;
    /**
     * Target file for the camera app's output. It is fixed at image_001.jpg, so each capture
     * overwrites the previous one; imageUri points at it and onActivityResult reads it back.
     */
    private File imageCapturedFile;
    Uri imageUri;
    final int ExternalStorage_TakeImage = 995;
    private static final int APP_DETAIL_SETTING = 8001;
    final int SELECT_PICTURE = 200;
    /**
     * Bitmap chosen through addproductimage. The upload and update handlers write it to ImgFolder;
     * when it is null they delete any stored file for the product instead.
     */
    Bitmap photo = null;
    /**
     * Local store used in place of the web service whenever the session's offline choice is not
     * "N".
     */
    DatabaseHelper databaseHelper;
    /**
     * Bundle key that onSaveInstanceState and onRestoreInstanceState remove from the state bundle.
     */
    private static final String FRAGMENTS_TAG = "android:support:fragments";
    /**
     * Barcode of the picked record, used to name the stored image file. It keeps "0" until
     * onListFragmentInteraction sets it for a record whose isActive is not null.
     */
    String productbarcodefetched = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_product_upload);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_barcodePorductUpload);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        userSessions = new UserSessions(getApplicationContext());
        // The screen orientation comes from the value stored in the user's session.
        setRequestedOrientation(userSessions.getScreenOriantation());
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imageuploadlayout = (LinearLayout) findViewById(R.id.imagesection);
        addproductimage = (Button) findViewById(R.id.addproductimage);
        removeproductimage = (Button) findViewById(R.id.removeproductimage);
        productimage = (ImageView) findViewById(R.id.productimage);
        productImageView = (ImageView) findViewById(R.id.productImageView);
        selectImageButton = (Button) findViewById(R.id.uploadImageButton);
        // Used by the offline paths: lookup, add, update and deactivate.
        databaseHelper = new DatabaseHelper(this);
        productStockView = (EditText) findViewById(R.id.quatitybarcode);
        purchasePriceView = (EditText) findViewById(R.id.pruchasePricebarcode);
        HSN_EditText = (EditText) findViewById(R.id.hsnbarcode);
        productHomeDeliveryStatusButton = (SwitchCompat) findViewById(R.id.productHomeDeliveryStatus);
        productRougeStatusButton = (SwitchCompat) findViewById(R.id.productrougestatus);
        productBarcodeView = (EditText) findViewById(R.id.productBarcode);
        originalPriceView = (EditText) findViewById(R.id.originalprice);
        productNameView = (EditText) findViewById(R.id.productName);
        sellingPriceView = (EditText) findViewById(R.id.sellingpricebarcode);
        categorySpinner = (Spinner) findViewById(R.id.categorySpinner);
        gstSpinner = (Spinner) findViewById(R.id.gstSpinner);
        formLayoutView = (ScrollView) findViewById(R.id.formlayoutView);
        updateButton = (Button) findViewById(R.id.updatebutton);
        // The form starts in new-product mode, with update hidden and upload shown.
        // onListFragmentInteraction switches it to update mode for a record whose isActive is not
        // null.
        updateButton.setVisibility(View.GONE);
        upLoadButton = (Button) findViewById(R.id.uploadbutton);
        upLoadButton.setVisibility(View.VISIBLE);
        deleteButton = (Button) findViewById(R.id.delete_detail);
        productHomeDeliveryStatusButton.setOnCheckedChangeListener(this);
        productRougeStatusButton.setOnCheckedChangeListener(this);
        productImageView = (ImageView) findViewById(R.id.productImageView);
        selectImageButton = (Button) findViewById(R.id.uploadImageButton);
        productImageView = (ImageView) findViewById(R.id.productImageView);

        // Besides returning the names, dataForCategorySpinner fills categoryObjectList in the same
        // order, which later position lookups depend on.
        categoryList = dataForCategorySpinner();         //to show the category spinner

        // Only these six values can be chosen, so the GST percent sent is one of them.
        gstList = new ArrayList<String>();         //to show the GST Percentage spinner
        gstList.add("0");
        gstList.add("3");
        gstList.add("5");
        gstList.add("12");
        gstList.add("18");
        gstList.add("28");
        // Read before the listeners are set, because the upload handler, saveImage and the lookup
        // below all use it.
        barcode = getIntent().getStringExtra("barcode");  // existing product barcode

        // Picks any image through a content chooser. The result arrives in onActivityResult under
        // SELECT_PICTURE and becomes photo.
        addproductimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                i.setType("image/*");
                i.setAction(Intent.ACTION_GET_CONTENT);

                startActivityForResult(Intent.createChooser(i, "Select Picture"), SELECT_PICTURE);
            }
        });

        // Clearing photo makes the next upload or update delete the stored image file for the
        // product instead of writing a new one.
        removeproductimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productimage.setImageBitmap(null);
                photo = null;
            }
        });

        // Returning false leaves the touch to the spinner, so it still opens after the keyboard is
        // hidden.
        categorySpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });

        // Spinner positions equal categoryList indices, so position i maps to categoryObjectList
        // entry i in onItemSelected and in onListFragmentInteraction.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categoryList);
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        categorySpinner.setAdapter(dataAdapter);
        categorySpinner.setOnItemSelectedListener(this);

        gstSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });

        // A spinner starts on position 0, so GST "0" is selected until a picked record selects its
        // own value.
        ArrayAdapter<String> gstDataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, gstList);
        gstDataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        gstSpinner.setAdapter(gstDataAdapter);

        // When the session's home-delivery setting is not "Y", the switch is forced off, the flag
        // becomes "N" and HomeDeliveryAlertDialogFragment is shown. setChecked calls made
        // elsewhere fire this listener whenever they change the switch state, so the same rule
        // applies to them.
        productHomeDeliveryStatusButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                switch (compoundButton.getId()) {
                    case R.id.productHomeDeliveryStatus:
                        if (userSessions.getHomeDelivery().equalsIgnoreCase("Y")) {
                            if (b) {
                                productHomeDeliveryStatusButton.setChecked(true);
                                productHomeDeliverystatus = "Y";
                            } else {
                                productHomeDeliveryStatusButton.setChecked(false);
                                productHomeDeliverystatus = "N";
                            }
                        } else {      // if general settings of home delivery is NO open the settings
                            productHomeDeliveryStatusButton.setChecked(false);
                            productHomeDeliverystatus = "N";

                            HomeDeliveryAlertDialogFragment homeDeliveryAlertDialogFragment = HomeDeliveryAlertDialogFragment.getInstance(BarcodeProductUpload.this, "homedeliveryAlert");
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            homeDeliveryAlertDialogFragment.show(ft, "dialog");
                        }
                        break;

                }
            }
        });

        // The rogue switch is only visible when the session's rogue setting is "Y"; the flag is
        // still sent in both cases.
        if (userSessions.getRogue().equalsIgnoreCase("Y")) {
            productRougeStatusButton.setVisibility(View.VISIBLE);
        } else
            productRougeStatusButton.setVisibility(View.GONE);
        // Same rule as the home-delivery listener, but without a dialog: with the session's rogue
        // setting off, the flag set here is always "N".
        productRougeStatusButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                switch (compoundButton.getId()) {
                    case R.id.productrougestatus:

                        if (userSessions.getRogue().equalsIgnoreCase("Y")) {
                            if (b) {
                                productRougeStatusButton.setChecked(true);
                                productRougestatus = "Y";
                            } else {
                                productRougeStatusButton.setChecked(false);
                                productRougestatus = "N";
                            }
                        } else {      // if general settings of Rouge status is NO keep it off
                            productRougeStatusButton.setChecked(false);
                            productRougestatus = "N";
                        }
                        break;

                }
            }
        });

        /* update the inventry post with new modification*/
        updateButton.setOnClickListener(new View.OnClickListener() {
            // Checks run in this order, and each failure shows a message and stops: name, MRP,
            // stock above 0, purchase price, category, selling price not above MRP, then GST. Only
            // after all of them pass is the image stored and the request sent. Stock is parsed
            // with Float.parseFloat, so "0.5" is a valid stock while "0" or "-2" is refused.
            @Override
            public void onClick(View view) {
                Util.hideKeyboard2nd(BarcodeProductUpload.this);
                _update_product_info updateRequest = new _update_product_info();
                Info productInfo = new Info();
                String productNameStr = productNameView.getText().toString().trim();
                String originalPriceStr = originalPriceView.getText().toString().trim();
                String sellingPriceStr = sellingPriceView.getText().toString().trim();
                String quantity = productStockView.getText().toString();
                String purchasePrice = purchasePriceView.getText().toString();
                String hsnNumber;
                // An empty HSN field is sent as "0".
                if (TextUtils.isEmpty(HSN_EditText.getText().toString())) {
                    hsnNumber = "0";
                } else {
                    hsnNumber = HSN_EditText.getText().toString();
                }

                if (productNameStr != null && !productNameStr.isEmpty()) {
                    if (originalPriceStr != null && !originalPriceStr.isEmpty()) {
                        if (quantity != null && !quantity.isEmpty() && !(Float.parseFloat(quantity) <= 0)) {
                            // The purchase price is required and must be strictly below the
                            // selling price. For example, purchase 50 with selling 50 is refused,
                            // while purchase 49.5 with selling 50 passes. An empty selling price
                            // counts as the 0 it becomes below.
                            if (purchasePrice == null || purchasePrice.isEmpty() || (Float.parseFloat(purchasePrice) >= Float.parseFloat(sellingPriceStr.isEmpty() ? "0" : sellingPriceStr))) {
                                Toast.makeText(BarcodeProductUpload.this, "Purchase Price should not empty or greater than equal to Selling Price", Toast.LENGTH_SHORT).show();
                            } else {
                                // finalproductCategoryId is null before any selection and "" for
                                // the "None" entry; both cases end in the "Select product's
                                // category" message.
                                if (finalproductCategoryId != null) {
                                    if (!finalproductCategoryId.isEmpty()) {

                                        if (originalPriceStr != null && !originalPriceStr.isEmpty()) {
                                            productInfo.setProductName(productNameStr);

                                            Float originalPriceFloat = Float.parseFloat(originalPriceStr);
                                            Float spFloat;
                                            // Unlike the upload handler, an empty selling price
                                            // becomes 0 here, not the MRP.
                                            if (sellingPriceStr != null && !sellingPriceStr.isEmpty()) {
                                                spFloat = Float.parseFloat(sellingPriceStr);
                                            } else {
                                                spFloat = 0.0f;
                                            }
                                            // Example: MRP 100 with selling 80 sends price
                                            // "100.0", selling price "80.0" and discount "20.0".
                                            // Selling 120 with MRP 100 is refused with a snackbar.
                                            if (spFloat <= originalPriceFloat) {
                                                String discount = String.valueOf(originalPriceFloat - spFloat);
                                                productInfo.setPrice(originalPriceFloat + "");
                                                productInfo.setSellingPrice(String.valueOf(spFloat));
                                                productInfo.setDiscount(discount);

                                                // Measurability, opening stock, weight, product id
                                                // and barcode come from the picked record, not from
                                                // the form, so the update targets the record chosen
                                                // in onListFragmentInteraction.
                                                productInfo.setShopId(userSessions.getUserShopId());
                                                productInfo.setIsMeasurable(item.getIsMeasurable());
                                                productInfo.setOpenStock(item.getOpenStock());

                                                productInfo.setWeight(item.getWeight());
                                                productInfo.setProductId(item.getProductCatelogId());
                                                productInfo.setCategoryId(finalproductCategoryId);
                                                productInfo.setHomeDelivery(productHomeDeliverystatus);
                                                productInfo.setBarcode(item.getBarcode());
                                                productInfo.setQuantity(quantity);
                                                productInfo.setPurchaseprice(purchasePrice);
                                                productInfo.setEmpId(String.valueOf(userSessions.getStaffId()));

                                                // The selected entry's text is sent as the GST
                                                // percent.
                                                String gst = gstSpinner.getSelectedItem().toString();
                                                Log.v("GSTPERCENT", originalPriceFloat + " 50 " + gst + " " + item.getProductCatelogId() + " " + productInfo.getCategoryId());
                                                if (gst.equalsIgnoreCase("None")) {
                                                    showSnackbar("Please insert Gst Percentage");
                                                    Toast.makeText(BarcodeProductUpload.this, "Please insert Gst Percentage", Toast.LENGTH_SHORT).show();
                                                    return;
                                                } else {
                                                    productInfo.setGstPercent(gst);
                                                }

                                                // IsActive "Y" is sent on every update; the delete
                                                // handler sends "N" through the same request type.
                                                productInfo.setIsActive("Y");
                                                productInfo.setHsn(hsnNumber);
                                                productInfo.setRouge(productRougestatus);
                                                Log.v("homeDelivery", productHomeDeliverystatus);
                                                Log.v("categoryId:", finalproductCategoryId);
                                                Log.v("Barcode", item.getProductCatelogId());
                                                Log.v("SellingPrice:", spFloat + "");
                                                Log.v("Discount:", discount + "");
                                                Log.v("ProductId:", item.getProductCatelogId());
                                                // The same Info object also goes to
                                                // DatabaseHelper.updateProduct on the offline path.
                                                updateRequest.setInfo(productInfo);

                                                // Image storage runs before the request is sent. Any
                                                // exception in it is only printed, so a failed file
                                                // write never stops the save.
                                                try {
                                                    if (photo != null) {
                                                        int pixel_length = photo.getHeight() * photo.getWidth();
                                                        // The JPEG quality is the pixel count divided by
                                                        // 307200 with integer division. A 1280×960 bitmap
                                                        // has 1,228,800 pixels and gives quality 4. Any
                                                        // bitmap under 307,200 pixels gives 0, and the
                                                        // branch below then uses quality 100.
                                                        int compressValue = pixel_length / 307200;
                                                        // The file name joins the shop id and the picked
                                                        // record's barcode: shop "12" and barcode "890" give
                                                        // "12890.jpg". Each product in a shop therefore has
                                                        // one stored image, and a later write overwrites it.
                                                        String imagefile = userSessions.getUserShopId().trim() + productbarcodefetched.trim() + ".jpg";

                                                        // getExternalFilesDir is the app's own external
                                                        // directory; the exists check and mkdir cover a
                                                        // missing directory before the file is opened.
                                                        File directoryToStore = getBaseContext().getExternalFilesDir("ImgFolder");
                                                        if (!directoryToStore.exists()) {
                                                            directoryToStore.mkdir();
                                                        }
                                                        File file = new File(getBaseContext().getExternalFilesDir("ImgFolder"), imagefile);
                                                        FileOutputStream fos = null;
                                                        try {
                                                            fos = new FileOutputStream(file);
                                                            if (compressValue > 0) {
                                                                photo.compress(Bitmap.CompressFormat.JPEG, compressValue, fos);

                                                            } else {
                                                                photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                                            }

                                                            fos.flush();
                                                            fos.close();
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        // With no photo, an existing file for this product
                                                        // is deleted and the preview cleared; this is how
                                                        // clearing the picture with removeproductimage
                                                        // reaches storage.
                                                        String imagefile = userSessions.getUserShopId().trim() + productbarcodefetched.trim() + ".jpg";

                                                        File directoryToStore = getBaseContext().getExternalFilesDir("ImgFolder");
                                                        if (!directoryToStore.exists()) {
                                                            directoryToStore.mkdir();
                                                        }
                                                        File file = new File(getBaseContext().getExternalFilesDir("ImgFolder"), imagefile);
                                                        if (file.exists()) {
                                                            file.delete();
                                                            productimage.setImageBitmap(null);
                                                        }

                                                    }
                                                } catch (Exception ee) {
                                                    System.out.println("productimagee " + ee);
                                                }

                                                // A session offline choice of "N" sends the request
                                                // to the web service, which finishes the activity in
                                                // onSuccessService. Any other value saves through
                                                // DatabaseHelper and finishes here only when it
                                                // reports success.
                                                if (userSessions.getAppChoiceOffline().equals("N")) {
                                                    hitWebService(Constants.TASK_CODE_UPDATEDATA_BY_NAME, updateRequest);
                                                } else {

                                                    boolean updatedresult = databaseHelper.updateProduct(productInfo);
                                                    if (updatedresult) {
                                                        Toast.makeText(BarcodeProductUpload.this, "Product Updated Successfully", Toast.LENGTH_SHORT).show();
                                                        finish();
                                                    } else
                                                        Toast.makeText(BarcodeProductUpload.this, "failed", Toast.LENGTH_SHORT).show();
                                                }
                                            } else
                                                showSnackbar("SellingPrice should not be greater than Mrp");
                                        } else if (originalPriceStr == null) {
                                            Toast.makeText(BarcodeProductUpload.this, "Enter Mrp", Toast.LENGTH_SHORT).show();
                                            showSnackbar("Enter Field correctly");
                                        } else {
                                            showSnackbar("Enter Field correctly");
                                        }
                                    } else {
                                        Toast.makeText(BarcodeProductUpload.this, "Select product's category", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(BarcodeProductUpload.this, "Select product's category", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(BarcodeProductUpload.this, "Stock should not zero or empty", Toast.LENGTH_SHORT).show();
                        }

                    } else
                        Toast.makeText(BarcodeProductUpload.this, "Enter MRP ", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(BarcodeProductUpload.this, "Enter Product Name", Toast.LENGTH_SHORT).show();
            }
        });

        /* uploading button show and upload the data to the server */
        upLoadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same order of checks as the update handler, with two differences: the
                // name needs at least 3 characters, and GST is read before the selling-price
                // comparison. An empty selling price falls back to the MRP. For example, MRP 120
                // with no selling price and purchase 100 sends selling "120.0" and discount "0.0".
                Util.hideKeyboard2nd(BarcodeProductUpload.this);

                UploadRequest uploadRequest = new UploadRequest();
                com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info productInfo = new com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info();
                String productNameStr = productNameView.getText().toString().trim();
                String originalPriceStr = originalPriceView.getText().toString().trim();
                String sellingPriceStr = sellingPriceView.getText().toString().trim();
                String quantity = productStockView.getText().toString();
                String purchasePrice = purchasePriceView.getText().toString();

                String hsnNumber;
                if (TextUtils.isEmpty(HSN_EditText.getText().toString())) {
                    hsnNumber = "0";
                } else {
                    hsnNumber = HSN_EditText.getText().toString();
                }

                if (productNameStr != null && !productNameStr.isEmpty()) {
                    if (originalPriceStr != null && !originalPriceStr.isEmpty()) {
                        if (quantity != null && !quantity.isEmpty() && !(Float.parseFloat(quantity) <= 0)) {
                            // An empty selling price counts as the MRP it falls back to below.
                            if (purchasePrice == null || purchasePrice.isEmpty() || (Float.parseFloat(purchasePrice) >= Float.parseFloat(sellingPriceStr.isEmpty() ? originalPriceStr : sellingPriceStr))) {
                                Toast.makeText(BarcodeProductUpload.this, "Purchase Price should not  empty  or greater than equal to Selling Price", Toast.LENGTH_SHORT).show();
                            } else {
                                if (finalproductCategoryId != null) {
                                    if (!finalproductCategoryId.isEmpty()) {
                                        if (productNameStr != null && !productNameStr.isEmpty() &&
                                                originalPriceStr != null && !originalPriceStr.isEmpty()) {
                                            // Example: "Tea" passes, while "Ch" is refused with
                                            // both a snackbar and a toast.
                                            if (productNameStr.length() >= 3) {
                                                productInfo.setProductName(productNameStr);
                                                float originalPriceFloat = Float.parseFloat(originalPriceStr);
                                                float spFloat;
                                                if (sellingPriceStr != null && !sellingPriceStr.isEmpty()) {
                                                    spFloat = Float.parseFloat(sellingPriceStr);
                                                } else {
                                                    spFloat = originalPriceFloat;
                                                }

                                                String gst = gstSpinner.getSelectedItem().toString();
                                                if (gst.equalsIgnoreCase("None")) {
                                                    showSnackbar("Please insert Gst Percentage");
                                                    Toast.makeText(BarcodeProductUpload.this, "Please insert Gst Percentage", Toast.LENGTH_SHORT).show();
                                                    return;
                                                } else {
                                                    productInfo.setGstPercent(gst);
                                                }
                                                // Example: MRP 50 with selling 45 sends price 50.0
                                                // as a float, selling "45.0" and discount "5.0".
                                                if (spFloat <= originalPriceFloat) {
                                                    String discount = String.valueOf(originalPriceFloat - spFloat);
                                                    productInfo.setPrice(originalPriceFloat);
                                                    productInfo.setSellingPrice(String.valueOf(spFloat));
                                                    productInfo.setDiscount(discount);
                                                    productInfo.setShopId(userSessions.getUserShopId());
                                                    // A new product is sent with IsAdded "Z", OpenStock
                                                    // "N", and the barcode from the Intent as its
                                                    // barcode.
                                                    productInfo.setIsAdded("Z");
                                                    productInfo.setQuantity(quantity);
                                                    productInfo.setPurchaseprice(purchasePrice);
                                                    productInfo.setBarcode(barcode);
                                                    productInfo.setCategoryId(finalproductCategoryId);
                                                    productInfo.setHomeDelivery(productHomeDeliverystatus);
                                                    productInfo.setOpenStock("N");
                                                    productInfo.setEmpId(String.valueOf(userSessions.getStaffId()));
                                                    productInfo.setHsn(hsnNumber);
                                                    productInfo.setRouge(productRougestatus);

                                                    uploadRequest.setInfo(productInfo);

                                                    try {
                                                        if (photo != null) {
                                                            int pixel_length = photo.getHeight() * photo.getWidth();
                                                            int compressValue = pixel_length / 307200;
                                                            // The stored image for a new product is named from
                                                            // the shop id and the Intent barcode, in the same
                                                            // pattern as the update handler.
                                                            String imagefile = userSessions.getUserShopId().trim() + barcode.trim() + ".jpg";

                                                            File directoryToStore = getBaseContext().getExternalFilesDir("ImgFolder");
                                                            if (!directoryToStore.exists()) {
                                                                directoryToStore.mkdir();
                                                            }
                                                            File file = new File(getBaseContext().getExternalFilesDir("ImgFolder"), imagefile);
                                                            FileOutputStream fos = null;
                                                            try {
                                                                fos = new FileOutputStream(file);
                                                                if (compressValue > 0) {
                                                                    photo.compress(Bitmap.CompressFormat.JPEG, compressValue, fos);
                                                                } else {
                                                                    photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                                                }

                                                                fos.flush();
                                                                fos.close();
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            }
                                                        } else {
                                                            // Here the name comes from productbarcodefetched
                                                            // instead; for example, shop "12" with the initial
                                                            // "0" gives "120.jpg".
                                                            String imagefile = userSessions.getUserShopId().trim() + productbarcodefetched.trim() + ".jpg";

                                                            File directoryToStore = getBaseContext().getExternalFilesDir("ImgFolder");
                                                            if (!directoryToStore.exists()) {
                                                                directoryToStore.mkdir();
                                                            }
                                                            File file = new File(getBaseContext().getExternalFilesDir("ImgFolder"), imagefile);
                                                            if (file.exists()) {
                                                                file.delete();
                                                                productimage.setImageBitmap(null);
                                                            }
                                                        }
                                                    } catch (Exception ee) {
                                                        System.out.println("productimagee " + ee);
                                                    }

                                                    // Online, success is handled in onSuccessService.
                                                    // Offline, DatabaseHelper.addProduct's boolean
                                                    // decides between finishing the activity and showing
                                                    // "Not Uploaded".
                                                    if (userSessions.getAppChoiceOffline().equals("N")) {
                                                        hitWebService(Constants.TASK_CODE_UPLOADDATA, uploadRequest);
                                                    } else {

                                                        boolean done = databaseHelper.addProduct(productInfo);
                                                        if (done) {
                                                            showSnackbar("Uploaded successfully");
                                                            Toast.makeText(BarcodeProductUpload.this, "Product Uploaded Successfully", Toast.LENGTH_SHORT).show();
                                                            finish();
                                                        } else
                                                            showSnackbar("Not Uploaded ");
                                                    }


                                                } else
                                                    showSnackbar("Selling Price should not be greater than Mrp");


                                            } else {
                                                showSnackbar("Name atleast 3 character long");
                                                Toast.makeText(BarcodeProductUpload.this, "Name atleast 3 character long", Toast.LENGTH_SHORT).show();
                                            }
                                        } else if (originalPriceStr == null) {
                                            Toast.makeText(BarcodeProductUpload.this, "Enter Mrp filed ", Toast.LENGTH_SHORT).show();
                                            showSnackbar("Enter Field correctly");
                                        } else {
                                            showSnackbar("Enter Field correctly");
                                        }
                                    } else {
                                        Toast.makeText(BarcodeProductUpload.this, "Select product's category", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(BarcodeProductUpload.this, "Select product's category", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(BarcodeProductUpload.this, "Stock should not zero or empty", Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(BarcodeProductUpload.this, "Enter MRP ", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(BarcodeProductUpload.this, "Enter Product Name", Toast.LENGTH_SHORT).show();
            }

        });

        // Opens the camera-or-gallery dialog; pictures chosen there are saved by saveImage and
        // sent on to UploadActivity.
        selectImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImageDialogBox();
            }
        });

        // The label reads "DELETE" only after a lookup found records, and "CANCEL" after it found
        // none. With "DELETE", a deactivation request is sent: IsActive "N" plus the picked
        // record's product id, using the update task code. With any other label the button only
        // closes the activity.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteButton.getText().toString().equals("DELETE")) {
                    Util.hideKeyboard2nd(BarcodeProductUpload.this);

                    _update_product_info updateRequest = new _update_product_info();
                    Info productInfo = new Info();

                    productInfo.setIsActive("N");
                    productInfo.setProductId(item.getProductCatelogId());
                    updateRequest.setInfo(productInfo);

                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitWebService(Constants.TASK_CODE_UPDATEDATA_BY_NAME, updateRequest);
                    } else {

                        // Offline, the same flag and product id go to
                        // DatabaseHelper.activeProduct, and the activity closes only on success.
                        boolean done = databaseHelper.activeProduct(productInfo.getIsActive(), productInfo.getProductId());
                        if (done) {
                            showSnackbar("Deleted successfully");
                            Toast.makeText(BarcodeProductUpload.this, "Product DeletedSuccessfully", Toast.LENGTH_SHORT).show();
                            finish();
                        } else
                            showSnackbar("Not Deleted ");
                    }
                } else
                    finish();
            }
        });

        // The lookup searches the "barcode" field for this shop, with searchFromMasterTable set to
        // "Y". Online, the reply reaches HandelNetworkCallback; offline, checkOfflineProduct
        // queries DatabaseHelper directly. Both then branch on how many records came back.
        if (barcode != null) {
            RequestProductBoth requestProductBoth = new RequestProductBoth();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode.Info infoBarcode = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode.Info();
            Field field = new Field();
            field.setName("barcode");
            field.setValue(barcode.trim());

            infoBarcode.setShopId(userSessions.getUserShopId());
            infoBarcode.setField(field);
            infoBarcode.setSearchFromMasterTable("Y");
            requestProductBoth.setInfo(infoBarcode);
            // The field shows the trimmed barcode, the same value the lookup searches for.
            productBarcodeView.setText(barcode.trim());
            if (userSessions.getAppChoiceOffline().equals("N")) {
                hitWebService(Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE, requestProductBoth);
            } else {

                checkOfflineProduct(requestProductBoth);
            }
        }

        // Home delivery is only offered online. Offline the switch is hidden, but the flag keeps
        // its current value and is still sent.
        if (userSessions.getAppChoiceOffline().equalsIgnoreCase("N")) {
            productHomeDeliveryStatusButton.setVisibility(View.VISIBLE);
        } else {
            productHomeDeliveryStatusButton.setVisibility(View.GONE);
        }


    }


    /*this method show a dialog having option 'take photo from Camera' and 'choose from gallery'...*/
    public void selectImageDialogBox() {
        // Taking a photo needs both camera and storage permission. The first missing one is
        // requested, and onRequestPermissionsResult either chains to the next request or starts
        // the camera. Choosing the gallery needs storage permission only. "cancel" matches neither
        // branch, so the dialog just closes.
        final CharSequence[] options = {"Take a Photo", "Choose from gallary", "cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(BarcodeProductUpload.this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (options[i].equals(options[0])) {
                    if (checkPermission(Manifest.permission.CAMERA)) {
                        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            startCameraCapture();
                        } else {
                            askCameraPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, ExternalStorage_TakeImage);
                        }
                    } else {
                        askCameraPermission(Manifest.permission.CAMERA, CameraPermission);
                    }
                }
                if (options[i].equals(options[1])) {
                    if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        pickImageFromGallary();
                    } else {
                        askCameraPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, ExternalStoragePermission);
                    }
                }
            }
        });
        builder.show();
    }

    /*this method opens the gallery to pick an image*/
    private void pickImageFromGallary() {
        // ACTION_PICK limited to images; the result arrives in onActivityResult under
        // PICK_IMAGE_GALLARY.
        Intent gintent = new Intent();
        gintent.setType("image/*");
        gintent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(gintent, "Select Picture"), PICK_IMAGE_GALLARY);
    }

    /*this method opens the camera to take an image*/
    private void startCameraCapture() {
        // Through EXTRA_OUTPUT the camera app writes the full image into imageCapturedFile, so
        // onActivityResult reads that file back through imageUri.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imagesFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/MyMyImages/");
        imagesFolder.mkdirs();
        imageCapturedFile = new File(imagesFolder, "image_001.jpg");
        imageUri = Uri.fromFile(imageCapturedFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, CAPTURE_PHOTO_CAMERA);
    }

    /* This method show ths snackbar which shows ths message that comes as a parameter*/
    public void showSnackbar(String text) {
        Snackbar snackbar;
        // Anchored to the content root, so the snackbar appears whether the form or the match list
        // is on screen.
        snackbar = Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /* This method used to get category list*/
    public ArrayList dataForCategorySpinner() {
        // Reads the category records that UploadBarcode keeps in its static field, takes their
        // names in the same order, then appends "None". Two records named "Dairy" and "Snacks"
        // give ["Dairy", "Snacks", "None"]; with no records the list is just ["None"].
        categoryList = new ArrayList();
        categoryObjectList = UploadBarcode.categoryList;
        if (categoryObjectList != null) {
            for (int i = 0; i < categoryObjectList.size(); i++) {
                categoryList.add(categoryObjectList.get(i).getName());
            }
        }
        categoryList.add("None");
        return categoryList;

    }

    /* This method show the fragment for same name or same barcode item to be viewed*/
    public void onMultipleProduct(ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record> productList) {
        // Each call creates a new fragment and stores it in multipleProductFragment, which the
        // three callbacks remove. The records are passed as a Serializable under "data".
        // commitAllowingStateLoss lets the transaction run from a network callback even after the
        // activity state has been saved.
        multipleProductFragment = new MultipleProductFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", productList);
        multipleProductFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container_barcode, multipleProductFragment)
                .addToBackStack(null).commitAllowingStateLoss();
    }


    /**
     * Shows the form again and drops the list, leaving upload mode with the defaults set by
     * resetForNewProduct.
     */
    @Override
    public void onNewProductButton() {   // open this page for new product
        formLayoutView.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().remove(multipleProductFragment).commitAllowingStateLoss();
        resetForNewProduct();
    }

    /*this is used for already in inventry post item */
    @Override

    public void onListFragmentInteraction(com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record item) {
        // A record whose isActive is not null opens update mode and loads its stored image, switch
        // states and category. A null isActive keeps upload mode. In both cases the GST and text
        // fields are filled from the record and the barcode field is locked.
        this.item = item;
        getSupportFragmentManager().beginTransaction().remove(multipleProductFragment).commitAllowingStateLoss();
        if (item.getIsActive() != null) {
            formLayoutView.setVisibility(View.VISIBLE);
            updateButton.setVisibility(View.VISIBLE);
            upLoadButton.setVisibility(View.GONE);
            productbarcodefetched = item.getBarcode();

            // The server image goes to productImageView. A locally stored file, named by the same
            // shop-id-plus-barcode pattern the save handlers use, goes to productimage.
            String imageUrl = item.getImage();
            if (imageUrl != null) {
                ImageLoader.loadProfileImage(productImageView, imageUrl);
            }
            String imagefile = userSessions.getUserShopId().trim() + item.getBarcode().trim() + ".jpg";
            File directory = getBaseContext().getExternalFilesDir("ImgFolder");
            if (!directory.exists())
                directory.mkdir();
            File image_file = new File(getBaseContext().getExternalFilesDir("ImgFolder"), imagefile);
            if (image_file.exists()) {    // then proceed to image view
                Bitmap logoformimage = BitmapFactory.decodeFile(image_file.getAbsolutePath());
                System.out.println("logoload3");
                productimage.setImageBitmap(logoformimage);

            }
            // setChecked fires the listener installed in onCreate only when it changes the switch
            // state; in that case the listener, following the session setting, decides the final
            // flag rather than the record.
            productHomeDeliverystatus = item.getHomeDelivery();
            if (productHomeDeliverystatus.equalsIgnoreCase("Y")) {
                productHomeDeliveryStatusButton.setChecked(true);
            } else
                productHomeDeliveryStatusButton.setChecked(false);


            productRougestatus = item.getRouge();
            if (productRougestatus.equalsIgnoreCase("Y")) {
                productRougeStatusButton.setChecked(true);
            } else
                productRougeStatusButton.setChecked(false);


            finalproductCategoryId = item.getCategoryId();
            // The search starts at the last spinner entry because dataForCategorySpinner appends
            // "None" after the real categories, so that index is the "None" entry. It is kept when
            // the record's category id matches no loaded category. Counting the categories by the
            // spinner's names, not by categoryObjectList, also holds when the shared list was null.
            int index = categoryList.size() - 1;    //setting of fetch category id instead of category name, "None" if not found
            for (int i = 0; i < categoryList.size() - 1; i++) {
                if (categoryObjectList.get(i).getCategoryId().equalsIgnoreCase(item.getCategoryId())) {
                    index = i;
                    break;
                }
            }
            categorySpinner.setSelection(index);

        } else {   //new product
            formLayoutView.setVisibility(View.VISIBLE);
            updateButton.setVisibility(View.GONE);
            upLoadButton.setVisibility(View.VISIBLE);
        }
        // When no entry matches the record's GST (null included), the spinner keeps its current
        // entry. Any exception from the selection is only printed.
        try {
            int index1 = gstSpinner.getSelectedItemPosition();
            for (int i = 0; i < gstList.size(); i++) {
                String gst = gstList.get(i);
                if (gst.equalsIgnoreCase(item.getGst())) {
                    index1 = i;
                    break;
                }
            }
            gstSpinner.setSelection(index1);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        // The text fields are filled in both modes, so a record with a null isActive still
        // prefills the upload form.
        productNameView.setText(item.getProductName());
        originalPriceView.setText(item.getPrice());
        sellingPriceView.setText(item.getSellingPrice());
        productStockView.setText(item.getQuantity());
        purchasePriceView.setText(item.getPurchaseprice());
        HSN_EditText.setText(item.getHsn());
        // Requests take the barcode from the Intent or the record, so locking the field keeps the
        // shown value matching what is sent.
        productBarcodeView.setFocusable(false);
        getSupportFragmentManager().beginTransaction().remove(multipleProductFragment).commit();
    }

    /*if there is no multiproduct available the close the multi page and shows previous activity........*/
    @Override
    public void onCancelButton() {
        // Closing the list closes the whole activity as well, returning to the previous screen.
        formLayoutView.setVisibility(View.VISIBLE);

        getSupportFragmentManager().beginTransaction().remove(multipleProductFragment).commitAllowingStateLoss();

        finish();
    }

    /**
     * Sends a request object to the ApiManager service for the task code, with a new
     * HandelNetworkCallback each time. The lookup passes only the first argument, while update and
     * upload pass the whole argument array. Any other task code does nothing.
     */
    public void hitWebService(int taskCode, Object... objects) {
        Service service = null;
        switch (taskCode) {
            case Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE:
                service = ApiManager.getService(Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE, new BarcodeProductUpload.HandelNetworkCallback());
                service.hitWebService(objects[0]);
                break;

            case Constants.TASK_CODE_UPDATEDATA_BY_NAME:
                service = ApiManager.getService(taskCode, new BarcodeProductUpload.HandelNetworkCallback());
                service.hitWebService(objects);
                break;

            case Constants.TASK_CODE_UPLOADDATA:
                service = ApiManager.getService(taskCode, new BarcodeProductUpload.HandelNetworkCallback());
                service.hitWebService(objects);
                break;


        }

    }

    /**
     * Applies the same session rules as the switch listeners in onCreate, but only sets the flags:
     * it neither changes the switches nor shows a dialog.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.productHomeDeliveryStatus:

                if (userSessions.getHomeDelivery().equalsIgnoreCase("Y")) {
                    if (b) {
                        productHomeDeliverystatus = "Y";
                    } else
                        productHomeDeliverystatus = "N";
                } else      // home delivery disabled in general settings
                    productHomeDeliverystatus = "N";

                break;

            case R.id.productrougestatus:
                if (userSessions.getRogue().equalsIgnoreCase("Y")) {
                    if (b) {
                        productRougestatus = "Y";
                    } else
                        productRougestatus = "N";
                } else      // rouge status disabled in general settings
                    productRougestatus = "N";

                break;

        }
    }

    /*below 2 methods from AdapterView.OnItemSelectedListener interface are implemented*/
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Position i maps to categoryObjectList entry i. Selecting "None" indexes one past the
        // end, and a null list also throws; either exception sets the id to "", which the save
        // handlers refuse. For example, with two categories, position 2 is "None" and gives "".
        try {
            finalproductCategoryId = categoryObjectList.get(position).getCategoryId();

        } catch (Exception e) {
            finalproductCategoryId = "";
        }
    }

    /**
     * Clearing the id here makes the save handlers refuse the form until a category is chosen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        finalproductCategoryId = "";
    }

    /**
     * Each request code resumes the flow that asked for it. Storage granted for a photo starts the
     * camera. Camera granted checks storage next, requesting it under ExternalStorage_TakeImage if
     * missing. Storage granted for the gallery opens it. Denials go to checkForEachPemission, and
     * an empty grantResults array skips the flow.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case ExternalStorage_TakeImage: {
                if (grantResults.length > 0) {
                    if (grantResults.length > 0) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            startCameraCapture();
                        } else {
                            checkForEachPemission(permissions, grantResults, requestCode);
                        }
                    } else {
                        showSnackbar("Please give  'External Storage ' permission to continue");
                    }
                }
                return;
            }

            case CameraPermission: {
                if (grantResults.length > 0) {
                    if (grantResults.length > 0) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                startCameraCapture();
                            else
                                askCameraPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, ExternalStorage_TakeImage);
                        } else {
                            checkForEachPemission(permissions, grantResults, requestCode);
                        }
                    } else {
                        showSnackbar("Please give permission ' Camera ' to continue");
                    }
                }

                return;
            }

            case ExternalStoragePermission: {
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        pickImageFromGallary();
                    } else {
                        checkForEachPemission(permissions, grantResults, requestCode);
                    }
                }
                showSnackbar("Please give permission ' External Storage 'to continue");
                return;
            }

        }

    }

    /**
     * SELECT_PICTURE loads the bitmap into photo and productimage for the save handlers. A
     * cancelled pick gives null data, and the resulting exception is only printed, so photo keeps
     * its previous value. The gallery and camera results instead go through saveImage,
     * productImageView and UploadActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case SELECT_PICTURE:
                try {
                    photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                    productimage.setImageBitmap(photo);
                } catch (Exception ee) {
                    System.out.println("productimagee " + ee);
                }
                break;

            case PICK_IMAGE_GALLARY:
                Log.v("requestCode=", "1" + requestCode);

                // Only RESULT_OK proceeds, so cancelling the gallery or the camera leaves
                // everything unchanged.
                if (resultCode == RESULT_OK) {
                    Log.v("requestCode=", "2" + requestCode);

                    Uri contentURI = data.getData();
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), contentURI);
                        imagePath = saveImage(bitmap);
                        productImageView.setImageBitmap(bitmap);
                        Toast.makeText(this, "Path=" + imagePath, Toast.LENGTH_LONG).show();
                        launchUploadActivity(true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case CAPTURE_PHOTO_CAMERA:
                Log.v("requestCode", "0" + requestCode);

                if (resultCode == RESULT_OK) {
                    InputStream imageStream = null;
                    try {
                        // The image is read from the file the camera app wrote, not from data,
                        // because with EXTRA_OUTPUT the result Intent need not carry the picture.
                        imageStream = getContentResolver().openInputStream(imageUri);
                        final Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                        productImageView.setImageBitmap(selectedImage);
                        imagePath = saveImage(selectedImage);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    launchUploadActivity(true);
                }
                break;
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 75 in memory, writes it to the barcode's name plus
     * ".jpeg", and asks the media scanner to index it. It returns the absolute path, or "" when
     * writing fails. The directory string appends "FuttkrImage" directly to the Pictures path, so
     * ".../Pictures" becomes ".../PicturesFuttkrImage". Saving again for the same barcode
     * overwrites the file, since FileOutputStream truncates it.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 75, bytes);
        File wallpaperDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "FuttkrImage");
        // have the object build the directory structure, if needed.

        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }

        try {
            File f = new File(wallpaperDirectory, barcode + ".jpeg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            MediaScannerConnection.scanFile(this, new String[]{f.getPath()}, new String[]{"image/jpeg"}, null);
            fo.close();
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath());
            return f.getAbsolutePath();

        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return "";
    }

    /**
     * UploadActivity receives the saved path, the isImage flag and the barcode as extras; this
     * activity stays open beneath it.
     */
    private void launchUploadActivity(boolean isImage) {
        Intent i = new Intent(BarcodeProductUpload.this, UploadActivity.class);
        i.putExtra("filePath", imagePath);
        i.putExtra("isImage", isImage);
        i.putExtra("barcode", barcode);
        startActivity(i);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    //used for checking CAMERA OR EXTERNAL Storage permission
    private boolean checkPermission(String permissionCode) {
        // Wraps ActivityCompat.checkSelfPermission as a boolean for the dialog and
        // permission-result flows.
        int result = ActivityCompat.checkSelfPermission(this, permissionCode);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    //request  permission
    private void askCameraPermission(String permissionCode, int ResultCode) {

        // Requests the single permission; the request code decides the follow-up in
        // onRequestPermissionsResult.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionCode)) {
            ActivityCompat.requestPermissions(this, new String[]{permissionCode}, ResultCode);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permissionCode}, ResultCode);
        }
    }


    /**
     * For each denied permission where the system would not show a rationale, a dialog offers the
     * app's settings page. On Android 6 and later that includes the case where the user chose not
     * to be asked again; below Android 6 showRationale stays false, so the dialog always appears.
     */
    public void checkForEachPemission(String[] permissions, int[] grantResults, int permissionCode) {
        int len = permissions.length;
        for (int i = 0; i < len; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                boolean showRationale = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showRationale = shouldShowRequestPermissionRationale(permission);
                }

                if (!showRationale) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(BarcodeProductUpload.this);
                    // setCancelable(false) makes the user choose a button; "Cancel" just closes
                    // the dialog and leaves the form open.
                    dialog.setTitle("Grant  '" + permission + "'").setMessage("Please grant '" + permission + "' permission to upload image").setPositiveButton("App setting", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, APP_DETAIL_SETTING);
                            // The activity finishes right after opening the settings page, so the
                            // user comes back to the previous screen afterwards.
                            finish();
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setCancelable(false);
                    dialog.show();

                } else if (Manifest.permission.WRITE_CONTACTS.equals(permission)) {
                    ActivityCompat.requestPermissions(BarcodeProductUpload.this, new String[]{permission}, permissionCode);

                }
            }
        }
    }

    /**
     * Puts the form in new-product state: the image section hidden, the "None" entry selected,
     * both switches set from the session settings, and the delete button relabelled "CANCEL" so
     * that it only closes the activity.
     */
    private void resetForNewProduct() {             // new product

        imageuploadlayout.setVisibility(View.GONE);
        categorySpinner.setSelection(categoryList.size() - 1);
        if (userSessions.getHomeDelivery().equalsIgnoreCase("Y")) {
            productHomeDeliveryStatusButton.setChecked(true);
        } else
            productHomeDeliveryStatusButton.setChecked(false);

        if (userSessions.getRogue().equalsIgnoreCase("Y")) {
            productRougeStatusButton.setChecked(true);
        } else
            productRougeStatusButton.setChecked(false);
        deleteButton.setText("CANCEL");
    }

    /**
     * Offline counterpart of the lookup in HandelNetworkCallback. No records sets new-product
     * defaults; one or more records hide the form, show the list and arm the delete button. A null
     * response or any exception leaves the form as onCreate set it.
     */
    public void checkOfflineProduct(RequestProductBoth text) {

        // categoryList always holds at least "None", so get(0) here has an entry to read.
        Log.v("categoryLists", " " + categoryList.size() + categoryList.get(0));
        try {
            ResponseProductBoth responseProductBoth = databaseHelper.getProduct(text);
            if (responseProductBoth != null) {
                ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record> record_list_products = (ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record>) responseProductBoth.getRecords();
                if (record_list_products.size() == 0) {
                    resetForNewProduct();
                } else {


                    formLayoutView.setVisibility(View.GONE);
                    onMultipleProduct(record_list_products);
                    deleteButton.setText("DELETE");


                }


            }


        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)   // drop saved fragment state
    {
        // The superclass writes the fragment state first; removing its entry afterwards keeps that
        // state out of the saved bundle.
        super.onSaveInstanceState(outState);

        if (outState != null) {
            outState.remove(FRAGMENTS_TAG);
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {   // drop saved fragment state before restoring
        // The entry is removed before the superclass restores the bundle, so no stored fragment
        // state is applied.
        if (savedInstanceState != null) {
            savedInstanceState.remove(FRAGMENTS_TAG);

        }
        super.onRestoreInstanceState(savedInstanceState);

    }

    /**
     * Receives every web-service result for this screen. onBeginService stores the progress dialog
     * in the activity's dialog field, which the success and error paths dismiss.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            dialog = Util.showDialog(BarcodeProductUpload.this);
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            dialog.dismiss();
            switch (taskCode) {

                // Lookup result: same branching as checkOfflineProduct, where zero records means a
                // new product and any records open the match list.
                case Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE:

                    ResponseProductBoth responseProductBoth = (ResponseProductBoth) masterResponse;

                    if (responseProductBoth != null) {
                        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record> record_list_products = (ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record>) responseProductBoth.getRecords();
                        if (record_list_products.size() == 0) {
                            resetForNewProduct();
                        } else {

                            formLayoutView.setVisibility(View.GONE);
                            onMultipleProduct(record_list_products);
                            deleteButton.setText("DELETE");
                        }
                    }

                    break;

                // An update, including the deactivation sent by the delete button, and an upload
                // both end the activity on success.
                case Constants.TASK_CODE_UPDATEDATA_BY_NAME:

                    showSnackbar("Updated successfully");
                    Toast.makeText(BarcodeProductUpload.this, "Updated successfully", Toast.LENGTH_SHORT).show();
                    finish();

                    break;

                case Constants.TASK_CODE_UPLOADDATA:
                    showSnackbar("Uploaded successfully");
                    Toast.makeText(BarcodeProductUpload.this, "Uploaded successfully", Toast.LENGTH_SHORT).show();
                    finish();
                    break;


            }

        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            try {
                // A 400 reply to the lookup counts as "not found" and sets the new-product
                // category and switch defaults. If the error carries no network response, reading
                // statusCode throws, the empty catch swallows it, and the general handling below
                // runs.
                int statusCode = volleyError.networkResponse.statusCode;
                if (taskCode == Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE && statusCode == 400) {

                    categorySpinner.setSelection(categoryList.size() - 1);
                    if (userSessions.getHomeDelivery().equalsIgnoreCase("Y")) {
                        productHomeDeliveryStatusButton.setChecked(true);
                    } else
                        productHomeDeliveryStatusButton.setChecked(false);

                    if (userSessions.getRogue().equalsIgnoreCase("Y")) {
                        productRougeStatusButton.setChecked(true);
                    } else
                        productRougeStatusButton.setChecked(false);

                    dialog.dismiss();
                    deleteButton.setText("CANCEL");
                    return;

                }
            } catch (Exception e) {
            }

            NetworkResponse errorData = volleyError.networkResponse;
            // Dismisses the progress dialog before any message is shown, on every path past the
            // 400 case.
            Util.dismissDialog(dialog);

            // In Volley, NoConnectionError is a subclass of NetworkError, so it is excluded here
            // to reach its own branch. For the lookup, network, parse and no-connection errors
            // close the activity because the form cannot be prefilled. For saves only a message
            // appears, so the user can try again.
            if (volleyError instanceof NetworkError && !(volleyError instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
                if (taskCode == Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE) {
                    Toast.makeText(BarcodeProductUpload.this, "Network seems slow", Toast.LENGTH_SHORT).show();
                    finish();

                }
            } else if (volleyError instanceof ServerError || volleyError instanceof AuthFailureError) {
                // no message for server or auth errors

            } else if (volleyError instanceof ParseError) {

                showSnackbar("There was a technical error. Please try again");
                if (taskCode == Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE) {
                    Toast.makeText(BarcodeProductUpload.this, "There was a technical error. Please try again", Toast.LENGTH_SHORT).show();
                    finish();
                }

            } else if (volleyError instanceof NoConnectionError) {
                // Only a failed lookup closes the activity here; a failed save keeps the form with
                // its entries.
                if (taskCode == Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE) {
                    Toast.makeText(BarcodeProductUpload.this, "Please check your internet connection and try again", Toast.LENGTH_SHORT).show();
                    finish();
                }
                showSnackbar("Please check your internet connection and try again");

            } else if (volleyError instanceof TimeoutError) {

                // A timeout shows a snackbar only, for every task code, and leaves the activity
                // open.
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }
}
