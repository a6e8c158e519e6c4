/*
 * Shows the contents and totals of billing cart 1, and opens the billing screen for it on tap if
 * the user's access tabs allow. The adapter and three LiveData observers for rows, total and count
 * are all set up in onCreateView and keyed by cart id 1. Their views are the ones stored in the
 * fields. Row deletes go through PosBillingViewModel and reach the screen through those observers.
 * onResume restores the tap target and shows the customer number saved for cart 1 in UserSessions.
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

public class CartFragmentOne extends Fragment  implements BillingPosAdapter.BillingOnItemClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Same string as the extra name passed to BillingPosActivity below.
     */
    public static final String CART_KEY="cartId";
    static String key;
    private String mParam1;
    private String mParam2;
    private  UserSessions userSessions;
    TextView subtotalamount;
    TextView noofproduct;
    TextView phoneNumberName;
    TextView clickView;
    LinearLayout button;
    /**
     * Never reset, so once a click finds the billing tab, later clicks on this instance skip the
     * permission refusal.
     */
    boolean billing_Pos_Tab =false;
    private OnFragmentInteractionListener mListener;
    /**
     * Cart number for this fragment. It keys the view model queries and is the value of the cartId
     * extra.
     */
    int id=1;
    private RecyclerView recyclerView;
    private List<PosProducts> cart_Product_List;
    PosBillingViewModel viewModel;
    BillingPosAdapter billingPosAdapter;
    public CartFragmentOne() {
        // Required empty public constructor
    }
    public static CartFragmentOne newInstance(String param1, String param2) {
        CartFragmentOne fragment = new CartFragmentOne();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.cart_fragment_one, container, false);
        userSessions = new UserSessions(getActivity());
        clickView = view.findViewById(R.id.cartClickView_1);
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks further taps until onResume runs, so one tap starts at most one billing
                // screen.
                clickView.setClickable(false);
                // Without an access list the user is not restricted. With one, the screen opens
                // only when an entry has tab id Constants.billingPos_Tab; otherwise a toast
                // refuses access.
                if(userSessions.getAccessTab()!=null) {
                    for (int i = 0; i < userSessions.getAccessTab().size(); i++) {
                        if (userSessions.getAccessTab().get(i).getTabId() == Constants.billingPos_Tab) {
                            billing_Pos_Tab = true;
                        }
                    }
                    if (billing_Pos_Tab) {
                        Intent intent = new Intent(getActivity(), BillingPosActivity.class);
                        intent.putExtra("cartId", id);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getContext(), "You have no permission to access this page ", Toast.LENGTH_LONG).show();
                    }
                }else {
                    Intent intent = new Intent(getActivity(), BillingPosActivity.class);
                    intent.putExtra("cartId", id);
                    startActivity(intent);
                }
            }
        });
        phoneNumberName = view.findViewById(R.id.phoneNumberName);
        subtotalamount= view.findViewById(R.id.subtotalamount);
        noofproduct= view.findViewById(R.id.noofproduct);
        button= view.findViewById(R.id.view);
        cart_Product_List = new ArrayList<>();
        // Built with new from the Application, so every onCreateView call creates a fresh view
        // model object.
        viewModel = new PosBillingViewModel(getActivity().getApplication());
        recyclerView = view.findViewById(R.id.fragment_recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // This fragment is the adapter's listener; only onDeleteClick below does anything.
        billingPosAdapter = new BillingPosAdapter(getContext(), this);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(billingPosAdapter);
        // Observers use the fragment's view as lifecycle owner and refresh the views whenever the
        // rows for cart 1 change.
        viewModel.getPosProducts(id).observe(getViewLifecycleOwner(), new Observer<List<PosProducts>>() {
            @Override
            public void onChanged(List<PosProducts> posProducts) {
                cart_Product_List = posProducts;
                // setData takes an ArrayList, so the list from the LiveData must be one or the
                // cast throws.
                billingPosAdapter.setData((ArrayList<PosProducts>) posProducts);
            }
        });
        viewModel.getPOSTotal(id).observe(getViewLifecycleOwner(), new Observer<Float>() {
            @Override
            public void onChanged(Float total) {
                // Shows 0 when the total is null. Otherwise it formats to two decimals, for
                // example 7 becomes 7.00.
                subtotalamount.setText("0");
                if (total != null)
                    subtotalamount.setText(String.format("%.2f", total));
            }
        });

        viewModel.getPOSProductCount(id).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // A count of 0 keeps the 0 text, and any other count is shown as is, for example
                // 5.
                noofproduct.setText("0");
                if (count != 0)
                    noofproduct.setText(String.valueOf(count));
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the tap target that the click handler disabled.
        clickView.setClickable(true);
        // Reads the number saved for cart 1 only; null or empty falls back to Unknown.
        String userNameNumber=userSessions.getUserMobileCart1();
        if(userNameNumber!=null && !userNameNumber.equals("")){
            phoneNumberName.setText(userNameNumber);
        }else {
            phoneNumberName.setText("Unknown");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Edit callbacks are empty, so editing is not offered from this cart preview.
     */
    @Override
    public void onEditNameClick(PosProducts posProducts) {
    }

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
        // Removes the product through the view model; the observers then refresh the list, total
        // and count.
        viewModel.deleteProduct(posProducts);
    }

    @Override
    public void onOfferClick(PosProducts posProducts) {

    }

    @Override
    public void onEditTotalClick(PosProducts posProducts, int key) {

    }

    /**
     * Callback for passing interactions from this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
