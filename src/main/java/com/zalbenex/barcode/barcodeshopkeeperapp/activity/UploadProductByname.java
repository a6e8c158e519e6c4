/*
 * Lets a shopkeeper look up a product by name or barcode and then either add it as a new product
 * or edit or soft-delete an existing one. The work goes to a remote service or to a local
 * DatabaseHelper, depending on the session's offline choice. onCreate wires the form and starts
 * the lookup. Matches are listed in a MultipleProductFragment, and picking one through
 * onListFragmentInteraction fills the form and keeps the record in item for the update and delete
 * handlers. Switches, radio buttons and spinners write into shared fields such as measureUnit,
 * finalproductCategoryId and the two status strings, and the upload and update handlers read those
 * fields when they build requests. Service replies return through HandelNetworkCallback, while
 * images and permissions flow through onActivityResult and onRequestPermissionsResult.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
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
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.MultipleProductFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.HomeDeliveryAlertDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.AndroidMultiPartEntity;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.ImageLoader;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ordered_details.Order;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode.Field;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode.RequestProductBoth;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.ResponseProductBoth;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Recieved_order_detail.OrderRecieve;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Recieved_order_detail.ShopInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Recieved_order_detail.Txn;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData._update_product_info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Besides being the activity, it serves as the fragment's callback target, as the category
 * spinner's selection listener and as a checked-change listener for the two status switches.
 */
public class UploadProductByname extends AppCompatActivity
		implements
		MultipleProductFragment.OnListFragmentInteractionListener,
		AdapterView.OnItemSelectedListener,
		CompoundButton.OnCheckedChangeListener
		{

	private ScrollView formLayoutView;
    private NavigationView navigationView;
    /**
     * Progress dialog created by HandelNetworkCallback.onBeginService and dismissed by the success
     * and error callbacks.
     */
    private ProgressDialog dialog = null ;
    private UserSessions userSessions ;
    private EditText productNameText,originalPriceText,sellingPriceText ;
    EditText weightEditText,unitEditText,productStockView,purchasePriceView,hsnEditText;
    Button cancelButton,imageUploadButton, upLoadButton,addproductimage,removeproductimage,updateButton;
    TextView perUnitView,perUnitSpView,perUnitPpView,barcodeTextView,barcodenotpresentTextView;
    /**
     * Measuring-unit code: "K", "L", "GM", "M" or "U" from the radio group, or "NA" when a loaded
     * record has some other unit. It stays null until one of these sets it, and the upload and
     * update handlers refuse to proceed while it is null.
     */
    private String measureUnit=null;
    LinearLayout weightLinearLayout,unitLinearLayout,barcodeLayout,weightRadioGroupLinearLayout,imageuploadlayout;
    ProgressBar progressBar;
    RadioGroup weightRadioGroup;
    AppCompatRadioButton kilogramRadio, literRadio,unitRadio,gramRadio,meterRadio;
    Spinner categorySpinner,gstSpinner;
    ArrayList categoryList;
    /**
     * The two status strings start at "Y" and are rewritten by the switch listeners.
     * productBarcode starts as the intent's "barcode" extra and may later be derived in
     * launchUploadActivity or generated on upload.
     */
    String finalproductCategoryId,productCategory,productHomeDeliverystatus = "Y",productRougestatus = "Y",productBarcode = null;
    SwitchCompat productHomeDeliveryStatusButton,productRougeStatusButton;
    /**
     * Category name to category id map, built from the same records as categoryList.
     */
    HashMap<String, String> categoryNameId;
    /**
     * Shares the records of UploadBarcode.categoryList, so spinner position i lines up with
     * element i here. The extra "None" entry sits one past the end.
     */
    ArrayList<Record> categoryObjectList ;
    private MultipleProductFragment multipleProductFragment;
    /**
     * Path returned by saveImage, passed as "filePath" to UploadActivity.
     */
    String imagePath ;
    ImageView productImageView,productimage;
    /**
     * Fixed file that startCameraCapture asks the camera app to write into.
     */
    private File imageCapturedFile;
    ArrayList<String> gstList;
    /**
     * Barcode of the record picked from the fragment, "0" until one is picked. It forms part of
     * the local image file name used by the update handler.
     */
    String productbarcodefetched = "0";
    /**
     * Record chosen in onListFragmentInteraction. The update and delete handlers read its ids and
     * barcode, so they depend on a record having been picked first.
     */
    com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record item;
    DatabaseHelper databaseHelper;
    /**
     * Byte length of the multipart body, used as the denominator when converting transferred bytes
     * to a percentage.
     */
    long totalSize = 0L;

	/**
	 * Request codes that tell apart activity results and permission results. Each value must stay
	 * distinct from the others and from SELECT_PICTURE.
	 */
	final int CAPTURE_PHOTO_CAMERA = 999;
	final int PICK_IMAGE_GALLARY = 998;
	final int ExternalStoragePermission = 997 ;
	final int CameraPermission = 996 ;
	final int ExternalStorage_TakeImage = 995 ;
	private static final int APP_DETAIL_SETTING = 8001 ;
	String TAG = "UploadProductByName";

	/**
	 * Builds the form, attaches every listener, fills both spinners and finally starts the product
	 * lookup, so the listeners are in place before any reply can change the form.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_product_byname);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_barcodePorductnameUpload);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Local store used for lookup, add, update and soft delete whenever the session is in
		// offline mode.
		databaseHelper=new DatabaseHelper(this);
		Intent intent= getIntent();
		// The "01" value marks a barcode lookup. Any other value is treated as a product name to
		// search for.
		final String productName =intent.getStringExtra("productName");
		imageuploadlayout=(LinearLayout)findViewById(R.id.imagesection);
		productBarcode= intent.getStringExtra("barcode");
		
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
      	StrictMode.setVmPolicy(builder.build());

		userSessions = new UserSessions(getApplicationContext());
		setRequestedOrientation(userSessions.getScreenOriantation());
        addproductimage=(Button)findViewById(R.id.addproductimage);
        removeproductimage=(Button)findViewById(R.id.removeproductimage);
		productimage=(ImageView)findViewById(R.id.productimage);
		productStockView=(EditText)findViewById(R.id.quatitybarcode);
		purchasePriceView=(EditText)findViewById(R.id.pruchasePricebarcode);
        perUnitView=(TextView)findViewById(R.id.perUnitView);
		perUnitSpView=(TextView)findViewById(R.id.perUnitspView);
		perUnitPpView=(TextView)findViewById(R.id.perUnitppView);
        productNameText = (EditText) findViewById(R.id.productname);
		barcodenotpresentTextView=(TextView)findViewById(R.id.barcodenotpresent);
		barcodeTextView=(TextView)findViewById(R.id.productBarcodetextview);
		barcodeLayout=(LinearLayout)findViewById(R.id.barcodelayout);
        originalPriceText = (EditText) findViewById(R.id.originalprice);
        sellingPriceText = (EditText) findViewById(R.id.sellingprice);
		cancelButton = (Button) findViewById(R.id.cancel_byName);
        upLoadButton = (Button)findViewById(R.id.uploadbutton);
        weightRadioGroup  = (RadioGroup) findViewById(R.id.weightRadioGroup);
		weightRadioGroupLinearLayout = (LinearLayout) findViewById(R.id.weightRadioGrouplayout);
		kilogramRadio = (AppCompatRadioButton) findViewById(R.id.kilogramRadio);
		literRadio = (AppCompatRadioButton) findViewById(R.id.literRadio);
		unitRadio = (AppCompatRadioButton) findViewById(R.id.unitRadio);
		gramRadio = (AppCompatRadioButton) findViewById(R.id.gramRadio);
		meterRadio = (AppCompatRadioButton) findViewById(R.id.meterRadio);
        categorySpinner = (Spinner)findViewById(R.id.categorySpinner);
		gstSpinner = (Spinner)findViewById(R.id.gstSpinner);
        updateButton = (Button)findViewById(R.id.updatebutton);
		// The screen opens in add mode. onListFragmentInteraction swaps these two buttons when an
		// existing record is loaded.
		updateButton.setVisibility(View.GONE);
        upLoadButton.setVisibility(View.VISIBLE);
		productHomeDeliveryStatusButton = (SwitchCompat)findViewById(R.id.productHomeDeliveryStatus);
		productRougeStatusButton = (SwitchCompat)findViewById(R.id.productrougestatus);
		weightLinearLayout= (LinearLayout)findViewById(R.id.kgltweightlayout);
		unitLinearLayout = (LinearLayout)findViewById(R.id.unitlayout);
        weightEditText=(EditText)findViewById(R.id.productweight);
        unitEditText=(EditText)findViewById(R.id.productunit);
		hsnEditText = (EditText)findViewById(R.id.hsnbarcode);

		productHomeDeliveryStatusButton.setOnCheckedChangeListener(this);
		// The home-delivery switch is shown only in online mode, which the session marks with "N".
		if(userSessions.getAppChoiceOffline().equals("N")){
			productHomeDeliveryStatusButton.setVisibility(View.VISIBLE);
		}
		else{
			productHomeDeliveryStatusButton.setVisibility(View.GONE);
		}
		productRougeStatusButton.setOnCheckedChangeListener(this);
		productImageView = (ImageView) findViewById(R.id.productImageView);
		imageUploadButton = (Button) findViewById(R.id.uploadImageButton);
		formLayoutView = (ScrollView)findViewById(R.id.formlayoutView);


		  // For a barcode lookup the scanned code is displayed. For a name lookup a "barcode not
		  // present" label shows instead.
		  if(productName.equalsIgnoreCase("01")){
			  barcodeTextView.setText(productBarcode);
			  barcodeLayout.setVisibility(View.VISIBLE);
			  barcodenotpresentTextView.setVisibility(View.GONE);
		  }
		  else{
			  barcodeLayout.setVisibility(View.GONE);
			  barcodenotpresentTextView.setVisibility(View.VISIBLE);
		  }


		// Registered after the activity itself was set as this switch's listener, so this
		// anonymous listener is the one that handles its toggles from here on.
		productHomeDeliveryStatusButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

				switch (compoundButton.getId()) {
					case R.id.productHomeDeliveryStatus:
						// Home delivery can be turned on only when the shop offers it. Otherwise
						// the switch is forced off, the status becomes "N" and
						// HomeDeliveryAlertDialogFragment is shown.
						if(userSessions.getHomeDelivery().equalsIgnoreCase("Y")) {
							if (b){
								productHomeDeliveryStatusButton.setChecked(true);
								productHomeDeliverystatus = "Y";
							}
							else {
								productHomeDeliveryStatusButton.setChecked(false);
								productHomeDeliverystatus = "N";
							}
						}
						else{
							productHomeDeliveryStatusButton.setChecked(false);
							productHomeDeliverystatus = "N";

							HomeDeliveryAlertDialogFragment homeDeliveryAlertDialogFragment = HomeDeliveryAlertDialogFragment.getInstance(UploadProductByname.this, "homedeliveryAlert");

							FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
							homeDeliveryAlertDialogFragment.show(ft, "dialog");

						}
						break;
				}

			}
		});


		// The rouge switch is visible only when the session's rogue setting is "Y".
		if(userSessions.getRogue().equalsIgnoreCase("Y")) {
			productRougeStatusButton.setVisibility(View.VISIBLE);
		}
		else {
			productRougeStatusButton.setVisibility(View.GONE);
		}
		productRougeStatusButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				switch (compoundButton.getId()) {
					case R.id.productrougestatus:
						// The status follows the switch only when the shop allows rouge. Otherwise
						// it is pinned to "N" whatever the switch shows.
						if(userSessions.getRogue().equalsIgnoreCase("Y")) {
						if (b){
							productRougeStatusButton.setChecked(true);
							productRougestatus = "Y";
						}
						else{
							productRougeStatusButton.setChecked(false);
							productRougestatus = "N";
						}
						}
						else{
							productRougestatus = "N";
						}
						break;
				}
			}
		});

        // Keeps the three per-unit labels in step with the typed weight. For example, with
        // measureUnit "K" and weight "500", each label reads "/ 500 Kg".
        weightEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String weight = weightEditText.getText().toString();
				if(measureUnit.equalsIgnoreCase("K")){
					perUnitView.setText("/ "+weight+" Kg");
					perUnitSpView.setText("/ "+weight+" Kg");
					perUnitPpView.setText("/ "+weight+" Kg");
				}
				else if(measureUnit.equalsIgnoreCase("L")){
					perUnitView.setText("/ "+weight+" Ltr");
					perUnitSpView.setText("/ "+weight+" Ltr");
					perUnitPpView.setText("/ "+weight+" Ltr");
				}
				else if(measureUnit.equalsIgnoreCase("GM")){
					perUnitView.setText("/ "+weight+" Gm");
					perUnitSpView.setText("/ "+weight+" Gm");
					perUnitPpView.setText("/ "+weight+" Gm");
				}
				else if(measureUnit.equalsIgnoreCase("M")){
					perUnitView.setText("/ "+weight+" M");
					perUnitSpView.setText("/ "+weight+" M");
					perUnitPpView.setText("/ "+weight+" M");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

        unitEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Unit count only matters for the "U" measuring unit. Typing here changes nothing
				// for weight-based units.
				if(measureUnit.equalsIgnoreCase("U")){
					String unit = unitEditText.getText().toString();
					perUnitView.setText("/ "+unit+" Unit");
					perUnitSpView.setText("/ "+unit+" Unit");
					perUnitPpView.setText("/ "+unit+" Unit");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

        // Picking a unit sets measureUnit and shows either the weight input or the unit-count
        // input. upLoadButton and launchUploadActivity later read the weight from whichever layout
        // is visible.
        weightRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

            	if (checkedId == R.id.kilogramRadio)
{
					weightLinearLayout.setVisibility(View.VISIBLE);
					unitLinearLayout.setVisibility(View.GONE);
					measureUnit = "K";
					perUnitView.setText("/ "+weightEditText.getText().toString()+"Kg");
					perUnitSpView.setText("/ "+weightEditText.getText().toString()+"Kg");
					perUnitPpView.setText("/ "+weightEditText.getText().toString()+"Kg");
				}
				else if (checkedId == R.id.literRadio) {
					weightLinearLayout.setVisibility(View.VISIBLE);
					unitLinearLayout.setVisibility(View.GONE);
					measureUnit = "L";
					perUnitView.setText("/ "+weightEditText.getText().toString()+"Ltr");
					perUnitSpView.setText("/ "+weightEditText.getText().toString()+"Ltr");
					perUnitPpView.setText("/ "+weightEditText.getText().toString()+"Ltr");
				}
				else if (checkedId == R.id.gramRadio) {
					weightLinearLayout.setVisibility(View.VISIBLE);
					unitLinearLayout.setVisibility(View.GONE);
					measureUnit = "GM";
					perUnitView.setText("/ "+weightEditText.getText().toString()+"Gm");
					perUnitSpView.setText("/ "+weightEditText.getText().toString()+"Gm");
					perUnitPpView.setText("/ "+weightEditText.getText().toString()+"Gm");
				}
				else if (checkedId == R.id.meterRadio) {
					weightLinearLayout.setVisibility(View.VISIBLE);
					unitLinearLayout.setVisibility(View.GONE);
					measureUnit = "M";
					perUnitView.setText("/ "+weightEditText.getText().toString()+"M");
					perUnitSpView.setText("/ "+weightEditText.getText().toString()+"M");
					perUnitPpView.setText("/ "+weightEditText.getText().toString()+"M");
				}
				else {
					weightLinearLayout.setVisibility(View.GONE);
					unitLinearLayout.setVisibility(View.VISIBLE);
					measureUnit = "U";
					perUnitView.setText("/ "+unitEditText.getText().toString()+"Unit");
					perUnitSpView.setText("/ "+unitEditText.getText().toString()+"Unit");
					perUnitPpView.setText("/ "+unitEditText.getText().toString()+"Unit");
				}
			}
		});

        // Add flow: validate the form, build an Info, choose or generate a barcode, then send it
        // to the service when online or insert it through databaseHelper.addProduct when offline.
        // Each failed check shows a message and returns before anything is sent.
        upLoadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

				Util.hideKeyboard2nd(UploadProductByname.this);
                UploadRequest uploadRequest = new UploadRequest();
                Info productInfo = new Info();

                String productNameStr = productNameText.getText().toString().trim();
                String productWeightStr ;
                // Weight comes from whichever input the radio handler left visible: weight for K,
                // L, GM and M, and unit count for U.
                if(weightLinearLayout.getVisibility()==(View.VISIBLE)) {
                     productWeightStr = weightEditText.getText().toString().trim();
                }else {
                     productWeightStr = unitEditText.getText().toString().trim();
                }
                String originalPriceStr = originalPriceText.getText().toString().trim();
                String sellingPriceStr = sellingPriceText.getText().toString().trim();

                // finalproductCategoryId is null before any spinner selection and "" when "None"
                // is selected, and both cases block the upload.
                if(finalproductCategoryId!=null){
					if(finalproductCategoryId.isEmpty()){
						Toast.makeText(UploadProductByname.this,"Select product's category",Toast.LENGTH_SHORT).show();
						return;
					}
				}else{
					Toast.makeText(UploadProductByname.this,"Select product's category",Toast.LENGTH_SHORT).show();
					return;
				}

				String productStock=null, productPurchasePrice=null,productHsn=null;

				// An empty HSN field is sent as "0".
				if(TextUtils.isEmpty(hsnEditText.getText().toString())){
					productHsn = "0";
				}
				else{
					productHsn = hsnEditText.getText().toString();
				}
				productStock = productStockView.getText().toString();
				productPurchasePrice = purchasePriceView.getText().toString();

                if(productNameStr==null){
                	Toast.makeText(UploadProductByname.this,"Enter Product Name",Toast.LENGTH_SHORT).show();
                	return;
				}
                else if(productNameStr.isEmpty()){
					Toast.makeText(UploadProductByname.this,"Enter Product Name",Toast.LENGTH_SHORT).show();
					return;
				}
                else if(measureUnit == null){
					Toast.makeText(UploadProductByname.this,"Select Weight's Measure Unit",Toast.LENGTH_SHORT).show();
					showSnackbar("Enter Field correctly");
					return;
				}
                else if(originalPriceStr==null){
					Toast.makeText(UploadProductByname.this,"Enter MRP ",Toast.LENGTH_SHORT).show();
					return;
				}
                else if(originalPriceStr.isEmpty()){
					Toast.makeText(UploadProductByname.this,"Enter MRP ",Toast.LENGTH_SHORT).show();
					return;
				}

				// Stock must be present and above zero. For example, "0" and "-2" are both
				// rejected.
				if(productStock==null || productStock.isEmpty() || Float.parseFloat(productStock)<=0){
					Toast.makeText(UploadProductByname.this,"Stock should not zero or empty",Toast.LENGTH_SHORT).show();
					return;
				}

				// Purchase price may equal the selling price but not exceed it. For example, with
				// selling "40", a purchase price of "40" passes and "41" is rejected.
				if(productPurchasePrice==null || productPurchasePrice.isEmpty() || Float.parseFloat(productPurchasePrice) > Float.parseFloat(sellingPriceStr)){
					Toast.makeText(UploadProductByname.this,"Purchase Price should not empty or greater than equal to Selling Price",Toast.LENGTH_SHORT).show();
					return;
				}

				if(finalproductCategoryId!=null){
					if(finalproductCategoryId.isEmpty()){
						Toast.makeText(UploadProductByname.this,"Select product's category",Toast.LENGTH_SHORT).show();
						return;
					}else if(measureUnit==null){
						Toast.makeText(UploadProductByname.this,"Select product's Measuring Unit",Toast.LENGTH_SHORT).show();
						return;
					}
					else if(productWeightStr==null || productWeightStr.isEmpty() || measureUnit.isEmpty()){
						if(measureUnit == null){
							Toast.makeText(UploadProductByname.this,"Select Weight's Measure Unit",Toast.LENGTH_SHORT).show();
						}
						showSnackbar("Enter Field correctly");
						return;
					}
				} else{
					Toast.makeText(UploadProductByname.this,"Select product's category",Toast.LENGTH_SHORT).show();
					return;
				}
				
                productInfo.setProductName(productNameStr);

                productInfo.setMeasureUnit(measureUnit);

                // A name that parses as a number is rejected, such as "123" or "1e3". Only a
                // NumberFormatException lets the flow continue.
                try {
                    Double.parseDouble(productNameStr);
                    showSnackbar("Product's name should not be a number");
                    Toast.makeText(UploadProductByname.this, "Product Name not a number", Toast.LENGTH_SHORT).show();
                    return;
                } catch (NumberFormatException e) {
                    // the name is not a number, which is what is wanted
                }

                // The trimmed name must be at least three characters long, so "Tea" passes and
                // "Go" fails.
                if (productNameStr.length() < 3) {
                    showSnackbar("Name atleast 3 character long");
                    Toast.makeText(UploadProductByname.this, "Name atleast 3 character long", Toast.LENGTH_SHORT).show();
                    return;
                }

                Float originalPriceFloat = Float.parseFloat(originalPriceStr);
                Float sellingPriceFloat;

                // An empty selling price defaults to the MRP, so the discount works out to 0.
                if(sellingPriceStr!=null && !sellingPriceStr.isEmpty()){
                    sellingPriceFloat = Float.parseFloat(sellingPriceStr);
                }
                else{
                    sellingPriceFloat = originalPriceFloat;
                }

                // The selling price may not exceed the MRP. The discount is the difference as a
                // float string; for example, MRP 100 and selling 90 give "10.0".
                if (sellingPriceFloat <= originalPriceFloat) {

                    String discount = String.valueOf(originalPriceFloat - sellingPriceFloat);

                    productInfo.setPrice(originalPriceFloat);
                    productInfo.setSellingPrice(String.valueOf(sellingPriceFloat));
                    productInfo.setDiscount(""+discount);
                    productInfo.setShopId(userSessions.getUserShopId());
					if(measureUnit.equalsIgnoreCase("/ Unit")){
						productInfo.setIsMeasurable("N");
						productInfo.setOpenStock("N");
					}else {
						productInfo.setIsMeasurable("Y");
						productInfo.setOpenStock("Y");
					}
                    productInfo.setWeight(productWeightStr);
                    String gst = gstSpinner.getSelectedItem().toString();

					if(gst.equalsIgnoreCase("None")){
						showSnackbar("Please insert Gst Percentage");
						Toast.makeText(UploadProductByname.this,"Please insert Gst Percentage",Toast.LENGTH_SHORT).show();
						return;
					}
                    productInfo.setGstPercent(gst);
                    productNameStr.replaceAll("\\s+","");

                    // With no barcode from the intent or from launchUploadActivity, one is built
                    // from the shop id, the current time as yyMMddHHmm (ten digits) and a random
                    // number from 0 to 99. The random part adds one or two digits, so the code's
                    // length can vary.
                    if(productBarcode == null){
						SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmm");
						Date date = new Date();
						Random random = new Random();
						String barcoderandom = userSessions.getUserShopId() + formatter.format(date) + random.nextInt(100);
						productBarcode = barcoderandom;
					}else if(barcodeLayout.getVisibility()==(View.VISIBLE)){
						productBarcode= barcodeTextView.getText().toString();
					}

					productInfo.setQuantity(productStock);
					productInfo.setPurchaseprice(productPurchasePrice);
					productInfo.setEmpId(String.valueOf(userSessions.getStaffId()));

					productInfo.setIsAdded("Z");
					productInfo.setBarcode(productBarcode);
					productInfo.setCategoryId(finalproductCategoryId);
					productInfo.setHomeDelivery(productHomeDeliverystatus);
					productInfo.setHsn(productHsn);
					productInfo.setRouge(productRougestatus);

                    uploadRequest.setInfo(productInfo);

					// Online mode gets its result in HandelNetworkCallback, which finishes on
					// success. Offline mode finishes here as soon as the database insert reports
					// success.
					if(userSessions.getAppChoiceOffline().equals("N")) {
						hitWebService(Constants.TASK_CODE_UPLOADDATA, uploadRequest);
					}
					else{
						boolean done = databaseHelper.addProduct(productInfo);
						if(done){
							showSnackbar("Uploaded successfully");
							Toast.makeText(UploadProductByname.this, "Product Uploaded Successfully", Toast.LENGTH_SHORT).show();
							finish();
						}
						else{
							showSnackbar("Not Uploaded ");
						}
					}

                } else {
                    showSnackbar("Selling Price should be less than original price");
                }
            }
        });


		// Edit flow for the record held in item. Its checks differ from the add flow: stock and
		// purchase price are checked only when filled in, purchase price must be strictly below
		// the selling price, and an empty selling price counts as 0.
		updateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Util.hideKeyboard2nd(UploadProductByname.this);
				_update_product_info updateRequest = new _update_product_info();
				com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData.Info productInfo = new com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData.Info();

				String productNameStr = productNameText.getText().toString().trim();
				String productWeightStr;
				if(weightLinearLayout.getVisibility()==(View.VISIBLE)) {
					productWeightStr = weightEditText.getText().toString().trim();
				} else if(unitLinearLayout.getVisibility()==(View.VISIBLE)){
					productWeightStr = unitEditText.getText().toString().trim();
				}else{
					// Falls back to a weight of "1" when neither the weight input nor the
					// unit-count input is visible.
					productWeightStr = "1";
				}
				String originalPriceStr = originalPriceText.getText().toString().trim();
				String sellingPriceStr = sellingPriceText.getText().toString().trim();
				String productHsn=null,productStock=null, productPurchasePrice=null;

				if(TextUtils.isEmpty(hsnEditText.getText().toString())){
					productHsn = "0";
				}
				else{
					productHsn = hsnEditText.getText().toString();
				}

				productStock = productStockView.getText().toString();
				productPurchasePrice = purchasePriceView.getText().toString();

				if(productNameStr==null || productNameStr.isEmpty()){
					Toast.makeText(UploadProductByname.this,"Enter Product Name",Toast.LENGTH_SHORT).show();
					return;
				}
				else if(measureUnit == null){
					Toast.makeText(UploadProductByname.this,"Select Weight's Measure Unit",Toast.LENGTH_SHORT).show();
					showSnackbar("Enter Field correctly");
					return;
				}
				else if(originalPriceStr==null || originalPriceStr.isEmpty()){
					Toast.makeText(UploadProductByname.this,"Enter MRP ",Toast.LENGTH_SHORT).show();
					return;
				}

					// An empty stock field passes. A filled one must be above zero.
					if(productStock!=null && !productStock.isEmpty() && Float.parseFloat(productStock)<=0){
						Toast.makeText(UploadProductByname.this,"Stock should not zero or empty",Toast.LENGTH_SHORT).show();
						return;
					}

					// Here an equal purchase and selling price is rejected. For example, 40 and 40
					// fails, and 39 and 40 passes.
					if(productPurchasePrice!=null && !productPurchasePrice.isEmpty() && Float.parseFloat(productPurchasePrice) >=Float.parseFloat(sellingPriceStr)){
						Toast.makeText(UploadProductByname.this,"Purchase Price should not empty or greater than equal to Selling Price",Toast.LENGTH_SHORT).show();
						return;
					}

				if(finalproductCategoryId!=null){
					if(finalproductCategoryId.isEmpty()){
						Toast.makeText(UploadProductByname.this,"Select product's category",Toast.LENGTH_SHORT).show();
						return;
					}else if(measureUnit==null){
						Toast.makeText(UploadProductByname.this,"Select product's Measuring Unit",Toast.LENGTH_SHORT).show();
						return;
					}
					else if(productName==null){
						Toast.makeText(UploadProductByname.this,"Enter Name",Toast.LENGTH_SHORT).show();
						return;
					}
					else if(productWeightStr==null){
						Toast.makeText(UploadProductByname.this,"Enter  product's lot (quntity)",Toast.LENGTH_SHORT).show();
						return;
					}
					else if(originalPriceStr==null && originalPriceStr.isEmpty()){
						if(measureUnit == null){
							Toast.makeText(UploadProductByname.this,"Select Weight's Measure Unit",Toast.LENGTH_SHORT).show();
						}
						showSnackbar("Enter Field correctly");
						return;
					}
				} else{
					Toast.makeText(UploadProductByname.this,"Select product's category",Toast.LENGTH_SHORT).show();
					return;
				}

				productInfo.setProductName(productNameStr);
				productInfo.setMeasureUnit(measureUnit);
				if(measureUnit.equalsIgnoreCase("/ Unit")){
					productInfo.setIsMeasurable("N");
					productInfo.setOpenStock("N");
				}else {
					productInfo.setIsMeasurable("Y");
					productInfo.setOpenStock("Y");
				}

				Float originalPriceFloat = Float.parseFloat(originalPriceStr);
				Float sellingPriceFloat;

				if(sellingPriceStr!=null && !sellingPriceStr.isEmpty()){
					sellingPriceFloat = Float.parseFloat(sellingPriceStr);
				}
				else{
					// An empty selling price becomes 0, so the discount equals the whole MRP. For
					// example, MRP 50 gives a discount of "50.0".
					sellingPriceFloat = 0f;
				}

				if (sellingPriceFloat <= originalPriceFloat) {

					String discount = String.valueOf(originalPriceFloat - sellingPriceFloat);

					productInfo.setPrice(originalPriceFloat+"");
					productInfo.setSellingPrice(String.valueOf(sellingPriceFloat));
					productInfo.setDiscount(""+discount);
					productInfo.setShopId(userSessions.getUserShopId());
					productInfo.setQuantity(item.getQuantity());
					productInfo.setWeight(productWeightStr);
					// The product id and barcode come from the picked record, not from the form,
					// so the update targets that record.
					productInfo.setProductId(item.getProductCatelogId());
					productInfo.setCategoryId(finalproductCategoryId);
					productInfo.setHomeDelivery(productHomeDeliverystatus);
					productInfo.setBarcode(item.getBarcode());
					productInfo.setIsActive("Y");
					String gst = gstSpinner.getSelectedItem().toString();

					if(gst.equalsIgnoreCase("None")){
						showSnackbar("Please insert Gst Percentage");
						Toast.makeText(UploadProductByname.this,"Please insert Gst Percentage",Toast.LENGTH_SHORT).show();
						return;
					}
					productInfo.setGstPercent(gst);


					// Replaces the quantity taken from item with the stock text from the form.
					productInfo.setQuantity(productStock);
					productInfo.setPurchaseprice(productPurchasePrice);
					productInfo.setEmpId(String.valueOf(userSessions.getStaffId()));
					productInfo.setHsn(productHsn);
					productInfo.setRouge(productRougestatus);

					Log.v("homeactiveupdate",productInfo.getHomeDelivery());

					Log.v("homeDelivery",productHomeDeliverystatus);
					Log.v("categoryId:",finalproductCategoryId);
					Log.v("Barcode",item.getProductCatelogId());
					Log.v("SellingPrice:",sellingPriceFloat.toString());
					Log.v("Discount:",""+discount);
					Log.v("ProductId:",item.getProductCatelogId());

					updateRequest.setInfo(productInfo);

					// store the chosen image locally, or drop the stored one when the image was removed
					try {

						// A chosen image is saved in the app's external "ImgFolder" as shop id +
						// barcode + ".jpg", the same name onListFragmentInteraction reads back.
						// The JPEG quality is the pixel count divided by 307200 using integer
						// division, or 100 when that gives 0. For example, 400×300 gives
						// 120000/307200 = 0, so quality 100, and 1000×1000 gives 3.
						if(photo!=null){
							int sizeFlag = photo.getHeight()*photo.getWidth()/307200;
							String imagefile = userSessions.getUserShopId().trim()+productbarcodefetched.trim()+".jpg";
							File directoryToStore = getBaseContext().getExternalFilesDir("ImgFolder");
							if(!directoryToStore.exists()) {
								directoryToStore.mkdir();
							}
							File file = new File(getBaseContext().getExternalFilesDir("ImgFolder"), imagefile);
							try {
								FileOutputStream fos = new FileOutputStream(file);
								if(sizeFlag > 0) {
									photo.compress(Bitmap.CompressFormat.JPEG, sizeFlag, fos);
								}
								else{
									photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
								}
								fos.flush();
								fos.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						else{
							String imagefile = userSessions.getUserShopId().trim()+productbarcodefetched.trim()+".jpg";
							File directoryToStore = getBaseContext().getExternalFilesDir("ImgFolder");
							if(!directoryToStore.exists()) {
								directoryToStore.mkdir();
							}
							File file = new File(getBaseContext().getExternalFilesDir("ImgFolder"), imagefile);
							if(file.exists()){
								file.delete();
								productimage.setImageBitmap(null);
							}
						}

					} catch (Exception e) {
						System.out.println("productimagee "+e);
					}
					// Online mode gets its result in HandelNetworkCallback. Offline mode finishes
					// here only when the local update succeeds.
					if (userSessions.getAppChoiceOffline().equals("N")){
						hitWebService(Constants.TASK_CODE_UPDATEDATA_BY_NAME,updateRequest);
					}
					else{
							boolean updatedresult = databaseHelper.updateProduct(productInfo);
							if(updatedresult){
								Toast.makeText(UploadProductByname.this, "Product Updated Successfully", Toast.LENGTH_SHORT).show();
								finish();


							}
							else{
								Toast.makeText(UploadProductByname.this,"failed",Toast.LENGTH_SHORT).show();
							}
					}



				} else {
					showSnackbar("Selling Price should not be greater than Mrp");
				}
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The button text doubles as a mode flag. onListFragmentInteraction sets "DELETE"
				// after loading a record, and the new-product paths set "CANCEL", which just
				// closes the screen.
				if(cancelButton.getText().toString().equals("DELETE")) {

					Util.hideKeyboard2nd(UploadProductByname.this);
					_update_product_info updateRequest = new _update_product_info();
					com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData.Info productInfo = new com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData.Info();


					// Deletion is soft: databaseHelper.activeProduct sets the record's active flag
					// to "N" by product id.
					productInfo.setProductId(item.getProductCatelogId());
					productInfo.setIsActive("N");

					updateRequest.setInfo(productInfo);
					boolean done = databaseHelper.activeProduct(productInfo.getIsActive(),productInfo.getProductId());
					if(done){
						showSnackbar("Deleted successfully");
						Toast.makeText(UploadProductByname.this, "Product DeletedSuccessfully", Toast.LENGTH_SHORT).show();
						finish();
					}
					else{
						showSnackbar("Not Deleted ");
					}
				}
				else{
					finish();
				}
			}
		});

		// Picks the image that the update handler stores locally. The result arrives under
		// SELECT_PICTURE and sets photo and the preview.
		addproductimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Intent gintent = new Intent();
				gintent.setType("image/*");
				gintent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(Intent.createChooser(gintent,"Select Picture"),SELECT_PICTURE);

			}
		});

		// Clearing photo makes the next update delete the stored image file.
		removeproductimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				productimage.setImageBitmap(null);
				photo = null;
			}
		});

		// Fixed GST percentages. onListFragmentInteraction matches a record's gst string against
		// these entries to choose the spinner position.
		gstList = new ArrayList<>();
		gstList.add("0");
		gstList.add("3");
		gstList.add("5");
		gstList.add("12");
		gstList.add("18");
		gstList.add("28");

		 // Category names come from the records held in UploadBarcode.categoryList. "None" is
		 // appended last, so its position equals categoryObjectList.size(). New-product paths
		 // select it to force a choice.
		 categoryList = new ArrayList();
		 categoryNameId = new HashMap<>();
		 categoryObjectList = UploadBarcode.categoryList;
		for(int i = 0; i < categoryObjectList.size();i++){
			categoryList.add(categoryObjectList.get(i).getName());
			categoryNameId.put(categoryObjectList.get(i).getName(),categoryObjectList.get(i).getCategoryId());
		}
		categoryList.add("None");

		// categoryList.get(0) always exists here, because "None" was just added.
		Log.v("categoryLists", " "+categoryList.size()+categoryList.get(0));

		// Hides the keyboard when the spinner is touched. Returning false lets the spinner still
		// handle the touch and open.
		categorySpinner.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				return false;
			}
		} );

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(UploadProductByname.this, android.R.layout.simple_spinner_item, categoryList);
		dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
		categorySpinner.setAdapter(dataAdapter);
		categorySpinner.setOnItemSelectedListener(this);


		gstSpinner.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				return false;
			}
		} );
		ArrayAdapter<String> gstDataAdapter = new ArrayAdapter<String>(UploadProductByname.this, android.R.layout.simple_spinner_item, gstList);
		gstDataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
		gstSpinner.setAdapter(gstDataAdapter);

		// Requires a name, locks the name field, then offers camera or gallery. The camera needs
		// CAMERA and then WRITE_EXTERNAL_STORAGE. A missing permission is requested with a code
		// that tells onRequestPermissionsResult which step to resume.
		imageUploadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(productNameText.getText().toString().trim().isEmpty()){
					Toast.makeText(UploadProductByname.this," Name Field should not be empty",Toast.LENGTH_SHORT).show();
					return;
				}

				productNameText.setFocusable(false);

				final CharSequence[] options = {"Take a Photo", "Choose from gallary","cancel"};

				AlertDialog.Builder builder = new AlertDialog.Builder(UploadProductByname.this);
				builder.setTitle("Add Photo!");
				builder.setItems(options, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						if (options[item].equals(options[0]))
						{
							if (checkPermission(Manifest.permission.CAMERA))
							{
								if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
									askCameraPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,ExternalStorage_TakeImage);
								}
								else {
									startCameraCapture();
								}
							}
							else{
								askCameraPermission(Manifest.permission.CAMERA,CameraPermission);
							}
						}
						if (options[item].equals(options[1]))
						{
							if(checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
								pickImageFromGallary();
							}
							else {
								askCameraPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,ExternalStoragePermission);
							}
						}

					}
				});
				builder.show();

			}
		});

		// Builds the lookup query. A name is searched as field "productName" with open stock "Y",
		// and "01" searches field "barcode". Both the online and the offline paths end either in a
		// blank new-product form or in the fragment listing the matches.
		if(productName!=null) {
			RequestProductBoth requestProductBoth = new RequestProductBoth();
			com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode.Info();
			Field field = new Field();
			if(!productName.equalsIgnoreCase("01")){
				productNameText.setText(productName.trim());
			field.setName("productName");
			field.setValue(productName.trim());
				info.setOpenStock("Y");
			}
			else{
				field.setName("barcode");
				field.setValue(productBarcode.trim());
			}
			info.setShopId(userSessions.getUserShopId());
			info.setField(field);
			requestProductBoth.setInfo(info);


			if (userSessions.getAppChoiceOffline().equals("N")){
				hitWebService(Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE, requestProductBoth);
			}
			else{
				checkOfflineProduct(requestProductBoth);
			}
		}
	}


	/**
	 * Gallery pick whose result, under PICK_IMAGE_GALLARY, is saved through saveImage and then
	 * handed to launchUploadActivity.
	 */
	private void pickImageFromGallary() {
		Intent gintent = new Intent();
		gintent.setType("image/*");
		gintent.setAction(Intent.ACTION_PICK);
		startActivityForResult(Intent.createChooser(gintent,"Select Picture"),PICK_IMAGE_GALLARY);

	}

	/**
	 * Starts the camera with an output file taken from getOutputMediaFileUri. The result comes
	 * back under CAPTURE_PHOTO_CAMERA.
	 */
	private void captureImage() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		fileUri = getOutputMediaFileUri(1);

		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

		// start the image capture Intent
		startActivityForResult(intent, CAPTURE_PHOTO_CAMERA);
	}

	/**
	 * Destination of the camera photo, which the CAPTURE_PHOTO_CAMERA branch reads back.
	 * startCameraCapture sets it.
	 */
	Uri imageUri;
	private Uri fileUri; // file url to store image/video
	public Uri getOutputMediaFileUri(int type) {
		return Uri.fromFile(getOutputMediaFile(type));
	}

	/**
	 * Returns a timestamped path such as "IMG_<yyyyMMdd_HHmmss>.jpg" under Pictures/imageimage,
	 * without creating the file itself. It returns null for any type other than 1 or when the
	 * directory cannot be made.
	 */
	private static File getOutputMediaFile(int type) {

		File mediaStorageDir = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"imageimage");

		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				Log.d("imageimage", "Oops! Failed create imageimage directory");
				return null;
			}
		}

		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
				Locale.getDefault()).format(new Date());

		File mediaFile;

		if (type == 1) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ "IMG_" + timeStamp + ".jpg");
		} else {
			return null;
		}

		return mediaFile;
	}
	/**
	 * Bitmap chosen through SELECT_PICTURE and shared by onActivityResult, the remove button and
	 * the update handler. null means there is no image to store.
	 */
	Bitmap photo = null;
	/**
	 * Source of the file that UploadImageToServer.uploadFile sends.
	 */
	Uri selectedImageUri;
	final int SELECT_PICTURE = 200;

	/**
	 * Routes each result by the request code used to launch it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);


		switch (requestCode){
					// This branch does not check resultCode. A cancelled pick with no data throws
					// inside the try, is caught, and leaves photo unchanged.
					case SELECT_PICTURE:
					try {
						photo = MediaStore.Images.Media.getBitmap(UploadProductByname.this.getContentResolver(), data.getData());
						productimage.setImageBitmap(photo);

					} catch (Exception ee) {
						System.out.println("productimagee "+ee);
					}
				    break;


				// Only a successful pick is used. The bitmap is copied through saveImage,
				// previewed, and then sent on to launchUploadActivity.
				case PICK_IMAGE_GALLARY:
						Log.v("requestCode=","1"+requestCode);
						if(resultCode == RESULT_OK){
						Log.v("requestCode=","2"+requestCode);
						Uri contentURI = data.getData();
						try {
							Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), contentURI);
							imagePath = saveImage(bitmap);
							productImageView.setImageBitmap(bitmap);
							launchUploadActivity(true);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				break;

				// Reads the photo from imageUri, which startCameraCapture points at
				// imageCapturedFile. launchUploadActivity is called even if opening that file
				// failed.
				case CAPTURE_PHOTO_CAMERA:
						Log.v("requestCode","0"+requestCode);
						if (resultCode == RESULT_OK) {
							try {
								final InputStream imageStream = getContentResolver().openInputStream(imageUri);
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
		 * Compresses the bitmap to JPEG at quality 75 in memory, then writes it under a
		 * Pictures-based directory, named with the current millisecond count plus ".jpeg". The
		 * media scanner is asked to index it. Returns the absolute path, or "" when writing throws
		 * an IOException.
		 */
		public String saveImage(Bitmap myBitmap) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		myBitmap.compress(Bitmap.CompressFormat.JPEG, 75, bytes);
		File wallpaperDirectory = new File(
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "ShopkeeperImage");
		// have the object build the directory structure, if needed.
		if (!wallpaperDirectory.exists()) {
			wallpaperDirectory.mkdirs();
		}

		try {
			File f = new File(wallpaperDirectory, Calendar.getInstance().getTimeInMillis() + ".jpeg");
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
	 * Hands the saved image to UploadActivity along with a barcode. Because productBarcode is then
	 * non-null, a later upload from this screen keeps this value and does not generate a
	 * time-based one.
	 */
	private void launchUploadActivity(boolean isImage){
		String productNameStr = productNameText.getText().toString().trim();
		String productWeightStr ;

		if(weightLinearLayout.getVisibility()==(View.VISIBLE)) {
			productWeightStr = weightEditText.getText().toString().trim();
		}else {
			productWeightStr = unitEditText.getText().toString().trim();
		}

		// Stops only when a name is present and the weight is empty. For example, name "Rice" with
		// a blank weight stops here, while a blank name passes this check.
		if((productNameStr!=null && !productNameStr.isEmpty()) && (productWeightStr!=null) && productWeightStr.isEmpty()){
			Toast.makeText(this," Name and Weight Field should not be empty",Toast.LENGTH_SHORT).show();
			return;
		}

		productNameText.setFocusable(false);
		if(weightLinearLayout.getVisibility()==(View.VISIBLE)) {
			weightEditText.setFocusable(false);
		}else {
			unitEditText.setFocusable(false);
		}


		// Without a barcode, one is derived from the name with its whitespace removed plus the
		// weight. For example, "Basmati Rice" and "5" give "BasmatiRice5".
		if(productBarcode == null) {
			String barcode_proName = productNameStr.replaceAll("\\s+", "");
			productBarcode = barcode_proName + productWeightStr;
		}

		Intent uploadIntent = new Intent(this,UploadActivity.class);
		uploadIntent.putExtra("filePath",imagePath);
		uploadIntent.putExtra("isImage",isImage);
		uploadIntent.putExtra("barcode",productBarcode);
		startActivity(uploadIntent);


	}

	/**
	 * Continues the image flow that was waiting on a permission, chosen by the request code that
	 * askCameraPermission used.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A grant opens the gallery. A denial goes to checkForEachPemission. The storage snackbar
		// is then shown.
		if(requestCode == ExternalStoragePermission){

			if(grantResults.length > 0) {
				if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					pickImageFromGallary();
				} else {
					checkForEachPemission(permissions,grantResults,requestCode);
				}
			}
			showSnackbar("Please give permission ' External Storage '  continue");
		}

		// A camera grant still needs storage access before capture, so a missing storage
		// permission starts a second request under ExternalStorage_TakeImage.
		if(requestCode == CameraPermission && grantResults.length > 0){

			if(grantResults.length > 0) {
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						startCameraCapture();
					} else {
						askCameraPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,ExternalStorage_TakeImage);
					}
				} else {
					checkForEachPemission(permissions, grantResults,requestCode);
				}
			} else {
				showSnackbar("Please give permission ' Camera ' to continue");
			}
		}

		// Storage granted for the camera path, so capture can start. Camera access was confirmed
		// before this request was made.
		if(requestCode == ExternalStorage_TakeImage && grantResults.length > 0){

			if(grantResults.length > 0) {
				if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					startCameraCapture();
				} else {
					checkForEachPemission(permissions,grantResults,requestCode);
				}
			} else {
				showSnackbar("Please give  'External Storage ' permission to continue");
			}
		}

	}


/**
 * For each denied permission, on API 23 and later it asks whether a rationale may still be shown.
 * When it may not, which below API 23 is always the case, a dialog offers the app settings screen.
 * Opening that screen also finishes this activity.
 */
public void checkForEachPemission(String permissions[], int[] grantResults, int permisionCode)
{
	int len=0;
	len = permissions.length;
	for(int i = 0; i < len; i++) {
		String permission = permissions[i];
		if(grantResults[i]==PackageManager.PERMISSION_DENIED) {
			boolean showRationale = false;
			if (Build.VERSION.SDK_INT >= 23) {
				showRationale = shouldShowRequestPermissionRationale( permission );
			}
			if (! showRationale) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(UploadProductByname.this);
				dialog.setTitle("Grant  '"+permission+"'");
				dialog.setMessage("Please grant '"+permission+"' permission to upload image");
				dialog.setPositiveButton("App setting", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.fromParts("package", getPackageName(), null);
						intent.setData(uri);
						startActivityForResult(intent,APP_DETAIL_SETTING);
						finish();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).setCancelable(false);
				dialog.show();
			} else if (Manifest.permission.WRITE_CONTACTS.equals(permission)) {
				ActivityCompat.requestPermissions(UploadProductByname.this, new String[]{permission}, permisionCode);
			}
		}
	}
}
	/**
	 * Plain check of whether the permission is currently granted.
	 */
	private boolean checkPermission(String permission){
		if ( ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED ) {
			return true;
		}else {
			return false;
		}
	}


	/**
	 * Requests a single permission. The answer returns to onRequestPermissionsResult carrying
	 * permissionRequestCode.
	 */
	private void askCameraPermission(String permission, int permissionRequestCode){

		if(ActivityCompat.shouldShowRequestPermissionRationale(this,permission)){
			ActivityCompat.requestPermissions(this,new String[]{permission}, permissionRequestCode);
		}else {
			ActivityCompat.requestPermissions(this,new String[]{permission}, permissionRequestCode);
		}
	}

	/**
	 * Queries a purchased order for this shop. A successful reply opens OrderSearchActivity with
	 * the order as JSON.
	 */
	public void search_Order_Detail(String order_id) {

		com.zalbenex.barcode.barcodeshopkeeperapp.model.Ordered_details.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.Ordered_details.Info();
		info.setOrderId(order_id);
		info.setShopId(userSessions.getUserShopId().toString());
		info.setState("purchased");
		Log.v("search_Oder_Detail", "+" + userSessions.getUserShopId().toString() + "and OrderId = " + order_id);

		Order order_Detail = new Order();
		order_Detail.setInfo(info);
		hitWebService(Constants.TASK_CODE_GET_ORDER_DETAILS, order_Detail);

	}

	/**
	 * Attaches the snackbar to the activity's content root, so it works whatever layout is
	 * showing.
	 */
	private void showSnackbar(String text){
		Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
		snackbar.show();
	}


	/**
	 * Each task code gets its own Service with a fresh callback. The product lookup passes only
	 * its first argument, while the other codes pass the whole varargs array.
	 */
	public void hitWebService(int constant, Object... objects) {
		switch (constant) {

			case Constants.TASK_CODE_UPLOADDATA:
				Service service = ApiManager.getService(constant, new HandelNetworkCallback());
				service.hitWebService(objects);
				break;

			case Constants.TASK_CODE_GET_ORDER_DETAILS:
				service = ApiManager.getService(Constants.TASK_CODE_GET_ORDER_DETAILS, new HandelNetworkCallback());
				service.hitWebService(objects);
				break;
			case Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE:
				service = ApiManager.getService(Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE, new HandelNetworkCallback());
				service.hitWebService(objects[0]);
				break;

			case Constants.TASK_CODE_UPDATEDATA_BY_NAME:
				service = ApiManager.getService(constant, new HandelNetworkCallback());
				service.hitWebService(objects);
				break;
		}
	}

		/**
		 * Maps the spinner position straight into categoryObjectList. The trailing "None" position
		 * is out of range, so the catch sets finalproductCategoryId to "". For example, with 5
		 * categories, position 5 gives "".
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// On selecting a spinner item
			try{
			productCategory = parent.getItemAtPosition(position).toString();
			finalproductCategoryId = categoryObjectList.get(position).getCategoryId();
			}catch (Exception exe){

				finalproductCategoryId = "";
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	/**
	 * Activity-level switch handler that maps each switch's state to its "Y"/"N" status.
	 */
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		switch (compoundButton.getId()) {
			case R.id.productHomeDeliveryStatus:
				Log.v("checkchange",b+"");
				if(userSessions.getHomeDelivery().equalsIgnoreCase("Y")) {
					if (b)
						productHomeDeliverystatus = "Y";
					else
						productHomeDeliverystatus = "N";
				}
				else{
					productHomeDeliverystatus = "N";
				}
				break;
			case R.id.productrougestatus:
				if(userSessions.getHomeDelivery().equalsIgnoreCase("Y")) {
					if (b)
						productRougestatus = "Y";
					else
						productRougestatus = "N";
				}
				else{
					productRougestatus = "N";
				}
				break;
		}
	}


	/**
	 * Shared handler for every service call from this screen. It dismisses the dialog that
	 * onBeginService stored in the dialog field.
	 */
	private class HandelNetworkCallback implements ServiceListener {

		@Override
		public void onBeginService(int constant) {
			dialog = Util.showDialog(UploadProductByname.this);
		}

		@Override
		public void onSuccessService(MasterResponse masterResponse, int apiConst) {

			Util.dismissDialog(dialog);

			switch (apiConst) {

				case Constants.TASK_CODE_UPLOADDATA:
					showSnackbar("Uploaded successfully");
					Toast.makeText(UploadProductByname.this, "Product Uploaded Successfully", Toast.LENGTH_SHORT).show();
					finish();
					break;

				// No match puts the form in new-product mode: the category is set to "None", the
				// switches follow the shop's settings, and the cancel button reads "CANCEL". Any
				// matches hide the form and list them in the fragment.
				case Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE:

					ResponseProductBoth responseProductBoth = (ResponseProductBoth) masterResponse;

					if(responseProductBoth!=null) {
						ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record> responseProductByBothList = (ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record>) responseProductBoth.getRecords();
						if(responseProductByBothList.size() == 0){
							categorySpinner.setSelection(categoryList.size()-1);
							if(userSessions.getHomeDelivery().equalsIgnoreCase("Y")) {
								productHomeDeliveryStatusButton.setChecked(true);
							}
							else{
								productHomeDeliveryStatusButton.setChecked(false);
							}
							if(userSessions.getRogue().equalsIgnoreCase("Y")) {
								productRougeStatusButton.setChecked(true);
							}
							else{
								productRougeStatusButton.setChecked(false);
							}
							cancelButton.setText("CANCEL");
						}
						else{
							formLayoutView.setVisibility(View.GONE);
							onMultipleProduct(responseProductByBothList);
						}
					}



					break;
				// Passes the whole order response to OrderSearchActivity as a Gson JSON string
				// under "ORDER_DETAIL".
				case Constants.TASK_CODE_GET_ORDER_DETAILS:

					OrderRecieve orderRecieve = (OrderRecieve) masterResponse;

					Txn txn_object = orderRecieve.getTxn();

					ShopInfo shopInfo = txn_object.getShopInfo();

					shopInfo.getName();

					Log.v("SHOP_NAME=====", "" + shopInfo);

					Gson gson = new Gson();
					String json = gson.toJson(orderRecieve);

					Bundle bundle = new Bundle();

					bundle.putString("ORDER_DETAIL", json);
					Intent intent = new Intent(UploadProductByname.this, OrderSearchActivity.class);

					intent.putExtras(bundle);
					startActivity(intent);
					Util.dismissDialog(dialog);
					break;

				// The update succeeded, so the screen closes and the caller sees the change.
				case Constants.TASK_CODE_UPDATEDATA_BY_NAME:
					Toast.makeText(UploadProductByname.this, "Product Updated Successfully", Toast.LENGTH_SHORT).show();
					finish();
					break;

				default:
					Util.dismissDialog(dialog);
			}
		}


		/**
		 * A 400 reply to the product lookup is handled the same as "no match" and opens a blank
		 * new-product form. The error type then chooses the message, and lookup failures caused by
		 * slow network, no connection or a parse error also close the screen.
		 */
		@Override
		public void onErrorService(VolleyError error, int apiConst) {

			NetworkResponse response = error.networkResponse;

			Util.dismissDialog(dialog);

			if((response != null && response.statusCode == 400 && apiConst == Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE)) {

				categorySpinner.setSelection(categoryList.size()-1);

				if(userSessions.getHomeDelivery().equalsIgnoreCase("Y")) {
					productHomeDeliveryStatusButton.setChecked(true);
				}
				else{
					productHomeDeliveryStatusButton.setChecked(false);
				}
				if(userSessions.getRogue().equalsIgnoreCase("Y")) {
					productRougeStatusButton.setChecked(true);
				}
				else{
					productRougeStatusButton.setChecked(false);
				}
				cancelButton.setText("CANCEL");
			}

			// In Volley, NoConnectionError is a subclass of NetworkError, so it is excluded here
			// and gets its own branch below.
			if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
				showSnackbar("Network seems to be slow. Please try again");
				if(apiConst==Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE) {
					Toast.makeText(UploadProductByname.this, "Network seems slow", Toast.LENGTH_SHORT).show();
					finish();
				}

			} else if (error instanceof ServerError || error instanceof AuthFailureError) {
				// no message for server or authentication errors
			} else if (error instanceof ParseError) {

				showSnackbar("There was a technical error. Please try again");
				if(apiConst==Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE) {
					Toast.makeText(UploadProductByname.this, "There was a technical error. Please try again", Toast.LENGTH_SHORT).show();
					finish();
				}
			} else if (error instanceof NoConnectionError) {
				if(apiConst==Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE) {
					Toast.makeText(UploadProductByname.this, "Please check your internet connection and try again", Toast.LENGTH_SHORT).show();
					finish();
				}
				showSnackbar("Please check your internet connection and try again");

			} else if (error instanceof TimeoutError) {

				showSnackbar("There was a technical error. Please try again");
			}
		}

	}

	/**
	 * Loads the picked record into the form. An active flag means edit mode, with the update
	 * button and the stored image shown. Either way the text fields are filled, the fragment is
	 * removed and the cancel button becomes "DELETE".
	 */
	@Override
	public void onListFragmentInteraction(com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record item) {

      this.item = item;

		if(item.getIsActive()!=null){

			formLayoutView.setVisibility(View.VISIBLE);
			updateButton.setVisibility(View.VISIBLE);
			upLoadButton.setVisibility(View.GONE);

			String imageUrl = item.getImage();

			if (imageUrl != null) {
				ImageLoader.loadProfileImage(productImageView, imageUrl);
			}
			// Same file name that the update handler writes, so an image stored at the last update
			// is shown here.
			String imagefile = userSessions.getUserShopId().trim()+item.getBarcode().trim()+".jpg";
			File directoryToStore = getBaseContext().getExternalFilesDir("ImgFolder");
			if(!directoryToStore.exists()) {
				directoryToStore.mkdir();
			}
			File file = new File(getBaseContext().getExternalFilesDir("ImgFolder"), imagefile);
			if(file.exists()){
				Bitmap imgBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
				System.out.println("logoload3");
				productimage.setImageBitmap(imgBitmap);
			}

			productbarcodefetched = item.getBarcode();

			// Unknown unit codes become "NA", which hides the unit chooser.
			if(item.getMeasureUnit().equalsIgnoreCase("K")){
				measureUnit = "K";
			}
			else if(item.getMeasureUnit().equalsIgnoreCase("L")){
				measureUnit = "L";
			}
			else if(item.getMeasureUnit().equalsIgnoreCase("U")){
				measureUnit = "U";
			}
			else if(item.getMeasureUnit().equalsIgnoreCase("GM")){
				measureUnit = "GM";
			}
			else if(item.getMeasureUnit().equalsIgnoreCase("M")){
				measureUnit = "M";
			}
			else{
				measureUnit = "NA";
			}

			if(measureUnit.equalsIgnoreCase("NA")){
				weightRadioGroupLinearLayout.setVisibility(View.GONE);
			}
			else{
				weightRadioGroupLinearLayout.setVisibility(View.VISIBLE);
			}

			Log.v("homeactivemain",item.getHomeDelivery());
			// setChecked fires the switch listener, so when the shop does not offer home delivery,
			// a record with "Y" is turned back to "N" and the alert dialog appears.
			productHomeDeliverystatus = item.getHomeDelivery();
			if(productHomeDeliverystatus.equalsIgnoreCase("Y")){
				productHomeDeliveryStatusButton.setChecked(true);
			}
			else{
				productHomeDeliveryStatusButton.setChecked(false);
			}

			productRougestatus = item.getRouge();
			if(productRougestatus.equalsIgnoreCase("Y")){
				productRougeStatusButton.setChecked(true);
			}
			else{
				productRougeStatusButton.setChecked(false);
			}

			// Finds the position of the record's category. With no match the loop ends at the list
			// size, which is the "None" position.
			int category_index;
			int categoryItemListSize = categoryObjectList.size();
			finalproductCategoryId = item.getCategoryId();
			for(category_index=0;category_index<categoryItemListSize;category_index++){

				if(categoryObjectList.get(category_index).getCategoryId().equalsIgnoreCase(item.getCategoryId())){
					break;
				}
			}
			categorySpinner.setSelection(category_index);

			// Checking a radio button runs the radio-group listener, which sets the layout and
			// labels. The weight is then filled in for weight-based units.
			if(item.getMeasureUnit().equalsIgnoreCase("K")){
				kilogramRadio.setChecked(true);
				weightEditText.setText(item.getWeight());
			}
			else if(item.getMeasureUnit().equalsIgnoreCase("L")){
				literRadio.setChecked(true);
				weightEditText.setText(item.getWeight());
			}
			else if(item.getMeasureUnit().equalsIgnoreCase("U")){
				unitRadio.setChecked(true);
			}
			else if(item.getMeasureUnit().equalsIgnoreCase("GM")){
				gramRadio.setChecked(true);
				weightEditText.setText(item.getWeight());
			}
			else if(item.getMeasureUnit().equalsIgnoreCase("M")){
				meterRadio.setChecked(true);
				weightEditText.setText(item.getWeight());
			}
			else {
				weightRadioGroupLinearLayout.setVisibility(View.GONE);
			}


		}
		else{
			formLayoutView.setVisibility(View.VISIBLE);
			updateButton.setVisibility(View.GONE);
			upLoadButton.setVisibility(View.VISIBLE);
		}

		// Selects the GST entry equal to the record's gst string. With no match, i ends at
		// gstList.size().
		try {
			int i;
			Log.v("AppFow", "item gst ="+item.getGst());
			for( i=0;i<gstList.size();){
				String j = gstList.get(i);
				Log.v("AppFow", "Loop j ="+j);
				if(j.equalsIgnoreCase(item.getGst())){
					Log.v("AppFow", "BREAK j ="+i);
					break;
				}
				i++;
			}
			Log.v("AppFow", "j ="+i);
			gstSpinner.setSelection(i);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		productNameText.setText(item.getProductName());
		originalPriceText.setText(item.getPrice());
		sellingPriceText.setText(item.getSellingPrice());
		productStockView.setText(item.getQuantity());
		purchasePriceView.setText(item.getPurchaseprice());
		hsnEditText.setText(item.getHsn());


		// multipleProductFragment was set by onMultipleProduct when the lookup returned matches.
		getSupportFragmentManager().beginTransaction().remove(multipleProductFragment).commit();
		cancelButton.setText("DELETE");
	}

	/**
	 * Called from the fragment. It restores the form, removes the list and closes the screen.
	 */
	@Override
	public void onCancelButton() {

		formLayoutView.setVisibility(View.VISIBLE);
		getSupportFragmentManager().beginTransaction().remove(multipleProductFragment).commit();
		finish();
	}

	/**
	 * Sends the matches to the fragment as the serializable "data" argument and adds the fragment
	 * into fragment_container.
	 */
	private void onMultipleProduct(ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record> responseProductByBothList ){

		 multipleProductFragment = new MultipleProductFragment();
		Bundle args = new Bundle();
		args.putSerializable("data", responseProductByBothList);
		multipleProductFragment.setArguments(args);

		getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, multipleProductFragment) .commit();
	}

	/**
	 * Called from the fragment to add a product instead. It resets the category to "None" and the
	 * switches to the shop's defaults, the same state as an empty lookup.
	 */
	@Override
	public void onNewProductButton() {

		formLayoutView.setVisibility(View.VISIBLE);
		categorySpinner.setSelection(categoryList.size()-1);

		if(userSessions.getHomeDelivery().equalsIgnoreCase("Y")) {
			productHomeDeliveryStatusButton.setChecked(true);
		}
		else{
			productHomeDeliveryStatusButton.setChecked(false);
		}
		if(userSessions.getRogue().equalsIgnoreCase("Y")) {
			productRougeStatusButton.setChecked(true);
		}
		else{
			productRougeStatusButton.setChecked(false);
		}

		getSupportFragmentManager().beginTransaction().remove(multipleProductFragment).commit();
		cancelButton.setText("CANCEL");
	}

	/**
	 * Shows a message in a dialog with a single OK button, used for the image upload result.
	 */
	private void showAlert(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message).setTitle("Response from Servers").setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Capture always targets Pictures/MyMyImages/image_001.jpg, so each capture overwrites the
	 * last one. The assignment inside putExtra replaces the URI from getOutputMediaFileUri, so
	 * imageUri ends up pointing at imageCapturedFile, which is where onActivityResult reads.
	 */
	private void startCameraCapture() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File imagesFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/MyMyImages/");
		imagesFolder.mkdirs();

		imageCapturedFile = new File(imagesFolder, "image_001.jpg");
		imageUri = getOutputMediaFileUri(1);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri = Uri.fromFile(imageCapturedFile));
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivityForResult(intent, CAPTURE_PHOTO_CAMERA);

	}



	/**
	 * The toolbar's up arrow closes the screen. Every item reports as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
		}
		return true;
	}

	/**
	 * Background multipart upload of the file at selectedImageUri. Progress is published as a
	 * percentage and the result string is shown in an alert.
	 */
	private class UploadImageToServer extends AsyncTask<Void, Integer, String> {
		@Override
		protected void onPreExecute() {
			// setting progress bar to zero
			progressBar.setProgress(0);
			progressBar.setVisibility(View.VISIBLE);

			super.onPreExecute();
			}

		@Override
		protected void onProgressUpdate(Integer... progress) {
				super.onProgressUpdate(progress);
				// Making progress bar visible
				progressBar.setVisibility(View.VISIBLE);
				// updating progress bar value
				progressBar.setProgress(progress[0]);
			}

		@Override
		protected String doInBackground(Void... params) {
			return uploadFile();
		}

		@SuppressWarnings("deprecation")
		private String uploadFile() {
			String responseString = null;

			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost("http://api.example/api/booking/image_upload");

			try {
				AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
						new AndroidMultiPartEntity.ProgressListener() {

							@Override
							public void transferred(long num) {
								// publishing the progress....
								publishProgress((int) ((num / (float) totalSize) * 100));
							}
						});

				File sourceFile = new File(selectedImageUri.getPath());

				// Adding file data to http body
				entity.addPart("image", new FileBody(sourceFile));

				totalSize = entity.getContentLength();
				httppost.setEntity(entity);

				// Making server call
				HttpResponse response = httpclient.execute(httppost);
				response.getEntity();

				int statusCode = response.getStatusLine().getStatusCode();
				// Only HTTP 204 counts as success. Other codes, and any exception text, come back
				// as the message.
				if (statusCode == 204) {
					// Server response
					responseString = "uploded";
				} else {
					responseString = "Error occurred! Http Status Code: "
							+ statusCode;
				}

			} catch (ClientProtocolException e) {
				responseString = e.toString();
			} catch (IOException e) {
				responseString = e.toString();
			}

			return responseString;

		}

		@Override
		protected void onPostExecute(String result) {
			Log.e(TAG, "Response from server: " + result);

			// showing the server response in an alert dialog
			progressBar.setVisibility(View.GONE);
			showAlert(result);
			super.onPostExecute(result);
		}

	}

	/**
	 * Offline counterpart of the product lookup. It reads matches from databaseHelper and, when
	 * none are found, also hides the image section before opening the blank new-product form.
	 */
	public void checkOfflineProduct(RequestProductBoth text){

		Log.v("categoryLists", " "+categoryList.size()+categoryList.get(0));
		ResponseProductBoth responseProductBoth = databaseHelper.getProduct(text);
		if(responseProductBoth!=null) {
			ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record> responseProductByBothList = (ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record>) responseProductBoth.getRecords();
			if(responseProductByBothList.size() == 0){
				imageuploadlayout.setVisibility(View.GONE);
				categorySpinner.setSelection(categoryList.size()-1);
				if(userSessions.getHomeDelivery().equalsIgnoreCase("Y")) {
					productHomeDeliveryStatusButton.setChecked(true);
				}
				else{
					productHomeDeliveryStatusButton.setChecked(false);
				}
				if(userSessions.getRogue().equalsIgnoreCase("Y")) {
					productRougeStatusButton.setChecked(true);
				}
				else{
					productRougeStatusButton.setChecked(false);
				}
				cancelButton.setText("CANCEL");
			}
			else{
				formLayoutView.setVisibility(View.GONE);
				onMultipleProduct(responseProductByBothList);
				Log.v("getdate",responseProductByBothList.get(0).getDatetime());
			}
		}
	}

}
