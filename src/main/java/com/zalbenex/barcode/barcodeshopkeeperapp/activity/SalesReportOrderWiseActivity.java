/*
 * Shows the order-wise sales report screen by inflating its layout when created. No data loading
 * or other behaviour is set up here.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;

public class SalesReportOrderWiseActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sales_report_order_wise);

    }
}
