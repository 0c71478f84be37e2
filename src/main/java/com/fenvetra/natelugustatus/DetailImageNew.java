/*
 * Shows one image status passed in as JSON, with save, share, WhatsApp share, favourite and report
 * actions, plus a horizontal strip of other statuses from the same category. onCreate reads the
 * "from" and "myjson" extras and sets up the banner and interstitial ads. It then calls initView
 * to bind views and build the two Retrofit services, fills the header from DataBaseHelper category
 * lookups, and starts the Glide image load and loadHomeData. loadHomeData stores the fetched list
 * in latastList and latestRecycle binds it, so item clicks read the same list that was shown. The
 * interstitial lives in a static field shared by every instance, and the from and other flags
 * decide whether dismissing it returns to MainActivity or loads another ad.
 */
package com.fenvetra.natelugustatus;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.fenvetra.natelugustatus.adapter.HomeFestivalAdapter;
import com.fenvetra.natelugustatus.api.MovieService;
import com.fenvetra.natelugustatus.api.RetrofitManager;
import com.fenvetra.natelugustatus.models.StatusReadNew;
import com.fenvetra.natelugustatus.models.TrendCatStatus;
import com.fenvetra.natelugustatus.ui.GlideImageLoader;
import com.fenvetra.natelugustatus.ui.zoomy.Zoomy;
import com.fenvetra.natelugustatus.utils.NewLikeManager;
import com.fenvetra.natelugustatus.utils.ShareUtil;
import com.fenvetra.natelugustatus.utils.UserStatus;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.Toaster;

public class DetailImageNew extends AppCompatActivity {

    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    private static final float MIN_ZOOM = 1f, MAX_ZOOM = 1f;
    private static final String TAG = "Touch";
    /**
     * Shared by every DetailImageNew instance: loadInterAd's success callback sets it, and it is
     * cleared to null on load failure, on dismissal and on failure to show, so null means no ad is
     * ready to show.
     */
    static InterstitialAd interstitial;
    ImageView report, mainImage, animationView, shareAnimView, whatsAnimView, favAnimView;
    CircularProgressBar progressBar;
    String image, catname, catshare, catimage, logoemoji, ustatus, postKey;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    int mode = NONE, id;
    PointF start = new PointF();
    PointF mid = new PointF();
    float oldDist = 1f;
    /**
     * Read from the "from" extra, default 0. The value 1 sends back presses and ad dismissals on
     * to MainActivity; related-item taps relaunch this screen with 10, which avoids that path.
     */
    int cat, from;
    RecyclerView recyclerView;
    AdRequest adRequest1;
    ProgressBar arcProgressBar;
    LinearLayout shareAnimViewl, animationViewl, whatsAnimViewl;
    Intent intent;
    long timestamp;
    /**
     * Replaced as a whole by each successful load; the item click listener indexes into this same
     * list, so it must match what the adapter was given.
     */
    List<StatusReadNew> latastList = new ArrayList<>();
    HomeFestivalAdapter adapterfestival;
    StatusReadNew statusRead;
    DataBaseHelper dataBaseHelper;
    TextView catseemore, cattitle, logo, userName, userStatus, postlike, postTime, postshare;
    CardView trend;
    /**
     * other is 1 only while a save tap has asked for an ad; it blocks the from == 1 exits and
     * makes onResume offer the ad again. adflag is only ever reset to 0 here.
     */
    int adflag = 0, other = 0;
    private RetrofitManager retrofitManager;
    FullScreenContentCallback fullScreenContentCallback;
    private MovieService movieService;
    private MovieService cachedmovieservice;

    /**
     * Callers reach this only after fetchTotalPosts returned something other than -1, which means
     * the body was not null.
     */
    private List<StatusReadNew> fetchLatest(Response<TrendCatStatus> response) {
        return response.body().getResults();
    }

    /**
     * Retrofit gives a null body for an unsuccessful response, so a 500 reply returns -1 and
     * callers skip the list. An empty results list returns 0, not -1, so the strip is still built,
     * just empty.
     */
    private int fetchTotalPosts(Response<TrendCatStatus> response) {
        TrendCatStatus trendCatStatus = response.body();
        if (trendCatStatus == null)
            return -1;
        else
            return trendCatStatus.getResults().size();
    }

    /**
     * Connected here means only that some active network exists; getActiveNetworkInfo returns null
     * when there is none.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Uses the live service that initView builds, so initView must run first; the third argument
     * is whatever UserStatus.getKey returns for this context.
     */
    private Call<TrendCatStatus> callTopRatedMoviesApi(int cat, int type) {
        return movieService.getTrendCatStatus(cat, type, UserStatus.getKey(this));

    }

    /**
     * Same request through the cached Retrofit instance, used by loadHomeData when no network is
     * active.
     */
    private Call<TrendCatStatus> callTopRatedMoviesApiCached(int cat, int type) {
        return cachedmovieservice.getTrendCatStatus(cat, type, UserStatus.getKey(this));

    }

    private Call<String> callUpdateCount(int id, int type, int flag) {
        return movieService.updateCount(id, type, flag);

    }

    private void loadHomeData(int cat, int type) {
        Log.d("Loading", "loadFirstPage: ");
        if (isNetworkConnected()) {
            // Only the online path shows the spinner. latestRecycle, an error status or a failure
            // hides it again.
            arcProgressBar.setVisibility(View.VISIBLE);
            callTopRatedMoviesApi(cat, type).enqueue(new Callback<TrendCatStatus>() {
                @Override
                public void onResponse(Call<TrendCatStatus> call, Response<TrendCatStatus> response) {
                    // An error response leaves latastList and the strip as they were and only
                    // hides the spinner.
                    if (fetchTotalPosts(response) != -1) {
                        Log.e("Responce", response.toString());
                        latastList = fetchLatest(response);
                        latestRecycle();
                    } else
                        arcProgressBar.setVisibility(View.GONE);


                }

                @Override
                public void onFailure(Call<TrendCatStatus> call, Throwable t) {

                    arcProgressBar.setVisibility(View.GONE);
                    t.printStackTrace();
                }
            });
        } else {
            // offline: fall back to the cached service
            callTopRatedMoviesApiCached(cat, type).enqueue(new Callback<TrendCatStatus>() {
                @Override
                public void onResponse(Call<TrendCatStatus> call, Response<TrendCatStatus> response) {
                    // No spinner was shown on this path, so a null body is simply ignored and the
                    // strip stays hidden.
                    if (fetchTotalPosts(response) != -1) {
                        Log.e("Responce", response.toString());
                        latastList = fetchLatest(response);
                        latestRecycle();
                    }


                }

                @Override
                public void onFailure(Call<TrendCatStatus> call, Throwable t) {

                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Sends nothing when offline; both callbacks ignore the outcome, so callers get no result back
     * either way.
     */
    private void updateCount(int id, int type, int flag) {
        Log.e("Update", "loadFirstPage: ");
        if (UserStatus.isNetworkConnected(this)) {
            callUpdateCount(id, type, flag).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {


                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }
    }

    /**
     * When an ad is ready, showing it hands navigation to this screen's fullScreenContentCallback,
     * even when another instance loaded the shared ad. Without an ad, the from == 1 case goes
     * straight to MainActivity. Otherwise other is reset to 0 so onResume does not call this again.
     */
    public void displayInterstitial() {
        if (interstitial != null) {
            // The callback is reattached at show time, so dismissal acts on this activity's from
            // and other flags rather than on those of the instance that loaded the ad.
            interstitial.setFullScreenContentCallback(fullScreenContentCallback);
            interstitial.show(DetailImageNew.this);
        } else {
            if (from == 1 && other == 0)
                startActivity(new Intent(DetailImageNew.this, MainActivity.class));
            else
                other = 0;

        }
    }

    /**
     * Must run before any network call or latestRecycle, since it creates both MovieService
     * instances and binds arcProgressBar, trend and recyclerView. onCreate calls it after the ad
     * setup and before reading the status.
     */
    public void initView() {
        dataBaseHelper = new DataBaseHelper(this);
        userName = findViewById(R.id.profile_title);
        userStatus = findViewById(R.id.profile_status);
        postlike = findViewById(R.id.post_like);
        postshare = findViewById(R.id.post_share);
        postTime = findViewById(R.id.post_time);
        cattitle = findViewById(R.id.cattitle);
        catseemore = findViewById(R.id.catseemore);
        logo = findViewById(R.id.logo);
        progressBar = findViewById(R.id.progressBar);
        mainImage = findViewById(R.id.mainImage);
        new Zoomy.Builder(this).target(mainImage).register();
        animationView = findViewById(R.id.likeView);
        whatsAnimView = findViewById(R.id.shareWhatsView);
        favAnimView = findViewById(R.id.favView);
        shareAnimView = findViewById(R.id.shareView);
        // Starts with the whitesave icon; the save tap switches it to save.
        animationView.setImageResource(R.drawable.whitesave);
        shareAnimViewl = findViewById(R.id.shareViewl);
        animationViewl = findViewById(R.id.likeViewl);
        whatsAnimViewl = findViewById(R.id.shareWhatsViewl);

        recyclerView = findViewById(R.id.cat_recycler);
        // Two services from separate RetrofitManager calls: a live one and a cached one, chosen
        // per request by loadHomeData.
        movieService = new RetrofitManager(this).getRetrofitNew().create(MovieService.class);
        cachedmovieservice = new RetrofitManager(this).getCachedRetrofitNew().create(MovieService.class);
        arcProgressBar = findViewById(R.id.progress_bar);
        trend = findViewById(R.id.trendcard);
        report = findViewById(R.id.card_option_button);


    }

    /**
     * Runs from a Retrofit callback. Each call builds a fresh adapter and layout manager, then
     * appends latastList to the new adapter.
     */
    public void latestRecycle() {
        arcProgressBar.setVisibility(View.GONE);
        // Descendant focus is blocked while the card becomes visible and then restored, so its
        // children cannot take focus at the moment it appears.
        trend.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        trend.setVisibility(View.VISIBLE);
        trend.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        adapterfestival = new HomeFestivalAdapter(this, true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapterfestival);
        adapterfestival.addAll(latastList);
        recyclerView.addOnItemTouchListener(new HomeFestivalAdapter.RecyclerTouchListener(this, recyclerView, new HomeFestivalAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Relaunches this same activity for the tapped item as Gson JSON, the same form
                // this screen reads; from = 10 keeps the new screen off the from == 1 exit to
                // MainActivity.
                Intent intent = new Intent(DetailImageNew.this, DetailImageNew.class);
                Gson gson = new Gson();
                String myjson = gson.toJson(latastList.get(position));
                intent.putExtra("from", 10);
                intent.putExtra("myjson", myjson);
                startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        catseemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the category list for the current status's category, starting at index 0.
                Intent intent = new Intent(DetailImageNew.this, CatPostNew.class);
                intent.putExtra("cat", statusRead.getCat());
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });
    }

    public void loadInterAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The result goes into the static field, so a newer load in any instance replaces the ad
        // another instance was holding.
        InterstitialAd.load(this, getResources().getString(R.string.inter_ad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitial = ad;
                ad.setFullScreenContentCallback(fullScreenContentCallback);
                Log.i("INTERAD", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // Clearing the field makes displayInterstitial take its no-ad branch on the next
                // call.
                interstitial = null;
                Log.i("INTERAD", error.getMessage());
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, only a screen opened with from == 1 and no pending save
        // ad offers the interstitial; if none is ready, displayInterstitial opens MainActivity
        // instead.
        if (from == 1 & other == 0) {
            displayInterstitial();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detai_image_new);
        intent = getIntent();
        from = intent.getIntExtra("from", 0);
        final com.google.android.gms.ads.AdView adView = findViewById(R.id.adView);
        Bundle extras = new Bundle();
        // The "max_ad_content_rating" network extra set to "G" limits banner ads to
        // general-audience content.
        extras.putString("max_ad_content_rating", "G");
        adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {

                // The banner is made visible only once an ad has actually loaded.
                adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        // Must be assigned before loadInterAd below, because the load callback attaches this
        // object to the new ad.
        fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // Called when fullscreen content is dismissed.
                Log.e("TAG", "InterstitialAd was dismissed. ");
                // An interstitial can be shown only once, so the field is cleared. The from == 1
                // branch leaves for MainActivity; otherwise a new ad is loaded for the next save.
                interstitial = null;
                if (from == 1 & other == 0) {
                    adflag = 0;
                    other = 0;
                    startActivity(new Intent(DetailImageNew.this, MainActivity.class));
                } else {
                    other = 0;
                    loadInterAd();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                Log.e("TAG", "InterstitialAd failed to show. " + adError.toString());
                // A show failure clears the ad but neither reloads nor navigates, so the next
                // request takes the no-ad branch.
                interstitial = null;
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.e("TAG", "InterstitialAd onAdImpression. ");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                Log.e("TAG", "InterstitialAd was shown. ");
            }
        };
        // Loading starts early so an ad may be ready by the time a save or back press asks for
        // one.
        loadInterAd();
        initView();
        Gson gson = new Gson();
        String myjson = intent.getStringExtra("myjson");
        Log.e("Data", myjson + "");
        // The myjson extra is required: every later step reads statusRead, including the report
        // listener.
        statusRead = gson.fromJson(myjson, StatusReadNew.class);
        try {
            // If a lookup throws, the remaining category fields stay null and the title views are
            // set from whatever was filled.
            catname = dataBaseHelper.getCatName(statusRead.getCat());
            logoemoji = dataBaseHelper.getCatLogo(statusRead.getCat());
            catimage = dataBaseHelper.getCatImage(statusRead.getCat());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        cattitle.setText(catname);
        postTime.setVisibility(View.GONE);
        userStatus.setText(UserStatus.getConfig(this).getPoststring() + "");
        userName.setText(catname);
        try {
            // Everything in this block depends on this lookup succeeding: if it throws, no action
            // listeners are set, the image is not loaded and the related list is not fetched.
            catshare = dataBaseHelper.getCatShareUrl(statusRead.getCat());
            // The favourite icon starts in the state NewLikeManager has stored for this status id.
            if (NewLikeManager.getLike(DetailImageNew.this, statusRead.getId())) {

                favAnimView.setImageResource(R.drawable.favorite);
            }

            animationViewl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The drawing cache captures mainImage as it is currently drawn, so a tap
                    // before Glide finishes saves the placeholder.
                    mainImage.setDrawingCacheEnabled(true);
                    Bitmap bitmap = mainImage.getDrawingCache();
                    animationView.setImageResource(R.drawable.save);
                    ShareUtil.saveImage(bitmap, DetailImageNew.this);
                    // The image is saved first, then the ad is offered. other = 1 keeps this from
                    // taking the from == 1 exit to MainActivity; the screen stays open.
                    other = 1;
                    displayInterstitial();
                }
            });
            shareAnimViewl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainImage.setDrawingCacheEnabled(true);
                    Bitmap shareimap = mainImage.getDrawingCache();
                    // catshare, the category's share URL from the database, goes along with the
                    // bitmap.
                    ShareUtil.shareImage(shareimap, DetailImageNew.this, catshare);
                }
            });
            favAnimView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored like state, not the icon, decides the toggle, and each tap
                    // updates both the icon and NewLikeManager.
                    if (NewLikeManager.getLike(DetailImageNew.this, statusRead.getId())) {
                        favAnimView.setImageResource(R.drawable.favorite_border);
                        NewLikeManager.setLike(statusRead.getId(), false, DetailImageNew.this);
                    } else {
                        favAnimView.setImageResource(R.drawable.favorite);
                        NewLikeManager.setLike(statusRead.getId(), true, DetailImageNew.this);
                    }
                }
            });
            whatsAnimViewl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainImage.setDrawingCacheEnabled(true);
                    Bitmap shareimap = mainImage.getDrawingCache();
                    ShareUtil.shareImageWhatsapp(shareimap, DetailImageNew.this, catshare);
                }
            });

            // The same placeholder is shown while loading and on error; HIGH priority puts this
            // main image ahead of other Glide requests.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.placeholder).error(R.drawable.placeholder)
                    .priority(Priority.HIGH);
            GlideImageLoader imageLoader = new GlideImageLoader(mainImage, progressBar);
            imageLoader.loadSimpleProgress(statusRead.getStatus(), requestOptions);
            logo.setText(logoemoji);
            // Fetches statuses of this status's category and type, which fill the related strip.
            loadHomeData(statusRead.getCat(), statusRead.getType());

        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Set outside the try block, so reporting works even when the database lookups failed.
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateReport(statusRead.getId());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // other stays 1 until displayInterstitial finds no ad or the ad is dismissed, so returning
        // to the screen in between offers the ad again.
        if (other == 1) {
            displayInterstitial();
        }
    }

    /**
     * Cancel only closes the dialog. Confirming closes it, sends updateCount(id, 2, 1) and shows
     * the success toast at once, without waiting for the server.
     */
    public void updateReport(int id) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.report_dialog);
        LinearLayout cancel = dialog.findViewById(R.id.cancel);
        LinearLayout signUpButton = dialog.findViewById(R.id.signup_button);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        signUpButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();
                updateCount(id, 2, 1);
                Toaster.success(DetailImageNew.this, getResources().getString(R.string.reportpolicy), Toast.LENGTH_SHORT, true).show();
            }
        });
        dialog.show();

    }

}
