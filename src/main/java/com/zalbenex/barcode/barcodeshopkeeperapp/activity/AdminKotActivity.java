/*
 * Shows a tabbed screen whose pages come from KotAdminFragmentAdapter, with the tabs driven by a
 * ViewPager. The refresh menu item replaces the adapter with a new one, so all pages are created
 * again, and the up button closes the screen.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.KotAdminFragmentAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

public class AdminKotActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private UserSessions userSessions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_kot);
        toolbar = (Toolbar) findViewById(R.id.toolbar_kot_admin);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userSessions = new UserSessions(getApplicationContext());
        setRequestedOrientation(userSessions.getScreenOriantation());
        tabLayout = (TabLayout) findViewById(R.id.kotarmin_info_tab);
        viewPager = (ViewPager) findViewById(R.id.kot_admin_info_viewpager);
        // The tabs take their titles and count from the pager's adapter, which is set on the next
        // lines.
        tabLayout.setupWithViewPager(viewPager);
        KotAdminFragmentAdapter adapter = new KotAdminFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Up to four pages on each side of the current one are kept alive, so swiping between the
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(4);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.refresh_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // A new adapter makes the pager build its pages again, and the offscreen limit is set
            // again to match onCreate.
            case R.id.refresh_homedelivery:
                KotAdminFragmentAdapter adapter = new KotAdminFragmentAdapter(getSupportFragmentManager());
                viewPager.setAdapter(adapter);
                viewPager.setOffscreenPageLimit(4);
                break;
        }
        // Every item, including the handled ones, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
