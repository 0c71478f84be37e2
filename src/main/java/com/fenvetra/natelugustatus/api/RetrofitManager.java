package com.fenvetra.natelugustatus.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.fenvetra.natelugustatus.utils.UserStatus;

import ed.g_2;

import fd.a_2;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import k9.e_2;

import zb.b0_2;
import zb.c_2;
import zb.d0_2;
import zb.d_2;
import zb.f0_2;
import zb.y_2;

/**
 * Builds lazily and holds two pairs. One client and builder result follows connectivity; the
 * cached pair always rewrites requests to accept data up to 7 days old. Both use the one mCache
 * from provideCache.
 */
public class RetrofitManager {

    public static final String HEADER_PRAGMA = "Pragma";
    public static final String HEADER_CACHE_CONTROL = "Cache-Control";
    public static final String TAG = "RetrofitManager";
    public static final String BASE_URL = "http://status-api.example/api/";
    /**
     * Not final. Every constructor call replaces it, so all instances and every later build share
     * the most recent server link.
     */
    public static  String BASE_URL_NEW = "http://status-feed.example/feed/";

    private Context mContext;
    private c_2 mCache;
    private b0_2 mOkHttpClient, mCachedOkHttpClient;
    private dd.b0_2 mRetrofit, mCachedRetrofit;

    public RetrofitManager(Context context) {
        mContext = context;
        // Objects built earlier keep the URL they were built with. Only builds after this point,
        // or after clean(), see the new value.
        BASE_URL_NEW = UserStatus.getRemoteConfig(mContext).getServer_link();
    }

    /**
     * getRetrofit and getRetrofitNew fill the same mRetrofit field. Whichever runs first on an
     * instance fixes what both return until clean(). The New variant adds the g_2.d() step.
     */
    public dd.b0_2 getRetrofit() {
        if (mRetrofit == null) {
            mOkHttpClient = new b0_2.a_2()
                    .a(provideOfflineCacheInterceptor())
                    .b(provideCacheInterceptor())
                    .d(provideCache())
                    .c();
            mRetrofit = new dd.b0_2.b_2()
                    .c(BASE_URL_NEW)
                    .b(a_2.f(new e_2()))
                    .g(mOkHttpClient)
                    .e();
        }
        return mRetrofit;
    }

    public dd.b0_2 getRetrofitNew() {
        if (mRetrofit == null) {
            mOkHttpClient = new b0_2.a_2()
                    .a(provideOfflineCacheInterceptor())
                    .b(provideCacheInterceptor())
                    .d(provideCache())
                    .c();
            mRetrofit = new dd.b0_2.b_2()
                    .c(BASE_URL_NEW)
                    .b(a_2.f(new e_2()))
                    .a(g_2.d())
                    .g(mOkHttpClient)
                    .e();
        }
        return mRetrofit;
    }


    /**
     * Shares mCachedRetrofit with getCachedRetrofitNew in the same way. Only the forced
     * interceptor is installed, so every request asks for data up to 7 days old, connected or not.
     */
    public dd.b0_2 getCachedRetrofit() {
        if (mCachedRetrofit == null) {
            mCachedOkHttpClient = new b0_2.a_2()
                    .a(provideForcedOfflineCacheInterceptor())
                    .d(provideCache())
                    .c();
            mCachedRetrofit = new dd.b0_2.b_2()
                    .c(BASE_URL_NEW)
                    .b(a_2.f(new e_2()))
                    .g(mCachedOkHttpClient)
                    .e();
        }
        return mCachedRetrofit;
    }

    public dd.b0_2 getCachedRetrofitNew() {
        if (mCachedRetrofit == null) {
            mCachedOkHttpClient = new b0_2.a_2()
                    .a(provideForcedOfflineCacheInterceptor())
                    .d(provideCache())
                    .c();
            mCachedRetrofit = new dd.b0_2.b_2()
                    .c(BASE_URL_NEW)
                    .b(a_2.f(new e_2()))
                    .a(g_2.d())
                    .g(mCachedOkHttpClient)
                    .e();
        }
        return mCachedRetrofit;
    }

    /**
     * Drops the built objects and the cache, so the next getter call rebuilds everything from the
     * current BASE_URL_NEW. An IOException from mCache.d() is only logged, and the reference is
     * dropped anyway.
     */
    public void clean() {
        if (mOkHttpClient != null) {
            mOkHttpClient.q().a();
        }
        if (mCachedOkHttpClient != null) {
            mCachedOkHttpClient.q().a();
        }
        mRetrofit = null;
        mCachedRetrofit = null;
        if (mCache != null) {
            try {
                mCache.d();
            } catch (IOException e) {
                Log.e(TAG, "Error cleaning http cache");
            }
        }
        mCache = null;
    }

    /**
     * Any exception, including a null ConnectivityManager, counts as offline and sends the
     * interceptors down their 7-day branch. No active network also returns false.
     */
    private boolean isConnected() {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            Log.w(TAG, e.toString());
            return false;
        }
    }

    private c_2 provideCache() {
        // If construction throws, null is returned and mCache stays null, so the next call tries
        // again.
        if (mCache == null) {
            try {
                // 10 * 1024 * 1024 = 10,485,760 bytes, stored in the app cache directory under
                // http-cache.
                mCache = new c_2(new File(mContext.getCacheDir(), "http-cache"), 10 * 1024 * 1024); // 10 MB
            } catch (Exception e) {
                Log.e(TAG, "Could not create Cache!");
            }
        }
        return mCache;
    }

    private y_2 provideCacheInterceptor() {
        return chain -> {
            // Connectivity is checked after chain.a returns, so the header choice reflects the
            // network when the response comes back.
            f0_2 response = chain.a(chain.h());
            // re-write response header manually
            d_2 cacheControl = isConnected()
                    ? new d_2.a_2().c(0, TimeUnit.SECONDS).a() // 0 seconds if connected
                    : new d_2.a_2().d(7, TimeUnit.DAYS).a(); // 7 days if not connected
            String cacheControlString = cacheControl.toString();
            return response.v0()
                    .r(HEADER_PRAGMA)
                    .r(HEADER_CACHE_CONTROL)
                    .j(HEADER_CACHE_CONTROL, cacheControlString).c();
        };
    }

    private y_2 provideOfflineCacheInterceptor() {
        return chain -> {
            d0_2 request = chain.h();
            // When connected the request passes through untouched. Only offline requests get the
            // 7-day header.
            if (!isConnected()) {
                // re-write request header manually
                d_2 cacheControl = new d_2.a_2()
                        .d(7, TimeUnit.DAYS).a(); // 7 days if not connected
                request = request.i()
                        .m(HEADER_PRAGMA)
                        .m(HEADER_CACHE_CONTROL)
                        .c(cacheControl)
                        .b();
            }
            return chain.a(request);
        };
    }

    /**
     * Interceptor that rewrites every request to accept cached data up to 7 days old.
     *
     * @return cache interceptor
     */
    private y_2 provideForcedOfflineCacheInterceptor() {
        return chain -> {
            d0_2 request = chain.h();
            d_2 cacheControl = new d_2.a_2()
                    .d(7, TimeUnit.DAYS).a(); // 7 day cache
            request = request.i()
                    .m(HEADER_PRAGMA)
                    .m(HEADER_CACHE_CONTROL)
                    .c(cacheControl)
                    .b();
            return chain.a(request);
        };
    }
}
