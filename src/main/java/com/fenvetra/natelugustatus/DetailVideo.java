/*
 * Shows one status video full screen. onCreate turns the "myjson" extra into the static
 * statusRead, then initView binds the views and starts playback through the caching proxy that
 * MyApplication shares. The back, report and share buttons all act on that same item: report sends
 * a count update through the Retrofit MovieService, and share opens a bottom sheet. An
 * interstitial is loaded at start and kept in the static interstitial field. The from and other
 * flags decide whether leaving, resuming or dismissing that ad opens MainActivity or loads another
 * ad. onCreate must set proxy and statusRead before initView, because initView starts the player
 * at once.
 */
package com.fenvetra.natelugustatus;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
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
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fenvetra.natelugustatus.Fragments.FragmentShareBottomSheet;
import com.fenvetra.natelugustatus.api.MovieService;
import com.fenvetra.natelugustatus.api.RetrofitManager;
import com.fenvetra.natelugustatus.models.StatusReadNew;
import com.fenvetra.natelugustatus.ui.GlideImageLoader;
import com.fenvetra.natelugustatus.utils.UserStatus;

import toast.Toaster;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailVideo extends AppCompatActivity {


    RelativeLayout coordinatorLayout;
    ImageView topview,report;
    TextView userName, userStatus, like_count, share_count;

    CircularProgressBar progressBar;
    ProgressBar arcProgressBar;
    ImageView mainImage,image_view_load_video_item;
    VideoView videoView;
    ImageView pause, share, play;
    LinearLayout bottomView;
    TextView logo;
    /**
     * Static, so each new DetailVideo's onCreate replaces it for every instance, including earlier
     * ones still on the back stack; the report and share handlers read it at click time.
     */
    public static StatusReadNew statusRead;
    String ustatus, catname, catimage, logoemoji;
    DataBaseHelper dataBaseHelper;
    private MovieService movieService;
    private MovieService cachedmovieservice;
    boolean shouldAutoPlay;
    int adflag = 0;
    boolean menu_visibility = true;
    RelativeLayout relative_layout_progress_fragement_video, mainclick, relative_layout_fragement_video_thum;
    RecyclerView recyclerView;
    ProgressBar progress_bar_fragement_video;
    ImageView ivHideControllerButton;
    TextView text_view_progress_fragement_video;
    private RetrofitManager retrofitManager;
    /**
     * When 1, onResume calls displayInterstitial instead of resuming playback;
     * displayInterstitial's last branch and the dismiss callback reset it to 0.
     */
    int other=0;
    CardView trend;
    private final static int ACT_MAIN = 1;
    String postKey;
    ImageView image_view_video_fragement_video;
    Context context;

    /**
     * Set from MyApplication.getProxy in onCreate before initView, since initializePlayer needs it
     * to rewrite the video URL.
     */
    com.danikula.videocache.HttpProxyCacheServer proxy;
    Intent intent;
    /**
     * Read from the "from" extra, default 0, and only after initView has run. The value 1 together
     * with other == 0 makes leaving the screen open MainActivity.
     */
    int from;
    ProgressBar simple_arc_loader_lang_player;
    AdRequest adRequest1;
    /**
     * Static, so shared across instances. It is null until a load succeeds, and null again after a
     * load or show failure or once the ad is dismissed.
     */
    static InterstitialAd interstitial;
    List<StatusReadNew> videoList = new ArrayList<>();
    /**
     * Built in onCreate before the first loadInterAd, because onAdLoaded attaches it to each ad
     * that loads.
     */
    FullScreenContentCallback fullScreenContentCallback;
    /**
     * Static way into the private updateCount of a given instance; the report dialog's confirm
     * button calls it with where 2 and key 1.
     */
    static void updateCountStatic(DetailVideo detailVideo, int id, int type, int key) {
        detailVideo.updateCount(id,type,key);
    }

    /**
     * Needs proxy and statusRead to be set first. It also assigns videoView, which pausePlayer and
     * startPlayer use later, so onPause and onResume depend on initView having run.
     */
    private void initializePlayer() {
        // Play the video through the caching proxy
        String finalProxyUrl = proxy.getProxyUrl(statusRead.getVideo());
        MediaController mediacontroller = new MediaController(this);
        videoView = findViewById(R.id.video_view);

        videoView.setMediaController(mediacontroller);
            videoView.setVideoPath(finalProxyUrl);
        videoView.start();


    }
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }


    private void pausePlayer() {

        videoView.pause();
    }

    /**
     * The isPlaying check means onResume calls start only when the video is paused or stopped.
     */
    private void startPlayer() {
        if (!videoView.isPlaying()) {
            videoView.start();
        }
    }
    private Call<String> callUpdateCount(int id, int where, int key) {
        return movieService.updateCount(id, where, key);
    }

    /**
     * Enqueues the request asynchronously when a network is present, and both callbacks are empty,
     * so the reply and any failure are dropped. Offline, it shows an error toast and sends
     * nothing. movieService is created in onCreate after initView, so this must only run from
     * later events such as the report click.
     */
    private void updateCount(int id, int where, int key) {
        Log.e("Update", "loadFirstPage: ");
        if (UserStatus.isNetworkConnected(context)) {

            callUpdateCount(id, where, key).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {


                }
            });

        } else {
            Toaster.error(context, "Sorry Internet is not available try again later !!", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Has three outcomes. If an ad is loaded, it is shown, and the full-screen callback decides
     * what follows. If no ad is loaded and from == 1 and other == 0, MainActivity opens. Otherwise
     * other is only cleared. Example: a screen opened with from 1 and no ad loaded opens
     * MainActivity straight away.
     */
    public void displayInterstitial() {
        if (interstitial != null) {
            interstitial.show(DetailVideo.this);
        } else if (from == 1 && other == 0) {
            startActivity(new Intent(DetailVideo.this, MainActivity.class));
        } else {
            other = 0;
        }
    }



    /**
     * Binds the views, shows a no-internet snackbar when offline, starts playback and wires the
     * back, report and share buttons.
     */
    public void initView() {
        dataBaseHelper = new DataBaseHelper(this);
        mainclick = findViewById(R.id.content_sign_up);
        topview =  findViewById(R.id.back_button);
        report =  findViewById(R.id.report_button);

        userName =  findViewById(R.id.user_name);
        logo =  findViewById(R.id.logo);
        share =  findViewById(R.id.share);

        progressBar = findViewById(R.id.progressBar);
        mainImage = findViewById(R.id.mainImage);
        arcProgressBar = findViewById(R.id.progress_bar);
        simple_arc_loader_lang_player = findViewById(R.id.simple_arc_loader_lang_player);

        play = findViewById(R.id.play);

        coordinatorLayout = findViewById(R.id.content);
        // The snackbar is built every time but shown only when UserStatus reports no network.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.nointernet), Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.YELLOW);
        View snackBarView = snackbar.getView();
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.colorAccent));
        if (!UserStatus.isNetworkConnected(this))
            snackbar.show();

        shouldAutoPlay = true;
        initializePlayer();

        topview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Calls finish directly, so onBackPressed does not run and this button never
                // reaches the interstitial or MainActivity path.
                finish();
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateReport(statusRead.getId());
            }
        });


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the video URL along with a file name made from the id; for example, id 42
                // gives "telugustatus_42".
                shareImage(statusRead.getVideo(), statusRead.getId(), statusRead.getCat(), "telugustatus_" + statusRead.getId());
            }


        });


    }
    /**
     * Loads the ad unit named by R.string.inter_ad. The result arrives asynchronously, so
     * interstitial stays null until onAdLoaded runs, and displayInterstitial falls back to its
     * no-ad branches until then.
     */
    public void loadInterAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.inter_ad), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The interstitial reference will be null until
                        // an ad is loaded.
                         interstitial = interstitialAd;
                        // Attaching the callback here is what lets dismissal or a show failure
                        // clear interstitial and drive the from and other logic.
                        interstitial.setFullScreenContentCallback(fullScreenContentCallback);
                        Log.i("INTERAD", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("INTERAD", loadAdError.getMessage());
                        interstitial  = null;
                    }
                });
    }


    /**
     * super runs first, so the activity is already finishing when displayInterstitial shows the ad
     * or starts MainActivity.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

        if (from == 1 && other == 0) {
            displayInterstitial();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_detail_video2);
        context=this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        intent = getIntent();
        Gson gson = new Gson();
        // Has to come before initView, which starts playback through this proxy.
        proxy = MyApplication.getProxy(this);
        String data = intent.getStringExtra("myjson");
        Log.e("Data",""+data);
        statusRead = gson.fromJson(intent.getStringExtra("myjson"), StatusReadNew.class);

        initView();


        final AdView mAdView = findViewById(R.id.adView);
        Bundle extras = new Bundle();

        // Network extras passed through the AdMob adapter limit the banner to ads rated G.
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner's visibility is set only when an ad has actually loaded.
                mAdView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });

        // Created after initView, which is acceptable only because updateCount is reached from
        // clicks that happen later.
        movieService = new RetrofitManager(this).getRetrofitNew().create(MovieService.class);
        // Must be assigned before loadInterAd runs, because onAdLoaded hands this reference to the
        // loaded ad.
        fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                super.onAdDismissedFullScreenContent();
                Log.e("TAG", "InterstitialAd was dismissed. ");
                // A shown ad cannot be shown again. This branch opens MainActivity without loading
                // another ad. The other branch loads the next one so a later show has an ad ready.
                interstitial = null;
                if (from == 1 && other == 0) {
                    adflag = 0;
                    other = 0;
                    startActivity(new Intent(DetailVideo.this, MainActivity.class));
                } else {
                    other = 0;
                    loadInterAd();
                }

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                super.onAdFailedToShowFullScreenContent(adError);

                Log.e("TAG", "InterstitialAd failed to show. "
                        + adError.toString());

                // No reload here. displayInterstitial takes the no-ad path now, so leaving with
                // from == 1 still opens MainActivity, and until loadInterAd runs again.
                interstitial = null;
                displayInterstitial();

            }


            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                super.onAdImpression();
                Log.e("TAG", "InterstitialAd onAdImpression. ");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                super.onAdShowedFullScreenContent();
                Log.e("TAG", "InterstitialAd was shown. ");
            }
        };

        loadInterAd();

        relative_layout_progress_fragement_video = findViewById(R.id.relative_layout_progress_fragement_video);
        text_view_progress_fragement_video = findViewById(R.id.text_view_progress_fragement_video);
        progress_bar_fragement_video = findViewById(R.id.progress_bar_fragement_video);



        from = intent.getIntExtra("from", 0);
        int cat = statusRead.getCat();


        // If any lookup throws, the fields not yet assigned stay null on a first creation, so the
        // label becomes "#null".
        try {
            catimage = dataBaseHelper.getCatImage(cat);
            catname = dataBaseHelper.getCatName(cat);
            logoemoji = dataBaseHelper.getCatLogo(cat);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        userName.setText("#" + catname);
        logo.setText(logoemoji);
        try {
            dataBaseHelper.getCatShareUrl(cat);
            if (statusRead.getVideo() != null) {
                proxy.getProxyUrl(statusRead.getVideo());
            }



            // The same placeholder is shown while the thumbnail loads and if loading fails.
            RequestOptions requestOptions =
                    new RequestOptions().placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .priority(Priority.HIGH);

            GlideImageLoader imageLoader;
            imageLoader = new GlideImageLoader(mainImage, progressBar);
            imageLoader.loadSimple(statusRead.getVimage(), requestOptions);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onPause() {
        super.onPause();

        // videoView comes from initializePlayer, which initView always calls in onCreate, so it is
        // set by the time onPause runs.
        pausePlayer();


    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending other == 1 goes to the ad path on return instead of restarting the video.
        if (other == 1) {
            displayInterstitial();
        } else {
            startPlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }






    /**
     * statusId and cat go to the bottom sheet under
     * "id" and "cat".
     */
    public void shareImage(String image, int statusId, int cat, String fileName) {
        FragmentShareBottomSheet bottomSheetDialogFragement = new FragmentShareBottomSheet();
        Bundle args = new Bundle();
        // Besides id and cat, the sheet receives the URL under "share" and the file name under
        // "time".
        args.putString("share", image);
        args.putInt("id", statusId);
        args.putInt("cat", cat);
        args.putString("time", fileName);
        bottomSheetDialogFragement.setArguments(args); //Set bundle data to fragment
        bottomSheetDialogFragement.show(getSupportFragmentManager(), "BottomSheet Fragment");
    }
    /**
     * Shows a confirm dialog. Cancel only closes it. Confirm closes it, sends the count update for
     * this id, then shows the report toast. When offline, that toast still appears, right after
     * updateCount's error toast.
     */
    public void updateReport(int id) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.report_dialog);
        LinearLayout cancel;
        cancel =  dialog.findViewById(R.id.cancel);
        LinearLayout signupButton;
        signupButton =  dialog.findViewById(R.id.signup_button);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                updateCountStatic(DetailVideo.this,id,2,1);
                Toaster.success(DetailVideo.this, getResources().getString(R.string.reportpolicy), Toast.LENGTH_SHORT, true).show();

            }
        });

        dialog.show();

    }
}
