/*
 * Adds categories to the current user's shop, either one typed by hand or several picked from a
 * fixed template list. Choosing a store type either shows the manual form or fetches that type's
 * template categories into a checklist popup. The names ticked there queue in catlist and are
 * created one per request, each successful response sending the next until the queue is empty.
 * Every network call goes through hitWebservices. Its callback shows and dismisses the shared
 * progress dialog and turns failures into snackbars.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.Category_pop_adapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.createCategory.UpdateCategory;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CreateCategory extends AppCompatActivity {
    ImageView imageView;
    Button browse,button;
    EditText name,description;
    Spinner spin,storespin;
    private UserSessions userSessions;
    /**
     * Progress dialog shared by all requests; onBeginService replaces it and the success or error
     * callback dismisses whichever one is current.
     */
    private Dialog dialog = null;
    /**
     * Base64 PNG of the last picked image, left as the empty string until a pick succeeds.
     */
    String bitimage = "";
    LinearLayout createlayout, savelayout;
    Bitmap photo = null;
    /**
     * Request code that onActivityResult matches to recognise the image chooser's result.
     */
    final int SELECT_PICTURE = 200;
    Button savebutton;
    /**
     * Entries of the home-delivery spinner; the manual submit turns the "Yes" entry into flag "Y"
     * and anything else into "N".
     */
    String[] delivery = new String[]{

            "Yes",
            "No"
    };
    /**
     * Index 0 is a placeholder, 1 to 3 load template categories, and 4 opens the manual form; the
     * selection handler depends on this order.
     */
    String[] storelist = new String[]{
            "Select Store type",
            "Departmental Store",
            "Restaurant",
            "Dairy",
            "Other"
    };
    /**
     * Template category names from the last fetch; it is the same list object handed to the popup
     * and its adapter.
     */
    ArrayList<String> categorylist = new ArrayList<>();
    /**
     * Queue of ticked names still to be created; createcategory consumes it from the front.
     */
    ArrayList<String> catlist = new ArrayList<>();
    Spinner categoryspin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_category);
        savebutton = findViewById(R.id.save_button);
        createlayout = findViewById(R.id.createnewlayout);
        savelayout = findViewById(R.id.savelayout);
        imageView = findViewById(R.id.imagebrwose);
        browse = findViewById(R.id.selectimage);
        name = findViewById(R.id.catname);
        description = findViewById(R.id.catdesc);
        spin = findViewById(R.id.catspin);
        storespin = findViewById(R.id.storespin);
        button = findViewById(R.id.submit_button);
        userSessions = new UserSessions(getApplicationContext());
        savebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        final ArrayAdapter storeadapter =
                new ArrayAdapter(this,
                        android.R.layout.simple_spinner_item,
                        storelist);
        storeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        storespin.setAdapter(storeadapter);
        // Every selection, including the reset to 0 done when the popup closes, runs this handler,
        // so the placeholder entry always clears the fetched names.
        storespin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Built on each selection but sent only for positions 1 to 3.
                com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info info = new Info();
                if (position == 0) {
                    savelayout.setVisibility(View.VISIBLE);
                    createlayout.setVisibility(View.GONE);
                    categorylist.clear();
                }
                else if (position <=3) {
                    // Known store types load their categories from a template shop
                    createlayout.setVisibility(View.GONE);
                    savelayout.setVisibility(View.VISIBLE);
                    if(position==1){
                        info.setShopId("83");
                    }
                    if(position==2){
                        info.setShopId("171");
                    }
                    if(position==3){
                        info.setShopId("155");
                    }
                    hitWebservices(Constants.TASK_CODE_FETCH_CATEGORY, info);
                }
                else {
                    // Position 4 ("Other") is the only case that shows the manual entry form.
                    createlayout.setVisibility(View.VISIBLE);
                    savelayout.setVisibility(View.GONE);
                    categorylist.clear();
                }
                System.out.println("position "+storelist[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        final ArrayAdapter aa =
                new ArrayAdapter(this,
                        android.R.layout.simple_spinner_item,
                        delivery);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin.setAdapter(aa);
        browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Use the GET_CONTENT intent
                Intent target = new Intent();
                target.setType("image/*");
                target.setAction(Intent.ACTION_GET_CONTENT);
                // Create the chooser Intent
                Intent intent = Intent.createChooser(
                        target, "Select Picture");
                startActivityForResult(intent, SELECT_PICTURE);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a name of only spaces counts as empty and is rejected; the
                // description is sent untrimmed.
                String catname = String.valueOf(name.getText()).trim();
                String catdesc = String.valueOf(description.getText());
                if (catname == null || catname.isEmpty()) {
                    showSnackbar("Category Name can't be empty");
                } else {
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.createCategory.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.createCategory.Info();
                    info.setparentCategoryId(1);
                    info.setName(catname);
                    info.setShopId(userSessions.getUserShopId());
                    info.setDescription(catdesc);
                    // The delivery spinner only affects this manual path; queued template
                    // categories are always sent with "Y".
                    if (spin.getSelectedItem() == "Yes") {
                        info.setHomeDelivery("Y");
                    } else {
                        info.setHomeDelivery("N");
                    }
                    UpdateCategory updateCategory = new UpdateCategory();
                    updateCategory.setInfo(info);
                    hitWebservices(Constants.TASK_CODE_CREATE_CATEGORY, updateCategory);
                }
            }
        });
    }

    /**
     * The resultCode is not checked, so a cancelled pick also reaches the try block. Any failure
     * there, such as absent data, is caught and logged, and photo, bitimage and the preview keep
     * their previous values.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_PICTURE:
                try {
                    photo = MediaStore.Images.Media
                            .getBitmap(this.getContentResolver(), data.getData());
                    // The Base64 string is computed before the preview is set, so an encoding
                    // failure leaves the old preview in place.
                    bitimage = bitmapToBase64(photo);
                    imageView.setImageBitmap(photo);
                } catch (Exception ee) {
                    System.out.println("productimagee " + ee);
                }
                break;
        }
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect. Base64.DEFAULT wraps the
     * output with line breaks, and a null bitmap would throw here, which the caller's catch
     * absorbs.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * call the corresponding web service based on the taskCode
     *
     * @param taskCode webService ID
     * @param objects  request params
     */
    private void hitWebservices(int taskCode, Object... objects) {
        switch (taskCode) {
            case Constants.TASK_CODE_FETCH_CATEGORY: {
                Service service = ApiManager.getService(Constants.TASK_CODE_FETCH_CATEGORY, new HandelNetworkCallback());
                service.hitWebService(objects[0]);
                break;
            }
            case Constants.TASK_CODE_UPDATE_CATEGORY_STATUS: {
                Service service = ApiManager.getService(Constants.TASK_CODE_UPDATE_CATEGORY_STATUS, new HandelNetworkCallback());
                service.hitWebService(objects[0]);
                break;
            }
            case Constants.TASK_CODE_CREATE_CATEGORY: {
                Service service = ApiManager.getService(Constants.TASK_CODE_CREATE_CATEGORY, new HandelNetworkCallback());
                service.hitWebService(objects[0]);
                break;
            }
        }
    }

    /**
     * Each request's callback writes to and reads the activity's dialog field. When requests
     * overlap, only the most recently shown dialog is tracked.
     */
    class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            try {
                // Any exception while showing the dialog is only logged, so the request still
                // proceeds.
                dialog = Util.showDialog(CreateCategory.this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {

            // The dialog is dismissed before the task code is examined, so it closes on every
            // success, including codes this switch does not handle.
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            switch (taskCode) {

                case Constants.TASK_CODE_FETCH_CATEGORY: {
                    ShopCategoryResponse shopCategoryResponse = (ShopCategoryResponse) masterResponse;
                    // The cast assumes getRecords returns an ArrayList of Record.
                    ArrayList<Record> categoryrecord = (ArrayList<Record>) shopCategoryResponse.getRecords();
                    // Clearing first keeps a second fetch from appending to names left over from
                    // an earlier store type.
                    categorylist.clear();
                    for (int i = 0; i < (categoryrecord.size()); i++) {
                        categorylist.add(categoryrecord.get(i).getName());
                        System.out.println("catttt "+categoryrecord.get(i).getName());
                    }
                    showPopup(categorylist);
                    break;
                }
                case Constants.TASK_CODE_CREATE_CATEGORY: {
                    System.out.println("createcat " + masterResponse);
                    description.setText("");
                    name.setText("");
                    // Create the remaining selected categories one after another
                    if (catlist.size() > 0) {
                        createcategory();
                    } else {
                        Toast.makeText(CreateCategory.this, "Category Updated. Please Relogin to app", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            // When the error has no network response, reading its status code throws, so status
            // stays 0 and the messages below end in 0.
            int status = 0;
            try {
                status = volleyError.networkResponse.statusCode;
            } catch (Exception e) {

            }
            NetworkResponse response = volleyError.networkResponse;
            System.out.println("responseee " + status);
            // In Volley, NoConnectionError is a subclass of NetworkError, so it is excluded here
            // so that the connection-specific branch further down handles it.
            if (volleyError instanceof NetworkError && !(volleyError instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (volleyError instanceof ServerError) {
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    // For a fetch, a 400 from the server means the template shop has no
                    // categories, giving "No category available 400". Any other status gets the
                    // generic message.
                    if (status == 400) {
                        showSnackbar("No category available " + status);
                    } else {
                        showSnackbar("There was a technical error. Please try again" + status);
                    }
                } else {
                    showSnackbar("There was a technical error. Please try again" + status);
                }

            } else if (volleyError instanceof AuthFailureError) {

            } else if (volleyError instanceof ParseError) {
                // A body that cannot be parsed during a fetch is also treated as an empty category
                // list.
                if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    showSnackbar("No Category is present");
                } else {
                    showSnackbar("There was a technical error. Please try again " + status);
                }
            } else if (volleyError instanceof NoConnectionError) {
                showSnackbar("Please check your internet connection and try again");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("There was a Time out error. Please try again " + status);
            }
        }
    }

    /**
     * Every call creates a new adapter and AlertDialog. The local dialog shadows the progress
     * dialog field, so closing the popup never touches the network dialog.
     */
    private void showPopup(final List<String> items) {
        // Inflate the popup layout
        final View popupView = LayoutInflater.from(this).inflate(R.layout.category_pop_layout, null);

        // Get references to the ListView, Button, and Close ImageView in the popup layout
        final ListView listView = popupView.findViewById(R.id.listView);
        Button btnSave = popupView.findViewById(R.id.btnSave);
        ImageView closebtn = popupView.findViewById(R.id.categoryclosebutton);

        // Set up the ListView adapter with the list of items
        final Category_pop_adapter adapter = new Category_pop_adapter(this, items);
        listView.setAdapter(adapter);

        // Create and show the AlertDialog
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(popupView);
        final AlertDialog dialog = builder.create();
        dialog.show();

        // Closing the popup in any way resets the store spinner to the placeholder. The selection
        // handler then restores the save layout and clears categorylist, which is the same list as
        // items.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                storespin.setSelection(0);
            }
        });

        closebtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Set a click listener for the Save button
        btnSave.setOnClickListener(v -> {
            StringBuilder selectedItems = new StringBuilder("Selected items:\n");
            // Loop through the list of selected items
            for (int i = 0; i < items.size(); i++) {
                // The adapter's selectedItems is read as a boolean array indexed like items, one
                // flag per row.
                if (adapter.selectedItems[i]) {
                    catlist.add(items.get(i));
                    System.out.println("robin "+items.get(i));
                }
            }
            // With nothing ticked, no request is sent and the popup just closes.
            if(catlist!=null&&!catlist.isEmpty()){
                createcategory();
            }
            System.out.println("robin "+selectedItems.toString());
            dialog.dismiss();
        });
    }

    /**
     * Sends the name at the head of catlist with an empty description and home delivery "Y". The
     * head is removed right after the request is handed to the service. If the request fails, the
     * chain stops and the other names stay queued. The caller must ensure catlist is not empty, or
     * get(0) throws.
     */
    public void createcategory(){
        com.zalbenex.barcode.barcodeshopkeeperapp.model.createCategory.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.createCategory.Info();
        info.setparentCategoryId(1);
        info.setName(catlist.get(0));
        info.setShopId(userSessions.getUserShopId());
        info.setDescription("");
        info.setHomeDelivery("Y");
        UpdateCategory updateCategory = new UpdateCategory();
        updateCategory.setInfo(info);
        hitWebservices(Constants.TASK_CODE_CREATE_CATEGORY, updateCategory);
        catlist.remove(0);
    }
    // Method to show a Snackbar with a given text
    private void showSnackbar(String text) {
        // The snackbar is anchored to the activity's root content view, so it can be shown from
        // any handler while the activity is displayed.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
        snackbar.show();
    }
}
