/*
 * checkSync taps a bar item and expects the pager to move at once. It then moves the pager and
 * waits for the bar to catch up. Each test runs it twice, on MainActivity or on CatPostNew.
 */
package com.fenvetra.natelugustatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

/** On the home and category screens, the bottom bar and the pager follow each other both ways. */
public class BottomBarSyncTest extends AppTest {

    /** Taps bar items and moves the pager, checking the other side follows each time. */
    private static void checkSync(Activity a, int barTap, int swipeTo) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        BottomNavigation bar = a.findViewById(R.id.BottomNavigation);
        ((ViewGroup) bar).getChildAt(barTap).performClick();
        assertEquals(barTap, pager.getCurrentItem());
        assertEquals(barTap, bar.getSelectedIndex());
        pager.setCurrentItem(swipeTo);
        // Unlike the tap above, the pager-to-bar direction is given time to settle.
        assertTrue(waitFor(() -> bar.getSelectedIndex() == swipeTo));
        assertEquals(swipeTo, pager.getCurrentItem());
    }

    @Test
    public void mainActivityBarAndPagerFollowEachOther() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the work posted during setup before the first tap.
        ShadowLooper.idleMainLooper();
        checkSync(a, 2, 1);
        checkSync(a, 3, 0);
    }

    @Test
    public void categoryScreenBarAndPagerFollowEachOther() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatPostNew.class)
                .putExtra("cat", 2).putExtra("index", 0);
        CatPostNew a = Robolectric.buildActivity(CatPostNew.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        checkSync(a, 2, 1);
        checkSync(a, 1, 0);
    }
}
