/*
 * Hosts the app's main screen: a four-page ViewPager kept in step with a bottom navigation bar, a
 * side drawer with info dialogs and a notification mute toggle, a floating button that opens the
 * status saver, and banner plus interstitial ads. onCreate reads the launch intent first (a
 * starting page index and any shared text). It then builds the views, drawer, ads and the remote
 * config request before addTabs fills the pager, so the page choice and shared text are ready when
 * the tabs are made. The field fragset records the page index chosen through the category
 * callbacks and the bottom navigation. Interstitials are loaded ahead of time and shown on resume
 * only when the static adshow flag was raised before leaving for the saver screen.
 */
package com.fenvetra.natelugustatus;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenvetra.natelugustatus.Fragments.AllCategoryNew;
import com.fenvetra.natelugustatus.Fragments.InstaDownload;
import com.fenvetra.natelugustatus.Fragments.MainImageNew;
import com.fenvetra.natelugustatus.Fragments.MainStatus;
import com.fenvetra.natelugustatus.Fragments.VideoFeed;
import com.fenvetra.natelugustatus.api.MovieService;
import com.fenvetra.natelugustatus.api.RetrofitManager;
import com.fenvetra.natelugustatus.downloader.VideoFragmentNew;
import com.fenvetra.natelugustatus.models.AllAppConfig;
import com.fenvetra.natelugustatus.notification.AlarmReceiver;
import com.fenvetra.natelugustatus.notification.AlarmReceiverNight;
import com.fenvetra.natelugustatus.notification.NotificationScheduler;
import com.fenvetra.natelugustatus.pojo.AppConfig;
import com.fenvetra.natelugustatus.pojo.CatItems;
import com.fenvetra.natelugustatus.statussaver.WhatsappSaver;
import com.fenvetra.natelugustatus.utils.CategoryCallback;
import com.fenvetra.natelugustatus.utils.ShareUtil;
import com.fenvetra.natelugustatus.utils.UserStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;
import toast.Toaster;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as both the bottom navigation's item-selection listener and a CategoryCallback. Both routes
 * switch the pager by index, and index 3 is the downloader page that addTabs adds last.
 */
public class MainActivity extends AppCompatActivity implements BottomNavigation.OnMenuItemSelectionListener, CategoryCallback {
    public static final int version=1;
    private static final float END_SCALE = 0.7f;
    private static final String API_KEY = "api_key";
    private static final int REQUEST_WRITE_PERMISSION = 786;
    private static final String SERVER_URL = "server_link";
    private static final String SERVER_STATUS = "server_status";
    /**
     * Raised just before the floating button starts the saver screen; onResume shows a loaded
     * interstitial when it is set and then clears it.
     */
    public  static boolean adshow=false;
    private MovieService movieService;
    ViewPager viewPager;
    ViewPagerAdapter adapter;
    MainImageNew allImage;
    AllCategoryNew allCategorynew;
    MainStatus allStatus;
    InstaDownload allInasta;
    VideoFeed allVideo;
    AdRequest adRequest1;
    FullScreenContentCallback fullScreenContentCallback;
    /**
     * Captured once when the activity is constructed, so giveDate formats that moment, not the
     * time of the call.
     */
    Calendar cal = Calendar.getInstance();
    ImageView shareview;
    int maxId;
    FloatingActionButton fab;
    SharedPreferences sp;
    VideoFragmentNew videoFragment;
    int selectedtab = 0;
    int tab = 0;
    String s_user_name, s_user_mobile, s_user_image, s_user_uid, s_user_status;
    /**
     * fragset holds the pager index to show. onCreate seeds it from the launch intent's "fragment"
     * extra (0 when absent), and addTabs opens that page unless shared text is present.
     */
    int versionCode, fragset = 0;
    List<CatItems> catItemsList;
    DataBaseHelper dataBaseHelper;
    Intent intent;
    /**
     * Text received through an ACTION_SEND share, left empty otherwise. addTabs passes it to the
     * downloader page as its "url" argument and, when it is non-empty, opens that page.
     */
    String url="";
    int rDay;
    int cDay;
    private DrawerLayout mDrawerLayout;
    int day;
    private Toolbar toolbar;
    ImageView hamburgerImageView;
    private ViewPager mViewPager;
    private BottomNavigation mBottomNavigation;
    CoordinatorLayout coordinatorLayout;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private NavigationView navigationView;
    static int newcount;
    MenuItem muteMenuItem;
    private View contentView;
    /**
     * Holds the next ready interstitial, or null while none has loaded or after a load or show
     * fails; loadInterAd fills it.
     */
    InterstitialAd interstitial;

    /**
     * Builds a fresh adapter with four pages in a fixed order (0 categories, 1 images, 2 status, 3
     * downloader) and attaches it to the pager. It needs mViewPager from initView and the fragset
     * and url values read in onCreate.
     */
    private void addTabs(){

        // The log shows how many times the tabs were built, using tab as a running counter.
        Log.e("Adding Tabs", tab++ + "");
        adapter = new ViewPagerAdapter (getSupportFragmentManager());
        adapter.addFrag(allCategorynew = new AllCategoryNew(),getResources().getString(R.string.allcat));

        // Picking a category jumps to page 3 and records it in fragset.
        allCategorynew.setCategoryCallback(() -> {
            fragset=3;
            mViewPager.setCurrentItem(3);
        });

        adapter.addFrag(allImage = new MainImageNew(), getResources().getString(R.string.dp));
        // Both the image page and the status page get a "cat" argument of 0.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("cat", 0);
        allImage.setArguments(bundle1);
        adapter.addFrag(allStatus = new MainStatus(), getResources().getString(R.string.home));
        Bundle bundle2 = new Bundle();
        bundle2.putInt("cat", 0);
        allStatus.setArguments(bundle2);
        adapter.addFrag(videoFragment = new VideoFragmentNew(),getResources().getString(R.string.downloader));
        Bundle bundle4 = new Bundle();
        bundle4.putString("url", url);
        videoFragment.setArguments(bundle4);



        mViewPager.setAdapter(adapter);
        // A limit of 5 exceeds the four pages, so once loaded every page stays created and
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(5);
        adapter.notifyDataSetChanged();
        // With no shared text, the saved page opens at once without a scroll animation; for
        // example, a launch with a "fragment" extra of 2 opens the status page.
        if(url.equals("") && url.isEmpty()){
            mViewPager.setCurrentItem(fragset,false);
        }
        else {
            // switch to the downloader tab once the pager has been laid out
            mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener after the first layout makes the jump happen once;
                    // without that, every later layout pass would force the pager back to page 3.
                    mViewPager.setCurrentItem(3,false);
                    fragset=3;
                    mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

        }
    }
    /**
     * Formats the captured calendar with a SimpleDateFormat built from format in the default
     * locale; an invalid pattern makes the constructor throw IllegalArgumentException.
     */
    public String giveDate(String format){
        return new SimpleDateFormat(format).format(cal.getTime());
    }

    /**
     * Finds the main views, creates the API service and wires the floating button and the bottom
     * navigation. It must run before addTabs and toolBarAndDrawer, which use the pager and content
     * view found here. The adapter made here is replaced in addTabs before it is attached.
     */
    public void initView() {
        

        movieService = new RetrofitManager(this).getRetrofitNew().create(MovieService.class);

        contentView = findViewById(R.id.content);
        fab = findViewById(R.id.fab);
        adapter = new ViewPagerAdapter (getSupportFragmentManager());
        mViewPager = findViewById(R.id.viewpager);
        mBottomNavigation = findViewById(R.id.BottomNavigation);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On API 23 and up a false result has already sent a permission request, so the
                // user sees the toast and must tap again once access is granted.
                if (isStoragePermissionGranted()) {
                    UserStatus.setCustomFab(MainActivity.this);
                    // adshow is set before leaving so that onResume shows an interstitial when the
                    // user comes back.
                    adshow = true;
                    startActivity(new Intent(MainActivity.this, WhatsappSaver.class));
                } else {
                    Toaster.info(MainActivity.this, getString(R.string.storagepermission), Toast.LENGTH_SHORT,true).show();
                }
            }
        });
        // The pulse is set up only when UserStatus.getCustomFab returns 0.
        if (UserStatus.getCustomFab(this) == 0) {
            final Animation zoomin = AnimationUtils.loadAnimation(this,R.anim.zoomin);
            final Animation zoomout = AnimationUtils.loadAnimation(this, R.anim.zoomout);
            // Each animation starts the other when it ends, so the button keeps zooming in and out
            // without end.
            zoomout.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    fab.startAnimation(zoomin);
                }
            });
            zoomin.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    fab.startAnimation(zoomout);
                }
            });
            // setAnimation only schedules zoomin; it begins on the button's next draw, which
            // starts the loop.
            fab.setAnimation(zoomin);
        }

        // Item taps reach onMenuItemSelect through this listener.
        mBottomNavigation.setOnMenuItemClickListener(this);
        mBottomNavigation.setOnMenuChangedListener(new BottomNavigation.OnMenuChangedListener() {
            @Override
            public void onMenuChanged(BottomNavigation view) {
                // When the menu changes, the pager moves to the bar's selected index, and a page
                // listener is added so that swiping the pager updates the bar.
                mViewPager.setCurrentItem(view.getSelectedIndex(), true);
                fragset = view.getSelectedIndex();
                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The guard skips the call when the bottom navigation already shows this
                        // page, so a tap that moved the pager does not select the same item again.
                        if (mBottomNavigation.getSelectedIndex() != position) {
                            mBottomNavigation.setSelectedIndex(position, false);
                            fragset=position;
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        });
        // coordinatorLayout refers to the same R.id.content view as contentView; onCreate anchors
        // the no-internet snackbar to it.
        coordinatorLayout = findViewById(R.id.content);
           }

    /**
     * Builds a new Retrofit call each time, using the key from UserStatus.getKey; a Retrofit call
     * can be executed only once, so it cannot be reused for a retry.
     */
    private Call<AllAppConfig> callTopRatedMoviesApi() {
        return movieService.getAppConfig(
                UserStatus.getKey(this)
        );
    }
    /**
     * Fetches the app config in the background when a network is present and stores the first
     * entry. With no network, or when the request fails, nothing is stored.
     */
    private void loadAppConfig() {

        Log.d("Loading", "loadFirstPage: ");

        if (isNetworkConnected()) {

            // enqueue runs the request off the main thread and delivers onResponse or onFailure
            // through Retrofit's callback executor, which on Android is the main thread.
            callTopRatedMoviesApi().enqueue(new Callback<AllAppConfig>() {
                @Override
                public void onResponse(Call<AllAppConfig> call, Response<AllAppConfig> response) {
                    Log.e("Responce",response.toString());
                    // A -1 means the response had no body, and 0 an empty config list; both keep
                    // the stored config. Otherwise the first entry of the config list is stored.
                    if(fetchTotalPosts(response)>0)
                    {
                        UserStatus.setConfig(fetchLatest(response).get(0),MainActivity.this);
                    }


                }

                @Override
                public void onFailure(Call<AllAppConfig> call, Throwable t) {
                    // A failed request is only logged; nothing is retried.
                    t.printStackTrace();
                }
            });

        }
    }

    /**
     * Returns true when write access to external storage is held, and always true below API 23,
     * where it is granted at install. Otherwise it asks for the permission with request code 2 and
     * returns false right away; the answer arrives later in onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }








    /**
     * Shows a dialog whose second button opens the drawer, where the mute item lives.
     * UserStatus.setFirstMute is called as soon as the dialog is shown, before any button is
     * tapped.
     */
    public void muteNoti(){
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.noti_dialog);

        LinearLayout cancel = dialog.findViewById(R.id.cancel);
        LinearLayout signup_button = dialog.findViewById(R.id.signup_button);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        signup_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mDrawerLayout.openDrawer(navigationView);
            }
        });
        dialog.show();
        UserStatus.setFirstMute(this);
    }



    /**
     * True when any active network exists. It does not test whether the server can be reached, so
     * a request can still fail and land in onFailure.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(MainActivity.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    
    /**
     * Called only after fetchTotalPosts returned more than 0, so the body is non-null here.
     */
    private List<AppConfig> fetchLatest(Response<AllAppConfig> response) {
        return response.body().getAppConfigList();
    }

    /**
     * Returns -1 for a missing body, as Retrofit gives on an error status, and otherwise the
     * number of config entries; loadAppConfig stores a config only for a positive count.
     */
    private int fetchTotalPosts(Response<AllAppConfig> response) {
        AllAppConfig latest = response.body();
        if (latest == null)
            return -1;
        return latest.getAppConfigList().size();
    }
    /**
     * Codes 1 and 2 are handled the same way, with a toast for grant or denial;
     * isStoragePermissionGranted asks with code 2. An empty grantResults, as when the request is
     * cancelled, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toaster.success(this, getResources().getString(R.string.permissiongranted), Toast.LENGTH_SHORT,true).show();
                } else {
                    Toaster.error(MainActivity.this, "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toaster.success(this, getResources().getString(R.string.permissiongranted), Toast.LENGTH_SHORT,true).show();

                } else {
                    Toaster.error(MainActivity.this, "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Back first returns to page 0 from any other page. On page 0 it shows the rate dialog
        // until the user has chosen to rate; after that, back behaves normally and closes the
        // activity.
        if (mViewPager.getCurrentItem()!=0){

            mViewPager.setCurrentItem(0);
        }
        else {

            if(!UserStatus.getRateStatus(this) ) {
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.rate_dialog);

                LinearLayout cancel = dialog.findViewById(R.id.cancel);
                LinearLayout signup_button = dialog.findViewById(R.id.signup_button);
                signup_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The rate status is saved before the store opens, so the dialog will not
                        // come again even if the store fails to open.
                        UserStatus.setRateStatus(true,MainActivity.this);
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // The store app link is tried first; if no app handles it,
                        // ActivityNotFoundException leads to the web page for the same package.
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                        dialog.dismiss();


                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // Cancel closes the dialog and ends the activity, so back from page 0
                        // still exits without rating.
                        finish();
                    }
                });
                dialog.show();
            }
            else {
                super.onBackPressed();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The intent extras are read before addTabs uses fragset and url.
        // initView must come before addTabs and toolBarAndDrawer because they use the pager and
        // content view it finds, and coordinatorLayout must be set before the snackbar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        
        
        intent=getIntent();
        fragset=intent.getIntExtra("fragment",0);
        // Only a share intent fills url; any other launch keeps it empty, so the saved page opens
        // instead of the downloader.
        if(Intent.ACTION_SEND.equals(intent.getAction())) {
            String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (sharedText != null) {
                url=sharedText;
            }
        }

        // Asks for storage access early; the result is ignored here, and the floating button
        // checks again on each tap.
        isStoragePermissionGranted();
        fireBaseMessageing();
        initView();

        toolBarAndDrawer();

        adSetUp();
        loadAppConfig();
        catItemsList = new ArrayList<>();
        dataBaseHelper = new DataBaseHelper(this);
        // Two reminders are registered on every creation, one with AlarmReceiver and 7, 0 and one
        // with AlarmReceiverNight and 21, 0.
        NotificationScheduler.setReminder(this, AlarmReceiver.class, 7, 0);
        NotificationScheduler.setReminder(this, AlarmReceiverNight.class, 21, 0);


        addTabs();

        // Uses UserStatus.isNetworkConnected, not this class's own check, to decide whether to
        // show the warning.
        if (!UserStatus.isNetworkConnected(this)){
            Snackbar snackbar = Snackbar
                    .make(coordinatorLayout, getResources().getString(R.string.nointernet), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(Color.YELLOW);
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.colorAccent));
            snackbar.show();
        }
    }

    /**
     * initializeApp runs before getInstance so that messaging has a default app, and then all five
     * topics are subscribed on every creation.
     */
    public void fireBaseMessageing(){
        FirebaseMessaging mFirebaseMessaging;
        FirebaseApp.initializeApp(this);
        mFirebaseMessaging = com.google.firebase.messaging.FirebaseMessaging.getInstance();
        mFirebaseMessaging.subscribeToTopic("imagestatus");
        mFirebaseMessaging.subscribeToTopic("textstatus");
        mFirebaseMessaging.subscribeToTopic("newapp");
        mFirebaseMessaging.subscribeToTopic("plain");
        mFirebaseMessaging.subscribeToTopic("videostatus");

    }


    /**
     * Makes the same jump as the callback set in addTabs: to page 3, recorded in fragset.
     */
    @Override
    public void getCategory() {
        fragset=3;
        mViewPager.setCurrentItem(3);
    }

    /**
     * Returning false keeps the options menu from being shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public void onMenuItemReselect(int itemId, int position, boolean fromUser) {

    }

    /**
     * fragmentno is used directly as the pager index, so the bar items have to be in the same
     * order as the pages added in addTabs.
     */
    @Override
    public void onMenuItemSelect(int itemId, int fragmentno, boolean isusermenu) {
        // Only user-initiated selections move the pager and clear the badge on item itemId.
        if (isusermenu) {
            mBottomNavigation.getBadgeProvider().remove(itemId);
            if (mViewPager != null) {
                mViewPager.setCurrentItem(fragmentno);
                fragset=fragmentno;

            }
        }


    }


    /**
     * An action_settings item shares the app; other items fall back to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_settings) {
            ShareUtil.shareApp(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the banner with a request that limits the ad content rating to G through the AdMob
     * network extras, builds the interstitial callback, and then loads the first interstitial. The
     * callback has to exist before loadInterAd, because each loaded ad gets it attached.
     */
    public void adSetUp() {

        AdView adView = findViewById(R.id.adView);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is made visible only once an ad has loaded.
                adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // After a shown ad is dismissed, the next one is loaded so that one is ready for
                // the next return from the saver screen.
                super.onAdDismissedFullScreenContent();
                Log.e("TAG", "InterstitialAd was dismissed. ");
                loadInterAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                Log.e("TAG", "InterstitialAd failed to show. " + adError.toString());
                // Clearing the field after a failed show stops displayInterstitial from trying the
                // same ad again; no new load starts here.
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
        loadInterAd();


    }

    /**
     * Requests an interstitial for the unit id in R.string.inter_ad. On success the ad is kept in
     * interstitial with the shared callback attached; on failure the field is cleared.
     */
    public void loadInterAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getResources().getString(R.string.inter_ad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(fullScreenContentCallback);
                Log.i("INTERAD", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("INTERAD", loadAdError.getMessage());
                interstitial = null;
            }
        });

    }

    public void displayInterstitial() {

        // Does nothing when no ad is loaded, so a return before the load finishes shows no ad.
        if (interstitial != null) {
            interstitial.show(MainActivity.this);
        }


    }



    @Override
    protected void onResume() {

        // Shows an interstitial only on the first resume after adshow was raised and always leaves
        // the flag false, so later resumes show nothing until the button is tapped again.
        super.onResume();
        if (adshow) {

            displayInterstitial();

            adshow = false;
        }
        adshow = false;
    }

    /**
     * Keeps pages and titles in two lists that addFrag grows together, so index i in each list
     * refers to the same page.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE marks every page as changed, so notifyDataSetChanged makes
            // the pager remove and re-add its pages.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Sets up the toolbar with its menu and share icons and the drawer with its mute item, and
     * reads the saved user fields from the "newuser" preferences. It needs contentView from
     * initView, which the drawer slide listener moves.
     */
    public void toolBarAndDrawer() {



        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        hamburgerImageView = findViewById(R.id.hamburgerImageView);
        shareview = findViewById(R.id.helpImageView);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.home);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        mDrawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        muteMenuItem = navigationView.getMenu().findItem(R.id.mute);
        navigationView.getHeaderView(0);
        // The mute item's title and icon are set from the saved mute flag so that they match what
        // the toggle below will do.
        if (UserStatus.getMute(this) == false) {
            muteMenuItem.setTitle(getResources().getString(R.string.mute));
            muteMenuItem.setIcon(getResources().getDrawable(android.R.drawable.ic_lock_silent_mode_off));
        } else if (UserStatus.getMute(this) == true) {
            muteMenuItem.setTitle("Unmute Notification");
            muteMenuItem.setIcon(getResources().getDrawable(android.R.drawable.ic_lock_silent_mode));
        }

        // Missing keys read as empty strings.
        sp = getSharedPreferences("newuser", MODE_PRIVATE);
        s_user_name = sp.getString("name", "");
        s_user_image = sp.getString("photo", "");
        s_user_mobile = sp.getString("mobile", "");
        s_user_status = sp.getString("status", "");
        s_user_uid = sp.getString("uid", "");


        hamburgerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mDrawerLayout.isDrawerOpen(navigationView))
                    mDrawerLayout.closeDrawer(navigationView);
                else
                    mDrawerLayout.openDrawer(navigationView);
            }

        });
        shareview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShareUtil.shareApp(MainActivity.this);
            }

        });
        // A transparent scrim keeps the content undimmed while it slides beside the drawer.
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);
        // shift the main content along with the opening drawer
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // The shift equals the visible drawer width; for example, a 300 px drawer at
                // offset 0.5 gives 150 px, so the content's edge follows the drawer's edge.
                float leftOffset = drawerView.getWidth() * slideOffset;

                contentView.setTranslationX(leftOffset);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }
        });

        // setupDrawerContent checks the first menu item. Its own item listener is replaced by the
        // one set just after, so item taps go to the switch below.
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }

        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                    switch (item.getItemId()) {

                        case R.id.nav_home:
                            item.setChecked(true);
                            mDrawerLayout.closeDrawer(navigationView);
                            break;

                        // About opens a dialog whose mail button starts an email chooser with a
                        // fixed subject.
                        case R.id.nav_aboutus: {
                            item.setChecked(true);
                            final Dialog dialog = new Dialog(MainActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.aboutus_dialog);
                            LinearLayout mail = dialog.findViewById(R.id.mail);

                            mail.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    String subject = "About Telugu Status App";
                                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@mail.example", null));
                                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                                    startActivity(Intent.createChooser(intent, "Send email..."));
                                }
                            });

                            dialog.show();
                            mDrawerLayout.closeDrawer(navigationView);

                            break;
                        }
                        case R.id.disclaim: {
                            item.setChecked(true);
                            final Dialog dialog1 = new Dialog(MainActivity.this);
                            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog1.setContentView(R.layout.disclaim_dialog);
                            LinearLayout okButton = dialog1.findViewById(R.id.mail);

                            okButton.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            });

                            dialog1.show();
                            mDrawerLayout.closeDrawer(navigationView);
                            break;
                        }
                        case R.id.nav_other:
                            item.setChecked(true);
                            // Opens the developer page in any app that handles the web link.
                            Uri webpage = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
                            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                            startActivity(intent);

                            mDrawerLayout.closeDrawer(navigationView);
                            break;
                        // Muting saves the flag and unsubscribes from three topics, imagestatus,
                        // textstatus and videostatus, while newapp and plain stay subscribed.
                        // Unmuting saves the flag and subscribes the same three topics again.
                        case R.id.mute:
                            item.setChecked(true);
                            if (UserStatus.getMute(MainActivity.this) == false) {
                                UserStatus.setMute(true,MainActivity.this);
                                muteMenuItem.setTitle("Unmute Notification");
                                FirebaseMessaging mFirebaseMessaging = com.google.firebase.messaging.FirebaseMessaging.getInstance();
                                mFirebaseMessaging.unsubscribeFromTopic("imagestatus");
                                mFirebaseMessaging.unsubscribeFromTopic("textstatus");
                                mFirebaseMessaging.unsubscribeFromTopic("videostatus");
                                muteMenuItem.setIcon(getResources().getDrawable(android.R.drawable.ic_lock_silent_mode));


                            } else if (UserStatus.getMute(MainActivity.this) == true) {
                                UserStatus.setMute(false,MainActivity.this);
                                muteMenuItem.setTitle("Mute Notification");
                                FirebaseMessaging mFirebaseMessaging = com.google.firebase.messaging.FirebaseMessaging.getInstance();
                                mFirebaseMessaging.subscribeToTopic("imagestatus");
                                mFirebaseMessaging.subscribeToTopic("textstatus");
                                mFirebaseMessaging.subscribeToTopic("videostatus");
                                muteMenuItem.setIcon(getResources().getDrawable(android.R.drawable.ic_lock_silent_mode_off));

                            }
                            mDrawerLayout.closeDrawer(navigationView);
                            break;



                    }
                    // Returning true shows the tapped item as selected.
                    return true;
                }
            });
        }
    }
    /**
     * Closes the drawer on any item tap without checking the item, and checks item 0 so that the
     * first entry is highlighted when the drawer opens.
     */
    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                menuItem.setChecked(false);
                mDrawerLayout.closeDrawers();
                return true;
            }
        });
        navigationView.getMenu().getItem(0).setChecked(true);
    }
}
