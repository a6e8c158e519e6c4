/*
 * onCreate shows the installed version name and wires the button to this package's store listing.
 * It tries the market: scheme first and falls back to the store's https page when no app handles
 * that scheme. The Up arrow closes the screen.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;

/**
 * "Update me" from the drawer: shows the installed version and sends the shopkeeper to the app's
 * store page to update it.
 */
public class UpdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        setTitle(R.string.update_app_title);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView versionView = findViewById(R.id.appversion);
        // Stays empty when the package lookup fails, so the label then reads "Installed version: "
        // with nothing after it.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionView.setText("Installed version: " + version);
        Button updateButton = findViewById(R.id.updateappbutton);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The listing address is built from getPackageName, so it always follows the
                    // installed package's id.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // Reached only when no installed app handles the market: address; the https
                    // page opens in any app that takes web links.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
