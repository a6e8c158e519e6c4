/*
 * Shows the products in the return cart (cart id `CartPosActivity.RETURN_CART`) as a list, with
 * their subtotal and count, and opens the billing screen for that cart when the checkout view is
 * tapped. `onCreateView` builds the views and a `PosBillingViewModel`. It then attaches three
 * observers that push the product list, the total and the count into the views whenever the stored
 * cart changes. A tap disables the checkout view and then checks the session's tab access list
 * before starting `BillingPosActivity`; `onResume` turns the view back on and shows the customer
 * stored for the return cart. The adapter's item callbacks do nothing in this fragment.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.cart;

import android.content.Intent;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.CartPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.BillingPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

import java.util.ArrayList;
import java.util.List;

public class ReutnFragment extends Fragment implements BillingPosAdapter.BillingOnItemClickListener {

    TextView noofproduct, subtotalamount,phoneNumberName, clickView;
    BillingPosAdapter billingPosAdapter;
    PosBillingViewModel viewModel;
    private RecyclerView recyclerView;
    private List<PosProducts> cart_Product_List;


    /**
     * Selects which cart the view model queries, and travels as the `"cartId"` extra so
     * `BillingPosActivity` bills the same cart.
     */
    int id = CartPosActivity.RETURN_CART;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set to true only by the click handler and never set back to false in this class, so once
     * true it stays true for later taps.
     */
    boolean billing_Pos_Tab = false;

    private String mParam1;
    private String mParam2;
    private UserSessions userSessions;

    private CartFragmentFour.OnFragmentInteractionListener mListener;
    LinearLayout button;
    public ReutnFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings go into the arguments `Bundle` rather than fields, so `onCreate` can read
     * them back after the system recreates the fragment.
     */
    public static ReutnFragment newInstance(String param1, String param2) {
        ReutnFragment fragment = new ReutnFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.return_fragment, container,false);
        userSessions = new UserSessions(getActivity());

        subtotalamount = view.findViewById(R.id.subtotalamount);

        noofproduct = view.findViewById(R.id.noofproduct);

        button = view.findViewById(R.id.viewfour);

        phoneNumberName=view.findViewById(R.id.phoneNumberName);

        clickView = view.findViewById(R.id.cartClickView_4);
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning clicks off at once stops a quick double tap from starting
                // `BillingPosActivity` twice. `onResume` turns them back on, so after the
                // no-permission toast the view stays off until the fragment resumes again.
                clickView.setClickable(false);

                // A null access list means no tab restriction is stored, and billing opens
                // directly; a non-null list must contain the billing tab.
                if(userSessions.getAccessTab()!=null)
                {
                    // The scan does not stop at a match; any entry whose tab id equals
                    // `Constants.billingPos_Tab` grants access.
                    for (int i=0;i<userSessions.getAccessTab().size();i++)
                    {
                        if(userSessions.getAccessTab().get(i).getTabId()==Constants.billingPos_Tab)
                        {
                            billing_Pos_Tab=true;
                        }
                    }
                    if(billing_Pos_Tab)
                    {
                        Intent intent = new Intent(getActivity(), BillingPosActivity.class);
                        intent.putExtra("cartId",id);
                        startActivity(intent);
                    }
                    else
                    {
                        Toast.makeText(getContext(), "You have no permission to access this page ", Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    Intent intent = new Intent(getActivity(), BillingPosActivity.class);
                    intent.putExtra("cartId",id);
                    startActivity(intent);
                }
            }
        });

        cart_Product_List = new ArrayList<>();
        // Built directly with the application rather than through a `ViewModelProvider`, so each
        // new view gets its own instance.
        viewModel = new PosBillingViewModel(getActivity().getApplication());

        //RecylerView
        recyclerView = view.findViewById(R.id.fragment_recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        billingPosAdapter = new BillingPosAdapter(getContext(), this);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(billingPosAdapter);


        // Observers are bound to this fragment's view lifecycle, so updates arrive only while it is
        // started and stop when the view is destroyed.
        viewModel.getPosProducts(id).observe(getViewLifecycleOwner(), new Observer<List<PosProducts>>() {
            @Override
            public void onChanged(List<PosProducts> posProducts) {
                //update recylerview
                cart_Product_List = posProducts;
                // `setData` takes an `ArrayList`, so the delivered list is cast;
                // `cart_Product_List` keeps the same reference.
                billingPosAdapter.setData((ArrayList) posProducts);
            }
        });


        viewModel.getPOSTotal(id).observe(getViewLifecycleOwner(), new Observer<Float>() {
            @Override
            public void onChanged(Float aFloat) {
                // Writing "0" first means a null total, for example an empty cart, still shows 0.
                // A total of 12.5 is shown as "12.50" through `%.2f`.
                subtotalamount.setText("0");
                if (aFloat != null) {
                    subtotalamount.setText(String.format("%.2f", aFloat));
                }
            }
        });

        viewModel.getPOSProductCount(id).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer aInteger) {
                // Zero keeps the preset "0"; any other count, such as 3, is shown as "3".
                noofproduct.setText("0");
                if (aInteger != 0) {
                    noofproduct.setText(String.valueOf(aInteger));
                }

            }
        });


        return view;
    }

    /**
     * Every item Click in fragment!
     *
     * @param posProducts
     */
    @Override
    public void onEditNameClick(PosProducts posProducts) {

    }

    /**
     * This and the other edit, delete and offer callbacks from `BillingPosAdapter` are left empty,
     * so taps on rows change nothing in the return cart from here.
     */
    @Override
    public void onEditQuantityClick(PosProducts posProducts, int key) {

    }

    @Override
    public void onEditMrpClick(PosProducts posProducts, int key) {

    }

    @Override
    public void onEditSellingPriceClick(PosProducts posProducts, int key) {

    }

    @Override
    public void onDeleteClick(PosProducts posProducts) {

    }

    @Override
    public void onOfferClick(PosProducts posProducts) {

    }

    @Override
    public void onEditTotalClick(PosProducts posProducts, int key) {

    }

    @Override
    public void onResume() {
        // Runs each time the user comes back from billing, which is what lets another checkout tap
        // through after the handler disabled it.
        super.onResume();
        clickView.setClickable(true);
        String userNameNumber = userSessions.getUserMobileCartReturn();
        // Both null and an empty string fall back to "Unknown".
        if (userNameNumber != null && !userNameNumber.equals("")) {
            phoneNumberName.setText(userNameNumber);
        } else {
            phoneNumberName.setText("Unknown");
        }
    }
}
