/*
 * Shows the contents and totals of cart number 3 and opens the POS billing screen for it. The view
 * observes three billing view-model queries keyed by that cart number: product rows go to the list
 * adapter, the total goes to the subtotal text with two decimals, and the product count goes to
 * the count text. Tapping the header text checks the session's access tabs before launching the
 * billing activity, while tapping the layout launches it directly. Each tap disables the view that
 * was tapped, and onResume re-enables the header text and refreshes the customer label stored for
 * this cart. Row deletes go straight to the view model.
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
public class CartFragmentThree extends Fragment implements BillingPosAdapter.BillingOnItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    private RecyclerView recyclerView;
    BillingPosAdapter billingPosAdapter;
    private List<PosProducts> cart_Product_List;
    /**
     * Cart number used by all three queries and by every billing launch; CartFragmentTwo uses 2 in
     * the same role.
     */
    int id=3;
    TextView subtotalamount,noofproduct;
    PosBillingViewModel viewModel;
    TextView clickView,phoneNumberName;
    LinearLayout button;
    private UserSessions userSessions;
    /**
     * Set to true when a matching access tab is found; this class never sets it back to false.
     */
    boolean billing_Pos_Tab=false;
    public CartFragmentThree() {
        // Required empty public constructor
    }

    /**
     * The two values are stored under ARG_PARAM1 and ARG_PARAM2 and read back into mParam1 and
     * mParam2 in onCreate.
     */
    public static CartFragmentThree newInstance(String param1, String param2) {
        CartFragmentThree fragment = new CartFragmentThree();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are absent when the fragment comes from the empty constructor alone, and
        // then both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }


    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.cart_fragment_three, container, false);
        userSessions=new UserSessions(getActivity());
        phoneNumberName=(TextView) view.findViewById(R.id.phoneNumberName);
        clickView=(TextView) view.findViewById(R.id.cartClickView_3);
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so a quick second tap cannot start a second billing screen;
                // onResume makes it clickable again.
                clickView.setClickable(false);
                // When the session holds no access list at all, the else branch opens the billing
                // screen without any check.
                if (userSessions.getAccessTab()!=null) {
                    // tab 8 grants access to POS billing
                    for (int i = 0; i < userSessions.getAccessTab().size(); i++) {
                        if (userSessions.getAccessTab().get(i).getTabId()==Constants.billingPos_Tab ) {
                            billing_Pos_Tab=true;
                        }
                    }
                    // Only a matching tab starts the activity; otherwise a long toast is shown and
                    // the text stays unclickable until the next onResume.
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
        subtotalamount=(TextView) view.findViewById(R.id.subtotalamount);
        noofproduct=(TextView) view.findViewById(R.id.noofproduct);

        button=(LinearLayout) view.findViewById(R.id.viewthree);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the header text, this tap launches billing without consulting the access
                // tabs, and onResume does not make this layout clickable again.
                button.setClickable(false);
                Intent intent = new Intent(getActivity(), BillingPosActivity.class);
                intent.putExtra("cartId", id);
                startActivity(intent);
            }
        });

        cart_Product_List = new ArrayList<PosProducts>();
        viewModel=new PosBillingViewModel(getActivity().getApplication());
        recyclerView= (RecyclerView) view.findViewById(R.id.fragment_recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        billingPosAdapter =new BillingPosAdapter(getContext(),this);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        recyclerView.setAdapter(billingPosAdapter);

        // Observers tied to the view lifecycle are removed when the view is destroyed; each
        // emission replaces the cached list and is cast to ArrayList for the adapter, so any other
        // List type would throw ClassCastException.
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
                // "0" is written first and then overwritten, so a null total shows 0 and a total
                // of 12.5 shows 12.50.
                subtotalamount.setText("0");
                if (aFloat!=null){
                    // String.format uses the default locale, so the decimal separator can be a
                    // comma on some devices.
                    subtotalamount.setText(String.format("%.2f",aFloat));
                }
            }
        });

        viewModel.getPOSProductCount(id).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer aInteger) {
                // Same reset-then-overwrite pattern: a count of 0 stays "0" and a count of 4 shows
                // "4".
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
        // Customer label saved for cart 3; null or an empty string falls back to "Unknown".
        String userNameNumber=userSessions.getUserMobileCart3();
        if (userNameNumber !=null && !userNameNumber.equals("")){
            phoneNumberName.setText(userNameNumber);
        }else {
            phoneNumberName.setText("Unknown");
        }

    }
    /**
     * Does nothing unless mListener is set, and onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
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
        // Removes the tapped row through the view model; nothing on screen is changed here, so the
        // shown rows, total and count change only when the observed queries emit again.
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
