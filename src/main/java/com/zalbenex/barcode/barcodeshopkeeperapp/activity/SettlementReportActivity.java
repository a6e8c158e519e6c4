/*
 * Sets up the settlement report screen: a toolbar with an up arrow, the orientation saved in the
 * user session, and a tab strip bound to a pager whose pages come from
 * SettlementReportFragmrntAdapter.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SettlementReportFragmrntAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

/**
 * Hosts the settlement report tabs (POS, and online orders when not offline). The fragments load
 * their own data.
 */
public class SettlementReportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_report);

        Toolbar toolbar = (Toolbar) findViewById(R.id.settlementreporttoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Settlement Report");

        UserSessions userSessions = new UserSessions(getApplicationContext());
        // Orientation comes from the saved session value and is applied each time the activity is
        // created.
        setRequestedOrientation(userSessions.getScreenOriantation());

        TabLayout tabLayout = (TabLayout) findViewById(R.id.settlement_report_tab);
        ViewPager viewPager = (ViewPager) findViewById(R.id.settlement_report_viewpager);
        // The adapter gets the activity as well as the fragment manager; setupWithViewPager then
        // builds one tab for each page the adapter reports.
        viewPager.setAdapter(new SettlementReportFragmrntAdapter(this, getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
