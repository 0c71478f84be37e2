/*
 * Opens a two-tab pager with a VideoFragmentNew downloader tab and a "Videos" tab, passing the
 * EXTRA_TEXT of an ACTION_SEND share to the downloader as its "url" argument. Shows a banner
 * limited to G-rated content and preloads an interstitial that onResume shows whenever one is
 * ready. After dismissal the interstitial is cleared and a new one requested, so later resumes can
 * show another. fullScreenContentCallback must be assigned before loadInterAd runs, because each
 * loaded ad receives that callback.
 */
package com.fenvetra.natelugustatus;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.fenvetra.natelugustatus.downloader.VideoFragmentNew;
import com.fenvetra.natelugustatus.statussaver.ViewPagerWAAdapter;
import com.fenvetra.natelugustatus.statussaver.WAVideoFragment;

public class NoWaterMarkDownloader extends AppCompatActivity {
    private Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;

    AdRequest adRequest1;
    InterstitialAd interstitial;
    FullScreenContentCallback fullScreenContentCallback;
    public static boolean adshow=false;
    VideoFragmentNew videoFragment;
    Intent intent;

    int first =1;
    int fragset=0;
    /**
     * Holds the shared text only for ACTION_SEND launches; other launches keep the initial value.
     */
    String url="";
    public void displayInterstitial() {

        // Null before the first load finishes, after a failed load or show, and after dismissal.
        if (interstitial != null) {

            interstitial.show(this);
        }

    }
    /**
     * Each call starts a new asynchronous load; a success replaces the current ad, a failure
     * clears it.
     */
    public void loadInterAd() {

        AdRequest adRequest = new AdRequest.Builder()

                .build();
        InterstitialAd.load(
                this,
                getResources().getString(R.string.inter_ad),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        // Attaches the shared callback, so it must exist before any load
                        // completes.
                        interstitial.setFullScreenContentCallback(fullScreenContentCallback);

                        Log.i("INTERAD", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error

                        Log.i("INTERAD", loadAdError.getMessage());
                        interstitial = null;
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_water_mark_downloader);

        toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        intent = getIntent();
        // Only a share intent supplies the link; getStringExtra gives null if the share carries no
        // EXTRA_TEXT.
        if (Intent.ACTION_SEND.equals(intent.getAction())) {

            url = intent.getStringExtra(Intent.EXTRA_TEXT);
        }

       AdView adView = findViewById(R.id.adView);
        Bundle extras = new Bundle();
        // Restricts banner ads to the G maximum content rating.
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the banner only once an ad has filled it.
                adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });

        fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "InterstitialAd was dismissed. ");

                        // A shown ad cannot be shown again. Reloads right after dismissal so a
                        // later onResume has an ad ready.
                        interstitial = null;
                        loadInterAd();

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);

                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "InterstitialAd failed to show. " + adError.toString());
                        // Unlike dismissal, a failed show requests no new ad, so later resumes of
                        // this instance show none.
                        interstitial = null;

                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        // Called when an impression is recorded for an ad.
                        Log.e("TAG", "InterstitialAd onAdImpression. ");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // Called when ad is shown.
                        Log.e("TAG", "InterstitialAd was shown. ");

                    }
                };
        // Runs after fullScreenContentCallback is assigned, so the loaded ad gets a callback.
        loadInterAd();

        viewPager = findViewById(R.id.viewPager_wa);
        tabLayout = findViewById(R.id.tab_layout_wa);

        // With two tabs, a limit of 2 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);

        ViewPagerWAAdapter viewPagerAdapter = new ViewPagerWAAdapter(getSupportFragmentManager());
        videoFragment = new VideoFragmentNew();

        Bundle bundle=new Bundle();
        bundle.putString("url", url);

        videoFragment.setArguments(bundle);

        // Tab order: the downloader tab comes first and the "Videos" tab second.
        viewPagerAdapter.addTabs(getResources().getString(R.string.downloader), videoFragment);
        viewPagerAdapter.addTabs("Videos", new WAVideoFragment());


        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, when the interstitial load may still be pending; an ad
        // is shown only if one is already loaded at this resume.
        displayInterstitial();

    }

}
