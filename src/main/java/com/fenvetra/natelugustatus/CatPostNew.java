/*
 * Shows one category's content in three swipeable pages, under a toolbar titled with the category
 * name and above a banner ad. onCreate reads the category id and starting page from the launching
 * intent and looks up the title. It then has addTabs build the pager adapter before the bottom
 * navigation is wired up. Selecting a bottom item moves the pager through onMenuItemSelect; the
 * reverse link, from pager to bottom bar, is only installed when the bar reports a menu change,
 * which also reattaches the adapter. Permission results for request codes 1 and 2 are reported
 * with success or error toasts.
 */
package com.fenvetra.natelugustatus;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenvetra.natelugustatus.Fragments.MainImageNew;
import com.fenvetra.natelugustatus.Fragments.MainStatus;
import com.fenvetra.natelugustatus.Fragments.VideoFeed;
import com.fenvetra.natelugustatus.downloader.VideoFragmentNew;
import com.fenvetra.natelugustatus.pojo.CatItems;
import com.fenvetra.natelugustatus.utils.ShareUtil;

import toast.Toaster;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CatPostNew extends AppCompatActivity implements BottomNavigation.OnMenuItemSelectionListener {
    public static final int version = 1;
    /**
     * Created in addTabs and reattached to the pager by the menu-changed callback, so addTabs must
     * run before that callback can use it.
     */
    ViewPagerAdapter adapter;
    MainImageNew allImage;
    MainStatus allStatus;
    VideoFeed allVideo;
    /**
     * Category id from the intent extra "cat", default 1; the value 1111 selects the home title
     * instead of a database lookup, and the id is passed on to the image and status pages.
     */
    int cat;
    String catname;
    private View contentView;
    DataBaseHelper dataBaseHelper;
    FloatingActionButton fab;
    /**
     * Page to open first, from the intent extra "index" (default 0); per the order in addTabs, 0
     * is the image page, 1 the downloader and 2 the home page.
     */
    int index;
    Intent intent;
    BottomNavigation mBottomNavigation;
    private ViewPager mViewPager;
    private Toolbar toolbar;
    VideoFragmentNew videoFragment;
    /**
     * Always empty here; it becomes the "url" argument of the downloader page.
     */
    String url = "";
    List<CatItems> catItemsList;
    static int fabPosition = 1;

    /**
     * Pager adapter backed by two parallel lists: addFrag appends a fragment and its title
     * together, so position i yields the i-th fragment and the i-th title, and the page count is
     * the list size.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList();
        private final List<String> mFragmentTitleList = new ArrayList();

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside 0..size-1 throws IndexOutOfBoundsException from the list.
            return this.mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return this.mFragmentList.size();
        }

        /**
         * Call before the adapter is attached to the pager; addTabs adds all three pages before
         * calling setAdapter.
         */
        public void addFrag(Fragment fragment, String title) {
            this.mFragmentList.add(fragment);
            this.mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.mFragmentTitleList.get(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_post_new);
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        this.intent = getIntent();
        this.cat = this.intent.getIntExtra("cat", 1);
        this.index = this.intent.getIntExtra("index", 0);
        TextView textView = this.toolbar.findViewById(R.id.toolbar_title);
        this.dataBaseHelper = new DataBaseHelper(this);
        try {
            // If the lookup throws SQLException, catname stays null and the title below is set
            // from null; getCatName itself falls back to the app name when no row matches.
            this.catname = this.cat == 1111 ? getResources().getString(R.string.homesecond) : this.dataBaseHelper.getCatName(this.cat);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because setSupportActionBar ran just above; the
        // custom title TextView stands in for the default title, which is hidden.
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        textView.setText(this.catname);
        textView.setTextSize(18.0f);
        textView.setMaxLines(1);
        // The top padding of 15 is in pixels, not dp.
        textView.setPadding(0, 15, 0, 0);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The up arrow behaves exactly like the system back key.
                CatPostNew.this.onBackPressed();
            }
        });
        this.contentView = findViewById(R.id.content);
        // Declared final so the anonymous listener below can use it.
        final AdView adView = findViewById(R.id.adView);
        Bundle bundle2 = new Bundle();
        // Network extra asking AdMob to serve only ads rated G.
        bundle2.putString("max_ad_content_rating", "G");
        adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle2).build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad view is shown only once an ad has loaded.
                adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        this.mViewPager = findViewById(R.id.viewpager);
        // With three pages, a limit of 3 keeps every page's fragment retained, so switching tabs
        // does not recreate one.
        this.mViewPager.setOffscreenPageLimit(3);
        addTabs(this.mViewPager);
        this.mBottomNavigation = findViewById(R.id.BottomNavigation);
        // Bottom bar taps arrive in onMenuItemSelect below.
        this.mBottomNavigation.setOnMenuItemClickListener(this);
        this.mBottomNavigation.setOnMenuChangedListener(new BottomNavigation.OnMenuChangedListener() {
            @Override
            public void onMenuChanged(BottomNavigation bottomNavigation) {
                // Reattaches the same adapter and scrolls, animated, to the bar's selected index,
                // so the pager and the bar start in step.
                CatPostNew.this.mViewPager.setAdapter(CatPostNew.this.adapter);
                CatPostNew.this.mViewPager.setCurrentItem(bottomNavigation.getSelectedIndex(), true);
                // Each menu change adds a page-change listener that keeps the bar's selection
                // matching the swiped page.
                CatPostNew.this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Updates the bar only when its index differs from the page, avoiding a
                        // redundant selection.
                        if (CatPostNew.this.mBottomNavigation.getSelectedIndex() != position) {
                            CatPostNew.this.mBottomNavigation.setSelectedIndex(position, false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_settings) {
            // The action_settings item triggers ShareUtil.shareApp and consumes the event.
            ShareUtil.shareApp(this);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private boolean isNetworkConnected() {
        // True when the system reports any active network.
        return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    /**
     * Builds the three pages in a fixed order: image (0), downloader (1), home status (2). The
     * image and status pages each get their own Bundle holding "cat", and the downloader gets
     * "url". After attaching, it jumps to index, so index 2 opens the home page.
     */
    private void addTabs(ViewPager viewPager) {
        this.adapter = new ViewPagerAdapter(getSupportFragmentManager());
        this.allStatus = new MainStatus();
        Bundle bundle = new Bundle();
        bundle.putInt("cat", this.cat);
        this.allStatus.setArguments(bundle);
        this.allImage = new MainImageNew();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("cat", this.cat);
        this.allImage.setArguments(bundle2);
        this.videoFragment = new VideoFragmentNew();
        Bundle bundle3 = new Bundle();
        bundle3.putString("url", this.url);
        this.videoFragment.setArguments(bundle3);
        this.adapter.addFrag(this.allImage, getResources().getString(R.string.dp));
        this.adapter.addFrag(this.videoFragment, getResources().getString(R.string.downloader));
        this.adapter.addFrag(this.allStatus, getResources().getString(R.string.home));
        viewPager.setAdapter(this.adapter);
        // Uses the field rather than the parameter; onCreate passes the field, so both refer to
        // the same pager.
        this.mViewPager.setCurrentItem(this.index);
    }

    /**
     * Tapping the already selected item does nothing.
     */
    @Override
    public void onMenuItemReselect(int itemId, int position, boolean fromUser) {
    }

    @Override
    public void onMenuItemSelect(int itemId, int position, boolean fromUser) {
        // Only when fromUser is true: clears the badge for item itemId and moves the pager to
        // position.
        if (fromUser) {
            this.mBottomNavigation.getBadgeProvider().remove(itemId);
            // mViewPager is assigned in onCreate before this listener is registered.
            if (this.mViewPager != null) {
                this.mViewPager.setCurrentItem(position);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 1 and 2 are handled identically, and only the first result is checked; an empty
        // result array counts as denied.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toaster.success(this, getResources().getString(R.string.permissiongranted), Toast.LENGTH_SHORT, true).show();
            } else {
                Toaster.error(this, getResources().getString(R.string.permissiondenied), Toast.LENGTH_SHORT, true).show();
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toaster.success(this, getResources().getString(R.string.permissiongranted), Toast.LENGTH_SHORT, true).show();
            } else {
                Toaster.error(this, getResources().getString(R.string.permissiondenied), Toast.LENGTH_SHORT, true).show();
            }
        }
    }

    /**
     * Lets other code in the package reach the private pager of a given activity.
     */
    static ViewPager getViewPager(CatPostNew catPostNew) {
        return catPostNew.mViewPager;
    }
}
