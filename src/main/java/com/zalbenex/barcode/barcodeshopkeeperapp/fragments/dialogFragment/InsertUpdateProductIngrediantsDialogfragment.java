/*
 * Lets a shopkeeper attach an ingredient to a product, or change the quantity of one already
 * attached, through a dialog backed by web service calls. getInstance packs the values into the
 * fragment arguments, onCreateView reads them back, and onViewCreated uses them to show either a
 * search panel or an edit panel and to wire the listeners. Typing three or more characters sends a
 * search request whose results fill the adapter, and picking a result calls onClick, which records
 * the catalog id and switches to the edit panel. Submitting sends an insert or update request.
 * Both requests run through hitWebserver, and the inner callback class drives the progress UI and
 * reports each outcome.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchIngredientFromProductTableAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.IngredientFromProductTable.IngredientFromProductTableRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.IngredientFromProductTable.IngredientFromProductTableResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.IngredientFromProductTable.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertUpdateIngredient.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertUpdateIngredient.InsertUpdateIngredientRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertUpdateIngredient.InsertUpdateIngredientResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the adapter's click listener, so picking a search row calls onClick(int) below
 * with that row's position.
 */
public class InsertUpdateProductIngrediantsDialogfragment extends DialogFragment implements SearchIngredientFromProductTableAdapter.OnIngredientItemClickListener {
    /**
     * Blocking progress dialog shown while an insert or update is running; the callback dismisses
     * it on success or on error.
     */
    private Dialog dialog;
    Button ingredientsubmitbutton;
    TextView ingredientUnitTextView;
    private ArrayList<String> ingredient_Unit_ArrayList;
    TextView ingredientNameTextView;

    SearchIngredientFromProductTableAdapter searchIngredientFromProductTableAdapter;
    String productId;
    /**
     * Row id of an existing ingredient; a nonzero value makes submit send an update rather than an
     * insert.
     */
    int id;
    EditText ingredient_Quantity_EditText;
    LinearLayout ingredientParentLayout;
    SearchView ingredientSearchView;
    UserSessions userSessions;
    ProgressBar loadingProgressBar;
    List<Record> ingredientList;
    RecyclerView ingredientSearchRecyclerView;
    LinearLayout ingredientSearchParentLayout;
    /**
     * Holds the instance most recently built by getInstance; each call replaces it.
     */
    static  InsertUpdateProductIngrediantsDialogfragment INSTANCE=null;
    /**
     * ingredientCatalogId is set only when a search result is picked; the other three come from
     * the arguments.
     */
    String  ingredientCatalogId,ingredientCategoryId,ingredientName,ingredientUnit;
    /**
     * Zero selects the "Add" labels and any other value the "Update" labels.
     */
    float ingredientQuantity;
    ImageButton dismissInsertIngredienttDialogImageButton;
    TextView headingTextView;

    /**
     * The Bundle keys written here must match the ones onCreateView reads, or those fields keep
     * their defaults.
     */
    public static InsertUpdateProductIngrediantsDialogfragment getInstance(Context context,String productIid,int id,String name,float quantity,String unit,String ingredientCategoryId) {
        INSTANCE = new InsertUpdateProductIngrediantsDialogfragment();
        Bundle args = new Bundle();
        args.putString("productId", productIid);
        args.putFloat("ingredientQuantity", quantity);
        args.putString("ingredientName", name);
        args.putString("ingredientUnit", unit);
        args.putString("ingredientCategoryId", ingredientCategoryId);
        args.putInt("ID",id);

        INSTANCE.setArguments(args);
        return INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before onCreateDialog builds the dialog, for the
        // theme to take effect.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ingrediants_insert_update_dialog_fragment, container);
        // Without arguments the strings stay null and the quantity and id stay zero, which gives
        // the search panel, add labels and an insert request.
        if(getArguments() != null) {
            productId = getArguments().getString("productId");
            ingredientQuantity = getArguments().getFloat("ingredientQuantity");
            ingredientName = getArguments().getString("ingredientName");
            ingredientUnit = getArguments().getString("ingredientUnit");
            ingredientCategoryId = getArguments().getString("ingredientCategoryId");
            id = getArguments().getInt("ID");

        }
        ingredientNameTextView= (TextView) view.findViewById(R.id.ingredientnametextview);
        ingredient_Quantity_EditText = (EditText)view.findViewById(R.id.ingredientquantityedittext);
        ingredientsubmitbutton= (Button) view.findViewById(R.id.ingredientsubmitbutton);
        ingredientParentLayout=(LinearLayout) view.findViewById(R.id.ingredientparentlayout);
        ingredientSearchParentLayout=(LinearLayout) view.findViewById(R.id.ingredientsearchparentlayout);
        ingredientSearchView=(SearchView) view.findViewById(R.id.ingredient_search_view);
        ingredientSearchRecyclerView=(RecyclerView) view.findViewById(R.id.ingredient_search_recycler_view);
        ingredientUnitTextView=(TextView) view.findViewById(R.id.ingredientunittextview);
        loadingProgressBar = (ProgressBar) view.findViewById(R.id.searchingredientprogressBar);
        headingTextView=(TextView) view.findViewById(R.id.insertupdateingredientsheading);
        dismissInsertIngredienttDialogImageButton = (ImageButton) view.findViewById(R.id.dismissingredientinsertdialogView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         // Supplies the shop id used by both the search request and the insert or update request.
         userSessions=new UserSessions(getActivity());
        ingredientList = new ArrayList<>();
        // The adapter starts with an empty list and is attached to the RecyclerView only on the
        // first search of three or more characters.
        searchIngredientFromProductTableAdapter=new SearchIngredientFromProductTableAdapter(getContext(),ingredientList,this);
        Log.v("CATALOGIDDDDDD","ID"+productId);
        // A passed name means an existing ingredient is being edited, so the search panel is
        // hidden. Otherwise the search view is expanded so the user can start typing at once.
        if(ingredientName!=null) {

            ingredientParentLayout.setVisibility(View.VISIBLE);
            ingredientSearchParentLayout.setVisibility(View.GONE);
            ingredientNameTextView.setText(ingredientName);
        }else{
            ingredientParentLayout.setVisibility(View.GONE);
            ingredientSearchParentLayout.setVisibility(View.VISIBLE);
            ingredientSearchView.setIconified(false);
        }
        // For example, a quantity of 2.5 fills the field with "2.5" and labels the button UPDATE,
        // while 0 leaves the field empty and labels it ADD.
        if(ingredientQuantity!=0) {
            ingredient_Quantity_EditText.setText(String.valueOf(ingredientQuantity));
            headingTextView.setText("Update Ingredients");
            ingredientsubmitbutton.setText("UPDATE");
        }else{
            headingTextView.setText("Add Ingredients");
            ingredientsubmitbutton.setText("ADD");
        }
        // Maps the server's unit code to a label, ignoring case, so "gm" shows "Gram". An unknown
        // code leaves unitMeasure null, which blanks the text view.
        if(ingredientUnit!=null) {
            String unitMeasure=null;
            if(ingredientUnit.equalsIgnoreCase("K")) {
                unitMeasure="Kg";
            } else if(ingredientUnit.equalsIgnoreCase("L")) {
                unitMeasure ="Liter";
            } else if(ingredientUnit.equalsIgnoreCase("GM")) {
                unitMeasure="Gram";
            } else if(ingredientUnit.equalsIgnoreCase("M")) {
                unitMeasure ="Meter";
            } else if(ingredientUnit.equalsIgnoreCase("U")) {
                unitMeasure ="Unit";
            }
            ingredientUnitTextView.setText(unitMeasure);
        }
        ingredientSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                // For example, "to" sends nothing and "tom" sends a search. Each further keystroke
                // at or above three characters sends another request.
                if(s.length()>=3) {
                    hitServerForSearchIngredient(s);

                    // Checking for a missing adapter makes the layout manager, decorations and
                    // adapter get set only once, on the first search.
                    if (ingredientSearchRecyclerView.getAdapter() == null) {
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());

                    ingredientSearchRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
                    ingredientSearchRecyclerView.setLayoutManager(mLayoutManager);
                    ingredientSearchRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
                    ingredientSearchRecyclerView.setAdapter(searchIngredientFromProductTableAdapter);
                    }
                    return false;
                }else{
                    // An empty query, for example after clearing the field, drops focus.
                    if(TextUtils.isEmpty(s)) {
                        ingredientSearchView.clearFocus();
                    }
                }
                return true;
            }
        });

        dismissInsertIngredienttDialogImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button only dismisses the dialog; nothing is sent.
                getDialog().dismiss();
            }
        });

        /**
         * OnClickListener for ingredientsubmitbutton
         */
        ingredientsubmitbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here. The text is sent as a string, exactly as typed.
                if(!TextUtils.isEmpty(ingredient_Quantity_EditText.getText().toString())) {
                    InsertUpdateIngredientRequest insertUpdateIngredientRequest = new InsertUpdateIngredientRequest();
                    Info info = new Info();
                    info.setShopId(userSessions.getUserShopId());
                    info.setIngredientQuantity(ingredient_Quantity_EditText.getText().toString());
                    info.setProductId(productId);
                    Log.v("aaaaaaaaaaaa", "pid" + productId);
                    // A nonzero id adds the row id and an active flag of "Y", which turns the
                    // request into an update. A zero id omits both, so the request inserts.
                    if (id!= 0) {
                        info.setId(String.valueOf(id));
                        info.setIsActive("Y");
                    }
                    // Carries the catalog id of the search result the user picked in onClick.
                    info.setIngredientCatalogId(ingredientCatalogId);
                    Log.v("aaaaaaaaaaaa", "id" + ingredientCatalogId);
                    insertUpdateIngredientRequest.setInfo(info);
                    hitWebserver(Constants.TASK_CODE_INSERT_UPDATE_INGREDIENT, insertUpdateIngredientRequest);
                }else{
                    if(TextUtils.isEmpty(ingredient_Quantity_EditText.getText())) {

                        // An empty quantity shakes the field and shows an inline error, and
                        // nothing is sent.
                        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation);
                        ingredient_Quantity_EditText.startAnimation(shake);
                        ingredient_Quantity_EditText.setError("Please Enter Ingredient Quantity");
                    }
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's window pass to the windows behind
        // it instead of being taken by the dialog.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        return dialog;
    }

    /**
     * The task code selects the service, and each call gets a fresh callback. Only the first
     * vararg is sent as the request body.
     */
    public void hitWebserver(int taskCode, Object... args) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(args[0]);
    }

    /**
     * Called when an ingredient is picked from the SearchIngredientFromProductTableAdapter results
     * @param position
     */
    @Override
    public void onClick(int position) {
        // Swaps the search panel for the edit panel so the user can enter a quantity for the
        // chosen ingredient.
        ingredientSearchParentLayout.setVisibility(View.GONE);
        ingredientParentLayout.setVisibility(View.VISIBLE);
        Record record=searchIngredientFromProductTableAdapter.getItemAt(position);
        ingredientNameTextView.setText(record.getProductName());
        String unitMeasure=null;
        // Uses the same unit code mapping as onViewCreated, this time applied to the picked
        // record.
        if(record.getMeasureUnit().equalsIgnoreCase("K")) {
            unitMeasure="Kg";
        } else if(record.getMeasureUnit().equalsIgnoreCase("L")) {
            unitMeasure ="Liter";
        } else if(record.getMeasureUnit().equalsIgnoreCase("GM")) {
            unitMeasure="Gram";
        } else if(record.getMeasureUnit().equalsIgnoreCase("M")) {
            unitMeasure ="Meter";
        } else if(record.getMeasureUnit().equalsIgnoreCase("U")) {
            unitMeasure ="Unit";
        }
        ingredientUnitTextView.setText(unitMeasure);
            // Stored so the submit handler can send it as the ingredient's catalog id.
            ingredientCatalogId=record.getProductCatelogId();

    }
    /**
     * Displays the snackbar with the passed message
     *
     * @param message message for snackbar
     */
    private void showSnackbar(String message) {

        // The snackbar is anchored to the activity's content view. With no activity it falls back
        // to a toast, and any exception is printed rather than thrown.
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                snackbar.show();
            } else {
                makePositionToast(message);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Displays a toast at the top of the screen
     *
     * @param message message for toast
     */
    public void makePositionToast(String message) {
        try {
            Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
            // Centres the toast at the top of the screen with no offset.
            toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
    /**
     * Class HandelNetworkCallback which is implemented to receive service to fragment callbacks.
     */
    private class HandelNetworkCallback implements ServiceListener {
        /**
         * Method to get called when hit to webservice is performed.
         *
         * @param taskCode which identifies the webservice call.
         */
        @Override
        public void onBeginService(int taskCode) {
            // A search shows the inline progress bar so typing can go on, while an insert or
            // update shows a blocking dialog.
            switch (taskCode) {
                case Constants.TASK_CODE_SEARCH_INGREDIENT_FROM_PRODUCT_TABLE:
                    loadingProgressBar.setVisibility(View.VISIBLE);
                    break;
                case Constants.TASK_CODE_INSERT_UPDATE_INGREDIENT:
                        dialog = Util.showDialog(getActivity());
                        break;

            }

        }

        /**
         * Method to get called when success response from webservice is arrived.
         *
         * @param responseBody return from defined webservices
         * @param taskCode     which identifies the webservice call.
         */
        @Override
        public void onSuccessService(MasterResponse responseBody, int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_SEARCH_INGREDIENT_FROM_PRODUCT_TABLE:
                    // Hides the inline progress bar started in onBeginService for this search.
                    loadingProgressBar.setVisibility(View.GONE);
                    IngredientFromProductTableResponse ingredientFromProductTableResponse = (IngredientFromProductTableResponse) responseBody;
                    // The field now points at the response list, while the adapter keeps its own
                    // data until setData is called. The cast requires getRecords to return an
                    // ArrayList. An empty result clears the previous results and shows the
                    // snackbar.
                    ingredientList= ingredientFromProductTableResponse.getIngredientDetail().getRecords();
                    searchIngredientFromProductTableAdapter.setData((ArrayList<Record>) ingredientList);
                    if(ingredientList.size()==0) {
                        showSnackbar("Firstly Upload This product");
                    }
                    break;
                case Constants.TASK_CODE_INSERT_UPDATE_INGREDIENT:
                    Util.dismissDialog(dialog);
                    InsertUpdateIngredientResponse insertUpdateIngredientResponse= (InsertUpdateIngredientResponse) responseBody;
                    // The count decides the message: 0 means added, -1 means updated, and any
                    // other value, such as 1, is reported as a duplicate. The dialog closes in all
                    // three cases.
                    if(insertUpdateIngredientResponse.getCount()==0) {
                        showSnackbar("Ingredient added successfully");
                        makePositionToast("Ingredient added successfully");
                        getDialog().dismiss();
                    }else if (insertUpdateIngredientResponse.getCount()==-1){
                        showSnackbar("Ingredient updated successfully");
                        makePositionToast("Ingredient updated successfully");
                        getDialog().dismiss();
                    } else {
                        showSnackbar("This Ingredient is already added in this product");
                        makePositionToast("This Ingredient is already added in this product");
                        getDialog().dismiss();
                    }
                    break;

            }
        }

        /**
         * Method to get called when failure response from webservice is arrived.
         *
         * @param error    error object.
         * @param taskCode which identifies the webservice call.
         */
        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            // Runs for either task: the blocking dialog is dismissed and the search progress bar
            // is hidden if it is showing.
            Util.dismissDialog(dialog);
            if(loadingProgressBar.getVisibility()==View.VISIBLE) {
                loadingProgressBar.setVisibility(View.GONE);
            }
            NetworkResponse response = null;
            int responseCode=0;
            // When the error has no network response, as with no connection, reading the status
            // code throws. The exception is swallowed and responseCode stays 0.
            try{
                response = error.networkResponse;
                responseCode = error.networkResponse.statusCode;
                Log.v("ResponseCode=",""+responseCode);
            }catch (Exception e){

            }

            // NoConnectionError is a subclass of Volley's NetworkError, so it has to be tested
            // first or it would get the slow-network message.
            if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof NetworkError) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {
                showSnackbar("There was a server error. Please try again");
            } else if (error instanceof AuthFailureError) {
                // Only a 401 status produces a message; other auth failures show nothing.
                if (responseCode== 401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }

    }

    /**
     * Searches products in the category passed through the arguments, using the current shop id
     * and the typed text as the product name.
     */
    public void hitServerForSearchIngredient(String search) {
        IngredientFromProductTableRequest ingredientFromProductTableRequest= new IngredientFromProductTableRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.IngredientFromProductTable.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.IngredientFromProductTable.Info();
        info.setShopId(userSessions.getUserShopId());
        info.setCategoryId(ingredientCategoryId);
        info.setProductname(search);
        ingredientFromProductTableRequest.setInfo(info);
        hitWebserver(Constants.TASK_CODE_SEARCH_INGREDIENT_FROM_PRODUCT_TABLE,ingredientFromProductTableRequest);
    }


}
