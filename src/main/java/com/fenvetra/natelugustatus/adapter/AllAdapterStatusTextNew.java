/*
 * Feeds a RecyclerView with a paged list of StatusReadNew posts, turning each one into a text
 * card, image card, video card, native ad card or a loading/retry footer. getItemViewType picks
 * the card from the post's type and from whether its status or video is set, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it after looking up the category name,
 * image, logo and share text in DataBaseHelper. Card buttons copy, share, save, download, like or
 * report the post, or open detail and category screens, and some show the interstitial that the
 * constructor loads into a static field shared by every instance. The owning screen fills the list
 * with add/addAll, puts addLoadingFooter and removeLoadingFooter around each page load, and
 * reports failures through showRetry, while the footer's retry calls back through the
 * PaginationAdapterCallback given to setCallback.
 */
package com.fenvetra.natelugustatus.adapter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.bumptech.glide.Priority;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.leo.simplearcloader.SimpleArcLoader;
import com.fenvetra.natelugustatus.CatPostNew;
import com.fenvetra.natelugustatus.DataBaseHelper;
import com.fenvetra.natelugustatus.DetailImageNew;
import com.fenvetra.natelugustatus.DetailTextNew;
import com.fenvetra.natelugustatus.DetailVideo;
import com.fenvetra.natelugustatus.MainActivity;
import com.fenvetra.natelugustatus.MyApplication;
import com.fenvetra.natelugustatus.R;
import com.fenvetra.natelugustatus.api.MovieService;
import com.fenvetra.natelugustatus.api.RetrofitManager;
import com.fenvetra.natelugustatus.models.StatusReadNew;
import com.fenvetra.natelugustatus.ui.GlideImageLoader;
import com.fenvetra.natelugustatus.utils.DownloadFiles;
import com.fenvetra.natelugustatus.utils.NewLikeManager;
import com.fenvetra.natelugustatus.utils.PaginationAdapterCallback;
import com.fenvetra.natelugustatus.utils.ShareUtil;
import com.fenvetra.natelugustatus.utils.UserStatus;

import retrofit2.Response;
import retrofit2.Callback;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.bumptech.glide.request.RequestOptions;

import com.danikula.videocache.HttpProxyCacheServer;

import toast.Toaster;

public class AllAdapterStatusTextNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The five view types are ITEM 0, LOADING 1, ITEMIMAGE 2, ITEMVIDEO 3 and NATIVEAD 4.
     * getItemViewType maps post types 1, 2 and 3 to ITEM, ITEMIMAGE and ITEMVIDEO, so for text
     * rows the view type number differs from the post type, while type 4 maps to NATIVEAD with the
     * same number.
     */
    private static final int NATIVEAD = 4;
    /**
     * Created once per adapter. Every bind makes four category lookups against it before choosing
     * a card.
     */
    DataBaseHelper dataBaseHelper;
    boolean all;
    /**
     * Video cache proxy taken from MyApplication at the end of the constructor. Binds read it only
     * for video rows, to rewrite the video URL.
     */
    HttpProxyCacheServer proxy;
    /**
     * Backing list for every position. While a page loads, the loading footer sits in it as the
     * last element, so indexes run over posts and footer alike.
     */
    private List<StatusReadNew> postResults;
    private Context context;
    private RetrofitManager retrofitManager;
    /**
     * Used only by callUpdateCount, which sends the report counts.
     */
    private MovieService movieService;
    protected static final int ITEM = 0;
    protected static final int ITEMIMAGE = 2;
    protected static final int ITEMVIDEO = 3;
    /**
     * Passed as the last argument of DownloadFiles.executeDownloadTask. WHATSAPP_ID, DOWNLOAD_ID
     * and SHARE_ID tell it which of the three video buttons started the download.
     */
    private static final String WHATSAPP_ID = "com.whatsapp";
    private static final String DOWNLOAD_ID = "com.android.download";
    private static final String SHARE_ID = "com.android.all";
    private static final String BASE_URL_IMG = "https://image.tmdb.org/t/p/w150";
    /**
     * Fifteen card background colors, indexed by nextInt(15) in onBindViewHolder. Adding or
     * removing an entry means changing that bound too, or some colors are never picked or the
     * index runs past the end.
     */
    protected Integer[] colorIds = {
            R.color.fbutton_color_turquoise, R.color.fbutton_color_pomegranate,
            R.color.fbutton_color_green_sea, R.color.fbutton_color_alizarin,
            R.color.fbutton_color_emerald, R.color.fbutton_color_pumpkin,
            R.color.fbutton_color_nephritis, R.color.fbutton_color_carrot,
            R.color.fbutton_color_peter_river, R.color.fbutton_color_sun_flower,
            R.color.fbutton_color_belize_hole, R.color.fbutton_color_orange,
            R.color.fbutton_color_amethyst, R.color.fbutton_color_wisteria,
            R.color.fbutton_color_wet_asphalt,

    };
    /**
     * Background patterns for text rows, indexed by nextInt(4) in onBindViewHolder.
     */
    private Integer[] pattrens = {
            R.drawable.heartfilter, R.drawable.masti, R.drawable.phool,
            R.drawable.pyaar
    };
    private static final int LOADING = 1;
    private boolean isLoadingAdded = false;
    /**
     * When true, the footer binds as an error row with a retry instead of a spinner. showRetry and
     * showEnd set it, and the LOADING case reads it.
     */
    private boolean retryPageLoad = false;
    /**
     * Keeps the last non-null message given to showRetry or showEnd. A null argument leaves it
     * unchanged, so an older message can show again on a later failure.
     */
    private String errorMsg;
    /**
     * Screen to ask for a retried page. It stays null until setCallback is called.
     */
    private PaginationAdapterCallback mCallback;
    private MovieService cachedmovieservice;

    /**
     * Static, so one loaded interstitial is shared by every adapter instance. Each constructor
     * starts a new load that replaces it on success. A failed load sets it to null even if an
     * earlier ad was waiting. The full-screen callback clears it after one show, so each loaded ad
     * appears at most once.
     */
    static InterstitialAd interstitial;

    /**
     * The ad load below runs asynchronously, so displayInterstitial does nothing until onAdLoaded
     * has stored the ad. The adapter's context must be an Activity if any button that shows the
     * interstitial is tapped.
     */
    public AllAdapterStatusTextNew(Context context, boolean all, MovieService movieService) {
        this.context = context;
        this.all = all;
        postResults = new ArrayList<>();
        this.movieService = movieService;
        dataBaseHelper = new DataBaseHelper(context);

        // Attached to the interstitial only once it has loaded. It only logs and clears the
        // reference, and nothing in this class starts another load afterwards.
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Log.e("TAG", "InterstitialAd was dismissed. ");
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        interstitial = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        Log.e("TAG", "InterstitialAd failed to show. " + adError.toString());
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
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

        // Plain request with no extras. The ad unit id comes from the inter_ad string resource.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                context,
                context.getResources().getString(R.string.inter_ad),
                adRequest,
                new InterstitialAdLoadCallback() {
                    // Logs the SDK's message under the INTERAD tag and leaves no ad to show.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("INTERAD", loadAdError.getMessage());
                        interstitial = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Store the ad before attaching the callback, so the callback's clearing
                        // always acts on the field that displayInterstitial reads.
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(fullScreenContentCallback);
                        Log.i("INTERAD", "onAdLoaded");
                    }
                });
        // Taken after the ad load has started. Binds use it only when a video row has a non-null
        // video URL.
        proxy = MyApplication.getProxy(context);

    }

    /**
     * Inflates one layout per view type with attachToRoot false, because RecyclerView attaches the
     * row itself. getItemViewType only returns the five handled values, so the null start value is
     * never returned.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Inflating from the parent's context lets the rows use the RecyclerView's theme rather
        // than the adapter's stored context.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM: {
                View layoutView = inflater.inflate(R.layout.feed_post_text, parent, false);
                viewHolder = new TextFeed(layoutView);
                break;
            }
            case ITEMIMAGE: {
                View layoutView = inflater.inflate(R.layout.feed_post_image, parent, false);
                viewHolder = new ImageFeed(layoutView);
                break;
            }
            case ITEMVIDEO: {
                View layoutView = inflater.inflate(R.layout.feed_video, parent, false);
                viewHolder = new VideoFeed(layoutView);
                break;
            }
            case NATIVEAD: {
                View layoutView = inflater.inflate(R.layout.ad_unified, parent, false);
                viewHolder = new AdHolder(layoutView);
                break;
            }
            case LOADING:
                View layoutView = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(layoutView);
                break;
        }
        return viewHolder;
    }

    /**
     * Runs on every bind, including rebinds of recycled holders. Each branch therefore resets
     * icons, visibilities and line limits before setting them from the post. Click listeners
     * capture result and the bind-time position, so any change that shifts rows needs a rebind for
     * those positions to match the list again.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The loading footer is an empty StatusReadNew, so it also goes through this get and the
        // category lookups below before the switch sends it to the LOADING case.
        final StatusReadNew result = postResults.get(position);

        String catName;
        String catImage;
        String catLogo;
        String catshare;
        String proxyUrl;
        // A new Random on each bind, so the color and the pattern are picked again whenever a row
        // is rebound, for example after scrolling away and back.
        Random random = new Random();
        // nextInt(15) yields 0..14, one index for each of the 15 entries in colorIds.
        int color = random.nextInt(15) + 0;
        // nextInt(4) yields 0..3, one index for each of the 4 entries in pattrens.
        int pattren = random.nextInt(4) + 0;
        try {
            // Four lookups by the post's category id. An SQLException from any of them jumps to
            // the catch, so none of the switch below runs for that bind.
            catName = dataBaseHelper.getCatName(result.getCat());
            catImage = dataBaseHelper.getCatImage(result.getCat());
            catLogo = dataBaseHelper.getCatLogo(result.getCat());
            catshare = dataBaseHelper.getCatShareUrl(result.getCat());

            // The same position goes through getItemViewType here as it did when the holder was
            // created, so each cast below matches the holder type.
            switch (getItemViewType(position)) {
                case ITEM:
                    final TextFeed feed = (TextFeed) holder;
                    // Decodes the chosen pattern bitmap and tiles it in both directions, so a
                    // small image fills the whole card behind the text.
                    BitmapDrawable image = new BitmapDrawable(BitmapFactory.decodeResource(
                            context.getResources(), pattrens[pattren]));
                    image.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    TextFeed.getPatterns(feed).setBackgroundDrawable(image);
                    // colorIds holds resource ids, so ContextCompat resolves each one to a color
                    // int before it is set.
                    TextFeed.getColors(feed).setBackgroundColor(ContextCompat.getColor(context, colorIds[color]));
                    TextFeed.getStatus(feed).setText(result.getStatus());
                    // Tints the report icon with the timestamp color.
                    Drawable drawable = TextFeed.getReport(feed).getDrawable();
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.timestamp));
                    result.getStatus();
                    // Sets the border icon first and the filled one only if NewLikeManager has
                    // this id liked, so a recycled holder never keeps the previous post's state.
                    TextFeed.getFavAnimView(feed).setImageResource(R.drawable.favorite_border);
                    if (NewLikeManager.getLike(context, result.getId())) {
                        TextFeed.getFavAnimView(feed).setImageResource(R.drawable.favorite);
                    }
                    // Copies the status text together with the category share text. Unlike the
                    // share buttons, it does not set MainActivity.adshow.
                    TextFeed.getAnimationView(feed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // catshare is the category's share URL text from the database. It is
                            // captured at bind time and sent with every copy or share from this
                            // card.
                            ShareUtil.copyText(result.getStatus(), context, catshare);
                        }
                    });
                    TextFeed.getShareAnimView(feed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sets the shared MainActivity.adshow flag before handing the text to
                            // ShareUtil. Every button that leaves for another screen or app sets
                            // this flag.
                            MainActivity.adshow = true;
                            ShareUtil.shareText(result.getStatus(), context, catshare);
                        }
                    });
                    TextFeed.getWhatsAnimView(feed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MainActivity.adshow = true;
                            ShareUtil.shareTextWhatsapp(result.getStatus(), context, catshare);
                        }
                    });

                    // Reads the stored like at click time, not at bind time, then flips both the
                    // icon and the stored value, so two taps return to the starting state.
                    TextFeed.getFavAnimView(feed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (NewLikeManager.getLike(context, result.getId())) {
                                TextFeed.getFavAnimView(feed).setImageResource(R.drawable.favorite_border);
                                NewLikeManager.setLike(result.getId(), false, context);

                            } else {
                                TextFeed.getFavAnimView(feed).setImageResource(R.drawable.favorite);
                                NewLikeManager.setLike(result.getId(), true, context);

                            }
                        }
                    });
                    // getLineCount() is only meaningful after the TextView is laid out, so the
                    // check is posted to run after layout. Text longer than 5 lines is cut to 5
                    // and the expand view is shown; a recycled holder first drops an earlier cut.
                    TextFeed.getStatus(feed).setMinLines(0);
                    TextFeed.getStatus(feed).setMaxLines(Integer.MAX_VALUE);
                    TextFeed.getExpand(feed).setVisibility(View.GONE);
                    TextFeed.getStatus(feed).post(new Runnable() {
                        @Override
                        public void run() {
                            int lineCount = TextFeed.getStatus(feed).getLineCount();
                            // Example: a 9-line status is cut to 5 lines and shows the expand
                            // view, while one of exactly 5 lines stays whole with expand hidden.
                            if (lineCount > 5) {
                                TextFeed.getStatus(feed).setLines(5);
                                TextFeed.getExpand(feed).setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    // The category label opens CatPostNew for this post's category id.
                    TextFeed.getUserName(feed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, CatPostNew.class);
                            intent.putExtra("cat", result.getCat());
                            MainActivity.adshow = true;
                            context.startActivity(intent);
                        }
                    });

                    TextFeed.getReport(feed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            updateReport(result.getId());
                        }
                    });

                    // Serialises the post at the bind-time position with Gson and sends it as
                    // "myjson" with "from" 10. mainClick below sends the same extras.
                    TextFeed.getStatus(feed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, DetailTextNew.class);
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            String myjson = gson.toJson(postResults.get(position));
                            intent.putExtra("from", 10);
                            intent.putExtra("myjson", myjson);
                            MainActivity.adshow = true;
                            context.startActivity(intent);
                        }
                    });
                    // The time and type views are hidden on every text card.
                    TextFeed.getPostTime(feed).setVisibility(View.GONE);
                    TextFeed.getPostType(feed).setVisibility(View.GONE);
                    // Concatenating with "" turns the config value into text, so a null would show
                    // as "null".
                    TextFeed.getUserStatus(feed).setText("" + UserStatus.getConfig(context).getPoststring());

                    // The username color repeats every ten rows. Position 23 gives 23 % 10 = 3 and
                    // the color #FF9800. Positions 0, 10 and 20 take case 0, the same color as
                    // default, and positions are never negative.
                    switch (position % 10) {

                        case 1:
                            TextFeed.getUserName(feed).setTextColor(Color.parseColor("#F44336"));
                            break;
                        case 2:
                            TextFeed.getUserName(feed).setTextColor(Color.parseColor("#009688"));
                            break;
                        case 3:
                            TextFeed.getUserName(feed).setTextColor(Color.parseColor("#FF9800"));
                            break;
                        case 4:
                            TextFeed.getUserName(feed).setTextColor(Color.parseColor("#3F51B5"));
                            break;
                        case 5:
                            TextFeed.getUserName(feed).setTextColor(Color.parseColor("#607D8B"));
                            break;
                        case 6:
                            TextFeed.getUserName(feed).setTextColor(Color.parseColor("#795548"));
                            break;
                        case 7:
                            TextFeed.getUserName(feed).setTextColor(Color.parseColor("#673AB7"));
                            break;
                        case 8:
                            TextFeed.getUserName(feed).setTextColor(Color.parseColor("#E91E63"));
                            break;
                        case 9:
                            TextFeed.getUserName(feed).setTextColor(Color.parseColor("#4CAF50"));
                            break;
                        case 0:
                        default:

                            TextFeed.getUserName(feed).setTextColor(Color.parseColor("#0097A7"));

                            break;

                    }
                    TextFeed.getUserName(feed).setText(
                            catName);
                    // Shows the logo text stored for the category, not an image.
                    TextFeed.getLogo(feed).setText(catLogo);
                    TextFeed.getMainClick(feed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, DetailTextNew.class);
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            String myjson = gson.toJson(postResults.get(position));
                            intent.putExtra("from", 10);
                            intent.putExtra("myjson", myjson);
                            MainActivity.adshow = true;
                            context.startActivity(intent);
                        }
                    });

                    break;
                case ITEMIMAGE:
                    final ImageFeed imageFeed = (ImageFeed) holder;

                    // Puts the placeholder in first, so a recycled holder does not show the last
                    // post's picture while Glide loads.
                    ImageFeed.getMainImage(imageFeed).setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
                    // Resets the save icon on each bind. The favorite icon follows the same
                    // border-then-filled rule as on text cards.
                    ImageFeed.getAnimationView(imageFeed).setImageResource(R.drawable.whitesave);
                    ImageFeed.getFavAnimView(imageFeed).setImageResource(R.drawable.favorite_border);
                    if (NewLikeManager.getLike(context, result.getId())) {
                        ImageFeed.getFavAnimView(imageFeed).setImageResource(R.drawable.favorite);

                    }
                    // Clicks go to the wrapping layout rather than the icon. The saved bitmap is
                    // whatever the ImageView currently draws, so before the load finishes it is
                    // the placeholder. Only this button and the video save button call
                    // displayInterstitial.
                    ImageFeed.getAnimationViewLayout(imageFeed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The drawing cache must be enabled before getDrawingCache returns a
                            // bitmap of the view.
                            ImageFeed.getMainImage(imageFeed).setDrawingCacheEnabled(true);
                            Bitmap bitmap = ImageFeed.getMainImage(imageFeed).getDrawingCache();
                            MainActivity.adshow = true;
                            ShareUtil.saveImage(bitmap, context);
                            // Shows the interstitial only if one is loaded. Otherwise the save
                            // completes with nothing more shown.
                            displayInterstitial();
                        }
                    });
                    ImageFeed.getFavAnimView(imageFeed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (NewLikeManager.getLike(context, result.getId())) {
                                ImageFeed.getFavAnimView(imageFeed).setImageResource(R.drawable.favorite_border);
                                NewLikeManager.setLike(result.getId(), false, context);

                            } else {
                                ImageFeed.getFavAnimView(imageFeed).setImageResource(R.drawable.favorite);
                                NewLikeManager.setLike(result.getId(), true, context);

                            }

                        }
                    });
                    // Same capture as the save button, handed with the category share text to
                    // ShareUtil.shareImageWhatsapp. Neither image share button shows the
                    // interstitial.
                    ImageFeed.getWhatsAnimViewLayout(imageFeed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ImageFeed.getMainImage(imageFeed).setDrawingCacheEnabled(true);
                            Bitmap bitmap = ImageFeed.getMainImage(imageFeed).getDrawingCache();
                            MainActivity.adshow = true;
                            ShareUtil.shareImageWhatsapp(bitmap, context, catshare);
                        }
                    });
                    ImageFeed.getShareAnimViewLayout(imageFeed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ImageFeed.getMainImage(imageFeed).setDrawingCacheEnabled(true);
                            Bitmap bitmap = ImageFeed.getMainImage(imageFeed).getDrawingCache();
                            MainActivity.adshow = true;
                            ShareUtil.shareImage(bitmap, context, catshare);

                        }
                    });
                    // Text and image reports use updateReport, which keeps the row. Video reports
                    // use updateReportNew, which removes the row.
                    ImageFeed.getReport(imageFeed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            updateReport(result.getId());
                        }
                    });
                    // Opens DetailImageNew with the post at the bind-time position serialised as
                    // "myjson".
                    ImageFeed.getMainImage(imageFeed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, DetailImageNew.class);
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            String myjson = gson.toJson(postResults.get(position));
                            intent.putExtra("from", 10);
                            intent.putExtra("myjson", myjson);
                            MainActivity.adshow = true;
                            context.startActivity(intent);
                        }
                    });
                    ImageFeed.getUserName(imageFeed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, CatPostNew.class);
                            intent.putExtra("cat", result.getCat());
                            MainActivity.adshow = true;
                            context.startActivity(intent);
                        }
                    });

                    ImageFeed.getPostTime(imageFeed).setVisibility(View.GONE);
                    ImageFeed.getPostType(imageFeed).setVisibility(View.GONE);
                    ImageFeed.getUserStatus(imageFeed).setText("" + UserStatus.getConfig(context).getPoststring());
                    switch (position % 10) {

                        case 1:
                            ImageFeed.getUserName(imageFeed).setTextColor(Color.parseColor("#F44336"));
                            break;
                        case 2:
                            ImageFeed.getUserName(imageFeed).setTextColor(Color.parseColor("#009688"));
                            break;
                        case 3:
                            ImageFeed.getUserName(imageFeed).setTextColor(Color.parseColor("#FF9800"));
                            break;
                        case 4:
                            ImageFeed.getUserName(imageFeed).setTextColor(Color.parseColor("#3F51B5"));
                            break;
                        case 5:
                            ImageFeed.getUserName(imageFeed).setTextColor(Color.parseColor("#607D8B"));
                            break;
                        case 6:
                            ImageFeed.getUserName(imageFeed).setTextColor(Color.parseColor("#795548"));
                            break;
                        case 7:
                            ImageFeed.getUserName(imageFeed).setTextColor(Color.parseColor("#673AB7"));
                            break;
                        case 8:
                            ImageFeed.getUserName(imageFeed).setTextColor(Color.parseColor("#E91E63"));
                            break;
                        case 9:
                            ImageFeed.getUserName(imageFeed).setTextColor(Color.parseColor("#4CAF50"));
                            break;
                        case 0:
                        default:

                            ImageFeed.getUserName(imageFeed).setTextColor(Color.parseColor("#0097A7"));

                            break;

                    }
                    ImageFeed.getUserName(imageFeed).setText(
                            catName);
                    ImageFeed.getLogo(imageFeed).setText(catLogo);

                    // For image posts the status field is the source handed to Glide. The
                    // placeholder covers both the loading and the error state.
                    RequestOptions options1 = new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .priority(Priority.HIGH);
                    GlideImageLoader imageLoader1 = new GlideImageLoader(ImageFeed.getMainImage(imageFeed), ImageFeed.getProgress(imageFeed));
                    // GlideImageLoader is given the card's progress view as well as the image
                    // view, and starts the load at high priority.
                    imageLoader1.loadSimpleProgress(result.getStatus(), options1);

                    break;
                case ITEMVIDEO:
                    final VideoFeed videoFeed = (VideoFeed) holder;

                    // Video cards hide the time and type views too. Text is still written into
                    // both further down, but they stay hidden.
                    VideoFeed.getPostTime(videoFeed).setVisibility(View.GONE);
                    VideoFeed.getPostType(videoFeed).setVisibility(View.GONE);


                    VideoFeed.getUserName(videoFeed).setText(
                            catName);
                    VideoFeed.getUserStatus(videoFeed).setText(
                            "" + UserStatus.getConfig(context).getPoststring());

                    // An empty string marks "no proxy URL". getItemViewType already requires a
                    // non-null video for this case, so the null check only guards against a list
                    // changed since then.
                    proxyUrl = "";
                    if (result.getVideo() != null)
                        proxyUrl = proxy.getProxyUrl(result.getVideo());
                    // postType and postTime receive the category name and config text here, but
                    // the GONE calls above keep them hidden.
                    VideoFeed.getPostType(videoFeed).setText(
                            catName);
                    VideoFeed.getPostTime(videoFeed).setText(
                            "" + UserStatus.getConfig(context).getPoststring());


                    VideoFeed.getAnimationView(videoFeed).setImageResource(R.drawable.save);
                    VideoFeed.getMainImage(videoFeed).setImageResource(R.drawable.placeholder);
                    // Copied into a final local because proxyUrl is assigned twice, and anonymous
                    // listeners can only capture effectively final locals.
                    final String finalProxyUrl = proxyUrl;
                    // Save button. Without a network connection it only shows the nointernet
                    // warning. Otherwise it starts the download and then shows the interstitial if
                    // one is loaded, without setting MainActivity.adshow.
                    VideoFeed.getAnimationView(videoFeed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (!UserStatus.isNetworkConnected(context)) {
                                Toaster.warning(context, context
                                        .getResources()
                                        .getString(R.string.nointernet), Toast.LENGTH_SHORT, true).show();
                            } else {
                                // Files are named telugustatus_ plus the post id. The same name
                                // goes to both the DownloadFiles constructor and
                                // executeDownloadTask.
                                String filename = "telugustatus_" + result.getId();
                                String video = result.getVideo();
                                // The extension is everything from the last dot of the original
                                // video URL, dot included. For example, .../clip.mp4 gives .mp4. A
                                // URL with no dot makes lastIndexOf return -1, and substring then
                                // throws.
                                int index = video.lastIndexOf(".");
                                String fileExtension = video.substring(index, video.length());
                                DownloadFiles downloadFiles = new DownloadFiles(context, result.getId(), "TeluguStatusNew", filename, "image/*", VideoFeed.getProgressLayout(videoFeed),
                                        VideoFeed.getProgressText(videoFeed), VideoFeed.getProgressBar(videoFeed), catshare);
                                if (finalProxyUrl.equals("")) {

                                    // The original URL is used only when no proxy URL was made.
                                    // Otherwise the download goes through the cache proxy.
                                    downloadFiles.executeDownloadTask(result.getVideo(), filename, fileExtension, DOWNLOAD_ID);
                                } else {

                                    downloadFiles.executeDownloadTask(finalProxyUrl, filename, fileExtension, DOWNLOAD_ID);
                                }

                                displayInterstitial();
                            }
                        }
                    });
                    // Unlike the save and share buttons, this one returns early when offline
                    // instead of using else. It sets MainActivity.adshow before downloading and
                    // never shows the interstitial.
                    VideoFeed.getWhatsAnimView(videoFeed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!UserStatus.isNetworkConnected(context)) {
                                Toaster.warning(context, context
                                        .getResources()
                                        .getString(R.string.nointernet), Toast.LENGTH_SHORT, true).show();
                                return;
                            }
                            String filename = "telugustatus_" + result.getId();
                            String video = result.getVideo();
                            int index = video.lastIndexOf(".");
                            String fileExtension = video.substring(index, video.length());
                            MainActivity.adshow = true;

                            DownloadFiles downloadFiles = new DownloadFiles(context, result.getId(), "TeluguStatusNew", filename, "image/*", VideoFeed.getProgressLayout(videoFeed),
                                    VideoFeed.getProgressText(videoFeed), VideoFeed.getProgressBar(videoFeed), catshare);
                            // Same choice of source as the save button, but tagged WHATSAPP_ID so
                            // DownloadFiles knows which button started it.
                            if (finalProxyUrl.equals("")) {

                                downloadFiles.executeDownloadTask(result.getVideo(), filename, fileExtension, WHATSAPP_ID);
                            } else {
                                downloadFiles.executeDownloadTask(finalProxyUrl, filename, fileExtension, WHATSAPP_ID);
                            }

                        }
                    });
                    VideoFeed.getShareAnimView(videoFeed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Share button: the same network check, file name and extension steps,
                            // tagged SHARE_ID.
                            if (!UserStatus.isNetworkConnected(context)) {
                                Toaster.warning(context, context
                                        .getResources()
                                        .getString(R.string.nointernet), Toast.LENGTH_SHORT, true).show();
                            } else {

                                String filename = "telugustatus_" + result.getId();
                                String video = result.getVideo();
                                MainActivity.adshow = true;
                                int index = video.lastIndexOf(".");
                                String fileExtension = video.substring(index, video.length());
                                DownloadFiles downloadFiles = new DownloadFiles(context, result.getId(), "TeluguStatusNew", filename, "image/*", VideoFeed.getProgressLayout(videoFeed),
                                        VideoFeed.getProgressText(videoFeed), VideoFeed.getProgressBar(videoFeed), catshare);
                                if (finalProxyUrl.equals("")) {

                                    downloadFiles.executeDownloadTask(result.getVideo(), filename, fileExtension, SHARE_ID);
                                } else {

                                    downloadFiles.executeDownloadTask(finalProxyUrl, filename, fileExtension, SHARE_ID);
                                }

                            }


                        }
                    });
                    // Reports through updateReportNew, which deletes the row at the bind-time
                    // position once the user confirms.
                    VideoFeed.getReport(videoFeed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            updateReportNew(result.getId(), position);
                        }
                    });
                    // The thumbnail and the play icon build the same DetailVideo intent from the
                    // captured result, not from postResults, and set MainActivity.adshow only
                    // after startActivity.
                    VideoFeed.getMainImage(videoFeed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the item's string form from gson.toJson under "myjson", the raw
                            // fields, and "from" = 10. Both putExtra("from", 10) calls write the
                            // same value.
                            Intent intent = new Intent(context, DetailVideo.class);

                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            // Serialises the post object captured at bind, so the extras describe
                            // this row even if the list has shifted since.
                            String myjson = gson.toJson(result);
                            intent.putExtra("from", 10);
                            intent.putExtra("myjson", myjson);
                            intent.putExtra("video", result.getVideo());
                            intent.putExtra("name", catName);
                            intent.putExtra("cat", result.getCat());
                            intent.putExtra("id", result.getId());
                            intent.putExtra("image", result.getVimage());
                            intent.putExtra("catimage", catImage);
                            intent.putExtra("from", 10);

                            context.startActivity(intent);
                            MainActivity.adshow = true;
                        }
                    });
                    VideoFeed.getPlay(videoFeed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, DetailVideo.class);

                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            String myjson = gson.toJson(result);
                            intent.putExtra("from", 10);
                            intent.putExtra("myjson", myjson);
                            intent.putExtra("video", result.getVideo());
                            intent.putExtra("name", catName);
                            intent.putExtra("cat", result.getCat());
                            intent.putExtra("id", result.getId());
                            intent.putExtra("image", result.getVimage());
                            intent.putExtra("catimage", catImage);
                            intent.putExtra("from", 10);

                            context.startActivity(intent);
                            MainActivity.adshow = true;
                        }
                    });

                    VideoFeed.getLogo(videoFeed).setText(catLogo);

                    // The thumbnail comes from getVimage, not from the video URL.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .priority(Priority.HIGH);
                    // The video card's progress view is handed to the loader in the same way as on
                    // image cards.
                    GlideImageLoader imageLoader = new GlideImageLoader(VideoFeed.getMainImage(videoFeed), VideoFeed.getProgress(videoFeed));
                    imageLoader.loadSimpleProgress(result.getVimage(), options);

                    break;
                // Each bind sends a new native ad request, so scrolling an ad row back into view
                // loads another ad.
                case NATIVEAD:
                    AdHolder adHolder = (AdHolder) holder;

                    // The card and ad view stay as the layout left them until an ad arrives.
                    populateNativeAdView(adHolder.getAdView(),AdHolder.getAdCard(adHolder));

                    break;
                case LOADING:
                    LoadingVH loadingVH = (LoadingVH) holder;

                    // The footer shows either the spinner or the error row, never both.
                    if (retryPageLoad) {
                        loadingVH.mErrorLayout.setVisibility(View.VISIBLE);
                        loadingVH.mProgressBar.setVisibility(View.GONE);
                        // Falls back to error_msg_unknown when showRetry or showEnd has never been
                        // given a message.
                        loadingVH.mErrorTxt.setText(errorMsg != null ? errorMsg : context.getString(R.string.error_msg_unknown));
                    } else {
                        loadingVH.mErrorLayout.setVisibility(View.GONE);
                        loadingVH.mProgressBar.setVisibility(View.VISIBLE);
                    }
                    break;

                default:
                    break;

            }
        } catch (SQLException e) {
            // The exception is only printed. The holder keeps whatever it showed from its last
            // successful bind.
            e.printStackTrace();
        }

    }

    /**
     * Only builds the Retrofit call. updateCount enqueues it.
     */
    private retrofit2.Call<String> callUpdateCount(int id, int type, int count) {
        return movieService.updateCount(id, type, count);

    }

    /**
     * Starts an asynchronous load for the native_ad unit. When an ad arrives, the listener fills
     * the asset views that AdHolder registered and makes the card visible. Optional assets are
     * hidden with INVISIBLE, which keeps their space in the layout, rather than GONE.
     */
    private void populateNativeAdView(NativeAdView adView, CardView adCard) {

        AdLoader.Builder builder = new AdLoader.Builder(context,context.getResources().getString(R.string.native_ad));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                // The casts below need ad_unified to use TextViews for the headline, body, price,
                // store and advertiser, a Button for the call to action, an ImageView for the icon
                // and a RatingBar for the stars.
                adCard.setVisibility(View.VISIBLE);
                adView.setVisibility(View.VISIBLE);

                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

                // Set other ad assets.
                ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

                // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
                // check before trying to display them.
                NativeAd.Image icon = unifiedNativeAd.getIcon();

                // Headline, body and call to action are set without checks. Icon, price, store,
                // rating and advertiser are each shown only when the ad supplies them.
                if (icon == null) {
                    adView.getIconView().setVisibility(View.INVISIBLE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                }

                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                }

                // The rating comes as a Double and is narrowed to float for RatingBar.
                if (unifiedNativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(unifiedNativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                adView.setNativeAd(unifiedNativeAd);

            }
        });


        // Both callbacks are empty, so a failed load leaves the card unchanged and logs nothing.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }

            @Override
            public void onAdClicked() {
            }
        };

        // The loader is built and used once per call. Nothing keeps it after loadAd.
        AdLoader adLoader = builder.withAdListener(adListener).build();
        adLoader.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Sends one count update only when connected. Offline calls are dropped without retry, and
     * both the response and any failure are ignored. Reports call it with type 2 and count 1.
     */
    private void updateCount(int id, int type, int count) {

        Log.e("Update", "loadFirstPage: ");
        // When offline nothing is queued, and the caller still shows its success toast.
        if (UserStatus.isNetworkConnected(context)) {
            callUpdateCount(id, type, count).enqueue(new Callback<String>() {
                @Override
                public void onResponse(retrofit2.Call<String> call, Response<String> response) {

                }

                @Override
                public void onFailure(retrofit2.Call<String> call, Throwable t) {

                }


            });

        }

    }

    /**
     * The cast needs the adapter's context to be an Activity. The shown ad is then cleared by the
     * full-screen callback.
     */
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial != null) {
            interstitial.show((Activity) context);

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so isEmpty and clear also treat it as zero rows.
        return (postResults == null) ? 0 : postResults.size();
    }

    /**
     * Rules are tried in order: type 1 with a status gives ITEM, type 2 with a status gives
     * ITEMIMAGE, type 3 with a video gives ITEMVIDEO, and type 4 gives NATIVEAD. Anything else,
     * including a type-1 post whose status is null, becomes LOADING.
     */
    @Override
    public int getItemViewType(int position) {
        if (postResults.get(position).getType() == 1 && postResults.get(position).getStatus() != null) {
            return ITEM;
        } else if (postResults.get(position).getType() == 2 && postResults.get(position).getStatus() != null) {
            return ITEMIMAGE;
        } else if (postResults.get(position).getType() == 3 && postResults.get(position).getVideo() != null) {
            return ITEMVIDEO;
        } else if (postResults.get(position).getType() == 4) {
            return NATIVEAD;
        } else {
            return LOADING;

        }


    }


    /**
     * Returns the live list, not a copy. Changes made through it skip the adapter's notify calls.
     */
    public List<StatusReadNew> getMovies() {
        return postResults;
    }

    /**
     * Swaps the backing list without notifying, so the caller must refresh the RecyclerView. Later
     * add calls append to the new list.
     */
    public void setMovies(List<StatusReadNew> postResults) {
        this.postResults = postResults;
    }

    /**
     * The screen that loads the pages. The footer's retry asks it for the failed page again.
     */
    public void setCallback(PaginationAdapterCallback callback) {
        mCallback = callback;
    }


    /**
     * Sends one notifyItemInserted per item, in list order, rather than a single range notice.
     */
    public void addAll(List<StatusReadNew> moveResults) {
        for (StatusReadNew result : moveResults) {
            add(result);
        }
    }


    /**
     * Appends the item and announces the new last index. For example, a list of 7 after the add
     * gives position 6.
     */
    public void add(StatusReadNew item) {
        postResults.add(item);
        notifyItemInserted(postResults.size() - 1);
    }

    /**
     * Removes only the first element found by indexOf. It does nothing when item is absent.
     */
    public void remove(StatusReadNew item) {
        int position = postResults.indexOf(item);
        if (position > -1) {
            postResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Empties the list from the front with one removal notice per row, each at position 0, and
     * resets the footer flag.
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
     * Appends an empty StatusReadNew as the footer. It only shows as the footer if its fields
     * match none of the first four rules in getItemViewType.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new StatusReadNew());

    }

    /**
     * Drops the last element whatever it is, so call it only while the footer is still last. On an
     * empty list, getItem(-1) throws.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = postResults.size() - 1;
        StatusReadNew item = getItem(position);

        if (item != null) {
            postResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * notifyItemRemoved animates the removal, then notifyDataSetChanged rebinds every row, so the
     * positions captured by click listeners match the shifted list.
     */
    public void removeVideo(int position) {

        postResults.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Confirming sends updateCount(id, 2, 1) and shows the reportpolicy toast. The reported row
     * stays in the list.
     */
    public void updateReport(int id) {

        // Builds a new report_dialog on each tap. Cancel only dismisses it.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.report_dialog);

        LinearLayout cancel = dialog.findViewById(R.id.cancel);
        // The confirm button is the view with id signup_button in report_dialog.
        LinearLayout reportButton = dialog.findViewById(R.id.signup_button);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Sends the report count and shows the reportpolicy success toast whether or not a
                // request was actually sent.
                updateCount(id, 2, 1);
                Toaster.success(context, context
                        .getResources()
                        .getString(R.string.reportpolicy), Toast.LENGTH_SHORT, true).show();
            }
        });

        dialog.show();

    }

    /**
     * Same dialog as updateReport. Confirming also removes the row through removeVideo at the
     * position captured when the row was bound.
     */
    public void updateReportNew(int id, int position) {

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.report_dialog);

        LinearLayout cancel = dialog.findViewById(R.id.cancel);
        LinearLayout reportButton = dialog.findViewById(R.id.signup_button);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The count is sent before the row is removed. Both use values captured at bind
                // time, so neither depends on the shifted list.
                updateCount(id, 2, 1);
                removeVideo(position);
                Toaster.success(context, context
                        .getResources()
                        .getString(R.string.reportpolicy), Toast.LENGTH_SHORT, true).show();
            }
        });

        dialog.show();

    }

    /**
     * Flags the footer for a rebind. The rebind happens on a later layout pass, so the message
     * stored after the notify call is still the one it shows.
     */
    public void showRetry(boolean show, String errorMsg) {
        retryPageLoad = show;
        // The footer is assumed to be the last row, so the last index is rebound. With an empty
        // list this is index -1.
        notifyItemChanged(postResults.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    /**
     * Same steps as showRetry. Both set the same flag and message, so the footer looks the same
     * for either call.
     */
    public void showEnd(boolean show, String errorMsg) {
        retryPageLoad = show;
        notifyItemChanged(postResults.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }


    /**
     * Throws for any position outside 0 to size minus 1.
     */
    public StatusReadNew getItem(int position) {
        return postResults.get(position);
    }

    /**
     * Registers every asset view with the NativeAdView once per holder, so populateNativeAdView
     * only has to fill them on each bind.
     */
    public class AdHolder extends RecyclerView.ViewHolder {

         private NativeAdView adView;
         private CardView adcard;

        AdHolder(View view) {
            super(view);
            adView=view.findViewById(R.id.ad_view);
            adcard=view.findViewById(R.id.adcard);

            // The media view comes from the ad_media id and is registered here.
            // populateNativeAdView never sets it itself.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

            // Set other ad assets.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }
        public NativeAdView getAdView(){
            return adView;
        }

        static CardView getAdCard(AdHolder adHolder) {
            return adHolder.adcard;
        }
    }

    /**
     * Holds the video card's views, found once per holder. onBindViewHolder reaches them through
     * the static getters. The three progress views are handed to each DownloadFiles the buttons
     * create.
     */
    protected class VideoFeed extends RecyclerView.ViewHolder {
        private TextView postSeen;
        private TextView userName;
        private TextView userStatus;
        private TextView postLike;
        private TextView postShare;
        private ImageView mainImage;
        private TextView postTime;
        private TextView postType;
        private TextView logo;
        private CircularProgressBar mProgress;
        private ImageView animationView;
        private ImageView shareAnimView;
        private ImageView favAnimView;
        private ImageView whatsAnimView;
        private ImageView report;
        private RelativeLayout relative_layout_progress_fragement_video;
        private TextView text_view_progress_fragement_video;
        private ProgressBar progress_bar_fragement_video;
        private ImageView play;

        public VideoFeed(View itemView) {
            super(itemView);
            // The ids are shared with the image and text layouts, for example likeView, shareView
            // and card_option_button, so the same getters work on each layout.
            userName = itemView.findViewById(R.id.user_name);
            userStatus = itemView.findViewById(R.id.user_status);
            postLike = itemView.findViewById(R.id.post_like);
            postShare = itemView.findViewById(R.id.post_share);
            postTime = itemView.findViewById(R.id.post_time);
            postType = itemView.findViewById(R.id.post_type);
            logo = itemView.findViewById(R.id.logo);
            // R.id.image is the thumbnail that the bind fills from getVimage and that opens
            // DetailVideo when tapped.
            mainImage = itemView.findViewById(R.id.image);
            play = itemView.findViewById(R.id.play);
            mProgress = itemView.findViewById(R.id.progressBar);
            animationView = itemView.findViewById(R.id.likeView);
            shareAnimView = itemView.findViewById(R.id.shareView);
            report = itemView.findViewById(R.id.card_option_button);
            whatsAnimView = itemView.findViewById(R.id.shareWhatsView);
            relative_layout_progress_fragement_video = itemView.findViewById(R.id.relative_layout_progress_fragement_video);
            text_view_progress_fragement_video = itemView.findViewById(R.id.text_view_progress_fragement_video);
            progress_bar_fragement_video = itemView.findViewById(R.id.progress_bar_fragement_video);


        }

        static ImageView getAnimationView(VideoFeed videoFeed) {
            return videoFeed.animationView;
        }

        static TextView getLogo(VideoFeed videoFeed) {
            return videoFeed.logo;
        }

        static CircularProgressBar getProgress(VideoFeed videoFeed) {
            return videoFeed.mProgress;
        }

        static ImageView getMainImage(VideoFeed videoFeed) {
            return videoFeed.mainImage;
        }

        static TextView getPostTime(VideoFeed videoFeed) {
            return videoFeed.postTime;
        }

        static TextView getPostType(VideoFeed videoFeed) {
            return videoFeed.postType;
        }

        static ImageView getReport(VideoFeed videoFeed) {
            return videoFeed.report;
        }

        static ImageView getShareAnimView(VideoFeed videoFeed) {
            return videoFeed.shareAnimView;
        }

        static ImageView getWhatsAnimView(VideoFeed videoFeed) {
            return videoFeed.whatsAnimView;
        }

        static TextView getUserName(VideoFeed videoFeed) {
            return videoFeed.userName;
        }

        static TextView getUserStatus(VideoFeed videoFeed) {
            return videoFeed.userStatus;
        }

        static RelativeLayout getProgressLayout(VideoFeed videoFeed) {
            return videoFeed.relative_layout_progress_fragement_video;
        }

        static TextView getProgressText(VideoFeed videoFeed) {
            return videoFeed.text_view_progress_fragement_video;
        }

        static ProgressBar getProgressBar(VideoFeed videoFeed) {
            return videoFeed.progress_bar_fragement_video;
        }

        static ImageView getPlay(VideoFeed videoFeed) {
            return videoFeed.play;
        }
    }


    /**
     * Image card views. The save, share and whats buttons take clicks on their wrapping
     * LinearLayouts, the fields ending in l. The favorite icon takes clicks itself.
     */
    protected class ImageFeed extends RecyclerView.ViewHolder {
        private TextView userName;
        private TextView userStatus;
        private TextView postLike;
        private TextView postShare;
        private ImageView mainImage;
        private TextView postTime;
        private TextView postType;
        private TextView logo;
        private CircularProgressBar mProgress;
        private ImageView animationView;
        private ImageView shareAnimView;
        private ImageView favAnimView;
        private ImageView whatsAnimView;
        private ImageView report;
        private LinearLayout animationViewl;
        private LinearLayout shareAnimViewl;
        private LinearLayout whatsAnimViewl;


        public ImageFeed(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.user_name);
            userStatus = itemView.findViewById(R.id.user_status);
            postLike = itemView.findViewById(R.id.post_like);
            postShare = itemView.findViewById(R.id.post_share);
            mainImage = itemView.findViewById(R.id.image);
            postTime = itemView.findViewById(R.id.post_time);
            postType = itemView.findViewById(R.id.post_type);
            logo = itemView.findViewById(R.id.logo);
            mProgress = itemView.findViewById(R.id.progressBar);
            animationView = itemView.findViewById(R.id.likeView);
            shareAnimView = itemView.findViewById(R.id.shareView);
            // Text and image holders find favView. The video holder does not, and video binds set
            // no like toggle.
            favAnimView = itemView.findViewById(R.id.favView);
            whatsAnimView = itemView.findViewById(R.id.shareWhatsView);
            report = itemView.findViewById(R.id.card_option_button);
            shareAnimViewl = itemView.findViewById(R.id.shareViewl);
            animationViewl = itemView.findViewById(R.id.likeViewl);
            whatsAnimViewl = itemView.findViewById(R.id.shareWhatsViewl);


        }

        static ImageView getAnimationView(ImageFeed imageFeed) {
            return imageFeed.animationView;
        }

        static LinearLayout getAnimationViewLayout(ImageFeed imageFeed) {
            return imageFeed.animationViewl;
        }

        static ImageView getFavAnimView(ImageFeed imageFeed) {
            return imageFeed.favAnimView;
        }

        static TextView getLogo(ImageFeed imageFeed) {
            return imageFeed.logo;
        }

        static CircularProgressBar getProgress(ImageFeed imageFeed) {
            return imageFeed.mProgress;
        }

        static ImageView getMainImage(ImageFeed imageFeed) {
            return imageFeed.mainImage;
        }

        static TextView getPostTime(ImageFeed imageFeed) {
            return imageFeed.postTime;
        }

        static TextView getPostType(ImageFeed imageFeed) {
            return imageFeed.postType;
        }

        static ImageView getReport(ImageFeed imageFeed) {
            return imageFeed.report;
        }

        static LinearLayout getShareAnimViewLayout(ImageFeed imageFeed) {
            return imageFeed.shareAnimViewl;
        }

        static LinearLayout getWhatsAnimViewLayout(ImageFeed imageFeed) {
            return imageFeed.whatsAnimViewl;
        }

        static TextView getUserName(ImageFeed imageFeed) {
            return imageFeed.userName;
        }

        static TextView getUserStatus(ImageFeed imageFeed) {
            return imageFeed.userStatus;
        }
    }

    /**
     * Text card views. status is the TextView whose lines are capped at bind time, and expand is
     * the layout shown when the text is capped.
     */
    protected class TextFeed extends RecyclerView.ViewHolder {
        private TextView userName;
        private TextView logo;
        private TextView userStatus;
        private TextView status;
        private TextView postLike;
        private TextView postShare;
        private LinearLayout patterns;
        private FrameLayout colors;
        private RelativeLayout expand;
        private ProgressBar mProgress;
        private ImageView animationView;
        private ImageView shareAnimView;
        private ImageView whatsAnimView;
        private ImageView favAnimView;
        private ImageView report;
        private FrameLayout mainClick;
        private TextView postTime;
        private TextView postType;


        public TextFeed(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.user_name);
            logo = itemView.findViewById(R.id.logo);
            userStatus = itemView.findViewById(R.id.user_status);
            // The status text sits in the full_text view and also opens DetailTextNew when tapped.
            status = itemView.findViewById(R.id.full_text);
            postLike = itemView.findViewById(R.id.post_like);
            postShare = itemView.findViewById(R.id.post_share);
            postTime = itemView.findViewById(R.id.post_time);
            postType = itemView.findViewById(R.id.post_type);
            patterns = itemView.findViewById(R.id.pattern);
            colors = itemView.findViewById(R.id.colors);
            mainClick = itemView.findViewById(R.id.mainClick);
            // expandPost is reset to GONE on each bind and shown only after layout finds more than
            // 5 lines.
            expand = itemView.findViewById(R.id.expandPost);
            animationView = itemView.findViewById(R.id.likeView);
            shareAnimView = itemView.findViewById(R.id.shareView);
            whatsAnimView = itemView.findViewById(R.id.shareWhatsView);
            favAnimView = itemView.findViewById(R.id.favView);
            report = itemView.findViewById(R.id.card_option_button);

        }

        static ImageView getAnimationView(TextFeed textFeed) {
            return textFeed.animationView;
        }

        static FrameLayout getColors(TextFeed textFeed) {
            return textFeed.colors;
        }

        static RelativeLayout getExpand(TextFeed textFeed) {
            return textFeed.expand;
        }

        static ImageView getFavAnimView(TextFeed textFeed) {
            return textFeed.favAnimView;
        }

        static TextView getLogo(TextFeed textFeed) {
            return textFeed.logo;
        }

        static FrameLayout getMainClick(TextFeed textFeed) {
            return textFeed.mainClick;
        }

        static LinearLayout getPatterns(TextFeed textFeed) {
            return textFeed.patterns;
        }

        static TextView getPostTime(TextFeed textFeed) {
            return textFeed.postTime;
        }

        static TextView getPostType(TextFeed textFeed) {
            return textFeed.postType;
        }

        static ImageView getReport(TextFeed textFeed) {
            return textFeed.report;
        }

        static ImageView getShareAnimView(TextFeed textFeed) {
            return textFeed.shareAnimView;
        }

        static TextView getStatus(TextFeed textFeed) {
            return textFeed.status;
        }

        static TextView getUserName(TextFeed textFeed) {
            return textFeed.userName;
        }

        static TextView getUserStatus(TextFeed textFeed) {
            return textFeed.userStatus;
        }

        static ImageView getWhatsAnimView(TextFeed textFeed) {
            return textFeed.whatsAnimView;
        }
    }


    /**
     * Footer holder. Both the retry button and the whole error row start a retry.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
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

            // The holder is its own listener, and onClick tells the two views apart by id.
            mRetryBtn.setOnClickListener(this);
            mErrorLayout.setOnClickListener(this);
        }

        /**
         * mCallback must be set through setCallback before a retry is tapped.
         */
        void retryPageLoad() {
            mCallback.retryPageLoad();
        }

        @Override
        public void onClick(View view) {
            // Hides the error first, so the footer rebinds with the spinner, then asks the screen
            // to load the failed page again.
            switch (view.getId()) {
                case R.id.loadmore_retry:
                case R.id.loadmore_errorlayout:

                    showRetry(false, null);
                    retryPageLoad();

                    break;
            }
        }
    }
}
