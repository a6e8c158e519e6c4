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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.IngredientAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.IngredientRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.IngredientResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertUpdateIngredient.InsertUpdateIngredientRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing the ingredients of one product. It is also the adapter's click listener, so a
 * delete on a row comes back here through deleteIngredient.
 */
public class IngrediantsDialogfragment extends DialogFragment implements IngredientAdapter.productIngredientOnClickListener {
    ImageButton dismissIngredientListDialogImageButton;//dialog dismiss button
    RecyclerView recyclerView;//ingredient is show in recyclerview
    IngredientAdapter ingredientAdapter;//adapter use for show ingredient
    List<Record> ingredientList;//ingredient list
    UserSessions userSessions;//session features to get sop id of user
    Button addIngredientButton;//add new button
    String productId;//catalog id of product
    float productQuantity;//product vriant quantity
    /**
     * Every getInstance call overwrites this static, so it holds only the most recently created
     * dialog.
     */
    static IngrediantsDialogfragment INSTANCE; //last created instance of this
    ProgressBar loddingProgressbar; //show loding symbole
    String ingredientCategoryId;//ingredient category id used for navigation purpose like show the required ingredient wrt category or sub category
    LinearLayout ingredientHeadingLinearLayout;//ingredient list heading
    /**
     * -1 means no delete is pending. The task 96 success branch removes a row only when this holds
     * a real position.
     */
    int deleteIngredientPosition = -1;//hold the positon of deleted ing
    /*
            update Instance method and send catalog id of product and product variant qyantity as parameter and return new updated instace of IngrediantsDialogfragment
         */
    public static IngrediantsDialogfragment getInstance(Context context, String productCatalogId, float quantity, String ingredientCategoryId) {
        // The values travel in the argument bundle so they survive the framework recreating the
        // fragment. These keys must match the ones read in onCreateView.
        INSTANCE = new IngrediantsDialogfragment();
        Bundle args = new Bundle();
        args.putString("catalogId",  productCatalogId);
        args.putFloat("quantity", quantity);
        args.putString("ingredientCategoryId", ingredientCategoryId);
        INSTANCE.setArguments(args);
        return INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here in onCreate, before onCreateDialog builds the dialog, or the
        // theme is not applied.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);//update that this Dialog is theme bussed
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView             =    inflater.inflate(R.layout.ingrediants_dialog_fragment, container);//inflate the ingredient list layout
        //getting arguents that pass in on creation of fragment
        if (getArguments() != null) {
            productId = getArguments().getString("catalogId");
            productQuantity = getArguments().getFloat("quantity");
            ingredientCategoryId = getArguments().getString("ingredientCategoryId");
        }
        dismissIngredientListDialogImageButton = (ImageButton) rootView.findViewById(R.id.dismissingredientlistdialogView);//showing dialog fragment dismiss button
        recyclerView                           = (RecyclerView)rootView.findViewById(R.id.listofavailableingrediants);//this is used for showing list of ingredient
        addIngredientButton   = (Button)rootView.findViewById(R.id.addingredient); //used for add button
        loddingProgressbar    = (ProgressBar)rootView.findViewById(R.id.ingrediantsloddingProgressbar);//show a loddingsymbole while loding ingredients
        ingredientHeadingLinearLayout=(LinearLayout)rootView.findViewById(R.id.ingredientheading);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //intialize variables
        userSessions          = new UserSessions(getActivity());
        ingredientList        = new ArrayList<Record>();
        // The adapter is built after onCreateView, so it receives the quantity and category
        // already read from the arguments.
        ingredientAdapter     = new IngredientAdapter(getActivity(),ingredientList,productQuantity,this,getActivity().getSupportFragmentManager(),ingredientCategoryId);//show ingredient List

        Log.v("CATALOGIDDDDDD","ID"+productId);
        //use For Dismiss the Dialog
        dismissIngredientListDialogImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        //use for add new Ingredient
        addIngredientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add dialog is shown on the activity's fragment manager, not this fragment's
                // child manager. It is therefore a sibling of this dialog and stays open if this
                // one is dismissed.
                InsertUpdateProductIngrediantsDialogfragment insertUpdateProductIngrediantsDialogfragment=InsertUpdateProductIngrediantsDialogfragment.getInstance(getActivity(),productId,0,null,0,null,ingredientCategoryId);
                FragmentTransaction fragmentTransaction=getActivity().getSupportFragmentManager().beginTransaction();
                insertUpdateProductIngrediantsDialogfragment.show(fragmentTransaction,"dialog");
            }
        });

        //setting properties for using Recyclerview
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        // Fixed size tells the RecyclerView that changes in adapter contents do not change its own
        // size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(ingredientAdapter);

        //updating requestobject for hitting webserver with service code and request object
        IngredientRequest ingredientRequest=new IngredientRequest();
        Info info=new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setProductId(productId);
        ingredientRequest.setInfo(info);

        //finally using webservice for getting the list of availabel Ingredient
        hitWebserver(Constants.TASK_CODE_GET_INGREDIENT,ingredientRequest);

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
     * Only the first request object is sent and any further ones are ignored. Calling with no
     * request throws ArrayIndexOutOfBoundsException. Each call creates a new callback bound to
     * this fragment's views.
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
            // The progress bar is shown for every task, including deletes (96).
            loddingProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_GET_INGREDIENT :
                    loddingProgressbar.setVisibility(View.GONE);
                    IngredientResponse ingredientResponse= (IngredientResponse) masterResponse;
                    // The field is replaced by the response list, so later removals in case 96 act
                    // on this list.
                    ingredientList=ingredientResponse.getRecords();//show the records that we get in response from web
                    // A count of 0 hides the heading and does not pass the new list to the
                    // adapter.
                    if(ingredientResponse.getCount()==0)
                    {
                        ingredientHeadingLinearLayout.setVisibility(View.GONE);
                    }
                    else {
                        ingredientHeadingLinearLayout.setVisibility(View.VISIBLE);
                        ingredientAdapter.setData(ingredientList);
                    }
                    break;
                case Constants.TASK_CODE_INSERT_UPDATE_INGREDIENT:
                    loddingProgressbar.setVisibility(View.GONE);
                    if (getContext() != null) {
                        Toast.makeText(getContext(),"Product Deleted Successfully",Toast.LENGTH_LONG).show();
                    }
                    if(deleteIngredientPosition!=-1)
                    {
                        // With an int argument, remove drops the element at that index. A position
                        // outside the list throws IndexOutOfBoundsException.
                        ingredientList.remove(deleteIngredientPosition);
                        ingredientAdapter.notifyDataSetChanged();
                    }
                    break;
           }
        }

        @Override
        public void onErrorService(VolleyError error, int task_id) {
            loddingProgressbar.setVisibility(View.GONE);
            // When the error has no networkResponse, the access throws, the empty catch swallows
            // it, and code stays 0.
            int code = 0;
            try {
                code = error.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + code);
            } catch (Exception e) {
            }
            NetworkResponse response = error.networkResponse;
            // The first instanceof check that matches wins, so the order of these branches decides
            // which message is shown.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {
                //server errors are not reported to the user
            } else if (error instanceof AuthFailureError) {
                // Only status 401 shows the session message; other auth failures show nothing.
                if (code == 401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
             } else if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
             } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }


    //mark the ingredient inactive on the server
    @Override
    public void deleteIngredient(int productingredientId,int position) {
        // The position is stored before the request so the success callback knows which row to
        // drop. A second delete sent before the first reply arrives overwrites it.
        deleteIngredientPosition=position;
        Log.v("88888888888",""+productingredientId);
        InsertUpdateIngredientRequest insertUpdateIngredientRequest=new InsertUpdateIngredientRequest();

        //setting variable for sending web-server
        com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertUpdateIngredient.Info activeRequestList=new com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertUpdateIngredient.Info();
        activeRequestList.setShopId(userSessions.getUserShopId());
        activeRequestList.setProductId(productId);
        activeRequestList.setId(String.valueOf(productingredientId));
        // Deleting is a soft delete: the insert/update request is sent with isActive set to "N".
        activeRequestList.setIsActive("N");
        insertUpdateIngredientRequest.setInfo(activeRequestList);

        //finally hitting on server
        hitWebserver(Constants.TASK_CODE_INSERT_UPDATE_INGREDIENT,insertUpdateIngredientRequest);
    }

    //edit ingredient
    @Override
    public void editIngredient(int productingredientId) {

    }


    /**
     * Show a snackbar with a message, or a toast when there is no activity.
     *
     * @param msg
     *            The message to show
     */
    private void showSnackbar(String msg) {
        try {
            // The snackbar attaches to the activity's content view; with no activity, a toast is
            // used instead. Exceptions are only printed so a failed message never breaks the
            // callback.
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
            // getContext() can be null once the fragment is detached. The catch absorbs the
            // resulting failure.
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
