/*
 * Shows a table of cart slots and a product search box. While building the view it reads the
 * configured cart count from the user session and makes one status entry per cart. It then
 * observes each cart's stored products through the billing view model, so an entry reads "Running"
 * when its cart holds products and "Empty" otherwise, and every update hands the whole status list
 * to the table adapter. Typing three or more characters swaps the main layout for a filtered
 * suggestion list, and shorter text swaps it back. The adapter click, edit, delete and drag
 * callbacks have empty bodies here.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.cart;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.Interface.StartDragListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.CartTableAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchProductBarcodePosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.ReturnDamageProductDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the row click listener for the search results and the cart table, and as the drag
 * starter handed to the table adapter.
 */
public class CartFragmentTable extends Fragment implements  SearchProductBarcodePosAdapter.OnItemClickListener,
        CartTableAdapter.AddCartOnItemClickListener,StartDragListener {
    RecyclerView recyclerView;

    private CartTableAdapter cartTableAdapter;
    private List<PosProducts> cart_Product_List;
    private List<Product> product_List;
    PosBillingViewModel viewModel;
    private ProgressBar progressBar;
    RelativeLayout searchProductParentLayout;
    RecyclerView searchProductRecyclerView;
    SearchProductBarcodePosAdapter searchProductBarcodePosAdapter;
    SearchView searchView;
    ImageButton closeSuggesion;
    LinearLayout linearLayout;
    String barcodeScanGun;
    private Dialog dialog;
    Toolbar toolbar;
    UserSessions userSessions;
    /**
     * Status text per cart slot, indexed like the local ids list, so position i in both always
     * refers to the same cart; observers overwrite only their own index.
     */
    ArrayList<String> newlist;
    Button button;
    ReturnDamageProductDialogFragment returnDamageProductDialogFragment;
    ItemTouchHelper touchHelper;

    public CartFragmentTable() {
        // Required empty public constructor
    }

    /**
     * Both parameters are ignored; the fragment only receives an empty arguments bundle.
     */
    public static CartFragmentTable newInstance(String param1, String param2) {
        CartFragmentTable fragment = new CartFragmentTable();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.cart_table_layout, container, false);
        // Created with new from the application, so each onCreateView builds its own view model
        // instance rather than sharing one.
        viewModel=new PosBillingViewModel(getActivity().getApplication());

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        searchView=(SearchView) view.findViewById(R.id.search_product);

        progressBar=(ProgressBar) view.findViewById(R.id.progressBar);

        searchProductParentLayout=(RelativeLayout) view.findViewById(R.id.damagerecycler_parent_layout);
        closeSuggesion=(ImageButton)view.findViewById(R.id.closeSearch);
        linearLayout=(LinearLayout)view.findViewById(R.id.damageproductmainlayout);
        searchProductRecyclerView=view.findViewById(R.id.search_damage_product_recycler_view);



        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);
        // The fragment is passed twice, once for row clicks and once for drag requests.
        cartTableAdapter = new CartTableAdapter(getContext(),this,this);
        userSessions = new UserSessions(getContext());

        recyclerView.setAdapter(cartTableAdapter);

        /////////////////For Adding Cart Table Layout/////////////////////////////////////////////////////////////////////
        // one cart slot per configured cart, with ids starting at 100
        newlist=new ArrayList<>();
        // A stored value that is not a decimal integer makes parseInt throw NumberFormatException,
        // so the view is never returned; zero or a negative count creates no slots and no
        // observers.
        int val=Integer.parseInt(userSessions.getUserMobileTotalNoCart());
        ArrayList<Integer> ids=new ArrayList<>();
        newlist.clear();
        ids.clear();
        // With a count of 3, ids become 100, 101, 102 and newlist becomes three "Empty" entries.
        for (int i = 0; i < val; i++) {
            ids.add(100 + i);
            newlist.add("Empty");
        }



            ///////////////////////////Search Product on Search View///////////////////////////////////////////////////

            searchProductBarcodePosAdapter = new SearchProductBarcodePosAdapter(getContext(), this, product_List);
            searchProductRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    // Below three characters nothing is filtered: "ab" keeps the cart table
                    // visible, while "abc" filters and shows the suggestion panel instead.
                    if (newText.length() >= 3) {
                        searchProductParentLayout.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.GONE);

                        searchProductBarcodePosAdapter.filter(newText);
                        // A new layout manager and the adapter are attached on every qualifying
                        // keystroke, not once up front.
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

                        searchProductRecyclerView.setLayoutManager(layoutManager);
                        searchProductRecyclerView.setAdapter(searchProductBarcodePosAdapter);
                        // Returning false leaves the SearchView free to run its default suggestion
                        // handling, while the short-text branch returns true to mark the change as
                        // handled.
                        return false;
                    } else {
                        // Emptying the box completely also drops its focus.
                        if (newText.isEmpty()) {
                            searchView.clearFocus();
                        }
                        searchProductParentLayout.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.VISIBLE);
                    }

                    return true;

                }
            });

        System.out.println("sizeofnewlist "+newlist.size());

        List<PosProducts> test=new ArrayList<>();

        // Clears whatever the adapter held before the per-cart observers begin delivering status
        // lists.
        cartTableAdapter.setDataclear();

        // mark each cart slot as running or empty depending on its stored products
        for(int i=0;i<ids.size();i++){

            // An effectively final copy of the index is needed for the anonymous observer to
            // capture it.
            int finalI = i;
            // Observers are bound to the view's lifecycle, not the fragment's. Each fires once on
            // start and again whenever that cart's products change.
            viewModel.getPosProducts(ids.get(i)).observe(getViewLifecycleOwner(), new Observer<List<PosProducts>>() {
                @Override
                public void onChanged(List<PosProducts> posProducts) {

                    if(posProducts.size()>0){
                        newlist.set(finalI,"Running");
                    }else {
                        newlist.set(finalI,"Empty");
                    }

                    System.out.println("newlist "+newlist.size());


                    // The same shared list goes out on every update, so the adapter gets all
                    // slots, not just the changed one; with 3 carts and only cart 101 holding
                    // products it receives Empty, Running, Empty.
                    cartTableAdapter.setData(newlist);


                }
            });
        }

        return view;
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    public void onButtonPressed(Uri uri) {

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onEditNameClick(PosProducts posProducts) {

    }

    @Override
    public void onDeleteClick(PosProducts posProducts) {

    }

    @Override
    public void onClick(int position) {

    }

    @Override
    public void requestDrag(RecyclerView.ViewHolder viewHolder) {

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
