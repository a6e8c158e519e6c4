package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;

/**
 * The idle panel of the upload screen, shown under the barcode / product-name inputs: it tells
 * how to start adding a product.
 */
public class HomeFragment extends Fragment {

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }
}
