/*
 * Hosts one of three reports, chosen by an integer intent extra. onCreate sets orientation and
 * toolbar, then swaps the matching fragment into the container and sets the title. The same extra
 * is read again when the options menu is built, so only the sales report offers the order-wise
 * report item. Selecting that item opens SalesReportOrderWiseDialogFragment.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.PurchageReportFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.SalesReportFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.SettlementReportFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.SalesReportOrderWiseDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

public class ReportActivity extends AppCompatActivity {

    FrameLayout frameLayout;
    /**
     * Intent extra naming the report. The three values below match the literal case labels 1, 2
     * and 3 in onCreate.
     */
    public static String REPORT_KEY = "report";
    public static int SETTELMENT_REPORT = 1;
    public static int SALES_REPORT = 2;
    public static int PURCHASE_REPORT = 3;

    SalesReportOrderWiseDialogFragment salesReportOrderWiseDialogFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        frameLayout = (FrameLayout)findViewById(R.id.container);
        UserSessions userSessions = new UserSessions(getApplicationContext());
        // Orientation comes from the value stored in the user session rather than from the
        // manifest.
        setRequestedOrientation(userSessions.getScreenOriantation());
        Toolbar toolbar = (Toolbar) findViewById(R.id.report_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing extra defaults to the settlement report. A value outside 1 to 3 hits default,
        // which sets no title and adds no fragment, leaving the container empty.
        int reportType = getIntent().getIntExtra(REPORT_KEY , SETTELMENT_REPORT);
        switch(reportType){

            case 1:
                setTitle("Settlement Report");
                SettlementReportFragment settlementReportFragment = new SettlementReportFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // replace removes whatever fragment is already in the container before adding this
                // one.
                transaction.replace(R.id.container, settlementReportFragment);
                transaction.commit();
                break;
            case 2:
                setTitle("Sales Report");
                SalesReportFragment salesReportFragment = new SalesReportFragment();
                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                transaction2.replace(R.id.container, salesReportFragment);
                transaction2.commit();
                break;

            case 3:
                setTitle("Purchase Report");
                PurchageReportFragment purchageReportFragment = new PurchageReportFragment();
                FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                transaction3.replace(R.id.container, purchageReportFragment);
                transaction3.commit();
                break;

            default:
                break;
        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The order-wise export (SalesReportOrderWiseDialogFragment) belongs to the sales report.
        if (getIntent().getIntExtra(REPORT_KEY, SETTELMENT_REPORT) == SALES_REPORT)
            getMenuInflater().inflate(R.menu.report_menu, menu);
        // Returning true displays the menu, which is empty for the settlement and purchase
        // reports.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                // Home finishes the activity, then lets the superclass report its own result.
                return super.onOptionsItemSelected(item);

            case R.id.orderwise_report:
                // The dialog fragment comes from its static getINSTANCE factory and is shown under
                // a fixed tag.
                salesReportOrderWiseDialogFragment = SalesReportOrderWiseDialogFragment.getINSTANCE(this);
                salesReportOrderWiseDialogFragment.show(getSupportFragmentManager(), "SalesReportOrderWise");
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

}
