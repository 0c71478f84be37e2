/*
 * Builds Retrofit instances whose OkHttp clients share one 10 MB disk cache, either trying the
 * network first or serving from the cache first. The constructor copies the server link from
 * UserStatus' remote config into the static BASE_URL_NEW, and every getter uses it as the base
 * URL. Each getter builds its client and Retrofit lazily, once per manager, and reuses them until
 * clean(). The live client accepts stale cache entries while offline and rewrites response
 * Cache-Control so responses get stored. The cached client makes every request accept week-old
 * entries. clean() cancels calls, drops both instances and empties the cache.
 */
package com.fenvetra.natelugustatus.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.fenvetra.natelugustatus.utils.UserStatus;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Cache;
import okhttp3.Request;
import okhttp3.CacheControl;
import okhttp3.Response;
import okhttp3.Interceptor;

public class RetrofitManager {

    public static final String HEADER_PRAGMA = "Pragma";
    public static final String HEADER_CACHE_CONTROL = "Cache-Control";
    public static final String TAG = "RetrofitManager";
    public static final String BASE_URL = "http://status-api.example/api/";
    /**
     * Static, so each constructor call overwrites it for every manager. Retrofit objects built
     * earlier keep the URL they were built with.
     */
    public static  String BASE_URL_NEW = "http://status-feed.example/feed/";

    private Context mContext;
    private Cache mCache;
    private OkHttpClient mOkHttpClient, mCachedOkHttpClient;
    private retrofit2.Retrofit mRetrofit, mCachedRetrofit;

    public RetrofitManager(Context context) {
        mContext = context;
        // The link is read only here; a getter called after clean() rebuilds with whatever value
        // this static holds at that moment.
        BASE_URL_NEW = UserStatus.getRemoteConfig(mContext).getServer_link();
    }

    /**
     * getRetrofit and getRetrofitNew fill the same mRetrofit field. Whichever runs first on an
     * instance fixes what both return until clean(). The New variant adds the RxJava2CallAdapterFactory.create() step.
     */
    public retrofit2.Retrofit getRetrofit() {
        if (mRetrofit == null) {
            // The offline interceptor runs as an application interceptor, before the cache. The
            // response rewrite is a network interceptor, so it runs only when a request really
            // reaches the server, and its headers decide what the cache stores.
            mOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(provideOfflineCacheInterceptor())
                    .addNetworkInterceptor(provideCacheInterceptor())
                    .cache(provideCache())
                    .build();
            mRetrofit = new retrofit2.Retrofit.Builder()
                    .baseUrl(BASE_URL_NEW)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .client(mOkHttpClient)
                    .build();
        }
        return mRetrofit;
    }

    public retrofit2.Retrofit getRetrofitNew() {
        if (mRetrofit == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(provideOfflineCacheInterceptor())
                    .addNetworkInterceptor(provideCacheInterceptor())
                    .cache(provideCache())
                    .build();
            mRetrofit = new retrofit2.Retrofit.Builder()
                    .baseUrl(BASE_URL_NEW)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(mOkHttpClient)
                    .build();
        }
        return mRetrofit;
    }


    public retrofit2.Retrofit getCachedRetrofit() {
        if (mCachedRetrofit == null) {
            // This client has no response rewrite, so stored entries keep the server's own caching
            // headers. Because of provideCache it uses the same Cache object as the live client.
            mCachedOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(provideForcedOfflineCacheInterceptor())
                    .cache(provideCache())
                    .build();
            mCachedRetrofit = new retrofit2.Retrofit.Builder()
                    .baseUrl(BASE_URL_NEW)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .client(mCachedOkHttpClient)
                    .build();
        }
        return mCachedRetrofit;
    }

    /**
     * Shares mCachedRetrofit with getCachedRetrofit, so whichever of the two runs first decides
     * whether the RxJava2 call adapter is present.
     */
    public retrofit2.Retrofit getCachedRetrofitNew() {
        if (mCachedRetrofit == null) {
            mCachedOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(provideForcedOfflineCacheInterceptor())
                    .cache(provideCache())
                    .build();
            mCachedRetrofit = new retrofit2.Retrofit.Builder()
                    .baseUrl(BASE_URL_NEW)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(mCachedOkHttpClient)
                    .build();
        }
        return mCachedRetrofit;
    }

    /**
     * Drops the built objects and the cache, so the next getter call rebuilds everything from the
     * current BASE_URL_NEW. An IOException from mCache.evictAll() is only logged, and the reference is
     * dropped anyway.
     */
    public void clean() {
        if (mOkHttpClient != null) {
            // cancelAll stops both queued and running calls on this client. The client fields are
            // not cleared, but the next getter replaces them because mRetrofit is null.
            mOkHttpClient.dispatcher().cancelAll();
        }
        if (mCachedOkHttpClient != null) {
            mCachedOkHttpClient.dispatcher().cancelAll();
        }
        mRetrofit = null;
        mCachedRetrofit = null;
        if (mCache != null) {
            try {
                // Removes every stored response. Nulling mCache afterwards makes provideCache open
                // a new Cache object on the next build.
                mCache.evictAll();
            } catch (IOException e) {
                Log.e(TAG, "Error cleaning http cache");
            }
        }
        mCache = null;
    }

    private boolean isConnected() {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // A network that is still connecting counts as connected.
            return netInfo != null && netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            Log.w(TAG, e.toString());
            // Any failure, such as a missing system service, is treated as offline, so requests
            // switch to the accept-stale path.
            return false;
        }
    }

    /**
     * Creates the cache once per manager. If construction throws, it returns null and the builders
     * get no cache.
     */
    private Cache provideCache() {
        if (mCache == null) {
            try {
                // 10 * 1024 * 1024 is 10,485,760 bytes, kept in the "http-cache" folder under the
                // app's cache directory.
                mCache = new Cache(new File(mContext.getCacheDir(), "http-cache"), 10 * 1024 * 1024); // 10 MB
            } catch (Exception e) {
                Log.e(TAG, "Could not create Cache!");
            }
        }
        return mCache;
    }

    private Interceptor provideCacheInterceptor() {
        // Example: a response fetched while online is stored with max-age=0, so later online
        // requests go back to the server. Once offline, the offline interceptor adds max-stale of
        // 7 days, and the cache can then serve that stored copy.
        return chain -> {
            // Connectivity is checked after chain.proceed returns, so the header choice reflects the
            // network when the response comes back.
            Response response = chain.proceed(chain.request());
            // re-write response header manually
            CacheControl cacheControl = isConnected()
                    ? new CacheControl.Builder().maxAge(0, TimeUnit.SECONDS).build() // 0 seconds if connected
                    : new CacheControl.Builder().maxStale(7, TimeUnit.DAYS).build(); // 7 days if not connected
            // Renders as "max-age=0" online and as "max-stale=604800" offline (7 × 86,400
            // seconds).
            String cacheControlString = cacheControl.toString();
            return response.newBuilder()
                    .removeHeader(HEADER_PRAGMA)
                    .removeHeader(HEADER_CACHE_CONTROL)
                    .header(HEADER_CACHE_CONTROL, cacheControlString).build();
        };
    }

    private Interceptor provideOfflineCacheInterceptor() {
        return chain -> {
            Request request = chain.request();
            // Online requests pass through unchanged, so the stored response's max-age=0 makes the
            // cache go to the network.
            if (!isConnected()) {
                // re-write request header manually
                CacheControl cacheControl = new CacheControl.Builder()
                        .maxStale(7, TimeUnit.DAYS).build(); // 7 days if not connected
                request = request.newBuilder()
                        .removeHeader(HEADER_PRAGMA)
                        .removeHeader(HEADER_CACHE_CONTROL)
                        .cacheControl(cacheControl)
                        .build();
            }
            return chain.proceed(request);
        };
    }

    /**
     * Interceptor that rewrites every request to accept cached data up to 7 days old.
     *
     * @return cache interceptor
     */
    private Interceptor provideForcedOfflineCacheInterceptor() {
        return chain -> {
            // Unlike the offline interceptor, this one does not check connectivity. The request
            // still reaches the network when no stored entry exists or the entry is older than the
            // allowed staleness.
            Request request = chain.request();
            CacheControl cacheControl = new CacheControl.Builder()
                    .maxStale(7, TimeUnit.DAYS).build(); // 7 day cache
            request = request.newBuilder()
                    .removeHeader(HEADER_PRAGMA)
                    .removeHeader(HEADER_CACHE_CONTROL)
                    .cacheControl(cacheControl)
                    .build();
            return chain.proceed(request);
        };
    }
}
