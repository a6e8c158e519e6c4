/*
 * Shows the shop's favourite products as a three-column grid. onCreateView takes the favourites
 * from UserSessions and falls back to the DatabaseHelper copy only when the session returns null.
 * It converts each Product into a ShopProductInfo Record for FavoriteProductmPOSAdapter. The
 * listener set in onAttach is optional: a host that does not implement it leaves mListener null,
 * and the adapter receives null.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.FavoriteProductmPOSAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's favourite products for the phone billing screen: the list kept in the session, or
 * the local favourites when the session has none. A tapped card goes to the host, which must
 * implement {@link OnListFavouriteProductListener}.
 */
public class FavouriteProductDialogFragment extends DialogFragment {

    private OnListFavouriteProductListener mListener;

    public interface OnListFavouriteProductListener {
        void onListFavouriteProduct(Record product);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFavouriteProductListener) {
            mListener = (OnListFavouriteProductListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite_product, container, false);
        List<Product> favourites = new UserSessions(requireContext()).getFavoriteProduct();
        // Only null triggers the fallback; an empty session list is kept and shows the empty
        // label.
        if (favourites == null) {
            favourites = new DatabaseHelper(requireContext()).getCurrentFavouriteProduct().getProducts();
        }
        ArrayList<Record> records = new ArrayList<>();
        for (Product product : favourites) {
            // Only the catalog id, name, barcode and price are copied; other Record fields stay at
            // their defaults.
            Record record = new Record();
            record.setProductCatelogId(product.getProductCatelogId());
            record.setProductName(product.getProductName());
            record.setBarcode(product.getBarcode());
            // Record keeps the price as text, so the number is turned into a String here.
            record.setSellingPrice(String.valueOf(product.getSellingPrice()));
            records.add(record);
        }
        TextView empty = view.findViewById(R.id.favourite_empty);
        // The empty label shows only when no favourite was converted; otherwise it is removed from
        // the layout.
        empty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = view.findViewById(R.id.favourite_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list.setAdapter(new FavoriteProductmPOSAdapter(getContext(), records, mListener));
        return view;
    }
}
