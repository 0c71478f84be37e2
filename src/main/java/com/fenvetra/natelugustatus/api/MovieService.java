/*
 * Declares the backend's HTTP endpoints for Retrofit. Each method maps to a GET on a PHP script
 * resolved against the Retrofit instance's base URL, and each parameter is sent as the named query
 * key. Every method returns an unexecuted Call, which the caller must execute or enqueue, and the
 * Retrofit converter turns the body into the declared model. Nine of the sixteen methods send an
 * api key; getAllCat, getVideoExcept, getUserStausAll and the three count and report methods do
 * not.
 */
package com.fenvetra.natelugustatus.api;

import com.fenvetra.natelugustatus.models.AllAppConfig;
import com.fenvetra.natelugustatus.models.AllCat;
import com.fenvetra.natelugustatus.models.AllInsta;
import com.fenvetra.natelugustatus.models.AllMainStatus;
import com.fenvetra.natelugustatus.models.HomeStatus;
import com.fenvetra.natelugustatus.models.TrendCatStatus;
import com.fenvetra.natelugustatus.models.TrendCatVideo;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

import okhttp3.ResponseBody;

public interface MovieService {

    /**
     * Query keys follow parameter order, so page 2 requests status.php?page=2&api=<key>. Retrofit
     * leaves out a String query whose value is null.
     */
    @GET("status.php")
    Call<AllMainStatus> getMainStatus(@Query("page") int page, @Query("api") String api);

    @GET("homestatus.php")
    Call<HomeStatus> getHomeStatus(@Query("api") String api);

    @GET("allcat.php")
    Call<AllCat> getAllCat();

    @GET("appconfig.php")
    Call<AllAppConfig> getAppConfig(@Query("api") String api);

    @GET("insta.php")
    Call<AllInsta> getAllInsta(@Query("api") String api);


    @GET("videonew.php")
    Call<AllMainStatus> getVideo(@Query("page") int page, @Query("api") String api);

    /**
     * Pages the list for one category; the int cat goes out as the "cat" key.
     */
    @GET("catvideo.php")
    Call<AllMainStatus> getCatVideo(@Query("page") int page, @Query("cat") int cat, @Query("api") String api);

    @GET("trendcatvideo.php")
    Call<TrendCatVideo> getTrendCatVideo(@Query("cat") int catid, @Query("api") String api);

    /**
     * The Java name catid is sent under the key "cat", together with type and api.
     */
    @GET("trendcatstatus.php")
    Call<TrendCatStatus> getTrendCatStatus(@Query("cat") int catid, @Query("type") int type, @Query("api") String api);

    /**
     * Sends four keys in the order page, type, cat, api; the parameter catid supplies "cat".
     */
    @GET("catstatus.php")
    Call<AllMainStatus> getCatStatus(@Query("page") int page, @Query("type") int type, @Query("cat") int catid, @Query("api") String api);


    /**
     * Sends lang and id in place of an api key; videoId is sent as "id".
     */
    @GET("videomain.php")
    Call<AllMainStatus> getVideoExcept(@Query("page") int page, @Query("lang") int lang, @Query("id") int videoId);


    @GET("images.php")
    Call<AllMainStatus> getMainImages(@Query("page") int page, @Query("api") String api);

    /**
     * The user id is a String sent as "uid", with no api key.
     */
    @GET("userstatus.php")
    Call<AllMainStatus> getUserStausAll(@Query("page") int page, @Query("uid") String user);



    /**
     * Calls the same script with the same keys as updateVideoCount, so the server receives
     * identical requests from both methods.
     */
    @GET("updatecount.php")
    Call<String> updateCount(@Query("id") int id, @Query("what") int what, @Query("count") int count);

    @GET("updatecount.php")
    Call<String> updateVideoCount(@Query("id") int id, @Query("what") int what, @Query("count") int count);

    /**
     * Takes the same id, what and count keys as updateCount plus msg, but its result is typed ResponseBody
     * rather than String.
     */
    @GET("updatereport.php")
    Call<ResponseBody> updateReport(@Query("id") int id, @Query("what") int what, @Query("count") int count, @Query("msg") String msg);

}
