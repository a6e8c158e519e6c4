/*
 * Shows a product's ingredient list in a dialog and, for any order type other than
 * pick-from-store, lets the user execute the order by sending each ingredient's quantity scaled by
 * the product quantity to the server. getInstance stores the arguments, onCreateView reads them,
 * and onViewCreated builds the adapter, requests the ingredient list through hitWebserver and
 * wires the execute button. HandelNetworkCallback gets the begin, success and error callbacks for
 * both task codes. It shows the progress bar for the list load and a Util dialog for the stock
 * request, and stores the fetched records in ingredientList, which getDataForIngredient later
 * reads.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.IngredientReportAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.IngredientRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.IngredientResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient_Stock_Product.IngredientStockProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class IngredientReportDialogFragment extends DialogFragment {
    ImageButton dismissIngredientListDialogImageButton;//dialog dismiss button
    RecyclerView recyclerView;//ingredient is show in recyclerview
    IngredientReportAdapter ingredientReportAdapter;//adapter use for show ingredient
    List<Record> ingredientList;//ingredient list
    List<Record> final_ingredient_cart_List;
    UserSessions userSessions;//session features to get sop id of user
    String productId;//catalog id of product
    float productQuantity;//product vriant quantity
    /**
     * Taken from the "type" argument; onViewCreated compares it case-insensitively with
     * "pickfromstore" to decide whether the execute button is shown.
     */
    String orderType;
    /**
     * Set by each getInstance call and cleared in onDestroy only while it still refers to the
     * instance being destroyed.
     */
    static IngredientReportDialogFragment INSTANCE; //last created instance of this
    ProgressBar loddingProgressbar; //show loding symbole
    Button executeorder;
    /**
     * Holds the dialog returned by Util.showDialog while the stock request runs, so the success
     * and error callbacks can dismiss it.
     */
    private Dialog dialog;

    int deleteIngredientPosition = -1;
    /*
            update Instance method and send catalog id of product and product variant qyantity as parameter and return new updated instace of IngredientReportDialogFragment
         */
    public static IngredientReportDialogFragment getInstance(Context context, String productCatalogId, float quantity,String orderType) {
        INSTANCE = new IngredientReportDialogFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read back in onCreateView.
        args.putString("catalogId",  productCatalogId);
        args.putFloat("quantity", quantity);
        args.putString("type", orderType);
        INSTANCE.setArguments(args);
        return INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);//update that this Dialog is theme bussed
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance made by a later getInstance call from being
        // cleared when an older one is destroyed.
        if (INSTANCE == this) INSTANCE = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView             =    inflater.inflate(R.layout.ingrediants_report_dialog_fragment, container);//inflate the ingredient report layout
        //getting arguents that pass in on creation of fragment
        if (getArguments() != null) {
            // Arguments are read here, before onViewCreated, which needs productQuantity for the
            // adapter and orderType for the button visibility.
            productId = getArguments().getString("catalogId");
            productQuantity = getArguments().getFloat("quantity");
            orderType=getArguments().getString("type");
        }
        dismissIngredientListDialogImageButton = (ImageButton) rootView.findViewById(R.id.dismissingredientreportdialogView);//showing dialog fragment dismiss button
        recyclerView                           = (RecyclerView)rootView.findViewById(R.id.listofavailableingrediantsreport);//this is used for showing list of ingredient
        loddingProgressbar    = (ProgressBar)rootView.findViewById(R.id.ingrediantsreportloddingProgressbar);//show a loddingsymbole while loding ingredients
        executeorder=(Button)rootView.findViewById(R.id.executeorder);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //intialize variables
        userSessions          = new UserSessions(getActivity());
        // The list starts empty, so the adapter shows nothing until the TASK_CODE_GET_INGREDIENT
        // success callback calls setData.
        ingredientList        = new ArrayList<Record>();
        ingredientReportAdapter     = new IngredientReportAdapter(getActivity(),ingredientList,productQuantity);//show ingredient List

        // orderType must be non-null here: without a "type" argument equalsIgnoreCase is called on
        // null and throws.
        if(orderType.equalsIgnoreCase("pickfromstore"))
            executeorder.setVisibility(View.GONE);
        else
            executeorder.setVisibility(View.VISIBLE);
        Log.v("CATALOGIDDDDDD","ID"+productId);
        //use For Dismiss the Dialog
        dismissIngredientListDialogImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        //setting properties for using Recyclerview
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(ingredientReportAdapter);

        //updating requestobject for hitting webserver with service code and request object
        IngredientRequest ingredientRequest=new IngredientRequest();
        Info info=new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setProductId(productId);
        ingredientRequest.setInfo(info);

        //finally using webservice for getting the list of availabel Ingredient
        hitWebserver(Constants.TASK_CODE_GET_INGREDIENT,ingredientRequest);

        // The request is built from whatever ingredientList holds at click time, so a click before
        // the list has loaded sends an empty product list.
        executeorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient_Stock_Product.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient_Stock_Product.Info();
                IngredientStockProductRequest ingredientStockProductRequest=new IngredientStockProductRequest();
                // Quantities are scaled copies, so the records shown by the adapter are not
                // changed.
                info.setProducts(getDataForIngredient());
                info.setShopId(userSessions.getUserShopId());
                ingredientStockProductRequest.setInfo(info);
                hitWebserver(Constants.TASK_CODE_STOCK_IN_PRODUCT_TABLE_INGREDIENT,ingredientStockProductRequest);
            }
        });


    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog     =   super.onCreateDialog(savedInstanceState);
        Window window           =   dialog.getWindow();
        //let touches outside the dialog reach the windows behind it, and dim them
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    /**
     * Only the first vararg is sent, and calling with none throws ArrayIndexOutOfBoundsException;
     * each call gets a new HandelNetworkCallback, which tells the tasks apart by task code.
     */
    public void hitWebserver(int task_id, Object... request) {
        Service service = ApiManager.getService(task_id, new HandelNetworkCallback());//update the networkcallback
        service.hitWebService(request[0]);//Actually hit Webservice
    }

    /*
    handles the begin, success and error callbacks of the web service requests made by this dialog
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int task_id) {
            // The list load shows the inline progress bar; the stock request instead opens a
            // dialog kept in the dialog field.
            switch (task_id)
            {
                case Constants.TASK_CODE_GET_INGREDIENT : loddingProgressbar.setVisibility(View.VISIBLE);
                break;

                case Constants.TASK_CODE_STOCK_IN_PRODUCT_TABLE_INGREDIENT: dialog = Util.showDialog(getContext());
                break;
            }

        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_GET_INGREDIENT :
                    loddingProgressbar.setVisibility(View.GONE);
                    IngredientResponse ingredientResponse= (IngredientResponse) masterResponse;
                    // The field is replaced by the server's list, so getDataForIngredient works on
                    // the fetched records rather than the empty list the adapter started with.
                    ingredientList=ingredientResponse.getRecords();//show the records that we get in response from web
                    ingredientReportAdapter.setData(ingredientList);
                    break;
                // Closes the dialog opened in onBeginService for this task before the result
                // message.
                case Constants.TASK_CODE_STOCK_IN_PRODUCT_TABLE_INGREDIENT: Util.dismissDialog(dialog);
                showSnackbar("Execute Order Successfully");
                break;
            }
        }

        @Override
        public void onErrorService(VolleyError error, int task_id) {
            // This runs for either task, so it hides the progress bar and closes the stock dialog
            // whichever request failed.
            loddingProgressbar.setVisibility(View.GONE);
            if(dialog != null && dialog.isShowing()){
                Util.dismissDialog(dialog);
            }
            int code = 0;
            // When error.networkResponse is null the field access throws and is swallowed, leaving
            // code at 0.
            try {
                code = error.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + code);
            } catch (Exception e) {
            }
            NetworkResponse response = error.networkResponse;
            // In Volley NoConnectionError extends NetworkError, so it is excluded here to reach
            // its own branch further down.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {
                //server errors are not reported to the user
            } else if (error instanceof AuthFailureError) {
                // Only a 401 status is reported; other auth failures, including ones with no
                // response where code stays 0, show nothing.
                if (code == 401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
             } else if (error instanceof NoConnectionError) {
                // A missing connection is reported both by snackbar and by a top-centred toast.
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
             } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }


    /**
     * Show a snackbar with a message, or a toast when there is no activity.
     *
     * @param msg
     *            The message to show
     */
    private void showSnackbar(String msg) {
        try {
            // The snackbar is attached to the activity's content view; when the fragment has no
            // activity the message falls back to a toast.
            if(getActivity()!=null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
                snackbar.show();
            }
            else
            {
                makePositionToast(msg);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }


    /**
     * Method to show a top-centre aligned Toast message
     */

    public void makePositionToast(String msg) {
        try {
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    //ingredient quantities scaled by the product quantity, for the stock request
    private List<Record> getDataForIngredient(){
        // Builds new records holding only the catalog id and scaled quantity; for example a
        // quantity of 2.5 with productQuantity 4 becomes 10.0, and an empty ingredientList gives
        // an empty result.
        List<Record> ingredient_cart_List=new ArrayList<>();
        for (Record record:ingredientList)
        {
            Record ingredient=new Record();
            ingredient.setIngredientCatalogId(record.getIngredientCatalogId());
            ingredient.setIngredientQuantity(record.getIngredientQuantity()*productQuantity);
            ingredient_cart_List.add(ingredient);
        }
        return ingredient_cart_List;
    }
}
