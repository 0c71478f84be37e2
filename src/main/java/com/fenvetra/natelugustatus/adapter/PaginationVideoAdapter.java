/*
 * Shows a paged feed of status videos in a RecyclerView, with three kinds of rows: video feed
 * rows, native ad rows and a loading or retry footer. getItemViewType picks the row kind from each
 * item's type field and from whether it has an image or video, and onBindViewHolder fills that
 * row. The hosting screen adds pages with addAll and brackets each load with addLoadingFooter and
 * removeLoadingFooter; on failure it calls showRetry, and the footer's retry goes back through the
 * PaginationAdapterCallback. Feed row buttons start downloads through DownloadFiles, toggle likes
 * in NewLikeManager, open DetailVideo or report an item. An interstitial ad is loaded when the
 * adapter is built, reloaded after each dismissal and shown after a save download.
 */
package com.fenvetra.natelugustatus.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.leo.simplearcloader.SimpleArcLoader;
import com.fenvetra.natelugustatus.DataBaseHelper;
import com.fenvetra.natelugustatus.DetailVideo;
import com.fenvetra.natelugustatus.MainActivity;
import com.fenvetra.natelugustatus.MyApplication;
import com.fenvetra.natelugustatus.R;
import com.fenvetra.natelugustatus.api.MovieService;
import com.fenvetra.natelugustatus.models.StatusReadNew;
import com.fenvetra.natelugustatus.ui.GlideImageLoader;
import com.fenvetra.natelugustatus.utils.DownloadFiles;
import com.fenvetra.natelugustatus.utils.NewLikeManager;
import com.fenvetra.natelugustatus.utils.PaginationAdapterCallback;
import com.fenvetra.natelugustatus.utils.UserStatus;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.danikula.videocache.HttpProxyCacheServer;

import toast.Toaster;

/**
 * Each row is bound from the StatusReadNew at the same index in movieResults, so every list change
 * must be followed by the matching notify call to keep positions in step.
 */
public class PaginationVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * ITEM and ITEMIMAGE inflate and bind the same feed layout. NATIVEAD is used for items whose
     * type is 4. LOADING is used for any other item that has neither an image nor a video, which
     * is how the blank footer item is shown.
     */
    private static final int ITEM = 0, ITEMIMAGE = 2, NATIVEAD = 4;
    private static final int LOADING = 1;
    private static final String BASE_URL_IMG = "https://image.tmdb.org/t/p/w150";
    /**
     * Passed as the last argument of DownloadFiles.executeDownloadTask by the save button; the
     * WhatsApp and share buttons pass the two ids below instead.
     */
    private static final String DOWNLOAD_ID = "com.android.download";
    private static final String WHATSAPP_ID = "com.whatsapp";
    private static final String SHARE_ID = "com.android.all";
    /**
     * Looks up the share URL, name, logo and image of an item's category on every bind.
     */
    DataBaseHelper dataBaseHelper;
    /**
     * These four are fields, not locals. Each bind overwrites them from the bound item's category,
     * and the click listeners read them when tapped, so a click sees the values stored by the most
     * recent bind.
     */
    String catimage;
    String logo;
    String catname;
    String catshare;
    /**
     * Attached to every interstitial once it loads. Dismissal starts the next load, and a failure
     * to show clears the slot so displayInterstitial does nothing until a later load succeeds.
     */
    FullScreenContentCallback fullScreenContentCallback;
    /**
     * Each adapter keeps its own loaded ad, so a destroyed screen's adapter, and its context, go
     * with it.
     */
    InterstitialAd interstitial;
    /**
     * Maps a remote video URL to a URL served by the local caching proxy, so downloads can go
     * through the proxy cache.
     */
    HttpProxyCacheServer proxy;
    /**
     * The backing list. setMovies replaces it outright, and add, remove and clear change it in
     * place.
     */
    private List<StatusReadNew> movieResults;
    private Context context;
    private String uid;

    /**
     * Set true by addLoadingFooter and false by removeLoadingFooter and clear.
     */
    private boolean isLoadingAdded = false;
    /**
     * When true, the footer row is bound with its error layout and retry button instead of the
     * spinner. Only showRetry and showEnd change it.
     */
    private boolean retryPageLoad = false;

    /**
     * Text for the footer's error line. A null message in showRetry or showEnd keeps the previous
     * text, and while this is null the footer falls back to the unknown-error string.
     */
    private String errorMsg;

    /**
     * Must be set before the footer's retry is tapped, because LoadingVH calls it without a null
     * check.
     */
    private PaginationAdapterCallback mCallback;

    /**
     * Retrofit service used only to send report counts.
     */
    private MovieService movieService;

    private Integer[] colorIds = {
            R.color.fbutton_color_turquoise,
            R.color.fbutton_color_pomegranate,
            R.color.fbutton_color_green_sea,
            R.color.fbutton_color_alizarin,
            R.color.fbutton_color_emerald,
            R.color.fbutton_color_pumpkin,
            R.color.fbutton_color_nephritis,
            R.color.fbutton_color_carrot,
            R.color.fbutton_color_peter_river,
            R.color.fbutton_color_sun_flower,
            R.color.fbutton_color_belize_hole,
            R.color.fbutton_color_orange,
            R.color.fbutton_color_amethyst,
            R.color.fbutton_color_wisteria,
            R.color.fbutton_color_wet_asphalt,
    };
    private Integer[] pattrens = {
            R.drawable.heartfilter,
            R.drawable.masti,
            R.drawable.phool,
            R.drawable.pyaar,
    };

    /**
     * Sets up the list, database helper, service and ad callback, then starts the first
     * interstitial load and gets the shared video proxy.
     */
    public PaginationVideoAdapter(Context context, MovieService movieService) {
        this.context = context;
        movieResults = new ArrayList<>();
        dataBaseHelper = new DataBaseHelper(context);
        this.movieService = movieService;

        // Built before loadInterAd runs so onAdLoaded can attach it to the loaded ad.
        fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                Log.e("TAG", "InterstitialAd was dismissed. ");
                // Starts a fresh load so a later displayInterstitial has a new ad to show.
                loadInterAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                Log.e("TAG", "InterstitialAd failed to show. " + adError.toString());
                // No reload happens here; the slot stays empty until loadInterAd is called again.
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
        // Each new adapter starts its own load, which fills its slot when it finishes.
        loadInterAd();
        proxy = MyApplication.getProxy(context);
    }

    /**
     * Replaces the list without any notify call, so the caller must refresh the view. Later add
     * and remove calls change the given list itself, so it must support adding and removing.
     */
    public void setMovies(List<StatusReadNew> movies) {
        movieResults = movies;
    }

    public List<StatusReadNew> getMovies() {
        return movieResults;
    }

    /**
     * Stores the user id; none of the methods shown here read it.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The screen that loads the pages. The footer's retry asks it for the failed page again.
     */
    public void setCallback(PaginationAdapterCallback callback) {
        mCallback = callback;
    }

    /**
     * Does nothing while no ad has loaded. The context is cast to Activity, so the adapter must be
     * created with an Activity context for an ad to be shown.
     */
    public void displayInterstitial() {
        if (interstitial != null) {
            interstitial.show((Activity) context);
        }
    }

    /**
     * The load finishes asynchronously; the callback stores the ad in the shared field or clears
     * the field on failure. Every call starts a new request, and the last one to finish fills the
     * slot.
     */
    public void loadInterAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.inter_ad),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("INTERAD", loadAdError.getMessage());
                        interstitial = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(fullScreenContentCallback);
                        Log.i("INTERAD", "onAdLoaded");
                    }
                });
    }

    /********
     * Create ViewHolders
     *********************/

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type that getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
            case ITEMIMAGE:
                viewHolder = new ImageFeed(inflater.inflate(R.layout.feed_video, parent, false));
                break;
            case LOADING:
                viewHolder = new LoadingVH(inflater.inflate(R.layout.item_progress, parent, false));
                break;
            case NATIVEAD:
                viewHolder = new AdHolder(inflater.inflate(R.layout.ad_unified, parent, false));
                break;
        }
        return viewHolder;
    }


    /**
     * Registers each asset view with the NativeAdView once, when the holder is created, so
     * populateNativeAdView can reach them through the getters on every bind.
     */
    public class AdHolder extends RecyclerView.ViewHolder {

        private CardView adcard;
        private NativeAdView adView;

        AdHolder(View itemView) {
            super(itemView);

            adView = itemView.findViewById(R.id.ad_view);

            adcard = itemView.findViewById(R.id.adcard);

            // The MediaView will display a video asset if one is present in the ad, and the
            // first image asset otherwise.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }

        public NativeAdView getAdView() {
            return adView;
        }

    }

    /**
     * Holds the views of one feed row. Its listeners are set again on every bind, because recycled
     * holders move between items.
     */
    protected class ImageFeed extends RecyclerView.ViewHolder {
        private TextView userName;
        private TextView userStatus;
        private TextView postTime;
        private TextView postType;
        private TextView postLike;
        private TextView postShare;
        private ImageView mainImage;
        private ImageView play;
        private CircularProgressBar mProgress;
        private ImageView animationView, shareAnimView,report,
                whatsAnimView, favAnimView;
        private TextView logo;

        /**
         * These three views are handed to DownloadFiles, which uses them to show download progress
         * on this row.
         */
        private RelativeLayout relative_layout_progress_fragement_video;
        private TextView text_view_progress_fragement_video;
        private ProgressBar progress_bar_fragement_video;

        public ImageFeed(View itemView) {
            super(itemView);

            userName = itemView.findViewById(R.id.user_name);
            userStatus = itemView.findViewById(R.id.user_status);
            postLike = itemView.findViewById(R.id.post_like);
            postShare = itemView.findViewById(R.id.post_share);
            postTime = itemView.findViewById(R.id.post_time);
            postType = itemView.findViewById(R.id.post_type);
            logo = itemView.findViewById(R.id.logo);
            mainImage = itemView.findViewById(R.id.image);
            play = itemView.findViewById(R.id.play);
            mProgress = itemView.findViewById(R.id.progressBar);
            animationView = itemView.findViewById(R.id.likeView);
            shareAnimView = itemView.findViewById(R.id.shareView);
            report = itemView.findViewById(R.id.card_option_button);
            whatsAnimView = itemView.findViewById(R.id.shareWhatsView);
            favAnimView = itemView.findViewById(R.id.favView);
            relative_layout_progress_fragement_video = itemView.findViewById(R.id.relative_layout_progress_fragement_video);
            text_view_progress_fragement_video = itemView.findViewById(R.id.text_view_progress_fragement_video);
            progress_bar_fragement_video = itemView.findViewById(R.id.progress_bar_fragement_video);
        }
    }

    /*
        View Holders
        ------------
        1. Loading ViewHolder
     */
    protected class LoadingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Views of the footer row that onBindViewHolder switches between the spinner and the error
         * layout.
         */
        private TextView mErrorTxt;
        private LinearLayout mErrorLayout;
        private SimpleArcLoader mProgressBar;
        private ImageButton mRetryBtn;

        public LoadingVH(View itemView) {
            super(itemView);

            mProgressBar = itemView.findViewById(R.id.loadmore_progress);
            mRetryBtn = itemView.findViewById(R.id.loadmore_retry);
            mErrorTxt = itemView.findViewById(R.id.loadmore_errortxt);
            mErrorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            // The retry button and the whole error layout both start a retry.
            mRetryBtn.setOnClickListener(this);
            mErrorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.loadmore_retry:
                case R.id.loadmore_errorlayout:
                    // Clears the retry state first so the footer goes back to the spinner while
                    // the page is requested again.
                    showRetry(false, null);
                    retryPageLoad();
                    break;
            }
        }

        void retryPageLoad() {
            // Hands the retry to the screen that loads the pages; the adapter does not fetch pages
            // itself.
            mCallback.retryPageLoad();
        }

    }

    /**
     * Builds the Retrofit call that reports a count change for item id.
     */
    private Call<String> callUpdateCount(int id, int type, int count) {
        return movieService.updateCount(id, type, count);
    }

    /**
     * Sends the request in the background and ignores both the response and any failure. When
     * offline no request is made and an error toast is shown.
     */
    private void updateCount(int id, int type, int count) {
        Log.e("Update", "loadFirstPage: ");
        if (UserStatus.isNetworkConnected(context)) {
            callUpdateCount(id, type, count).enqueue(new Callback<String>() {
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

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Every row kind, including ad and footer rows, is read from the list here, and the
        // category lookups below run for all of them.
        final StatusReadNew result = movieResults.get(position);
        final int idnum = position;

        // On SQLException the stack trace is printed and the four category fields keep whatever
        // the previous bind stored.
        try {
            catshare = dataBaseHelper.getCatShareUrl(result.getCat());
            catname = dataBaseHelper.getCatName(result.getCat());
            logo = dataBaseHelper.getCatLogo(result.getCat());
            catimage = dataBaseHelper.getCatImage(result.getCat());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        int viewType = getItemViewType(position);

        switch (viewType) {
            case ITEM:
            case ITEMIMAGE:
                ((ImageFeed) holder).postTime.setVisibility(View.GONE);
                ((ImageFeed) holder).postType.setVisibility(View.GONE);

                // Picks one of ten fixed name colors from the position modulo 10, so position 23
                // gets case 3 and position 30 gets case 0. The default branch is never reached for
                // a valid position.
                switch (idnum % 10) {
                    case 0:
                        ((ImageFeed) holder).userName.setTextColor(Color.parseColor("#0097A7"));
                        break;
                    case 1:
                        ((ImageFeed) holder).userName.setTextColor(Color.parseColor("#F44336"));
                        break;
                    case 2:
                        ((ImageFeed) holder).userName.setTextColor(Color.parseColor("#009688"));
                        break;
                    case 3:
                        ((ImageFeed) holder).userName.setTextColor(Color.parseColor("#FF9800"));
                        break;
                    case 4:
                        ((ImageFeed) holder).userName.setTextColor(Color.parseColor("#3F51B5"));
                        break;
                    case 5:
                        ((ImageFeed) holder).userName.setTextColor(Color.parseColor("#607D8B"));
                        break;
                    case 6:
                        ((ImageFeed) holder).userName.setTextColor(Color.parseColor("#795548"));
                        break;
                    case 7:
                        ((ImageFeed) holder).userName.setTextColor(Color.parseColor("#673AB7"));
                        break;
                    case 8:
                        ((ImageFeed) holder).userName.setTextColor(Color.parseColor("#E91E63"));
                        break;
                    case 9:
                        ((ImageFeed) holder).userName.setTextColor(Color.parseColor("#4CAF50"));
                        break;
                    default:
                        break;
                }

                ((ImageFeed) holder).userName.setText(catname);
                ((ImageFeed) holder).userStatus.setText(UserStatus.getConfig(context).getPoststring() + "");
                // Stays empty when the item has no video. The button listeners check for the empty
                // string and then fall back to the raw video URL.
                String proxyUrl = "";
                if (result.getVideo() != null) {
                    proxyUrl = proxy.getProxyUrl(result.getVideo());
                }

                ((ImageFeed) holder).postType.setText(catname);
                ((ImageFeed) holder).postTime.setText(UserStatus.getConfig(context).getPoststring() + "");

                ((ImageFeed) holder).favAnimView.setImageResource(R.drawable.favorite_border);
                // The border icon is set first on every bind because a recycled holder may still
                // show the filled icon from another item.
                if (NewLikeManager.getLike(context, result.getId())) {
                    ((ImageFeed) holder).favAnimView.setImageResource(R.drawable.favorite);
                }

                ((ImageFeed) holder).favAnimView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Decides from the stored like state, not from the icon, then flips both
                        // the icon and the stored value.
                        if (NewLikeManager.getLike(context, result.getId())) {
                            ((ImageFeed) holder).favAnimView.setImageResource(R.drawable.favorite_border);
                            NewLikeManager.setLike(result.getId(), false, context);
                        } else {
                            ((ImageFeed) holder).favAnimView.setImageResource(R.drawable.favorite);
                            NewLikeManager.setLike(result.getId(), true, context);
                        }
                    }
                });

                ((ImageFeed) holder).animationView.setImageResource(R.drawable.save);
                ((ImageFeed) holder).mainImage.setImageResource(R.drawable.placeholder);
                // Anonymous listeners can only read effectively final locals, so proxyUrl is copied
                // into finalProxyUrl.
                String finalProxyUrl = proxyUrl;
                ((ImageFeed) holder).animationView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Offline taps only show a warning; no download starts and no ad is shown.
                        if (!UserStatus.isNetworkConnected(context)) {
                            Toaster.warning(context, context.getResources().getString(R.string.nointernet), Toast.LENGTH_SHORT, true).show();
                        } else {
                            Date date = new Date();
                            // The current time in milliseconds, passed to DownloadFiles as part of
                            // the file naming, so two saves of the same item get different values.
                            String timestamp = date.getTime() + "";
                            String myurl = result.getVideo();
                            // Takes everything from the last dot on, dot included: for a URL
                            // ending in clip.mp4 this gives .mp4.
                            String fileExtension = myurl.substring(myurl.lastIndexOf("."));
                            DownloadFiles downloadFiles = new DownloadFiles(context, result.getId(), "TeluguStatusNew"
                                    , timestamp, "image/*"
                                    , ((ImageFeed) holder).relative_layout_progress_fragement_video
                                    , ((ImageFeed) holder).text_view_progress_fragement_video
                                    , ((ImageFeed) holder).progress_bar_fragement_video
                                    , catshare);

                            // Downloads through the caching proxy when a proxy URL was made at
                            // bind time, otherwise straight from the item's video URL.
                            if(finalProxyUrl.equals("")){
                                downloadFiles.executeDownloadTask(result.getVideo(), timestamp, fileExtension, DOWNLOAD_ID);
                            }else {
                                downloadFiles.executeDownloadTask(finalProxyUrl, timestamp, fileExtension, DOWNLOAD_ID);
                            }
                            // Shows the interstitial after the save download has been started, and
                            // only for the save button.
                            displayInterstitial();
                        }

                    }
                });

                //Whatsup

                ((ImageFeed) holder).whatsAnimView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!UserStatus.isNetworkConnected(context)) {
                            Toaster.warning(context, context.getResources().getString(R.string.nointernet), Toast.LENGTH_SHORT, true).show();
                            // Returns early when offline, so nothing below runs.
                            return;
                        }
                        Date date = new Date();
                        String timestamp = date.getTime() + "";
                        String myurl = result.getVideo();
                        String fileExtension = myurl.substring(myurl.lastIndexOf("."));
                        // Sets the static MainActivity flag before the WhatsApp download; the
                        // detail and share actions set it too.
                        MainActivity.adshow = true;
                        DownloadFiles downloadFiles = new DownloadFiles(context, result.getId(), "TeluguStatusNew"
                                , timestamp, "image/*"
                                , ((ImageFeed) holder).relative_layout_progress_fragement_video
                                , ((ImageFeed) holder).text_view_progress_fragement_video
                                , ((ImageFeed) holder).progress_bar_fragement_video
                                , catshare);

                        // Same source choice as the save button, with WHATSAPP_ID as the
                        // destination.
                        if(finalProxyUrl.equals("")){
                            downloadFiles.executeDownloadTask(result.getVideo(), timestamp, fileExtension, WHATSAPP_ID);
                        }else {
                            downloadFiles.executeDownloadTask(finalProxyUrl, timestamp, fileExtension, WHATSAPP_ID);
                        }

                    }
                });


                //Share

                ((ImageFeed) holder).shareAnimView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!UserStatus.isNetworkConnected(context)) {
                            Toaster.warning(context, context.getResources().getString(R.string.nointernet), Toast.LENGTH_SHORT, true).show();
                        } else {
                            Date date = new Date();
                            String timestamp = date.getTime() + "";
                            String myurl = result.getVideo();
                            MainActivity.adshow = true;
                            String fileExtension = myurl.substring(myurl.lastIndexOf("."));
                            DownloadFiles downloadFiles = new DownloadFiles(context, result.getId(), "TeluguStatusNew"
                                    , timestamp, "image/*"
                                    , ((ImageFeed) holder).relative_layout_progress_fragement_video
                                    , ((ImageFeed) holder).text_view_progress_fragement_video
                                    , ((ImageFeed) holder).progress_bar_fragement_video
                                    , catshare);

                            // Same source choice as the save button, with SHARE_ID as the
                            // destination.
                            if(finalProxyUrl.equals("")){
                                downloadFiles.executeDownloadTask(result.getVideo(), timestamp, fileExtension, SHARE_ID);
                            }else {
                                downloadFiles.executeDownloadTask(finalProxyUrl, timestamp, fileExtension, SHARE_ID);
                            }

                        }

                    }
                });



                ((ImageFeed) holder).report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Passes the position this row had when it was bound; the report dialog
                        // later removes the item at that position.
                        updateReportNew(result.getId(), idnum);

                    }
                });


                ((ImageFeed) holder).mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The detail screen gets the whole item as JSON, plus the video, name,
                        // category, id, image and category image as separate extras. The name and
                        // category image come from the shared fields, so they hold the values of
                        // the latest bind.
                        Intent intent = new Intent(context, DetailVideo.class);
                        Gson gson = new Gson();
                        String myJson = gson.toJson(result);
                        intent.putExtra("from", 10);
                        intent.putExtra("myjson", myJson);
                        intent.putExtra("video", result.getVideo());
                        intent.putExtra("name", catname);
                        intent.putExtra("cat", result.getCat());
                        intent.putExtra("id", result.getId());
                        intent.putExtra("image", result.getVimage());
                        intent.putExtra("catimage", catimage);
                        intent.putExtra("from",10);
                        context.startActivity(intent);
                        MainActivity.adshow = true;

                    }
                });

                ((ImageFeed) holder).play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same intent as tapping the image, so both open the detail screen the
                        // same way.
                        Intent intent = new Intent(context, DetailVideo.class);
                        Gson gson = new Gson();
                        String myJson = gson.toJson(result);
                        intent.putExtra("from", 10);
                        intent.putExtra("myjson", myJson);
                        intent.putExtra("video", result.getVideo());
                        intent.putExtra("name", catname);
                        intent.putExtra("cat", result.getCat());
                        intent.putExtra("id", result.getId());
                        intent.putExtra("image", result.getVimage());
                        intent.putExtra("catimage", catimage);
                        intent.putExtra("from",10);
                        context.startActivity(intent);
                        MainActivity.adshow = true;
                    }
                });

                ((ImageFeed) holder).logo.setText(logo);
                // The placeholder shows while the image loads and stays if loading fails. The
                // row's progress bar is passed to GlideImageLoader along with the image view.
                RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).priority(Priority.HIGH);
                // Loading profile status_image within post using Glide
                new GlideImageLoader(((ImageFeed) holder).mainImage, ((ImageFeed) holder).mProgress).loadSimpleProgress(result.getVimage(), options);

                break;

            case NATIVEAD:
                AdHolder adHolder = (AdHolder) holder;
                // Every bind of an ad row starts a new native ad request. The views keep their old
                // content until that request finishes.
                populateNativeAdView(adHolder.getAdView(),adHolder.adcard);
                break;

            case LOADING:
                LoadingVH loadingVH = (LoadingVH) holder;

                // Shows the error layout with errorMsg, or the unknown-error string when it is
                // null. Otherwise it shows the spinner.
                if (retryPageLoad) {
                    loadingVH.mErrorLayout.setVisibility(View.VISIBLE);
                    loadingVH.mProgressBar.setVisibility(View.GONE);

                    loadingVH.mErrorTxt.setText(
                            errorMsg != null ?
                                    errorMsg :
                                    context.getString(R.string.error_msg_unknown));

                } else {
                    loadingVH.mErrorLayout.setVisibility(View.GONE);
                    loadingVH.mProgressBar.setVisibility(View.VISIBLE);
                }

                break;
        }

    }


    /**
     * Builds an AdLoader for the native ad unit and fills the holder's registered views once an ad
     * arrives. Optional assets that are missing are hidden with INVISIBLE, which keeps their space
     * in the layout. If the load fails, the listener does nothing and the card keeps its current
     * visibility.
     */
    private void populateNativeAdView(NativeAdView adView,CardView adcard) {

        AdLoader.Builder builder = new AdLoader.Builder(context,context.getResources().getString(R.string.native_ad));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                // The card and ad view become visible only once an ad has loaded.
                adcard.setVisibility(View.VISIBLE);
                adView.setVisibility(View.VISIBLE);
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                NativeAd.Image icon = nativeAd.getIcon();
                if (icon == null) {
                    adView.getIconView().setVisibility(View.INVISIBLE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }

                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Called after the assets are set, so the ad is registered with a view whose asset
                // views are already filled.
                adView.setNativeAd(nativeAd);

            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdClicked() {
            }
        });
        builder.build().loadAd(new AdRequest.Builder().build());

    }


    /**
     * The type check comes first, so an item of type 4 is an ad row even if it has an image or
     * video.
     */
    @Override
    public int getItemViewType(int position) {
        StatusReadNew rel = movieResults.get(position);

        if(rel.getType()==4){
            return NATIVEAD;
        }

        // The blank footer item lands in the else branch below when both its image and video are
        // null.
        if(rel.getVimage()!=null||rel.getVideo()!=null){
            // Data type 2 maps to ITEM. Any other item with an image or video maps to ITEMIMAGE.
            // Both are shown as the same feed row.
            return rel.getType() == 2 ? ITEM : ITEMIMAGE;

        } else return LOADING;
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, for example after setMovies(null).
        return movieResults == null ? 0 : movieResults.size();
    }


    /*
   Helpers
   _________________________________________________________________________________________________
    */

    public void add(StatusReadNew item) {
        // Appends and tells the RecyclerView about the one new last row.
        movieResults.add(item);
        notifyItemInserted(movieResults.size() - 1);
    }

    /**
     * Adds items one at a time, so each gets its own insert notification.
     */
    public void addAll(List<StatusReadNew> moveResults) {
        for (StatusReadNew result : moveResults) {
            add(result);
        }
    }

    /**
     * Finds the first item equal to the argument and removes it; if none matches, nothing changes.
     */
    public void remove(StatusReadNew item) {
        int position = movieResults.indexOf(item);
        if (position > -1) {
            movieResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * The position must be within the list. Both notifications are sent after the removal.
     */
    public void removeVideo(int position) {
        movieResults.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Removes from the front until empty, with one removal notification per item, and resets the
     * footer flag.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * The footer is a blank item appended at the end, which getItemViewType shows as the LOADING
     * row.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new StatusReadNew());
    }

    /**
     * Removes whatever item is last, so it expects the footer to be the last item of a list that
     * is not empty.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = movieResults.size() - 1;
        StatusReadNew result = getItem(position);

        if (result != null) {
            movieResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    public StatusReadNew getItem(int position) {
        return movieResults.get(position);
    }

    /**
     * Works like showRetry: it sets the footer state, asks for the last row to be bound again, and
     * a null message keeps the old text.
     */
    public void showEnd(boolean show,  String msg) {
        retryPageLoad = show;
        notifyItemChanged(movieResults.size() - 1);

        if (msg != null) errorMsg = msg;
    }


    /**
     * Only the last row is refreshed, because the footer is expected to be the last item.
     */
    public void showRetry(boolean show, String errorMsg) {
        retryPageLoad = show;
        notifyItemChanged(movieResults.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    /**
     * Shows the report dialog; both of its buttons only close it.
     */
    public void updateReport(int position) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.report_dialog);
        final LinearLayout cancelButton = dialog.findViewById(R.id.cancel);
        final LinearLayout reportButton = dialog.findViewById(R.id.signup_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Shows the report dialog. Cancel only closes it, while Report closes it, sends a count update
     * with type 2 and count 1 for the item id, removes the row at the given position and shows a
     * confirmation toast.
     */
    public void updateReportNew(int id, int position) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.report_dialog);
        final LinearLayout cancelButton = dialog.findViewById(R.id.cancel);
        final LinearLayout reportButton = dialog.findViewById(R.id.signup_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //update count
                updateCount(id, 2,1);
                // Removes by the position captured when the row was bound, not by looking up the
                // id again.
                removeVideo(position);
                Toaster.success(context, context.getResources().getString(R.string.reportpolicy), Toast.LENGTH_SHORT, true).show();
            }
        });
        dialog.show();
    }


}
