/*
 * Initializes Firebase and the Mobile Ads SDK when the process starts, and holds one
 * HttpProxyCacheServer for video caching that is created on first request. getProxy reaches the
 * server through the application context, so every caller in the process gets the same instance.
 */
package com.fenvetra.natelugustatus;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;

import com.danikula.videocache.HttpProxyCacheServer;

public class MyApplication extends Application {
    private HttpProxyCacheServer proxy;
    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    // Lazily creates the shared video proxy on first use
    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast requires the manifest's application class to be MyApplication, otherwise it
        // throws ClassCastException.
        MyApplication application = (MyApplication) context.getApplicationContext();
        if (application.proxy == null) {
            application.proxy = application.newProxy();
        }
        return application.proxy;
    }
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
        // The completion listener is empty, so callers do not wait for ad SDK initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

}
