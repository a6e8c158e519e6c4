package com.zalbenex.barcode.barcodeshopkeeperapp.application;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.google.firebase.FirebaseApp;

/**
 * The app's Application: the process-wide Context that the services, sessions and workers read
 * through {@link #shopkeeperApplication}. It also gives WorkManager its configuration and starts
 * Firebase, which the libraries' start-up providers would otherwise do.
 */
public class ShopkeeperApplication extends Application implements Configuration.Provider {
    public static ShopkeeperApplication shopkeeperApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        shopkeeperApplication = this;
        FirebaseApp.initializeApp(this);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
