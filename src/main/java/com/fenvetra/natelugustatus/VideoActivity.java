/*
 * Plays the "video" extra in a VideoFragmentDetail, keeps the screen on, and shows an adaptive
 * anchored banner plus an interstitial. The int extra "from" controls navigation: when it is 1,
 * back tries the interstitial, and MainActivity opens after the ad is dismissed, fails to show, or
 * right away if none is loaded. onResume shows the interstitial only when the static adshow flag
 * is set and the static intercount counter is 0. Because both fields are static, the three-step
 * counter and the flag are shared by every instance.
 */
package com.fenvetra.natelugustatus;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdView;
import com.fenvetra.natelugustatus.Fragments.VideoFragmentDetail;
import com.fenvetra.natelugustatus.models.StatusReadNew;

public class VideoActivity extends AppCompatActivity {

    FrameLayout videocontainer;
    Intent intent;
    /**
     * Defaults to 0 when the extra is absent; only the value 1 sends the user on to MainActivity.
     */
    int from;
    StatusReadNew statusReadNew;
    InterstitialAd interstitial;
    FullScreenContentCallback fullScreenContentCallback;
    AdRequest adRequest1;
    /**
     * Static, so every instance shares it; onResume reads it and then always clears it.
     */
    public static boolean adshow=false;
    /**
     * Cycles 0, 1, 2 across resumes of every instance, so only one resume in three can show an
     * interstitial.
     */
    public static int intercount=0;

    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp and truncates, e.g. 1080 px at density 3.0 gives a 360 dp wide
        // banner.
        int adWidth = (int) (widthPixels / density);

        // Step 3 - Get the ad size for that width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * With an ad loaded it only shows it, leaving navigation to the dismiss callback; with no ad
     * and from == 1 it opens MainActivity at once, otherwise it does nothing.
     */
    public void displayInterstitial() {

        if (interstitial != null) {

            interstitial.show(this);

        }
        else{
            if (from == 1) {

                Intent intent = new Intent(VideoActivity.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.exit, R.anim.enter);

            }
        }

    }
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
                        // Attaches the callback assigned in onCreate, which runs before the first
                        // loadInterAd.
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

        setContentView(R.layout.activity_video);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        videocontainer = findViewById(R.id.videocontainer);

        FragmentManager fragmentManager = getSupportFragmentManager();
        intent = getIntent();

        // An absent extra yields 0, which disables every MainActivity redirect.
        from = intent.getIntExtra("from", 0);
        String video = getIntent().getStringExtra("video");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        VideoFragmentDetail videoFragmentDetail = new VideoFragmentDetail();

        Bundle bundle=new Bundle();
        bundle.putString("video", video);

        videoFragmentDetail.setArguments(bundle);
        fragmentTransaction.add(R.id.videocontainer, videoFragmentDetail);
        fragmentTransaction.commit();

      final  FrameLayout adContainerView = findViewById(R.id.adView);
        // Step 1 - Create an AdView and set the ad unit ID on it.
       final AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        // Step 2 - Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Step 3 - Set the AdSize.
        adView.setAdSize(getAdSize());

        // Step 4 - Load the ad.
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Reveals the container only after the banner has received an ad.
                adContainerView.setVisibility(View.VISIBLE);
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
                        // Redirect happens only after the ad closes, so the user sees the ad
                        // before MainActivity.
                        if (from == 1) {

                            Intent intent = new Intent(VideoActivity.this, MainActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.exit, R.anim.enter);

                        }
                        // Requests a fresh ad for the next eligible resume or back press, since a
                        // shown ad cannot be reused.
                        loadInterAd();

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "InterstitialAd failed to show. " + adError.toString());
                        // This path requests no new ad. With the ad gone, displayInterstitial
                        // takes the no-ad path, so from == 1 still opens MainActivity.
                        interstitial = null;
                        displayInterstitial();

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
        loadInterAd();

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs before the interstitial check.
        super.onBackPressed();
        if (from == 1) {

            displayInterstitial();


        }

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Shows an ad only if a flag and the counter agree, e.g. resumes with intercount 0, 1, 2
        // give show-eligible, skip, skip, then the counter wraps to 0.
        if (adshow) {
            if (intercount == 0) {
                displayInterstitial();
                adshow = false;
            }

        }
        // Advances on every resume, whether or not adshow was set.
        intercount=intercount+1;
        if(intercount==3){
            intercount=0;

        }
        // Clears the flag even when intercount was not 0, so a request that misses the slot is
        // dropped.
        adshow=false;


    }

}
