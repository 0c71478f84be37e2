/*
 * Builds the home activity against the stub server and checks the tab setup. It then waits for the
 * categories list and the stored config to reflect the server's answers, and finally checks that
 * no ad is shown or kept.
 */
package com.fenvetra.natelugustatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.fenvetra.natelugustatus.Fragments.AllCategoryNew;
import com.fenvetra.natelugustatus.Fragments.MainImageNew;
import com.fenvetra.natelugustatus.Fragments.MainStatus;
import com.fenvetra.natelugustatus.downloader.VideoFragmentNew;
import com.fenvetra.natelugustatus.pojo.AppConfig;
import com.fenvetra.natelugustatus.utils.UserStatus;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** The app's start: MyApplication and MainActivity against the stub server. */
public class AppStartTest extends AppTest {

    @Test
    public void homeStartsWithFourTabsServerDataAndStoredConfig() {
        // setup runs create, start and resume, so the activity is fully shown before the checks
        // run.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MyApplication keeps a static instance, and it must be the running application.
        assertSame(a.getApplication(), MyApplication.getInstance());
        ViewPager pager = a.findViewById(R.id.viewpager);
        ViewGroup bar = a.findViewById(R.id.BottomNavigation);
        // The bottom bar's labels, read in layout order by texts.
        assertEquals(Arrays.asList("Categories", "Images", "Status", "Downloader"), texts(bar));
        MainActivity.ViewPagerAdapter pages = (MainActivity.ViewPagerAdapter) pager.getAdapter();
        assertEquals(4, pages.getCount());
        // The page order matches the order of the bar labels.
        assertTrue(pages.getItem(0) instanceof AllCategoryNew && pages.getItem(1) instanceof MainImageNew
                && pages.getItem(2) instanceof MainStatus && pages.getItem(3) instanceof VideoFragmentNew);
        // The app opens on the categories page.
        assertEquals(0, pager.getCurrentItem());

        // The categories page shows what allcat.php computed.
        assertTrue(waitFor(() -> a.findViewById(R.id.trend_recycler) != null
                && texts(a.findViewById(R.id.trend_recycler)).containsAll(Arrays.asList("ప్రేమ", "ప్రేరణ"))));

        // appconfig.php's first entry is stored in place of the built-in defaults.
        assertTrue(waitFor(() -> UserStatus.getConfig(a).getPoststring().equals("మీ మనసులోని మాట పంచుకోండి")));
        AppConfig config = UserStatus.getConfig(a);
        // The stored image links are the server's base URL plus the media path, so they follow the
        // stub server's address on each run.
        assertEquals(server.baseUrl() + "media/web_1565c0.png", config.getImage());
        assertEquals(server.baseUrl() + "media/ad_ef6c00.png", config.getAdimage());
        assertEquals("కొత్త వెర్షన్ అందుబాటులో ఉంది", config.getUpdatestring());

        // The ad service never fills: the banner stays hidden and no interstitial is kept.
        assertEquals(View.GONE, a.findViewById(R.id.adView).getVisibility());
        assertNull(a.interstitial);
    }
}
