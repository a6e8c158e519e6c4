/*
 * Shows the products, total and item count of cart number 2 and opens the POS billing screen for
 * it. Three view-model queries keyed by that number are observed with the view lifecycle: rows
 * feed the billing adapter, the total feeds the subtotal text and the count feeds the count text.
 * Tapping the header text checks the session's access tabs before launching the billing activity
 * with the cart number. onResume makes that text clickable again and shows the customer label
 * stored for cart 2. Deleting a row from the adapter removes it through the view model.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.cart;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.BillingPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.BillingPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the billing adapter callbacks, only delete has an effect here.
 */
public class CartFragmentTwo extends Fragment implements BillingPosAdapter.BillingOnItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    static String key;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    private RecyclerView recyclerView;
    BillingPosAdapter billingPosAdapter;
    private List<PosProducts> cart_Product_List;
    /**
     * Cart number shared by the three queries and the "cartId" extra of each billing launch.
     */
    int id=2;
    TextView subtotalamount,noofproduct;
    PosBillingViewModel viewModel;
    TextView clickView,phoneNumberName;
    LinearLayout button;
    private UserSessions userSessions;
    /**
     * Turns true on the first matching access tab and is never reset by this class.
     */
    boolean billing_Pos_Tab=false;

    public CartFragmentTwo() {
        // Required empty public constructor
    }

    /**
     * The arguments written here are read back in onCreate.
     */
    public static CartFragmentTwo newInstance(String param1, String param2) {
        CartFragmentTwo fragment = new CartFragmentTwo();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both parameter fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }


    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.cart_fragment_two, container, false);
        userSessions=new UserSessions(getActivity());

        clickView=(TextView) view.findViewById(R.id.cartClickView_2);
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Made unclickable before anything else so repeated taps cannot open several
                // billing screens; onResume restores it.
                clickView.setClickable(false);
                // A null access list skips the permission loop entirely and the else branch opens
                // billing directly.
                if (userSessions.getAccessTab()!=null) {
                    // tab 8 grants access to POS billing
                    for (int i = 0; i < userSessions.getAccessTab().size(); i++) {
                        if (userSessions.getAccessTab().get(i).getTabId()==Constants.billingPos_Tab ) {
                            billing_Pos_Tab=true;
                        }
                    }
                    // Without a matching tab, a long toast explains the refusal and the text stays
                    // disabled until the fragment resumes.
                    if (billing_Pos_Tab==true){
                        Intent intent = new Intent(getActivity(), BillingPosActivity.class);
                        intent.putExtra("cartId", id);
                        startActivity(intent);

                    }else {
                        Toast.makeText(getContext(),"You have no permission to access this page ",Toast.LENGTH_LONG).show();

                    }



                }else {
                    Intent intent = new Intent(getActivity(), BillingPosActivity.class);
                    intent.putExtra("cartId", id);
                    startActivity(intent);
                }

            }
        });

        phoneNumberName=(TextView) view.findViewById(R.id.phoneNumberName);
        subtotalamount=(TextView) view.findViewById(R.id.subtotalamount);
        noofproduct=(TextView) view.findViewById(R.id.noofproduct);

        button=(LinearLayout) view.findViewById(R.id.viewtwo);


        cart_Product_List = new ArrayList<PosProducts>();
        viewModel=new PosBillingViewModel(getActivity().getApplication());
        recyclerView= (RecyclerView) view.findViewById(R.id.fragment_recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        billingPosAdapter =new BillingPosAdapter(getContext(),this);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        recyclerView.setAdapter(billingPosAdapter);

        // Bound to the view's lifecycle, so updates stop when the view is destroyed. The cast needs
        // an ArrayList from the view model.
        viewModel.getPosProducts(id).observe(getViewLifecycleOwner(), new Observer<List<PosProducts>>() {
            @Override
            public void onChanged(List<PosProducts> posProducts) {
                cart_Product_List=posProducts;
                billingPosAdapter.setData((ArrayList<PosProducts>) posProducts);
            }
        });

        viewModel.getPOSTotal(id).observe(getViewLifecycleOwner(), new Observer<Float>() {
            @Override
            public void onChanged(Float aFloat) {
                // A null total leaves "0"; any other value is shown with two decimals, for example
                // 7 as 7.00, using the default locale's separator.
                subtotalamount.setText("0");
                if (aFloat!=null){
                    subtotalamount.setText(String.format("%.2f",aFloat));
                }
            }
        });

        viewModel.getPOSProductCount(id).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer aInteger) {
                // A count of 0 keeps the "0" written just above; any other count replaces it.
                noofproduct.setText("0");
                if (aInteger!=0){
                    noofproduct.setText(String.valueOf(aInteger));
                }
            }
        });

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        clickView.setClickable(true);
        // Label stored for cart 2; null or empty shows "Unknown" instead.
        String userNameNumber=userSessions.getUserMobileCart2();
        if (userNameNumber !=null && !userNameNumber.equals("")){
            phoneNumberName.setText(userNameNumber);
        }else {
            phoneNumberName.setText("Unknown");
        }

    }

    @Override
    public void onEditNameClick(PosProducts posProducts) {

    }

    @Override
    public void onEditQuantityClick(PosProducts posProducts,int key) {

    }

    @Override
    public void onEditMrpClick(PosProducts posProducts,int key) {

    }

    @Override
    public void onEditSellingPriceClick(PosProducts posProducts,int key) {

    }

    @Override
    public void onDeleteClick(PosProducts posProducts) {
        // The row is deleted through the view model; the list, total and count on screen change
        // only when their observed queries emit again.
        viewModel.deleteProduct(posProducts);
    }

    @Override
    public void onOfferClick(PosProducts posProducts) {

    }

    @Override
    public void onEditTotalClick(PosProducts posProducts,int key) {

    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
